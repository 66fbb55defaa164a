/*
 * Checks the stock-take, stock-in and stock-out DAOs of one shop: their list filters, header and
 * line lookups, and deletes. Before each test, rows() saves the shop shopA and the receiving shop
 * recv. Raw SQL then adds one category and the goods 7001 Cola and 7002 Tea that the line queries
 * join to. Each test writes headers through a DAO or save and lines through SQL or save, then
 * flushes and asserts counts and joined names.
 */
package com.zaltatro.dao.fmcg;

import static com.zaltatro.dao.fmcg.FmcgSupplierDaoTest.stockIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.fmcg.FmcgCheck;
import com.zaltatro.entity.fmcg.FmcgStockIn;
import com.zaltatro.entity.fmcg.FmcgStockInDetail;
import com.zaltatro.entity.fmcg.FmcgStockOut;
import com.zaltatro.entity.fmcg.FmcgSupplier;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FmcgStockDaoTest extends DaoTestBase {

	@Autowired
	private FmcgCheckDao checkDao;
	@Autowired
	private FmcgStockInDao inDao;
	@Autowired
	private FmcgStockOutDao outDao;

	private Shopper shop = new Shopper(), receiver = new Shopper();

	@Before
	public void rows() {
		shop.setNick("shopA");
		receiver.setNick("recv");
		save(shop, receiver);
		sql("insert into box_fmcg_category (id, name) values (7001, 'Drinks')");
		sql("insert into box_fmcg_goods (id, code, name, size, category_id) values (7001, '690001', 'Cola', '330ml', 7001)");
		sql("insert into box_fmcg_goods (id, code, name, size, category_id) values (7002, '690002', 'Tea', '500ml', 7001)");
	}

	/**
	 * Inserts a stock-take for shopA through the DAO with the given number, operator and status.
	 */
	private FmcgCheck check(String num, String operator, int status) {
		FmcgCheck c = new FmcgCheck();
		c.setCheckNum(num);
		c.setOperator(operator);
		c.setShopperId(shop.getId());
		c.setStatus(status);
		checkDao.insert(c);
		return c;
	}

	/**
	 * Counts shopA's stock-takes that match the filter entity and a start date, with no end date.
	 */
	private int listChecks(FmcgCheck filter, String start) {
		return checkDao.checkOrderList(new PageBean(), shop, filter, start, null).getTotalRow();
	}

	@Test
	public void stockTakes() {
		// Three takes: CK001 at status 0 by 007, CK002 at status 1 by 008, and CK003 at status -1
		// by 007.
		FmcgCheck ck1 = check("CK001", "007", 0);
		check("CK002", "008", 1);
		check("CK003", "007", -1);
		// CK001 gets three lines with Cola twice, so line counts go per row, not per goods.
		for (int goods : new int[] { 7001, 7002, 7001 }) {
			sql("insert into box_fmcg_check_detail (check_num, goods_id, check_quantity) values ('CK001', ?, 3)", goods);
		}
		sessionFactory.getCurrentSession().flush();

		FmcgCheck filter = new FmcgCheck();
		filter.setCheckNum("CK00");
		// "CK00" matches all three numbers, but only two are counted; CK003 at status -1 is not
		// among them.
		assertEquals(2, listChecks(filter, null));
		filter.setOperator("007");
		// Adding operator 007 leaves CK001 alone. A start date after the rows were made drops it
		// too.
		assertEquals(1, listChecks(filter, "2000-01-01"));
		assertEquals(0, listChecks(filter, "2999-01-01"));
		filter.setOperator(null);
		filter.setStatus(1);
		// Filtering on status 1 finds CK002, with the shop's nick joined in.
		List<Map<String, Object>> found = checkDao.checkOrderList(new PageBean(), shop, filter, null, null).getPageList();
		assertEquals("CK002", found.get(0).get("checkNum"));
		assertEquals("shopA", found.get(0).get("nick"));

		assertEquals(ck1.getId(), checkDao.checkOrder("CK001").get(0).get("id"));
		// An empty number gives null, not an empty list.
		assertNull(checkDao.checkOrder(""));
		PageBean page = new PageBean();
		// With a page size of 2, the total is still all three lines but the page holds only two.
		page.setPageSize(2);
		page = checkDao.checkOrderDetailsList(page, "CK001");
		assertEquals(Integer.valueOf(3), page.getTotalRow());
		assertEquals(2, page.getPageList().size());
		assertEquals("Drinks", ((Map) page.getPageList().get(0)).get("cname"));
		List<Map<String, Object>> lines = checkDao.checkOrderDetails("CK001");
		assertEquals(3, lines.size());
		// The second row is Tea, the second line inserted.
		assertEquals("Tea", lines.get(1).get("gname"));

		// deleteCheck bumps the version to 2, and after the flush CK001 drops out of the list,
		// leaving CK002.
		checkDao.deleteCheck(ck1.getId());
		assertEquals(Integer.valueOf(2), ck1.getVersion());
		sessionFactory.getCurrentSession().flush();
		filter.setStatus(null);
		assertEquals(1, listChecks(filter, null));
		// Removing the lines by check number leaves none for CK001.
		checkDao.deleteCheckDetail("CK001");
		assertTrue(checkDao.checkOrderDetails("CK001").isEmpty());
	}

	/**
	 * Each supplier has a regular rebate point of 5.
	 */
	private FmcgSupplier supplier(String name) {
		FmcgSupplier s = new FmcgSupplier();
		s.setSupplierName(name);
		s.setRegularRebatePoint(new BigDecimal("5"));
		save(s);
		return s;
	}

	private void line(FmcgStockIn in, int goods) {
		FmcgStockInDetail d = new FmcgStockInDetail();
		d.setStockIn(in);
		d.setGoodsId(goods);
		save(d);
	}

	@Test
	public void stockIns() {
		FmcgSupplier alpha = supplier("Alpha"), beta = supplier("Beta");
		// IN1 and IN2 go through inDao.insert, and IN3 and IN4 through plain save; all four belong
		// to shopA.
		FmcgStockIn in1 = stockIn("IN1", shop.getId(), alpha.getId(), 1, 1, "200");
		FmcgStockIn in2 = stockIn("IN2", shop.getId(), beta.getId(), 0, 0, "10");
		in2.setOperator("Li");
		inDao.insert(in1);
		inDao.insert(in2);
		save(stockIn("IN3", shop.getId(), beta.getId(), -1, 0, "1"), stockIn("IN4", shop.getId(), alpha.getId(), 1, 2, "1"));
		line(in1, 7001);
		line(in1, 7002);

		// Three of the four stock-ins are listed with no filters.
		assertEquals(Integer.valueOf(3), inDao.listStockInGoods(new PageBean(), shop, null, null, null, null, null, null, null).getTotalRow());
		// The number "IN", the value 0 and a wide date range leave only IN2.
		PageBean draft = inDao.listStockInGoods(new PageBean(), shop, null, null, "IN", 0, null, "2000-01-01", "2999-01-01");
		assertEquals("IN2", ((Map) draft.getPageList().get(0)).get("stock_in_num"));
		assertEquals(Integer.valueOf(1), draft.getTotalRow());
		// With supplier Alpha's id, both of its stock-ins, IN1 and IN4, count.
		assertEquals(Integer.valueOf(2), inDao.listStockInGoods(new PageBean(), shop, "Zha", null, null, null, alpha.getId(), null, null).getTotalRow());

		Map<String, Object> head = inDao.inventoryDetail("IN1").get(0);
		assertEquals("Alpha", head.get("supplier_name"));
		// The rebate amount is 5 percent of IN1's 200, returned as the string 10.00.
		assertEquals("10.00", head.get("regularRebateAmount"));
		List<Map<String, Object>> lines = inDao.inventoryGoodsDetail("IN1");
		assertEquals("Tea", lines.get(1).get("name"));
		assertEquals(2, lines.size());
		assertEquals("IN2", inDao.getFmcgStockIn(in2.getId()).getStockInNum());
		assertEquals(in1.getId(), inDao.findFmcgStockIn("IN1").getId());
		assertNull(inDao.findFmcgStockIn("NONE"));
		// Only IN1 comes back for Alpha. IN4 differs from it only by having 2 instead of 1 as the
		// fifth stockIn argument.
		List<Map<String, Object>> open = inDao.findStockInList(alpha.getId());
		assertEquals(1, open.size());
		assertEquals(in1.getId(), open.get(0).get("id"));

		// Deleting IN2 drops the unfiltered count from 3 to 2 after the flush.
		inDao.deleteInventoryRecord(in2.getId());
		sessionFactory.getCurrentSession().flush();
		assertEquals(Integer.valueOf(2), inDao.listStockInGoods(new PageBean(), shop, null, null, null, null, null, null, null).getTotalRow());
		inDao.deleteStockInDetail("IN1");
		assertTrue(inDao.inventoryGoodsDetail("IN1").isEmpty());
	}

	/**
	 * Inserts a stock-out from shopA to recv, tied to a stock-in number when one is given.
	 */
	private FmcgStockOut stockOut(String num, String stockInNum, int status) {
		FmcgStockOut out = new FmcgStockOut();
		out.setStockOutNum(num);
		out.setStockInNum(stockInNum);
		out.setShopperIdOut(shop.getId());
		out.setShopperIdIn(receiver.getId());
		out.setStatus(status);
		outDao.insert(out);
		return out;
	}

	/**
	 * Lists stock-outs to recv whose number matches "OUT", filtered by the confirmed value.
	 */
	private PageBean deliveries(Integer confirmed) {
		return outDao.listStockOutGoods(new PageBean(), shop, null, receiver.getId(), null, "OUT", confirmed, null, null);
	}

	@Test
	public void stockOuts() {
		// recv's stock-ins RIN1 and RIN2 differ only by 1 and 0 in the fourth argument; OUT1 and
		// OUT2 point at them.
		save(stockIn("RIN1", receiver.getId(), null, 1, 0, "1"), stockIn("RIN2", receiver.getId(), null, 0, 0, "1"));
		stockOut("OUT1", "RIN1", 0);
		stockOut("OUT2", "RIN2", 0);
		FmcgStockOut out3 = stockOut("OUT3", null, 0);
		stockOut("OUT4", null, -1);
		sql("insert into box_fmcg_stock_out_detail (stock_out_num, goods_id) values ('OUT1', 7001)");
		sql("insert into box_fmcg_stock_out_detail (stock_out_num, goods_id) values ('OUT1', 7002)");
		sessionFactory.getCurrentSession().flush();

		// Three of the four stock-outs are listed, and only OUT4 has status -1.
		assertEquals(Integer.valueOf(3), deliveries(null).getTotalRow());
		// One stock-out counts as confirmed, with shopDeliveryStatus 1. Two are pending, with OUT3
		// first, which has no stock-in number.
		PageBean confirmed = deliveries(1);
		assertEquals(Integer.valueOf(1), confirmed.getTotalRow());
		assertEquals(1, ((Number) ((Map) confirmed.getPageList().get(0)).get("shopDeliveryStatus")).intValue());
		PageBean pending = deliveries(0);
		assertEquals(Integer.valueOf(2), pending.getTotalRow());
		assertEquals("OUT3", ((Map) pending.getPageList().get(0)).get("stock_out_num"));

		assertEquals("recv", outDao.stockOutDetail("OUT1").get(0).get("shopper_name_in"));
		// An empty number gives null.
		assertNull(outDao.stockOutDetail(""));
		assertEquals("Cola", outDao.stockOutGoodsDetail("OUT1").get(0).get("name"));
		assertEquals("OUT3", outDao.getFmcgStockOut(out3.getId()).getStockOutNum());
		// Deleting OUT3 leaves one pending stock-out.
		outDao.deleteStockOutRecord(out3.getId());
		sessionFactory.getCurrentSession().flush();
		assertEquals(Integer.valueOf(1), deliveries(0).getTotalRow());
		outDao.deleteStockOutDetail("OUT1");
		assertTrue(outDao.stockOutGoodsDetail("OUT1").isEmpty());
	}
}
