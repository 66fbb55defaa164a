/*
 * Checks ThirdDiscountDao against the database reached through DaoTestBase. Each test builds rows
 * with the entity helpers and with raw inserts through the inherited save and sql calls, then
 * asserts what the DAO's queries return. disc and camp fill the fields those queries filter on,
 * and suit ties a saved voucher to a shop and to goods 101. vouchers lays out a shared set of
 * three campaigns and six vouchers, reached through the fields d1 to d6, for the statistics,
 * active-list and shop-list tests. goods builds a separate small catalogue for the goods lookups.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.auth.ThirdPartyAuthorization;
import com.zaltatro.entity.third.KoubeiItem;
import com.zaltatro.entity.third.ThirdCampaign;
import com.zaltatro.entity.third.ThirdDiscount;
import com.zaltatro.utils.PageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ThirdDiscountDaoTest extends DaoTestBase {

	/**
	 * Injected by Spring, so each test runs the real DAO and its SQL.
	 */
	@Autowired
	private ThirdDiscountDao dao;

	/**
	 * Set only by vouchers(), and hold ids only after save has run there; tests that skip
	 * vouchers() must not read them.
	 */
	private ThirdDiscount d1, d2, d3, d4, d5, d6;

	/**
	 * Returns now shifted by n whole days, so -1 is yesterday and 1 is tomorrow. The long literal
	 * keeps n * 86400000 from overflowing int, which it would beyond about 24 days. Dates relative
	 * to now keep "started" and "closed a week ago" true whenever the tests run.
	 */
	private static Date day(int n) {
		return new Date(System.currentTimeMillis() + n * 86400000L);
	}

	/**
	 * Builds an unsaved campaign running from day(from) to day(to) for shopper pid 7, the pid that
	 * campaigns() asks findActiveList about.
	 */
	private static ThirdCampaign camp(String campId, String status, String type, int from, int to) {
		ThirdCampaign c = new ThirdCampaign();
		c.setCampId(campId);
		c.setCampStatus(status);
		c.setCampType(type);
		c.setStartTime(day(from));
		c.setEndTime(day(to));
		c.setShopperPid(7);
		return c;
	}

	/**
	 * Builds an unsaved voucher for shopper 5, marked as a single and not a package discount, with
	 * subject "subject " plus the item id; callers set rates, amounts and dates.
	 */
	private static ThirdDiscount disc(String campId, String itemId, String type, String status) {
		ThirdDiscount d = new ThirdDiscount();
		d.setCampId(campId);
		d.setItemId(itemId);
		d.setItemType(type);
		d.setItemStatus(status);
		d.setSubject("subject " + itemId);
		d.setIsSingleDiscount(1);
		d.setIsPackageDiscount(0);
		d.setShopperId(5);
		return d;
	}

	/**
	 * Collects the numeric column key of each row as a Long, in row order, so ids can be compared
	 * with Arrays.asList; going through Number accepts whatever integer type comes back. A row
	 * without the key throws NullPointerException.
	 */
	private static List<Long> ids(List<Map<String, Object>> rows, String key) {
		List<Long> ids = new ArrayList<Long>();
		for (Map<String, Object> row : rows) {
			ids.add(((Number) row.get(key)).longValue());
		}
		return ids;
	}

	/**
	 * Makes voucher d valid for shop shopId and for goods 101 with code G101; d must already be
	 * saved, because its id keys both link rows.
	 */
	private void suit(ThirdDiscount d, String shopId) {
		sql("insert into box_third_discount_suit_shop (third_discount_id, shop_id) values (?, ?)", d.getId(), shopId);
		sql("insert into box_third_discount_suit_goods (third_discount_id, goods_id, goods_code) values (?, 101, 'G101')",
				d.getId());
	}

	/**
	 * Shop A1: C1 started now (d1, with a commission mission), C2 closed a week ago (d2, CONSUME_SEND, min cost 20,
	 * write-off 10 days), C3 not started, now, no camp type, crowd restricted (d3); vouchers without campaign:
	 * d4 effective now, d5 invalid and past. d6 (effective, no campaign) is of shop A2.
	 */
	private void vouchers() {
		d1 = disc("C1", "I1", "DISCOUNT", "EFFECTIVE");
		// d1's rate 8.5 is what listSingleDiscount4BindQRcode later returns as discountInfo.
		d1.setDiscountRate(8.5);
		d1.setTakenCnt(10);
		d2 = disc("C2", "I2", "CASH", "INVALID");
		d2.setValueAmount(5.0);
		d2.setMinCost(20.0);
		// Among the CASH vouchers only d2 sets a taken count, so this 4 is the CASH send_num in
		// voucherStatistics.
		d2.setTakenCnt(4);
		d2.setWriteOffValidityPeriod(10);
		d3 = disc("C3", "I3", "CASH", "EFFECTIVE");
		d4 = disc(null, "I4", "CASH", "EFFECTIVE");
		d4.setValueAmount(2.0);
		d4.setGmtStart(day(-1));
		d4.setGmtEnd(day(1));
		d5 = disc(null, "I5", "DISCOUNT", "INVALID");
		d5.setGmtStart(day(-9));
		d5.setGmtEnd(day(-8));
		d6 = disc(null, "I6", "CASH", "EFFECTIVE");
		ThirdCampaign c3 = camp("C3", "CREATED", null, -1, 1);
		c3.setCrowdRestriction("CROWD");
		// One save call stores all nine entities; the voucher ids it assigns are read right after
		// by suit and by the commission insert.
		save(camp("C1", "STARTED", "DIRECT_SEND", -1, 1), camp("C2", "CLOSED", "CONSUME_SEND", -10, -5), c3,
				d1, d2, d3, d4, d5, d6);
		// d1 to d5 all fit shop A1 whatever their status, so the A1 lists differ only by the DAO's
		// own filters; d6 alone fits A2.
		for (ThirdDiscount d : new ThirdDiscount[] { d1, d2, d3, d4, d5 }) {
			suit(d, "A1");
		}
		suit(d6, "A2");
		// Only d1 gets a commission mission, which is why campaigns with last argument 1 returns
		// C1 alone.
		sql("insert into box_commission_mission (third_discount_id) values (?)", d1.getId());
	}

	@Test
	public void saveAndFindVouchers() {
		// Two vouchers of one campaign with min costs 20 and 0; findByCampId is expected to return
		// b before a, although a is saved first.
		ThirdDiscount a = disc("C1", "I1", "CASH", "EFFECTIVE"), b = disc("C1", "I2", "CASH", "EFFECTIVE");
		a.setMinCost(20.0);
		b.setMinCost(0.0);
		// saveThirdDiscount returns the generated id and also sets it on the entity, as the next
		// assertion checks.
		Serializable id = dao.saveThirdDiscount(a);
		dao.saveThirdDiscount(b);
		assertEquals(a.getId(), id);
		assertEquals(b.getId(), dao.findThirdDiscount(5, "I2").getId());
		// With a null shopper the lookup is expected to match on the item id alone.
		assertEquals(a.getId(), dao.findThirdDiscount(null, "I1").getId());
		assertNull(dao.findThirdDiscount(5, "unknown"));
		assertEquals(Arrays.asList(b, a), dao.findByCampId("C1"));
		assertEquals(0, dao.findByCampId("unknown").size());
	}

	@Test
	public void suitShopsOfVoucher() {
		// Store names live on these authorization rows, keyed by shop id, and come back through
		// findSuitShop as shop_name_list.
		ThirdPartyAuthorization s1 = new ThirdPartyAuthorization(), s2 = new ThirdPartyAuthorization();
		s1.setShopId("A1");
		s1.setStoreName("Store 1");
		s2.setShopId("A2");
		s2.setStoreName("Store 2");
		ThirdDiscount d = disc("C1", "I1", "CASH", "EFFECTIVE");
		save(s1, s2, d);
		// Each saveSuitShop call returns 1, the count of rows written.
		assertEquals(Integer.valueOf(1), dao.saveSuitShop(d.getId(), "C1", "A1"));
		assertEquals(Integer.valueOf(1), dao.saveSuitShop(d.getId(), "C1", "A2"));
		Map<String, Object> shops = dao.findSuitShop(d.getId());
		// Both ids come back as one comma-joined string in save order, with the names in the same
		// order.
		assertEquals("A1,A2", shops.get("shop_id_list"));
		assertEquals("Store 1,Store 2", shops.get("shop_name_list"));
		// An unknown voucher id yields null, not an empty map.
		assertNull(dao.findSuitShop(-1L));
	}

	@Test
	public void voucherStatistics() {
		vouchers();
		// I2 is d2's item and I1 is d1's, so CASH gets two records totalling 3.5 + 6.5 = 10 and
		// DISCOUNT gets one.
		sql("insert into box_third_discount_verify_record (item_id, total_price) values ('I2', 3.5), ('I2', 6.5), ('I1', 1)");
		// Each call returns one aggregate row, read with get(0); with second argument 1 the
		// fixture's vouchers are counted, and with 0 every sum is expected to be 0.
		Map<String, Object> cash = dao.countByShopperId("CASH", 1, 0).get(0);
		assertEquals(4, ((Number) cash.get("send_num")).intValue());
		assertEquals(2, ((Number) cash.get("verify_num")).intValue());
		assertEquals(10.0, ((Number) cash.get("total_price")).doubleValue(), 0.001);
		assertEquals(1, ((Number) dao.countByShopperId("DISCOUNT", 1, 0).get(0).get("verify_num")).intValue());
		Map<String, Object> none = dao.countByShopperId("CASH", 0, 0).get(0);
		assertEquals(0, ((Number) none.get("send_num")).intValue());
		assertEquals(0, ((Number) none.get("total_price")).intValue());
	}

	/**
	 * Runs findActiveList for pid 7 with a default PageBean and returns each row's camp_id in
	 * order. The check that totalRow equals the row count holds only while every result fits on
	 * one default page.
	 */
	private List<String> campaigns(String status, String type, Integer single, int subCommission) {
		PageBean page = dao.findActiveList(7, status, type, single, null, subCommission, new PageBean());
		List<String> campIds = new ArrayList<String>();
		for (Object row : page.getPageList()) {
			campIds.add((String) ((Map) row).get("camp_id"));
		}
		assertEquals(Integer.valueOf(campIds.size()), page.getTotalRow());
		return campIds;
	}

	@Test
	public void activeListFilters() {
		vouchers();
		// With no filters all three campaigns come back, in the reverse of their save order.
		assertEquals(Arrays.asList("C3", "C2", "C1"), campaigns(null, null, null, 2));
		assertEquals(Arrays.asList("C1"), campaigns("STARTED", null, null, 2));
		assertEquals(Arrays.asList("C2"), campaigns(null, "CONSUME1_SEND", null, 2));
		assertEquals(0, campaigns(null, "CONSUME_SEND", null, 2).size());
		// DISCOUNT is d1's item type, so only C1 matches; a single flag of 0 matches nothing,
		// because disc marks every voucher as single.
		assertEquals(Arrays.asList("C1"), campaigns(null, "DISCOUNT", 1, 2));
		assertEquals(0, campaigns(null, null, 0, 2).size());
		// Last argument 1 keeps only campaigns with a commission mission, and only C1 has one.
		assertEquals(Arrays.asList("C1"), campaigns(null, null, null, 1));
		assertEquals(0, campaigns(null, null, null, 0).size());
		// Page 2 of size 2 over three campaigns holds just the third, C1, while totalRow still
		// counts all three.
		PageBean page = new PageBean();
		page.setPageSize(2);
		page.setCurrentPage(2);
		page = dao.findActiveList(7, null, null, null, null, 2, page);
		assertEquals(Integer.valueOf(3), page.getTotalRow());
		assertEquals("C1", ((Map) page.getPageList().get(0)).get("camp_id"));
		assertEquals(1, page.getPageList().size());
		// A pid with no campaigns gives totalRow 0 rather than null.
		assertEquals(Integer.valueOf(0), dao.findActiveList(-1, null, null, null, null, 2, new PageBean()).getTotalRow());
	}

	@Test
	public void vouchersValidNowForShop() {
		vouchers();
		// Ties shop A1 to shopper 5, the shopper that findAlipayShopId is asked about.
		ThirdPartyAuthorization auth = new ThirdPartyAuthorization();
		auth.setShopId("A1");
		auth.setShopperId(5);
		// A catering item fitted to A1; its cover holds two comma-separated paths, and the lookup
		// is expected to return only the first as imgPath.
		KoubeiItem item = new KoubeiItem();
		item.setItemId("K1");
		item.setSkuId("SKU1");
		item.setGoodsType(1);
		item.setCover("c1.png,c2.png");
		save(auth, item);
		sql("insert into box_koubei_item_suit_shop (item_id, shop_id) values ('K1', 'A1')");
		assertEquals("A1", dao.findAlipayShopId(5));
		assertNull(dao.findAlipayShopId(-1));

		// Expected: the EFFECTIVE vouchers fitted to A1 (d4, d3, d1) in reverse save order; the
		// INVALID d2 and d5 drop out.
		List<Map<String, Object>> rows = dao.listSingleDiscount4BindQRcode("A1");
		assertEquals(Arrays.asList(d4.getId(), d3.getId(), d1.getId()), ids(rows, "id"));
		// Row 2 is d1: its discountRate 8.5 comes back as discountInfo, and G101 from suit comes
		// back as its goods code list.
		assertEquals(8.5, ((Number) rows.get(2).get("discountInfo")).doubleValue(), 0.001);
		assertEquals("G101", rows.get(2).get("goods_code_list"));
		// The V2 list and listDiscountByShopperId also drop d3, whose campaign C3 is only CREATED
		// and crowd restricted.
		assertEquals(Arrays.asList(d4.getId(), d1.getId()), ids(dao.listSingleDiscount4BindQRcodeV2("A1"), "id"));
		assertEquals(Arrays.asList(d4.getId(), d1.getId()), ids(dao.listDiscountByShopperId("A1"), "id"));
		// listSingleDiscount keeps the INVALID d2 but not d5 or d3, and reports each status as
		// itemStatus.
		rows = dao.listSingleDiscount("A1");
		assertEquals(Arrays.asList(d4.getId(), d2.getId(), d1.getId()), ids(rows, "id"));
		assertEquals("INVALID", rows.get(1).get("itemStatus"));
		// Of the campaign vouchers, d3 and d1 come back here; goodsIdList is the goods id 101 from
		// suit, as text.
		rows = dao.listKoubeiItems("A1");
		assertEquals(Arrays.asList(d3.getId(), d1.getId()), ids(rows, "id"));
		assertEquals("101", rows.get(1).get("goodsIdList"));
		rows = dao.listKoubeiCateringItemTickets("A1");
		assertEquals("SKU1", rows.get(0).get("id"));
		assertEquals("c1.png", rows.get(0).get("imgPath"));
		// Shop A2 sees only d6, and gets no catering ticket because K1 is fitted to A1 alone.
		assertEquals(Arrays.asList(d6.getId()), ids(dao.listSingleDiscount4BindQRcode("A2"), "id"));
		assertEquals(0, dao.listKoubeiCateringItemTickets("A2").size());
	}

	/**
	 * Shopper 5: tea (two sizes, its own price for the default one, on shelves), milk (category off shelves),
	 * coffee (on the shelves of shopper 6 only).
	 */
	private void goods() {
		sql("insert into box_goods (id, name, min_image_path) values (901, 'tea', 't.png'), (902, 'milk', 'm.png'), "
				+ "(903, 'coffee', 'c.png')");
		// Tea has two sizes, 9011 (default, price 5) and 9012 (price 3); milk and coffee have one
		// size each.
		sql("insert into box_size (id, goods_id, type, price, default_size) values (9011, 901, 'big', 5, 1), "
				+ "(9012, 901, 'small', 3, 0), (9021, 902, 'big', 2, 1), (9031, 903, 'big', 6, 1)");
		sql("insert into box_category (id) values (81), (82)");
		sql("insert into box_rel_goods_category (goods_id, category_id) values (901, 81), (902, 82), (903, 81)");
		// Milk's category 82 is off the shelves for shopper 5 only.
		sql("insert into box_category_offshelves (category_id, shopper_id) values (82, 5)");
		sql("insert into box_shelves (goods_id, shopper_id) values (901, 5), (902, 5), (903, 6)");
		// Shopper-specific prices for size 9011: 4.5 for shopper 5 and 9 for shopper 6.
		sql("insert into box_size_extends (size_id, shopper_id, price) values (9011, 5, 4.5), (9011, 6, 9)");
	}

	@Test
	public void suitGoodsOfVoucher() {
		goods();
		ThirdDiscount d = disc("C1", "I1", "CASH", "EFFECTIVE");
		Serializable id = dao.saveThirdDiscount(d);
		// saveSuitGoods links a goods id and its code to the voucher and returns 1, the row count.
		assertEquals(Integer.valueOf(1), dao.saveSuitGoods(id, "C1", "901", "T"));
		assertEquals(Integer.valueOf(1), dao.saveSuitGoods(id, "C1", "903", "C"));
		Map<String, Object> goods = dao.findSuitGoods(d.getId());
		// Ids and goods names come back comma-joined, in save order.
		assertEquals("901,903", goods.get("goods_id_list"));
		assertEquals("tea,coffee", goods.get("goods_name_list"));
		assertNull(dao.findSuitGoods(-1L));
	}

	@Test
	public void goodsOfVoucherByIds() {
		goods();
		// The TreeMap sorts by size id, so the string comparison does not depend on row order.
		Map<Object, Object> prices = new TreeMap<Object, Object>();
		for (Map<String, Object> row : dao.listDiscountGoods("0", 5, "901,902,903")) {
			assertEquals("t.png", row.get("imgPath"));
			prices.put(((Number) row.get("size_id")).intValue(), ((Number) row.get("price")).doubleValue());
		}
		// Only tea's sizes remain: 9011 at shopper 5's own 4.5 instead of 5, and 9012 at its size
		// price 3. Milk drops out through its off-shelves category, and coffee because it is not
		// on shopper 5's shelves.
		assertEquals("{9011=4.5, 9012=3.0}", prices.toString());
		// With a null type, shopper 6 gets coffee's single size 9031, the only good on its
		// shelves.
		assertEquals(Arrays.asList(9031L), ids(dao.listDiscountGoods(null, 6, "903"), "size_id"));
		// A null id list yields an empty list.
		assertEquals(0, dao.listDiscountGoods("0", 5, null).size());
	}

	@Test
	public void standardPriceGoodsByCodes() {
		// Shopper 6 has its own G1 row at price 9, which must stay out of shopper 5's results.
		sql("insert into box_standard_price (goods_id, goods_name, size, price, img_path, code, shopper_id) values "
				+ "(1, 'tea', 'big', 3.5, 't.png', 'G1', 5), (2, 'milk', 'small', 2, 'm.png', 'G2', 5), "
				+ "(3, 'coffee', 'big', 4, 'c.png', 'G3', 5), (1, 'tea', 'big', 9, 't.png', 'G1', 6)");
		// Type "1" is expected to match the standard-price rows by code, with both the bare G1 and
		// the quoted 'G2' matching, and to return their goods ids as id in the order 1, 2.
		List<Map<String, Object>> rows = dao.listDiscountGoods("1", 5, "G1,'G2'");
		assertEquals(Arrays.asList(1L, 2L), ids(rows, "id"));
		assertEquals(3.5, ((Number) rows.get(0).get("price")).doubleValue(), 0.001);
		assertEquals("G2", rows.get(1).get("code"));
		assertEquals(1, dao.listDiscountGoods("2", 6, "G1").size());
		assertEquals(0, dao.listDiscountGoods("1", 5, null).size());
	}
}
