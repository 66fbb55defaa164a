/*
 * Declares SaomaInfo access keyed by ucode: find, set an Integer state, and delete with a boolean
 * result.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.SaomaInfo;

public interface SaomaInfoDao extends BaseDao<SaomaInfo> {

    SaomaInfo findByUcode(String ucode);

    SaomaInfo updateState(String ucode, Integer state);

    boolean deleteByUcode(String ucode);

}
