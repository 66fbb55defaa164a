/*
 * Declares ShopEmployeePosition access with one lookup by shop, parent shop, two flags and a type
 * id.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.auth.ShopEmployeePosition;

public interface ShopEmployeePositionDao extends
        BaseDao<ShopEmployeePosition> {
    /**
     * The flags are boxed Booleans, so passing null is allowed by the signature.
     */
    public ShopEmployeePosition findShopEmployeePosition(Integer shopId,
                                                         Integer shopPid, Boolean isAdmin, Boolean isParent, String typeId);
}
