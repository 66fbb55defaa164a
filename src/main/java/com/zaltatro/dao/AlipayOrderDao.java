package com.zaltatro.dao;

import com.zaltatro.entity.AlipayOrder;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Rows come back as maps, not entities. maxId is a String even though it bounds the primary key
 * from below.
 */
public interface AlipayOrderDao extends BaseDao<AlipayOrder> {

    /**
     * 根据商家主键，订单号(模糊)，订单创建时间段查询支付宝订单
     *
     * @param shopperId 商家主键
     * @param maxId     起始主键(id>=)
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    List<Map<String, Object>> findAlipayOrderList(Integer shopperId, String maxId, Date startTime, Date endTime);

}
