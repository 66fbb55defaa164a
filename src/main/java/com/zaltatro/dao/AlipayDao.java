package com.zaltatro.dao;

import com.zaltatro.entity.AlipayTradeRecord;

/**
 * Both finders return a single record, not a list, for one order number.
 */
public interface AlipayDao extends BaseDao<AlipayTradeRecord> {

    /**
     * 根据业务订单号查询
     *
     * @param orderNum 订单号
     * @return
     */
    AlipayTradeRecord findByOrderNum(String orderNum);
    
    /**
     * 根据业务订单号查询
     * @param orderNum
     * @return
     */
    AlipayTradeRecord findByOrderNumV2(String orderNum);

}
