/*
 * Checks the reports of FmcgGoodsDao and FmcgGoodsPriceDao on stock-ins, supplier settlements,
 * stock-takes and management lists, plus a barcode lookup that falls back to the standard goods
 * library. The fixture adds one stock-in, its balance and one stock-take on top of the shared
 * two-shop goods. Later tests add a second stock-in or extra price and stock rows. They check that
 * joins still give one row per good, with the latest cost and the right shop's price.
 */
package com.zaltatro.dao.fmcg;

import static com.zaltatro.dao.fmcg.FmcgGoodsDaoTest.num;
import static com.zaltatro.dao.fmcg.FmcgGoodsDaoTest.row;
import static com.zaltatro.dao.fmcg.FmcgGoodsDaoTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The branch's stock-in SI1 from supplier 9701 (12 colas, 2 chips), its settlement, and its stock-take C1 by employee 007.
 */
public class FmcgGoodsReportsTest extends FmcgGoodsRows {

	/**
	 * Bounds of the report window; the stock-in and stock-take both fall on 2021-03-01, inside it.
	 */
	private static final String FROM = "2021-03-01", TO = "2021-03-02";

	@Autowired
	private FmcgGoodsDao dao;

	@Autowired
	private FmcgGoodsPriceDao priceDao;

	/**
	 * JUnit runs the inherited goodsOfTwoShops first, so goods 9301 and 9303 already exist when
	 * these rows refer to them.
	 */
	@Before
	public void stockInAndStockTake() {
		sql("insert into box_fmcg_supplier (id, shopper_id, supplier_name, contact_name, status) values (9701, 9102, 'fresh foods', 'ann', 0)");
		sql("insert into box_fmcg_sup_goods_ref (goods_id, supplier_id) values (9301, 9701)");
		// Total cost 30 equals the detail lines: 12 colas at cost 2 plus 2 chips at cost 3, 24 +
		// 6.
		sql("insert into box_fmcg_stock_in (stock_in_num, shopper_id_in, supplier_id, total_cost, operator, create_time)"
				+ " values ('SI1', 9102, 9701, 30, '007', '2021-03-01 09:00')");
		sql("insert into box_fmcg_stock_in_detail (stock_in_num, goods_id, cost_price, sale_price, stock_quantity_in, is_clear)"
				+ " values ('SI1', 9301, 2, 3.5, 12, 0), ('SI1', 9303, 3, 5, 2, 1)");
		// Paid 10 of 30, leaving the unpaid 20 that querySupplierBalance reports.
		sql("insert into box_fmcg_supplier_balance (stock_in_num, total_pay, paid_amount) values ('SI1', 30, 10)");
		// Operator 007 on the stock-in and the stock-take maps to employee bob through job_num and
		// shop 9102.
		sql("insert into box_shopper_employee (name, job_num, shopper_id) values ('bob', '007', 9102)");
		// Total 100 against online 95 gives the difference amount 5; the cola line counts 18
		// against a current stock of 20, a difference of -2.
		sql("insert into box_fmcg_check (check_num, shopper_id, operator, status, total_amount, total_amount_online, create_time)"
				+ " values ('C1', 9102, '007', 1, 100, 95, '2021-03-01 09:00')");
		sql("insert into box_fmcg_check_detail (check_num, goods_id, sale_price, stock_quantity_current, check_quantity)"
				+ " values ('C1', 9301, 3.5, 20, 18), ('C1', 9303, 5, 7, 7)");
	}

