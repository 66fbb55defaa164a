/*
 * Checks the sales reports of FmcgGoodsDao and FmcgGoodsPriceDao: totals by pay model, category,
 * good and order, their sums, and order details. The fixture adds a pay model and three paid
 * orders on top of the two-shop goods. The tests check that extra price rows, order lines and
 * promotion records do not make a sale count twice.
 */
package com.zaltatro.dao.fmcg;

import static com.zaltatro.dao.fmcg.FmcgGoodsDaoTest.num;
import static com.zaltatro.dao.fmcg.FmcgGoodsDaoTest.row;
import static com.zaltatro.dao.fmcg.FmcgGoodsDaoTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.constant.Pagination;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Sales of 2021-03-01: the branch's orders N1 (2 colas, 1 chips) and N2 (1 chips), the head shop's N3 (1 cola).
 */
public class FmcgGoodsSalesTest extends FmcgGoodsRows {

	/**
	 * Report window; all three orders fall on 2021-03-01.
	 */
	private static final String FROM = "2021-03-01", TO = "2021-03-02";

	@Autowired
	private FmcgGoodsDao dao;

	@Autowired
	private FmcgGoodsPriceDao priceDao;

	@Before
	public void orders() {
		// Pay model 1 is described as cash, the payDescription that the pay-model report returns.
		sql("insert into box_pay_model (prop_value, descript) values ('1', 'cash')");
		// N1's total 11 is its lines, 2 colas at 3 plus chips at 5, which is its original 12 less
		// the promotion 1.
		sql("insert into box_fmcg_order (id, order_num, order_date, shopper_id, pay_model, pay_status, original_price, promotion_price,"
				+ " third_promotion_fee, third_platform_promotion_fee, total_price, back_pay) values"
				+ " (9501, 'N1', '2021-03-01 10:00', 9102, 1, 1, 12, 1, 0, 0, 11, 0),"
				+ " (9502, 'N2', '2021-03-01 11:00', 9102, 1, 1, 5, 0, 0, 0, 5, 0),"
				+ " (9503, 'N3', '2021-03-01 12:00', 9101, 1, 1, 3.2, 0, 0, 0, 3.2, 0)");
		// The branch's colas sell at 3 although their original price is 3.5.
		sql("insert into box_fmcg_order_item (order_id, order_num, goods_id, goods_code, goods_name, original_price, buy_price, buy_count,"
				+ " is_weight, is_back) values (9501, 'N1', 9301, '690001', 'cola', 3.5, 3, 2, 0, 0),"
				+ " (9501, 'N1', 9303, '690003', 'chips', 5, 5, 1, 0, 0), (9502, 'N2', 9303, '690003', 'chips', 5, 5, 1, 0, 0),"
				+ " (9503, 'N3', 9301, '690001', 'cola', 3.2, 3.2, 1, 0, 0)");
	}

	@Test
	public void salesByPayModelCategoryGoodsAndOrder() {
		// Branch orders N1 and N2: 15.00 equals N1's 11 less its promotion 1, plus N2's 5.
		Map<String, Object> cash = (Map) dao.findAmountByPayModel(9102, FROM, TO, 1, 10).getList().get(0);
		assertEquals("2", str(cash, "countOrder"));
		assertEquals("15.00", str(cash, "totalPrice"));
		assertEquals("cash", str(cash, "payDescription"));
		assertEquals("15.00", str(priceDao.findAmountSumByPayModel(9102, FROM, TO), "sumTotalPrice"));

		// Snacks holds only chips: one in N1 and one in N2 at 5 each, 10.00.
		Map<String, Object> snacks = (Map) dao.findAmountByCategory(9102, "9202", FROM, TO, 1, 10).getList().get(0);
		assertEquals("10.00", str(snacks, "totalPrice"));
		assertEquals(2, dao.findDetailsInAmountByCategory(9202, 9102, FROM).size());
		assertEquals(2, dao.findDetailsInAmountByCategory(9202, 9102, FROM, TO, 1, 10).getTotalCount());
		assertEquals("10.00", str(dao.findDetailsInAmountSumByCategory(9202, 9102, FROM, TO), "sumBuyPirce"));
		// A window that starts on 2021-03-02 holds no sales and gives null.
		assertNull(dao.findDetailsInAmountByCategory(9201, 9102, "2021-03-02"));

		// The branch's colas come to 2 × 3 = 6.00; over all goods the total is 6 + 5 + 5 = 16.00.
		Map<String, Object> cola = (Map) dao.findAmountByGoods(null, "col", 9102, FROM, TO, 1, 10).getList().get(0);
		assertEquals("6.00", str(cola, "totalPrice"));
		assertEquals("16.00", str(priceDao.findAmountSumByGoods(null, null, 9102, FROM, TO), "sumTotalPrice"));

		// Only the branch's two orders; N3 belongs to the head shop.
		Pagination orders = dao.findAmountByOrder(9102, null, FROM, TO, 1, 10);
		assertEquals(2, orders.getTotalCount());
		assertEquals("10.00", str(row(orders.getList(), "orderNum", "N1"), "totalPrice"));
		assertEquals("15.00", str(priceDao.findAmountSumByOrder(9102, null, FROM, TO), "sumTotalPrice"));
		assertEquals("6", num(row(dao.findDetailsInAmountByOrder("N1"), "goodsCode", "690001"), "totalPrice"));
		assertEquals("11.00", str(dao.findDetailsInAmountSumByOrder("N1"), "totalPrice"));
		// An empty order number gives an empty map, while an unknown one in findOrderByNum gives
		// null.
		assertTrue(dao.findDetailsInAmountSumByOrder("").isEmpty());
		assertEquals(1, dao.findOrderByNum("N1").get("payModel"));
		assertNull(dao.findOrderByNum("N9"));
		sql("insert into box_fmcg_electronic_trade_record (order_num, order_amount, total_price, total_pay) values ('N1', 11, 10, 9)");
		assertEquals("1.00", str(dao.findElectronicTradeByOrderNum("N1"), "payPlatformPromotionAmount"));
	}

