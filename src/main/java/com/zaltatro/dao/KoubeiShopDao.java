/*
 * Declares KoubeiShop access with only the inherited BaseDao operations and no extra queries.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.KoubeiShop;

public interface KoubeiShopDao extends BaseDao<KoubeiShop> {

}
