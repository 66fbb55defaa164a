/*
 * Declares Coupon access: inherits BaseDao operations and adds coupon listing filtered by three
 * ids.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.Coupon;

import java.util.List;

public interface CouponDao extends BaseDao<Coupon> {

	public List<Coupon> listCoupon(Integer shopperId, Integer spid, Integer withinId);
}
