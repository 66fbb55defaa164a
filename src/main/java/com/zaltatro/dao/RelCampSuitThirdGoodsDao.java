/*
 * Declares RelCampSuitThirdGoods access with only the inherited BaseDao operations and no extra
 * queries.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.RelCampSuitThirdGoods;

public interface RelCampSuitThirdGoodsDao extends BaseDao<RelCampSuitThirdGoods> {

}
