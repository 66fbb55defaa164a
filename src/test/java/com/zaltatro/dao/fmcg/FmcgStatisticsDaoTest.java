/*
 * Checks the statistics DAO's totals, time series and per-shop tables against orders from two
 * branch shops over two days. rows() saves five orders with their lines given as triples of price,
 * cost and is_back. It splits the two mixed-pay orders O3 and O4 into cash and alipay parts, and
 * adds refund fees for O1 and O3. Expected strings come from the rows helper and trace to that
 * data. Some tests add rows before asserting.
 */
package com.zaltatro.dao.fmcg;

import static com.zaltatro.dao.fmcg.FmcgOrderDaoTest.shops;
import static org.junit.Assert.assertEquals;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.fmcg.FmcgOrder;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FmcgStatisticsDaoTest extends DaoTestBase {

	/**
	 * S to E spans both fixture days. S to E1 covers only the first day, which switches the series
	 * to hourly buckets.
	 */
	private static final String S = "2030-01-01 00:00:00", E = "2030-01-02 23:59:59", E1 = "2030-01-01 23:59:59";

	@Autowired
	private FmcgStatisticsDao dao;

	private Shopper head = new Shopper(), b1 = new Shopper(), b2 = new Shopper();

	/** The rows' values of the keys, numbers without trailing zeros, one "a b" per row, rows sorted. */
	private static String rows(List<Map<String, Object>> rows, String... keys) {
		List<String> out = new ArrayList<>();
		for (Map<String, Object> row : rows) {
			StringBuilder line = new StringBuilder();
			for (String key : keys) {
				Object v = row.get(key);
				// Stripping zeros alone would print 100.00 as 1E+2, so toPlainString gives 100. A
				// value that is not a BigDecimal, such as grossProfit's "29.00", prints as
				// returned.
				line.append(line.length() > 0 ? " " : "").append(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : v);
			}
			out.add(line.toString());
		}
		// Sorting makes the check blind to row order, so order is asserted separately where it
		// matters.
		Collections.sort(out);
		return String.join(";", out);
	}

	/**
	 * Saves the order, then inserts one line for each triple of price, cost and is_back, so items
	 * needs a multiple of three. The returned order is still managed by the session, so later
	 * setter calls reach the table at the next flush.
	 */
	private FmcgOrder order(String num, Shopper shop, int payModel, String total, String date, String... items) {
		FmcgOrder o = FmcgOrderDaoTest.order(num, shop, payModel, total, date);
		save(o);
		for (int i = 0; i < items.length; i += 3) {
			sql("insert into box_fmcg_order_item (order_id, order_num, buy_price, cost_amount, is_back) values (?, ?, ?, ?, ?)",
					o.getId(), num, items[i], items[i + 1], items[i + 2]);
		}
		return o;
	}

	private void mixPay(String num, String payModel, String total, String promotion) {
		sql("insert into box_fmcg_order_mix_pay (order_num, pay_model, total_price, promotion_price) values (?, ?, ?, ?)", num, payModel, total, promotion);
	}

	@Before
	public void rows() {
		save(head);
		save((Object[]) shops(head, b1, b2));
		sql("insert into box_pay_model (prop_value, descript) values ('1', 'cash'), ('2', 'alipay'), ('50', 'mixed')");
		order("O1", b1, 1, "10", "2030-01-01 10:00:00", "6", "4", "1", "4", "2", "1");
		order("O2", b1, 1, "20", "2030-01-01 11:00:00", "20", "15", "0");
		order("O3", b2, 50, "30", "2030-01-02 09:00:00", "30", "20", "1");
		order("O4", b2, 50, "40", "2030-01-02 10:00:00", "40", "30", "1");
		// O5 reaches pay status 4 at the flush below and is left out of the totals. For example,
		// the head's total of 100 is 10 + 20 + 30 + 40, without O5's 100.
		order("O5", b1, 1, "100", "2030-01-01 12:00:00", "100", "50", "1").setPayStatus(4);
		mixPay("O3", "1", "10", "1");
		mixPay("O3", "2", "20", "0");
		mixPay("O4", "1", "15", "0");
		mixPay("O4", "2", "25", "2");
		sql("insert into box_fmcg_electronic_refund_record (order_num, send_back_fee) values ('O1', 5), ('O3', 7)");
		// Flushed so the native statistics queries see the saved orders.
		sessionFactory.getCurrentSession().flush();
	}

	@Test
	public void totalsAndPayModels() {
		assertEquals("4 100 4", rows(dao.findTotalPayment(head, S, E, null), "orders", "totalPrice", "totalDiscount"));
		// A start date after all orders gives one row of zeros rather than no row.
		assertEquals("0 0", rows(dao.findTotalPayment(head, "2031-01-01", null, null), "orders", "totalPrice"));
		// b1's total is O1 + O2 = 30. With b2 as the shop and no start date, it is O3 + O4 = 70.
		assertEquals("30 2", rows(dao.findCashierModeSum(head, S, E, b1.getId()), "totalAmount", "orders"));
		assertEquals("70 2", rows(dao.findCashierModeSum(b2, null, E, null), "totalAmount", "orders"));
		// 80 is the sum of the lines with is_back 1: 6 + 4 + 30 + 40, leaving out O2's 20.
		assertEquals("80", rows(dao.findCashierModeSumItem(head, S, E, null), "buy_price"));
		// Cost of 4 + 2 + 15 + 20 + 30 = 71 against sales of 100 gives a profit of 29, and 29 of
		// 100 is 29.00.
		assertEquals("71 100 29 29.00", rows(dao.findBusinessStatisticsCount(head, S, E, null), "sellingCost", "salesAmount", "salesProfit", "grossProfit"));
		// The mixed pay model 50 is not listed, only cash and alipay.
		assertEquals("1 cash;2 alipay", rows(dao.findPaymentMethod(head, S, E, null), "prop_value", "descript"));
		assertEquals("1 cash;2 alipay", rows(dao.preferentialModels(head, S, E, null), "prop_value", "descript"));
		// Cash's 10 is O1's two lines, 6 + 4.
		assertEquals("1 10", rows(dao.findItemSumBuyPrice(head, S, E, null), "prop_value", "buy_price"));
		assertEquals("2;2", rows(dao.findPreferentialAmount(head, S, E, null, null), "discount_money"));
	}

	@Test
	public void timeSeries() {
		assertEquals("2030-01-01 30;2030-01-02 70", rows(dao.findPaidInAmountLine(head, S, E, null, null), "xdata", "ydata"));
		// With pay model 1, cash orders count in full but mixed orders count only by their cash
		// parts: 10 + 15 = 25.
		assertEquals("2030-01-01 30;2030-01-02 25", rows(dao.findPaidInAmountLine(head, S, E, null, 1), "xdata", "ydata"));
		// A one-day range buckets by hour: O1's 10 at 10 o'clock and O2's 20 at 11 o'clock.
		assertEquals("2030-01-01 10 10;2030-01-01 11 20", rows(dao.findPaidInAmountLine(head, S, E1, null, null), "xdata", "ydata"));
		assertEquals("2030-01-01 2;2030-01-02 2", rows(dao.findOrderQuantityLine(head, S, E, null, null), "xdata", "ydata"));
		// Both mixed orders have an alipay part, so model 2 counts two orders on the second day.
		assertEquals("2030-01-02 2", rows(dao.findOrderQuantityLine(head, S, E, null, 2), "xdata", "ydata"));
		// The second day's 3 is the mixed parts' promotion prices, 1 + 2; the first day's 2 is one
		// from each of the two orders.
		assertEquals("2030-01-01 2;2030-01-02 3", rows(dao.findAmountTtrends(head, S, E, null, null), "xdata", "ydata"));
		assertEquals("2030-01-01 2;2030-01-02 2", rows(dao.findPreOrderVolumeTrends(head, S, E, null, null), "xdata", "ydata"));
		assertEquals("2030-01-01 30;2030-01-02 70", rows(dao.findSalesAmountLine(head, S, E, null), "xdata", "ydata"));
		assertEquals("2030-01-01 10 1;2030-01-01 11 1", rows(dao.findSalesOrdersLine(head, S, E1, null), "xdata", "ydata"));
		// Null bounds drop the date filter, but O5 is still left out.
		assertEquals("2030-01-01 2;2030-01-02 2", rows(dao.findSalesOrdersLine(head, null, null, null), "xdata", "ydata"));
		// Profit is price minus cost per line: b1 is (6−4) + (4−2) + (20−15) = 9, and b2 is
		// (30−20) + (40−30) = 20.
		assertEquals("b1 2030-01-01 9;b2 2030-01-02 20", rows(dao.findSellingProfitLine(head, S, E, null), "nick", "xdata", "ydata"));
		assertEquals("2030-01-01 10", rows(dao.findItemSumBuyPriceGruopDate(head, S, E, null, 1), "xdata", "ydata"));
		// 70 is the two mixed orders' totals, 30 + 40.
		assertEquals("2030-01-02 70", rows(dao.findfindMixRefundGroupDate(head, S, E, null, null), "xdata", "ydata"));
		assertEquals("2030-01-02 2", rows(dao.findMixPayOrdersGroupData(head, S, E, null, null), "xdata", "ydata"));
		assertEquals("2030-01-02 2", rows(dao.findMixPayOrdersGroupData(head, S, E, null, 2), "xdata", "ydata"));
	}

	@Test
	public void perShopTablesAndPies() {
		PageBean page = dao.findBusinessStatistics(new PageBean(), head, S, E, null);
		assertEquals(Integer.valueOf(2), page.getTotalRow());
		assertEquals("b1 2;b2 2", rows(page.getPageList(), "nick", "salesSingular"));
		assertEquals("b1 2;b2 2", rows(dao.findBusinessStatisticsExcel(head, S, E, null), "nick", "salesSingular"));
		// Each branch's margin is profit over sales: b1 is 9 / 30 = 30.00, and b2 is 20 / 70 =
		// 28.57 after rounding to two places.
		String items = "b1 30 21 9 30.00;b2 70 50 20 28.57";
		assertEquals(items, rows(dao.findBusinessStatisticsOrderItem(new PageBean(), head, S, E, null), "nick", "salesAmount", "sellingCost", "salesProfit", "grossProfit"));
		assertEquals(items, rows(dao.findBusinessStatisticsOrderItemExcel(head, S, E, null), "nick", "salesAmount", "sellingCost", "salesProfit", "grossProfit"));
		// Each refund counts once with its fee: O1's 5 under b1 and O3's 7 under b2.
		assertEquals("b1 1 5;b2 1 7", rows(dao.findBusinessStatisticsOrderRefund(new PageBean(), head, S, E, null), "nick", "refundTimes", "refundAmount"));
		assertEquals("b1 1 5;b2 1 7", rows(dao.findBusinessStatisticsOrderRefundExcel(head, S, E, null), "nick", "refundTimes", "refundAmount"));

		List<Map<String, Object>> pie = dao.findSalesAmountPie(head, S, E, null);
		// b2, with 70 against b1's 30, is the first entry.
		assertEquals("b2", pie.get(0).get("name"));
		assertEquals("b1 30;b2 70", rows(pie, "name", "value"));
		assertEquals("b1 2;b2 2", rows(dao.findSalesOrdersPie(head, S, E, null), "name", "value"));
		assertEquals("b1 9;b2 20", rows(dao.findSellingProfitPie(head, S, E, null), "name", "value"));
		// Passing b2's id keeps only its slice.
		assertEquals("b2 20", rows(dao.findSellingProfitPie(head, S, E, b2.getId()), "name", "value"));
	}

	@Test
	public void mixedOrdersAtTheSameTimeCountApart() {
		// O7 shares O3's timestamp yet adds a third order to that day's count.
		order("O7", b2, 50, "5", "2030-01-02 09:00:00", "5", "3", "0");
		mixPay("O7", "1", "5", "0");
		sessionFactory.getCurrentSession().flush();
		assertEquals("2030-01-02 3", rows(dao.findMixPayOrdersGroupData(head, S, E, null, null), "xdata", "ydata"));
	}

	@Test
	public void aNullFeeKeepsTheOrdersDiscount() {
		// O6 has no lines and a null third-party fee, yet its promotion price of one still lifts
		// one row from 2 to 3.
		order("O6", b1, 1, "5", "2030-01-01 13:00:00").setThirdPromotionFee(null);
		sessionFactory.getCurrentSession().flush();
		assertEquals("2;3", rows(dao.findPreferentialAmount(head, S, E, null, null), "discount_money"));
	}

	@Test
	public void discountedMixedOrdersCountUnderAnyPartsPayModel() {
		// Both of O3's parts get a promotion of one, so under alipay O3 counts alongside O4, whose
		// alipay part already had 2.
		sql("update box_fmcg_order_mix_pay set promotion_price = 1 where order_num = 'O3'");
		assertEquals("2030-01-02 2", rows(dao.findPreOrderVolumeTrends(head, S, E, null, 2), "xdata", "ydata"));
	}

	@Test
	public void refundsOfCancelledOrdersDoNotCount() {
		// A refund of 50 on O5, which is at pay status 4, leaves b1 at one refund of 5.
		sql("insert into box_fmcg_electronic_refund_record (order_num, send_back_fee) values ('O5', 50)");
		assertEquals("b1 1 5;b2 1 7", rows(dao.findBusinessStatisticsOrderRefund(new PageBean(), head, S, E, null), "nick", "refundTimes", "refundAmount"));
	}
}
