/*
 * Reads a shopper's Alipay order rows from box_alipay_order with native SQL. Optional filters for
 * a minimum id and a payment-time window are added only when their arguments are given.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.AlipayOrderDao;
import com.zaltatro.entity.AlipayOrder;
import com.zaltatro.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AlipayOrderDaoImpl extends BaseDaoImpl<AlipayOrder> implements AlipayOrderDao {

	@Override
	public List<Map<String, Object>> findAlipayOrderList(Integer shopperId,
			String maxId, Date startTime, Date endTime) {
		StringBuffer sql = new StringBuffer();
		List<Object> param = new ArrayList<Object>();
		sql.append(" select * from box_alipay_order o where o.shopper_id=? ");
		param.add(shopperId);
		// maxId acts as an inclusive lower bound on id and is bound as the string passed in.
		if (!Utils.isEmpty(maxId)) {
			sql.append(" and o.id>=? ");
			param.add(maxId);
		}
		// Each time bound is inclusive, and either may be given alone.
		if (startTime != null) {
			sql.append(" and o.gmt_payment>=? ");
			param.add(startTime);
		}
		if (endTime != null) {
			sql.append(" and o.gmt_payment<=? ");
			param.add(endTime);
		}
		// No ORDER BY is appended, so the row order is whatever the database returns.
		List<Map<String, Object>> result = findBySql(sql.toString(), param, null, null);
		return result;
	}

}
