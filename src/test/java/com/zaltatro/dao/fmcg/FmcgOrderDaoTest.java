/*
 * Checks order listing, refund listing and order-line queries over a head shop with two branch
 * shops. Before each test, rows() saves the shops, two tills, two pay models, the paid orders O1
 * and O2, refund records, goods and O1's lines, mostly through raw SQL. Every expected count
 * traces back to those rows. Results are read as PageBean totals or as map rows keyed by the SQL
 * column aliases.
 */
package com.zaltatro.dao.fmcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.fmcg.FmcgOrder;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FmcgOrderDaoTest extends DaoTestBase {

	@Autowired
	private FmcgOrderDao dao;

	private Shopper head = new Shopper(), b1 = new Shopper(), b2 = new Shopper();

	/**
	 * Names the head "head" and the branches "b1", "b2" and so on in order, and makes each branch
	 * a child of head. Returns the branches so they can be saved together; FmcgStatisticsDaoTest
	 * reuses it.
	 */
	static Shopper[] shops(Shopper head, Shopper... branches) {
		head.setNick("head");
		for (int i = 0; i < branches.length; i++) {
			branches[i].setNick("b" + (i + 1));
			branches[i].setParent(head);
		}
		return branches;
	}

	/**
	 * Builds an unsaved paid order (pay status 1) with a promotion price of one and both
	 * third-party fees at zero. The shop must already have a saved parent, since the parent's id
	 * is read here. The date must be in Timestamp.valueOf form, year down to seconds.
	 */
	static FmcgOrder order(String num, Shopper shop, int payModel, String total, String date) {
		FmcgOrder o = new FmcgOrder();
		o.setOrderNum(num);
		o.setShopperId(shop.getId());
		o.setShopperPid(shop.getParent().getId());
		o.setPayModel(payModel);
		o.setPayStatus(1);
		o.setTotalPrice(new BigDecimal(total));
		o.setPromotionPrice(BigDecimal.ONE);
		o.setThirdPromotionFee(BigDecimal.ZERO);
		o.setThirdPlatformPromotionFee(BigDecimal.ZERO);
		o.setOrderDate(java.sql.Timestamp.valueOf(date));
		return o;
	}

	@Before
	public void rows() {
		// The head is saved first so it has an id when the branches point at it and when order()
		// reads the parent id.
		save(head);
		save((Object[]) shops(head, b1, b2));
		// The till names till1 and till2 are what the machine filter matches and what the
		// machine-name columns return for b1 and b2.
		sql("insert into box_machine (id, name, shopper_id) values (7001, 'till1', ?), (7002, 'till2', ?)", b1.getId(), b2.getId());
		sql("insert into box_pay_model (prop_value, descript) values ('1', 'cash'), ('2', 'alipay')");
		sql("insert into box_shop_employee_position (id, name) values (7001, 'cashier')");
		// O1 is b1's cash order of 10 on one day, and O2 is b2's alipay order of 20 on the next
		// day.
		FmcgOrder o1 = order("O1", b1, 1, "10", "2030-01-01 10:00:00"), o2 = order("O2", b2, 2, "20", "2030-01-02 10:00:00");
		o1.setMachineId(7001);
		o2.setMachineId(7002);
		save(o1, o2);
		// Only O1 gets an electronic trade record.
		sql("insert into box_fmcg_electronic_trade_record (order_num) values ('O1')");
		// Both refunds are made under job number 7001, the cashier position. O1 is refund mode 1
		// and O2 is mode 0.
		sql("insert into box_fmcg_electronic_refund_record (order_num, refund_mode, refund_job_num, create_time) values ('O1', '1', 7001, now()), ('O2', '0', 7001, now())");
		sql("insert into box_fmcg_unit (unit_code, unit_name) values ('PC', 'piece')");
		sql("insert into box_fmcg_category (id, name) values (7001, 'Drinks')");
		sql("insert into box_fmcg_goods (id, name, unit_code, category_id) values (7001, 'Cola', 'PC', 7001), (7002, 'Tea', 'PC', 7001)");
		// O1 has two identical Cola lines at price 3 and one Tea line of count 2 at price 4, which
		// lets the per-goods query show its summing.
		sql("insert into box_fmcg_order_item (order_id, order_num, goods_id, goods_name, buy_count, buy_price) values "
				+ "(?, 'O1', 7001, 'Cola', 1, 3), (?, 'O1', 7001, 'Cola', 1, 3), (?, 'O1', 7002, 'Tea', 2, 4)", o1.getId(), o1.getId(), o1.getId());
	}

	/**
	 * Counts orders with only the parent, shop, pay model, machine, nick and flag filters set; the
	 * other filters stay null.
	 */
	private int orders(Integer parentId, Integer shopperId, String payModel, String machine, String nick, int flag) {
		return dao.getShopListOrder(new PageBean(), parentId, shopperId, null, null, payModel, machine, null, null, null, nick, flag).getTotalRow();
	}

	/**
	 * Always passes "cash" and a start date of 2000-01-01, which is earlier than every refund's
	 * now() create time. With only these set, both refunds still come back.
	 */
	private PageBean refunds(Integer parentId, Integer shopperId, String orderNum, String machine, String nick, String mode) {
		return dao.getRefundOrderList(new PageBean(), parentId, shopperId, orderNum, null, machine, "cash", nick, mode, "2000-01-01", null);
	}

	@Test
	public void orderAndRefundLists() {
		// With the head as the shop and no parent given, both branches' orders count.
		assertEquals(2, orders(null, head.getId(), null, null, null, 1));
		assertEquals(1, orders(null, head.getId(), null, "till1", null, 1));
		assertEquals(1, orders(null, head.getId(), null, null, "b2", 1));
		// Flag 0 keeps one of the two orders.
		assertEquals(1, orders(null, head.getId(), null, null, null, 0));
		// The pay model filter takes a literal SQL list such as "('1', '2')"; "others" keeps one
		// order.
		assertEquals(2, orders(null, head.getId(), "('1', '2')", null, null, 1));
		assertEquals(1, orders(null, head.getId(), "others", null, null, 1));
		// Giving the head as parent and b1 as shop narrows the list to b1's order.
		assertEquals(1, orders(head.getId(), b1.getId(), null, "till1", "b1", 1));
		// The joins read O1's till name and pay-model description: till1 and cash.
		Map<String, Object> row = (Map) dao.getShopListOrder(new PageBean(), head.getId(), b1.getId(), "O1", 1, "1", null, null,
				"2030-01-01", "2030-01-02", null, 1).getPageList().get(0);
		assertEquals("till1", row.get("machinesName"));
		assertEquals("cash", row.get("descript"));

		assertEquals(Integer.valueOf(2), refunds(null, head.getId(), null, null, null, null).getTotalRow());
		assertEquals(Integer.valueOf(1), refunds(null, head.getId(), null, "till2", "b2", null).getTotalRow());
		// Mode "0" keeps only O2's refund.
		PageBean mode0 = refunds(null, head.getId(), null, null, null, "0");
		assertEquals("O2", ((Map) mode0.getPageList().get(0)).get("order_num"));
		assertEquals(Integer.valueOf(1), mode0.getTotalRow());
		assertEquals(Integer.valueOf(1), refunds(head.getId(), b1.getId(), "O1", "till1", "b1", "1").getTotalRow());
		// O2 belongs to b2, so asking for it under b1 finds nothing.
		assertEquals(Integer.valueOf(0), refunds(head.getId(), b1.getId(), "O2", null, null, null).getTotalRow());
	}

	@Test
	public void orderLines() {
		// Each line comes with its unit and category names joined in; an empty order number gives
		// an empty list.
		List<Map<String, Object>> lines = dao.findItemByOrderNum("O1");
		assertEquals(3, lines.size());
		assertEquals("piece", lines.get(0).get("unit_name"));
		assertEquals("Drinks", lines.get(0).get("cateName"));
		assertTrue(dao.findItemByOrderNum("").isEmpty());

		// Lines are grouped per goods with buy_price summed, not multiplied by count: Cola is 3 +
		// 3 = 6, and Tea stays at 4.
		List<Map<String, Object>> perGoods = dao.getItemByOrderNum("O1");
		assertEquals(2, perGoods.size());
		for (Map<String, Object> g : perGoods) {
			assertEquals(0, new BigDecimal(g.get("goods_id").equals(7001) ? "6" : "4").compareTo((BigDecimal) g.get("buy_price")));
		}
		List<Map<String, Object>> items = dao.getOrderItems("O1");
		assertEquals(3, items.size());
		assertEquals("till1", items.get(0).get("machineName"));
		assertEquals("cash", items.get(0).get("descript"));
		// O1's refund item carries its promotion price of one. O2 has no lines and returns
		// nothing.
		assertEquals(0, BigDecimal.ONE.compareTo((BigDecimal) dao.getRefundItemByOrderNum("O1").get(0).get("promotion_amount")));
		assertTrue(dao.getRefundItemByOrderNum("O2").isEmpty());

		assertEquals("till1", dao.getMachinesName(b1.getId()).get(0).get("machines_name"));
		// findByNum returns null for an unknown number.
		assertEquals(b2.getId(), dao.findByNum("O2").getShopperId());
		assertNull(dao.findByNum("NONE"));
	}
}
