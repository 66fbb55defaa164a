package com.zaltatro.dao;

import com.zaltatro.entity.auth.ShopEmployeePosition;

public interface ShopEmployeePositionDao extends
        BaseDao<ShopEmployeePosition> {
    public ShopEmployeePosition findShopEmployeePosition(Integer entityId,
                                                         Integer StaffId, Boolean Status, Boolean isDeleted, String positionId);
}
