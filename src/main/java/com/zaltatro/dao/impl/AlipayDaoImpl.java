/*
 * Looks up Alipay trade records by their out-trade number through HQL. A second lookup retries
 * with shortened numbers when the full number is not found.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.AlipayDao;
import com.zaltatro.entity.AlipayTradeRecord;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class AlipayDaoImpl extends BaseDaoImpl<AlipayTradeRecord> implements AlipayDao {

    @Override
    public AlipayTradeRecord findByOrderNum(String orderNum) {
        String hql = "from AlipayTradeRecord record where record.outTradeNo =?";
        // The order number is bound to the single positional parameter. Only the first matching
        // record is returned.
        List<AlipayTradeRecord> records = getEntry(hql, new Object[]{orderNum});
        if (null != records && records.size() > 0) {
            return records.get(0);
        }
        return null;
    }

    @Override
    public AlipayTradeRecord findByOrderNumV2(String orderNum){
        AlipayTradeRecord atr = findByOrderNum(orderNum);
        // The lookups run in this order: the full number, then the number without its last six
        // characters, then without its last three. For example, "ABCDEFGHIJ" tries "ABCD" and then
        // "ABCDEFG". A miss on a number shorter than six characters makes substring throw
        // StringIndexOutOfBoundsException.
        atr = atr == null ? findByOrderNum(orderNum.substring(0,orderNum.length()-6)) : atr;
        atr = atr == null ? findByOrderNum(orderNum.substring(0,orderNum.length()-3)) : atr;
        return atr;
    }
}