	@Test
	public void stockInStockTakeAndStockAlertReports() {
		// Both lines of SI1 fall in the window; the code and name fragment narrow it to the cola.
		assertEquals(2, dao.queryGoodsListByStockIn(9102, 9101, null, null, FROM, TO, 1, 10).getTotalCount());
		Map<String, Object> cola = (Map) dao.queryGoodsListByStockIn(9102, 9101, "690001", "col", FROM, TO, 1, 10).getList().get(0);
		assertEquals("3.5", num(cola, "price"));
		assertEquals("fresh foods", str((Map) dao.queryStockIn(9102, null, FROM, TO, 1, 10).getList().get(0), "supplierName"));
		// An unknown stock-in number gives a total count of 0.
		assertEquals(0, dao.queryStockIn(9102, "SI9", null, null, 1, 10).getTotalCount());
		assertEquals("chips", str((Map) dao.queryStockInDetail("SI1", 1, 10).getList().get(0), "goodsName"));
		assertEquals("20", num((Map) dao.querySupplierBalance("SI1", 1, 10).getList().get(0), "unpaidAmount"));

		assertEquals("5", num((Map) dao.queryCheck(9102, null, FROM, TO, 1, 10).getList().get(0), "differenceAmount"));
		assertEquals(1, dao.queryCheck(9102, "C1", null, null, 1, 10).getTotalCount());
		assertEquals("-2", num(row(dao.queryCheckDetail("C1", 1, 10).getList(), "goodsCode", "690001"), "differenceQuantity"));
		List<?> checked = dao.queryCheckDetailList(9102, null, null, FROM, TO, 1, 10).getList();
		assertEquals("bob", str(row(checked, "goodsCode", "690001"), "operatorName"));
		assertEquals("bob", str(row(checked, "goodsCode", "690003"), "operatorName"));

		// The check and manage lists show all three of the branch's live goods; the category
		// filter is passed as text.
		assertEquals(3, dao.findGoodsListByCheck(9102, 9101, null, null, null, 1, 10).getTotalCount());
		Map<String, Object> toCheck = (Map) dao.findGoodsListByCheck(9102, 9101, "690001", null, "9201", 1, 10).getList().get(0);
		assertEquals("20", num(toCheck, "stockQuantity"));
		assertEquals(3, dao.findGoodsListByManage(9102, 9101, null, null, 1, 10).getTotalCount());
		assertEquals("3.5", num(row(dao.findGoodsListByManage(9102, 9101, null, "col", 1, 10).getList(), "id", 9301), "price"));
		// Chips has no supplier link of its own; its only tie to supplier 9701 in these rows is
		// stock-in SI1.
		Map<String, Object> chips = dao.findByManage(9303).get(0);
		assertEquals(9701, chips.get("supplierId"));
		assertEquals("bottle", str(chips, "unitName"));
	}

	@Test
	public void barcodeLookUpFallsBackToTheStandardLibrary() {
		// Cola 690001 exists both among the shop's goods and in the library; soda 690009 exists
		// only in the library.
		sql("insert into box_fmcg_standard_goods (code, name, price, version, is_weight) values ('690001', 'cola', 3, 1.0, 0),"
				+ " ('690009', 'soda', 2, 1.0, 0)");
		List<Map<String, Object>> cola = priceDao.findStandardGoodsInfo(9102, 9101, "690001");
		// Two rows for the cola. The first is the shop's good, with branch price 3.5, branch stock
		// 20, and supplier and cost 2 from SI1. The second is the library entry, whose goodsId is
		// empty text.
		assertEquals(2, cola.size());
		assertEquals("3.5", num(cola.get(0), "goodsPrice"));
		assertEquals("20", num(cola.get(0), "goodsStock"));
		assertEquals("fresh foods", str(cola.get(0), "supplierName"));
		assertEquals("2", num(cola.get(0), "costPrice"));
		assertEquals("", str(cola.get(1), "goodsId"));
		// A code found only in the library gives one row; a code found nowhere gives null, not an
		// empty list.
		assertEquals(1, priceDao.findStandardGoodsInfo(9102, 9101, "690009").size());
		assertNull(priceDao.findStandardGoodsInfo(9102, 9101, "000000"));
		// isRelation is 2 for supplier 9701, which is linked to the good, and 1 for a supplier
		// that is not.
		assertEquals("2", str(priceDao.findStandardGoodsInfoBySupplier(9102, 9101, "690001", 9701).get(0), "isRelation"));
		assertEquals("1", str(priceDao.findStandardGoodsInfoBySupplier(9102, 9101, "690001", 9799).get(0), "isRelation"));
		assertEquals("soda", str(priceDao.findStandardGoods("690009").get(0), "name"));
		assertNull(priceDao.findStandardGoods("000000"));
	}

