/*
 * Declares FundAccount access: inherits BaseDao operations and adds a per-shop lookup returning a
 * column map.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.FundAccount;

import java.util.Map;

public interface FundAccountDao extends BaseDao<FundAccount> {
	Map<String,Object> getByShopperId(Integer shopperId);
}
