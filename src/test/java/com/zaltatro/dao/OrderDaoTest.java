/*
 * Exercises OrderDao's order, refund, trade-record and turnover queries against one shop that owns
 * one machine. Before each test, rows() saves the shop and machine and keeps their ids in shop and
 * machine. It then inserts two pay models, two employees, four orders on the same day, two items
 * and two refunds on order 1001, and trade records for orders 1001 to 1003. The order() and
 * trade() helpers bind those ids, so they must run after both saves. Most expected numbers are
 * sums over these fixed rows, so changing one fixture value can move several assertions at once.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.Order;
import com.zaltatro.entity.machine.Machine;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OrderDaoTest extends DaoTestBase {

	/**
	 * START and END bound the single fixture day; every order, trade and refund falls inside it,
	 * the refunds at 13:00 and 14:00.
	 */
	private static final Timestamp START = Timestamp.valueOf("2024-03-01 00:00:00");
	private static final Timestamp END = Timestamp.valueOf("2024-03-02 00:00:00");

	@Autowired
	private OrderDao dao;

	/**
	 * shop and machine hold the ids generated when rows() saves the entities; every raw insert
	 * binds them.
	 */
	private Integer shop;
	private Long machine;

	/**
	 * Writes one order and its extend row, which carries the employee job number. total_pay is
	 * total minus 1 and table_num is "T" plus the number, so order("1002", 1, 2, 20, ...) stores
	 * total_prices 20, total_pay 19, pay model 2 and table T1002.
	 */
	private void order(String num, int payStatus, int payModel, double total, String time, String jobNum) {
		sql("insert into box_order (order_num, shopper_id, machine_id, pay_status, pay_model, total_prices, total_pay,"
				+ " third_promotion_fee, payPlatform_promotion_fee, order_date, outer_support_id, table_num)"
				+ " values (?, ?, ?, ?, ?, ?, ?, 1, 0.5, ?, 3, ?)", num, shop, machine, payStatus, payModel, total,
				total - 1, Timestamp.valueOf("2024-03-01 " + time), "T" + num);
		sql("insert into box_order_extend (order_num, shopper_id, job_num, source) values (?, ?, ?, 0)", num, shop, jobNum);
	}

	/**
	 * The trade's out_trade_no is the order number. Every trade gets the same amounts: total_fee
	 * 10, receipt_amount 9.5 and total_pay 9.
	 */
	private void trade(String num, String jobNum, String time) {
		sql("insert into box_alipay_trade_record (out_trade_no, shopper_id, job_num, buyer_email, subject, total_fee,"
				+ " receipt_amount, total_pay, order_date) values (?, ?, ?, 'b@x', 's', 10, 9.5, 9, ?)", num, shop, jobNum,
				Timestamp.valueOf("2024-03-01 " + time));
	}

	@Before
	public void rows() {
		Shopper shopper = new Shopper();
		save(shopper);
		shop = shopper.getId();
		Machine m = new Machine();
		m.setShopper(shopper);
		save(m);
		machine = m.getId();
		// Pay model 1 is described as alipay and 2 as cash; the turnover tests find their rows by
		// these descript values.
		sql("insert into box_pay_model (prop_value, descript) values ('1', 'alipay'), ('2', 'cash')");
		sql("insert into box_shopper_employee (name, job_num, shopper_id) values ('Ann', '001', ?), ('Bob', '002', ?)",
				shop, shop);
		// Orders 1001 and 1002 have pay_status 1, 1003 has 0 and 1004 has 2, and only 1002 uses
		// pay model 2. Ann (001) owns 1001 and 1003, and Bob (002) owns 1002 and 1004.
		order("1001", 1, 1, 10, "10:00:00", "001");
		order("1002", 1, 2, 20, "11:00:00", "002");
		order("1003", 0, 1, 30, "12:00:00", "001");
		order("1004", 2, 1, 40, "12:30:00", "002");
		// The cross join with the two-row derived table yields one item per name, so order 1001
		// gets exactly two items, tea and cake.
		sql("insert into box_item (order_id, goods_id, goods_img, goods_name, buy_price, buy_count, num, is_print)"
				+ " select id, 1, '', g, 5, 1, 0, 0 from box_order, (select 'tea' g union select 'cake') n where order_num = '1001'");
		// Both refunds belong to 1001 and sum to 3.5; several turnover figures below equal order
		// totals less this 3.5.
		sql("insert into box_electronic_refund_record (out_trade_no, send_back_fee, create_date, refund_job_num, refund_mode)"
				+ " values ('1001', 1.5, '2024-03-01 13:00', '001', 1), ('1001', 2, '2024-03-01 14:00', '001', 0)");
		// Order 1004 gets no trade record, so three trades exist in all.
		trade("1001", "001", "10:00:00");
		trade("1002", "002", "11:00:00");
		trade("1003", "001", "12:00:00");
	}

	private static double num(Object value) {
		return ((Number) value).doubleValue();
	}

	/**
	 * Returns the first row whose key equals value, or null. value must not be null, since equals
	 * is called on it. It is used where the order of grouped rows is not asserted.
	 */
	private static Map<String, Object> row(List<Map<String, Object>> rows, String key, Object value) {
		for (Map<String, Object> row : rows) {
			if (value.equals(row.get(key))) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Only currentPage and pageSize are set; the tests read totalRow and pageList from the
	 * PageBean the DAO returns.
	 */
	private PageBean page(int currentPage, int pageSize) {
		PageBean bean = new PageBean();
		bean.setCurrentPage(currentPage);
		bean.setPageSize(pageSize);
		return bean;
	}

	@Test
	public void billsPagedAndOneOrdersDetail() {
		// With page size 1 the total still counts both matching rows, while the page holds just
		// one; 1002 at 11:00 comes before 1001 at 10:00. The total of 2 equals the number of
		// orders with pay_status 1.
		PageBean bills = dao.findBill(page(1, 1), shop, null, null, null, null, null);
		assertEquals(Integer.valueOf(2), bills.getTotalRow());
		assertEquals("1002", ((Map) bills.getPageList().get(0)).get("order_num"));
		// The filters are the third to seventh arguments, and each call sets only one of them: the
		// value 1, order number 1001, job number 001, and 1002 in the last slot.
		assertEquals(Integer.valueOf(2), dao.findBill(page(1, 10), shop, 1, null, null, null, null).getTotalRow());
		assertEquals(Integer.valueOf(1), dao.findBill(page(1, 10), shop, null, "1001", null, null, null).getTotalRow());
		assertEquals("1001", ((Map) dao.findBill(page(1, 10), shop, null, null, null, "001", null).getPageList().get(0))
				.get("order_num"));
		assertEquals(Integer.valueOf(1), dao.findBill(page(1, 10), shop, null, null, null, null, "1002").getTotalRow());

		// The details map holds lists under "order", "itemList" and "refundList". The order row
		// also carries the pay model's descript and the trade's buyer_email.
		Map<String, Object> details = dao.findOrderDetailsByOrderNum("1001");
		Map<String, Object> order = (Map<String, Object>) ((List) details.get("order")).get(0);
		assertEquals("alipay", order.get("descript"));
		assertEquals("b@x", order.get("buyer_email"));
		assertEquals(2, ((List) details.get("itemList")).size());
		assertEquals(2, ((List) details.get("refundList")).size());
		// An unknown order number still yields a map, with an empty "order" list rather than null.
		assertTrue(((List) dao.findOrderDetailsByOrderNum("9999").get("order")).isEmpty());

		List<Map<String, Object>> found = dao.findOrderByOrderNum("1001");
		assertEquals(1, found.size());
		assertEquals(1, ((Number) found.get(0).get("pay_status")).intValue());
		// findItemByOrderId takes the generated id as a string.
		assertEquals(2, dao.findItemByOrderId(found.get(0).get("id").toString()).size());
		assertTrue(dao.findOrderByOrderNum("9999").isEmpty());
	}

	@Test
	public void refunds() {
		// 3.5 is the sum of both 1001 refunds, 1.5 with mode 1 and 2 with mode 0. An order without
		// refunds gives 0.0, while an unknown order number gives null.
		assertEquals(3.5, dao.getRefundByOrderNum("1001", 1), 0.001);
		assertEquals(0.0, dao.getRefundByOrderNum("1002", 1), 0.001);
		assertNull(dao.getRefundByOrderNum("9999", 1));

		String start = "2024-03-01", end = "2024-03-02";
		List<Map<String, Object>> records = dao.findRefundRecord(shop, start, end, null, null, null, null, null);
		assertEquals(2, records.size());
		// The 2.0 refund made at 14:00 comes before the 1.5 refund made at 13:00.
		assertEquals(2.0, num(records.get(0).get("send_back_fee")), 0.001);
		assertEquals(2, dao.findRefundRecord(shop, start, end, null, "1", "1", machine, "001").size());
		// Bob (002) made no refunds, so his job number matches nothing; the range that starts the
		// next day also excludes both rows.
		assertEquals(0, dao.findRefundRecord(shop, start, end, null, null, null, null, "002").size());
		assertEquals(0, dao.findRefundRecord(shop, "2024-03-02", "2024-03-03", null, null, null, null, null).size());

		// The parent id is tried as null and as 1, with the same result each time: one order
		// totalling 40, which matches 1004, the only order with pay_status 2.
		for (Integer parentId : new Integer[] { null, 1 }) {
			Map<String, Object> amount = dao.findRefundAmount(shop, parentId, START, END).get(0);
			assertEquals(1, ((Number) amount.get("total_count")).intValue());
			assertEquals(40.0, num(amount.get("total_prices")), 0.001);
		}
	}

	@Test
	public void tradesPerEmployee() {
		// The three rows are the three trade records; the third argument 0 keeps all of them and 1
		// keeps none.
		assertEquals(3, dao.findOrderByEmployee(shop, null, null, START, END, null, null).size());
		assertEquals(3, dao.findOrderByEmployee(shop, null, 0, START, END, null, null).size());
		assertEquals(0, dao.findOrderByEmployee(shop, null, 1, START, END, null, null).size());
		List<Map<String, Object>> ann = dao.findOrderByEmployee(shop, "001", null, START, END, null, null);
		assertEquals(2, ann.size());
		assertEquals("Ann", ann.get(0).get("name"));
		// The last two arguments, 1 and 2, reduce the result to a single row, the 1002 trade.
		List<Map<String, Object>> second = dao.findOrderByEmployee(shop, null, null, START, END, 1, 2);
		assertEquals(1, second.size());
		assertEquals("1002", second.get(0).get("trade_orderNum"));
		assertEquals(0, dao.findOrderByEmployee(shop, "003", null, START, END, null, null).size());

		// Ann's two trades come newest first, so 1003 at 12:00 precedes 1001 at 10:00.
		List<Map<String, Object>> records = dao.findAlipayRecodeByEmployee(shop, "001", null, START, END);
		assertEquals(2, records.size());
		assertEquals("1003", records.get(0).get("order_num"));
		assertEquals("Ann", records.get(0).get("name"));
		assertEquals(3, dao.findAlipayRecodeByEmployee(shop, null, null, START, END).size());
	}

	@Test
	public void turnoverByPayModel() {
		List<Map<String, Object>> rows = dao.findTurnoverStatistics2(shop, null, START, END, null);
		assertEquals(2, rows.size());
		// Rows come back one per pay model description; cash covers only order 1002, whose
		// total_prices is 20.
		assertEquals(11.0, num(row(rows, "descript", "alipay").get("total_money")), 0.001);
		assertEquals(20.0, num(row(rows, "descript", "cash").get("total_money")), 0.001);
		assertEquals(2, dao.findTurnoverStatistics2(shop, 1, START, END, null).size());
		assertEquals(1, dao.findTurnoverStatistics2(shop, null, START, END, "002").size());

		rows = dao.findTurnoverStatistics3(shop, null, null, START, END);
		assertEquals(2, rows.size());
		assertEquals(9.0, num(row(rows, "descript", "alipay").get("receipt_amount")), 0.001);
		assertEquals(2, dao.findTurnoverStatistics3(shop, 1, machine, START, END).size());

		// 4 and ByEmployee2 take the refunds off
		for (List<Map<String, Object>> paid : new List[] { dao.findTurnoverStatistics4(shop, 1, machine, START, END, null),
				dao.findTurnoverStatistics4(shop, null, null, START, END, null),
				dao.findTurnoverStatisticsByEmployee2(shop, null, null, null, START, END),
				dao.findTurnoverStatisticsByEmployee2(shop, 1, machine, null, START, END) }) {
			assertEquals(2, paid.size());
			// 6.5 is order 1001's 10 less its 3.5 of refunds, and the single cash row counts order
			// 1002.
			assertEquals(6.5, num(row(paid, "descript", "alipay").get("receipt_amount")), 0.001);
			assertEquals(1, ((Number) row(paid, "descript", "cash").get("total_count")).intValue());
		}
		// Restricted to Ann (001), only the alipay row remains, again 10 less 3.5.
		rows = dao.findTurnoverStatistics4(shop, 1, null, START, END, "001");
		assertEquals(1, rows.size());
		assertEquals(6.5, num(rows.get(0).get("receipt_amount")), 0.001);
		rows = dao.findTurnoverStatisticsByEmployee2(shop, null, null, "002", START, END);
		assertEquals(1, rows.size());
		assertEquals("cash", rows.get(0).get("descript"));
	}

	@Test
	public void turnoverByMachineAndEmployee() {
		List<Map<String, Object>> rows = dao.findTurnoverByMachine(shop, START, END, null);
		assertEquals(1, rows.size());
		// 26.5 is 10 + 20 for the pay_status 1 orders 1001 and 1002, less the 3.5 refunded on
		// 1001. Filtering by job number 002 leaves only Bob's 20.
		assertEquals(26.5, num(rows.get(0).get("total_prices")), 0.001);
		assertEquals(2, ((Number) rows.get(0).get("total_count")).intValue());
		assertEquals(20.0, num(dao.findTurnoverByMachine(shop, START, END, "002").get(0).get("total_prices")), 0.001);

		rows = dao.findTurnoverByEmployee(shop, null, START, END);
		assertEquals(2, rows.size());
		// Ann's 6.5 is again 10 minus 3.5, and the unknown job number 003 gives an empty list.
		assertEquals(6.5, num(row(rows, "name", "Ann").get("total_prices")), 0.001);
		assertEquals(20.0, num(row(rows, "name", "Bob").get("total_prices")), 0.001);
		assertEquals(1, dao.findTurnoverByEmployee(shop, "001", START, END).size());
		assertTrue(dao.findTurnoverByEmployee(shop, "003", START, END).isEmpty());
	}

	@Test
	public void alipayExceptionOrdersAndTradeRecords() {
		// The page list holds Object[] rows whose element 5 is the Order entity; 1003 is the only
		// order with pay_status 0.
		PageBean bean = dao.alipayExceptionOrder(page(1, 10), shop, null, null);
		assertEquals(Integer.valueOf(1), bean.getTotalRow());
		assertEquals("1003", ((Order) ((Object[]) bean.getPageList().get(0))[5]).getOrderNum());
		// The search text " 10 03", spaces included, still finds 1003, while 1001 finds nothing.
		assertEquals(Integer.valueOf(1), dao.alipayExceptionOrder(page(1, 10), shop, " 10 03", null).getTotalRow());
		assertEquals(Integer.valueOf(0), dao.alipayExceptionOrder(page(1, 10), shop, "1001", null).getTotalRow());

		sql("insert into box_alipay_exception_order (order_num, error_code, result_code) values"
				+ " ('1003', 'E1', 'FAIL'), ('1003', 'E2', 'FAIL'), ('2003', 'E3', 'FAIL')");
		// The two exception rows for 1003 collapse into one number, and 2003 is left out, so "100"
		// acts as a partial match on the order number.
		List<Map<String, Object>> nums = dao.findExceptionOrderNums("100");
		assertEquals(1, nums.size());
		assertEquals("1003", nums.get(0).get("order_num"));
		assertEquals("E3", dao.findAlipayExceptionOrderByOrderNum("2003").get("error_code"));
		assertNull(dao.findAlipayExceptionOrderByOrderNum("9999"));

		String s = shop.toString();
		// The shop id is passed as a string here, and the day range covers all three trades.
		assertEquals(3, dao.findAlipayOrderByOrderNum(s, null, "2024-03-01", "2024-03-02").size());
		List<Map<String, Object>> one = dao.findAlipayOrderByOrderNum(s, "1001", "2024-03-01", "2024-03-02");
		assertEquals(1, one.size());
		assertEquals(0.5, num(one.get(0).get("third_promotion_fee")), 0.001);
		assertTrue(dao.findAlipayOrderByOrderNum(s, "9999", "2024-03-01", "2024-03-02").isEmpty());
	}

	@Test
	public void invoiceWhenTheShopHasInvoicesOnAndBankOrders() {
		sql("insert into box_order_invoice (order_num, type, invoice_header, state) values ('1001', 1, 'ACME', 0)");
		// The invoice row alone is not enough. findInvoice stays empty until the shop's
		// IS_OPEN_INVOICE config is '1', and a value of '0' also gives nothing.
		assertTrue(dao.findInvoice(shop, "1001").isEmpty());
		sql("insert into box_shopper_config (shopper_id, prop_name, prop_value) values (?, 'IS_OPEN_INVOICE', '0')", shop);
		assertTrue(dao.findInvoice(shop, "1001").isEmpty());
		sql("update box_shopper_config set prop_value = '1' where shopper_id = ?", shop);
		List<Map<String, Object>> invoices = dao.findInvoice(shop, "1001");
		assertEquals(1, invoices.size());
		assertEquals("ACME", invoices.get(0).get("invoiceHeader"));

		sql("insert into box_bank_order (out_trade_no, merchant_order_no, channel_type) values ('B-1', '1001', 'WX')");
		// A bank order is found by either its merchant_order_no or its own out_trade_no, and an
		// unknown number gives null.
		assertEquals("B-1", dao.findMyBankOrderByOrderNum("1001").get("outTradeNo"));
		assertEquals("WX", dao.findMyBankOrderByOrderNum("B-1").get("channelType"));
		assertNull(dao.findMyBankOrderByOrderNum("9999"));
		assertNull(dao.findMyBankOrderByOrderNum(""));
	}
}