	@Test
	public void aGoodStockedInTwiceFromTwoSuppliersIsOneRowWithItsLatestCost() {
		// A second supplier and a later stock-in, SI2 at 15:00, bring the cola in at cost 2.5.
		sql("insert into box_fmcg_supplier (id, shopper_id, supplier_name, contact_name, status) values (9702, 9102, 'drinks co', 'cy', 0)");
		sql("insert into box_fmcg_sup_goods_ref (goods_id, supplier_id) values (9301, 9702)");
		sql("insert into box_fmcg_stock_in (stock_in_num, shopper_id_in, supplier_id, total_cost, operator, create_time)"
				+ " values ('SI2', 9102, 9702, 25, '007', '2021-03-01 15:00')");
		sql("insert into box_fmcg_stock_in_detail (stock_in_num, goods_id, cost_price, sale_price, stock_quantity_in, is_clear)"
				+ " values ('SI2', 9301, 2.5, 3.5, 10, 0)");
		// Still one row, with the later cost 2.5 and its supplier; asking about the earlier
		// supplier 9701 also gives cost 2.5.
		List<Map<String, Object>> cola = priceDao.findStandardGoodsInfo(9102, 9101, "690001");
		assertEquals(1, cola.size());
		assertEquals("2.5", num(cola.get(0), "costPrice"));
		assertEquals("drinks co", str(cola.get(0), "supplierName"));
		cola = priceDao.findStandardGoodsInfoBySupplier(9102, 9101, "690001", 9701);
		assertEquals(1, cola.size());
		assertEquals("2.5", num(cola.get(0), "costPrice"));
		// The extra supplier link and stock-in add no duplicate rows to the lists.
		assertEquals(3, dao.findGoodsListByManage(9102, 9101, null, null, 1, 10).getTotalCount());
		assertEquals(3, dao.findAllGoodsByShopperId(9102, 9101, 1, 10, null, null, null).getList().size());
		cola = dao.findByManage(9301);
		assertEquals(1, cola.size());
		assertEquals("2.5", num(cola.get(0), "costPrice"));
		assertEquals(9702, cola.get(0).get("supplierId"));
	}

	@Test
	public void anotherShopsPriceOverrideNeitherHidesNorPricesAGood() {
		// A head-shop price for the branch's chips.
		sql("insert into box_fmcg_goods_price (goods_id, modify_price, shopper_id, shopper_pid) values (9303, 6, 9101, 9101)");
		// The stock-in list still counts two lines, and the cola's managed row stays single at the
		// head shop's 3.2.
		assertEquals(2, dao.queryGoodsListByStockIn(9102, 9101, null, null, FROM, TO, 1, 10).getTotalCount());
		List<Map<String, Object>> cola = dao.findByManage(9301);
		assertEquals(1, cola.size());
		assertEquals("3.2", num(cola.get(0), "price"));
	}

	@Test
	public void headShopGoodsPricedAndStockedOnlyByABranchStayInTheHeadShopsListAndLookUps() {
		// The branch prices the case at 33 and stocks 5 of it; the head shop has neither row.
		sql("insert into box_fmcg_goods_price (goods_id, modify_price, shopper_id, shopper_pid) values (9302, 33, 9102, 9101)");
		sql("insert into box_fmcg_goods_stock_num (goods_id, shopper_id, shopper_pid, stock_quantity) values (9302, 9102, 9101, 5)");
		List<?> hq = dao.findAllGoodsByShopperId(9101, 9101, 1, 10, null, null, null).getList();
		// The head shop still lists its two goods, with the case at its own 34 and stock 0,
		// unaffected by the branch's rows.
		assertEquals(2, hq.size());
		assertEquals("34", num(row(hq, "goodsId", 9302), "goodsPrice"));
		assertEquals("0", num(priceDao.findStandardGoodsInfo(9101, 9101, "690002").get(0), "goodsStock"));
		assertEquals("34", num(priceDao.findStandardGoodsInfoBySupplier(9101, 9101, "690002", 9701).get(0), "goodsPrice"));
	}
}