	@Test
	public void ordersAndGoodsCountOncePerLineAndShop() {
		// N1's two lines do not count N1 twice
		assertEquals("2.00", str(priceDao.findAmountSumByPayModel(9102, FROM, TO), "sumGoodsNum"));
		// a line's total is its price times its count
		List<?> lines = dao.findDetailsInAmountByOrder("N1", 1, 10).getList();
		assertEquals("6", num(row(lines, "goodsCode", "690001"), "totalPrice"));
		// the head shop's cola, priced by both shops, sells once in its category
		Map<String, Object> drinks = (Map) dao.findAmountByCategory(9101, "9201", FROM, TO, 1, 10).getList().get(0);
		assertEquals("3.20", str(drinks, "totalPrice"));
		assertEquals("3.20", str((Map) priceDao.findAmountByCategory(9101, "9201", FROM, TO, 1, 10).getList().get(0), "totalPrice"));
		assertEquals("3.20", str(priceDao.findAmountSumByCategory(9101, "9201", FROM, TO), "sumTotalPrice"));
		// a second cola line in N1 adds to the count, not to the unit price
		sql("insert into box_fmcg_order_item (order_id, order_num, goods_id, goods_code, goods_name, original_price, buy_price, buy_count,"
				+ " is_weight, is_back) values (9501, 'N1', 9301, '690001', 'cola', 3.5, 3, 1, 0, 0)");
		Map<String, Object> colas = row(dao.findDetailsInAmountByOrder("N1"), "goodsCode", "690001");
		assertEquals("3", num(colas, "buyPrice"));
		// Two cola lines make 2 + 1 = 3 colas at 3, so 9.
		assertEquals("9", num(colas, "totalPrice"));
		// two promotion records of the cola's promotion type list its lines once
		sql("insert into box_fmcg_order_promotion (promotion_type) values ('vip'), ('vip')");
		sql("update box_fmcg_order_item set promotion_type = 'vip' where goods_id = 9301");
		// The count 2 is N1's two cola lines.
		assertEquals(2, dao.findDetailsInAmountByCategory(9201, 9102, FROM, TO, 1, 10).getTotalCount());
	}

	@Test
	public void aBranchsSalesOfTheHeadShopsGoodsFallInTheirCategory() {
		// The branch's 2 colas at 3 fall in the head shop's drinks category 9201 as 6.00 in one
		// line, in both DAOs.
		assertEquals("6.00", str((Map) dao.findAmountByCategory(9102, "9201", FROM, TO, 1, 10).getList().get(0), "totalPrice"));
		assertEquals(1, dao.findDetailsInAmountByCategory(9201, 9102, FROM, TO, 1, 10).getTotalCount());
		assertEquals("6.00", str(dao.findDetailsInAmountSumByCategory(9201, 9102, FROM, TO), "sumBuyPirce"));
		assertEquals("6.00", str((Map) priceDao.findAmountByCategory(9102, "9201", FROM, TO, 1, 10).getList().get(0), "totalPrice"));
		assertEquals("6.00", str(priceDao.findAmountSumByCategory(9102, "9201", FROM, TO), "sumTotalPrice"));
	}
}
