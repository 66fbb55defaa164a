/*
 * Integration tests for three DAOs, each test saving its own rows through the transactional base
 * class and then querying them. They cover trade records found by order number, payment orders of
 * a shop filtered by a starting id and a payment time window, and coupons filtered by shop, head
 * shop and an id. Counts assume that only the rows created here match the filters.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.AlipayOrder;
import com.zaltatro.entity.AlipayTradeRecord;
import com.zaltatro.entity.Coupon;
import com.zaltatro.entity.shopper.Shopper;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AlipayCouponDaoTest extends DaoTestBase {

	@Autowired
	private AlipayDao alipayDao;
	@Autowired
	private AlipayOrderDao alipayOrderDao;
	@Autowired
	private CouponDao couponDao;

	/**
	 * Saved and flushed at once, so the DAO query sees the row and the generated id can be
	 * compared.
	 */
	private AlipayTradeRecord record(String outTradeNo) {
		AlipayTradeRecord record = new AlipayTradeRecord();
		record.setOutTradeNo(outTradeNo);
		save(record);
		return record;
	}

	@Test
	public void tradeRecordByOrderNumber() {
		AlipayTradeRecord record = record("ORD123456");
		// A second record with another number checks that the lookup does not simply return any
		// row.
		record("ORD999999");
		assertEquals(record.getId(), alipayDao.findByOrderNum("ORD123456").getId());
		assertNull(alipayDao.findByOrderNum("ORD000000"));
		// V2 retries without the last 6, then the last 3 characters
		assertEquals(record.getId(), alipayDao.findByOrderNumV2("ORD123456").getId());
		// Dropping the last 6 of the 15 characters leaves ORD123456, the saved number.
		assertEquals(record.getId(), alipayDao.findByOrderNumV2("ORD123456ABCDEF").getId());
		// Dropping 6 leaves ORD123, which matches nothing; dropping 3 leaves ORD123456.
		assertEquals(record.getId(), alipayDao.findByOrderNumV2("ORD123456XYZ").getId());
		// Neither ORD000 nor ORD000000 is saved, so every retry misses.
		assertNull(alipayDao.findByOrderNumV2("ORD000000XYZ"));
	}

	@Test
	public void alipayOrdersOfAShopFromAnIdAndPaymentTime() {
		Integer[] ids = new Integer[3];
		for (int i = 0; i < 3; i++) {
			AlipayOrder order = new AlipayOrder();
			// The first two orders belong to shop 41 and the third to shop 42, paid on consecutive
			// days.
			order.setShopperId(i < 2 ? 41 : 42);
			order.setGmtPayment(Timestamp.valueOf("2024-03-0" + (i + 1) + " 10:00:00"));
			save(order);
			ids[i] = order.getId();
		}
		assertEquals(2, alipayOrderDao.findAlipayOrderList(41, null, null, null).size());
		// The id is passed as a string and acts as a starting id: from the second order's id, only
		// that order of shop 41 remains.
		List<Map<String, Object>> fromSecond = alipayOrderDao.findAlipayOrderList(41, ids[1].toString(), null, null);
		assertEquals(1, fromSecond.size());
		assertEquals(ids[1], fromSecond.get(0).get("id"));
		// The window covers only the first order's payment time.
		assertEquals(1, alipayOrderDao.findAlipayOrderList(41, null, Timestamp.valueOf("2024-03-01 00:00:00"),
				Timestamp.valueOf("2024-03-01 23:00:00")).size());
		// A shop with no orders gives an empty list, not null.
		assertEquals(0, alipayOrderDao.findAlipayOrderList(43, null, null, null).size());
	}

	private Coupon coupon(Shopper shopper, Shopper parent, Integer withinId, int mark, String name) {
		Coupon coupon = new Coupon();
		coupon.setShopper(shopper);
		coupon.setShopperParent(parent);
		coupon.setWithinId(withinId);
		coupon.setMark(mark);
		coupon.setCouponName(name);
		save(coupon);
		return coupon;
	}

	@Test
	public void couponsOfAShopAHeadShopAndABrand() {
		Shopper head = new Shopper();
		Shopper shop = new Shopper();
		save(head, shop);
		// The shop has two live coupons and one marked 1, and the head has one coupon without a
		// shop.
		coupon(shop, head, 7, 0, "shop7");
		coupon(shop, head, 8, 0, "shop8");
		coupon(shop, head, 8, 1, "deleted");
		coupon(null, head, 8, 0, "head8");
		// Mark 1 is left out, so the shop lists 2.
		assertEquals(2, couponDao.listCoupon(shop.getId(), null, null).size());
		List<Coupon> ofHead = couponDao.listCoupon(null, head.getId(), null);
		assertEquals(1, ofHead.size());
		assertEquals("head8", ofHead.get(0).getCouponName());
		// Filtering by 8 keeps shop8 and again drops the coupon marked 1.
		assertEquals("shop8", couponDao.listCoupon(shop.getId(), null, 8).get(0).getCouponName());
		assertEquals(1, couponDao.listCoupon(shop.getId(), null, 8).size());
		// A coupon with a shop is not listed for its head, so only head8 counts.
		assertEquals(1, couponDao.listCoupon(null, head.getId(), 8).size());
		assertEquals(0, couponDao.listCoupon(shop.getId(), null, 9).size());
	}
}
