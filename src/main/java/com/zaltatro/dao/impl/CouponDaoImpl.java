/*
 * Lists coupons not marked 1 with HQL. The withinId, shopper and parent filters are each applied
 * only when their argument is non-null.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.CouponDao;
import com.zaltatro.entity.Coupon;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class CouponDaoImpl extends BaseDaoImpl<Coupon> implements CouponDao {

	@Override
	public List<Coupon> listCoupon(Integer shopperId, Integer spid,	Integer withinId) {
		List<Object> values = new ArrayList<Object>();
		StringBuffer hql = new StringBuffer(" from Coupon a where a.mark<>1 ");
		if(null!=withinId){
			hql.append(" and a.withinId=?");
			values.add(withinId);
		}
		if(null!=shopperId){
			hql.append(" and a.shopper.id=?");
			values.add(shopperId);
		}
		if(null!=spid){
			// This filter requires the coupon to have no shopper. If shopperId is also given, the
			// two conditions cannot both hold and the list is empty.
			hql.append(" and a.shopper.id is null and a.shopperParent.id=?");
			values.add(spid);
		}
		// Ordering is by mark, then latest end time, then latest creation time.
		hql.append(" order by a.mark asc,  a.endTime desc, a.createTime desc ");
		List<Coupon> list=this.complexQuery(hql.toString(), values);
		return list;
	}

}
