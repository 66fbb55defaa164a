/*
 * Declares ShopperExtend access with an entity lookup by shop id in addition to the BaseDao
 * operations.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.ShopperExtend;

public interface ShopperExtendDao extends BaseDao<ShopperExtend> {
	

	ShopperExtend findShopperExtendByShopperId(Integer shopperId);
}
