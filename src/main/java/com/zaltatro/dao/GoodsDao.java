/*
 * Declares Goods access with only the inherited BaseDao operations and no extra queries.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.goods.Goods;

public interface GoodsDao extends BaseDao<Goods> {
}
