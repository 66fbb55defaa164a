/*
 * Checks FmcgGoodsDao and FmcgCategoryDao over the two-shop goods from FmcgGoodsRows: the
 * point-of-sale catalogue sync, back-office lists, single-good lookups, reference lists and soft
 * deletion. The tests expect branch 9102 to see the head shop's goods at the branch's own price
 * and stock, and deleted goods to drop out. The static helpers row, str and num pick rows out of
 * untyped results and turn values into comparable text; the report and sales tests import them.
 */
package com.zaltatro.dao.fmcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.constant.Pagination;
import com.zaltatro.entity.fmcg.FmcgGoods;
import com.zaltatro.entity.fmcg.FmcgStandardGoods;
import com.zaltatro.utils.PageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FmcgGoodsDaoTest extends FmcgGoodsRows {

	@Autowired
	private FmcgGoodsDao dao;

	@Autowired
	private FmcgCategoryDao categoryDao;

	/**
	 * Returns the first row whose key equals value, or null. value must not be null, and equals is
	 * type-strict: an Integer 9301 never matches a Long 9301, so a match depends on the type the
	 * query returns.
	 */
	static Map<String, Object> row(List<?> rows, String key, Object value) {
		for (Object r : rows) {
			if (value.equals(((Map<String, Object>) r).get(key))) {
				return (Map<String, Object>) r;
			}
		}
		return null;
	}

	/**
	 * String.valueOf turns a missing or null value into the text "null", so the assertion fails
	 * with that text instead of throwing.
	 */
	static String str(Map<String, Object> row, String key) {
		return String.valueOf(row.get(key));
	}

	/**
	 * Normalises a decimal whatever its scale: "3.50" becomes "3.5" and "20.00" becomes "20", and
	 * toPlainString keeps the latter from printing as 2E+1. A null value throws, since "null" is
	 * not a number.
	 */
	static String num(Map<String, Object> row, String key) {
		return new java.math.BigDecimal(str(row, key)).stripTrailingZeros().toPlainString();
	}

	@Test
	public void catalogueSyncForThePos() {
		// The branch under head shop 9101 sees three live goods; the old tea, with status -1, is
		// left out.
		Pagination all = dao.findAllGoodsByShopperId(9102, 9101, 1, 10, null, null, null);
		assertEquals(3, all.getTotalCount());
		Map<String, Object> cola = row(all.getList(), "goodsId", 9301);
		// The branch's override 3.5 and its own stock 20 take the place of the head shop's 3.2 and
		// 100.
		assertEquals("3.50", str(cola, "goodsPrice"));
		assertEquals("20.00", str(cola, "goodsStock"));
		assertEquals("bottle", str(cola, "unitName"));
		// Chips is the only good the branch owns itself, and it reports source 2.
		assertEquals("2", str(row(all.getList(), "goodsId", 9303), "source"));
		// changed in a window: only the branch's new cola price
		Pagination changed = dao.findAllGoodsByShopperId(9102, 9101, 1, 10, "2020-05-01", "2020-07-01", null);
		assertEquals(1, changed.getTotalCount());
		assertEquals(9301, ((Map) changed.getList().get(0)).get("goodsId"));
		// a page past the last one
		Pagination past = dao.findAllGoodsByShopperId(9102, 9101, 2, 10, null, null, null);
		assertEquals(3, past.getTotalCount());
		assertNull(past.getList());

		// Versions 1.0, 2.0 and 2.5; asking for 1.5 is expected to return only the two above it,
		// with juice first.
		sql("insert into box_fmcg_standard_goods (code, name, version, modify_time) values ('690001', 'cola', 1.0, '2020-01-01'),"
				+ " ('690005', 'water', 2.0, '2020-02-01'), ('690006', 'juice', 2.5, '2020-03-01')");
		Pagination standard = dao.findAllGoodsByVersion(1.5, 1, 10);
		assertEquals(2, standard.getTotalCount());
		assertEquals("juice", ((FmcgStandardGoods) standard.getList().get(0)).getName());
	}

	@Test
	public void backOfficeGoodsLists() {
		FmcgGoods filter = new FmcgGoods();
		// Category -1 is expected to apply no category filter, since all three goods come back.
		filter.setCategoryId(-1);
		PageBean page = dao.findFmcgGoods(new PageBean(), shopper(9102), filter);
		assertEquals(Integer.valueOf(3), page.getTotalRow());
		assertEquals(9303, ((Map) page.getPageList().get(0)).get("goodsId"));
		assertEquals("3.50", str(row(page.getPageList(), "goodsId", 9301), "price"));
		// The padded name is expected to be trimmed and matched as a fragment, finding both cola
		// and cola case.
		filter.setName(" cola ");
		assertEquals(Integer.valueOf(2), dao.findFmcgGoods(new PageBean(), shopper(9102), filter).getTotalRow());
		// The head shop sees only its two live goods, not the branch's chips.
		assertEquals(Integer.valueOf(2), dao.findFmcgGoods(new PageBean(), shopper(9101), new FmcgGoods()).getTotalRow());

		// In "check" mode only goods with a branch stock row (cola and chips) are listed; a null
		// mode lists all three.
		PageBean stock = dao.findFmcgGoods(new PageBean(), shopper(9102), new FmcgGoods(), "check");
		assertEquals(Integer.valueOf(2), stock.getTotalRow());
		assertEquals("20.00", str(row(stock.getPageList(), "id", 9301), "stockQuantity"));
		assertEquals(Integer.valueOf(3), dao.findFmcgGoods(new PageBean(), shopper(9102), new FmcgGoods(), null).getTotalRow());
	}

	@Test
	public void goodsLookUps() {
		// The trailing space in the code is expected to be trimmed; the deleted tea's code and a
		// null shopper both give an empty list.
		assertEquals(9301, dao.findFmcgGoodsByCode(shopper(9102), "690001 ").get(0).get("goodsId"));
		assertTrue(dao.findFmcgGoodsByCode(shopper(9102), "690004").isEmpty());
		assertTrue(dao.findFmcgGoodsByCode(null, "690001").isEmpty());
		// A lookup by the head shop's id also finds the branch's chips.
		assertEquals(9303, dao.findFmcgGoodsByShopperPId(9101, "690003").get(0).get("goodsId"));
		Map<String, Object> byId = dao.findFmcgGoodsByGoodsId(9102, 9301).get(0);
		assertEquals("3.50", str(byId, "price"));
		assertEquals("drinks", str(byId, "categoryName"));
		assertTrue(dao.findFmcgGoodsByGoodsId(null, 9301).isEmpty());
		assertEquals(9301, dao.findFmcgGoodsByNameSize(shopper(9102), "cola", "330ml").get(0).get("goodsId"));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goodsName", "cola case");
		params.put("isNeedLeftJoinStockNum", "true");
		// The name alone finds the case; adding isMinUnit drops it, since the case converts down
		// to colas.
		assertEquals(9302, dao.findFmcgGoodsByParams(params, shopper(9102)).get(0).get("id"));
		params.put("isMinUnit", "true");
		assertTrue(dao.findFmcgGoodsByParams(params, shopper(9102)).isEmpty());
		// From the case this returns its base unit, the cola, with 12 per case.
		Map<String, Object> unit = dao.findFmcgGoodsByConversionGoodsId(9302).get(0);
		assertEquals(9301, unit.get("goodsId"));
		assertEquals("12", str(unit, "conversionQuantity"));
		// The cola has one price row for each shop.
		assertEquals(2, dao.findFmcgGoodsPrice(9301).size());
		sql("insert into box_fmcg_standard_goods (code, name, category_id, version) values ('690001', 'cola', 9201, 1.0)");
		assertEquals("drinks", str(dao.findFmcgGoodsByStandardCode("690001").get(0), "categoryName"));
		// By code the cola is its own smallest unit; the case's code 690002 gives null rather than
		// an empty list.
		assertEquals(9301, dao.findMinUnitGoodsInfo(9102, 9101, "690001").get(0).get("id"));
		assertNull(dao.findMinUnitGoodsInfo(9102, 9101, "690002"));
	}

	@Test
	public void referenceLists() {
		assertEquals("drinks", str(row(dao.findAllCategory(), "id", 9201), "categoryName"));
		assertEquals("case", str(row(dao.findAllUnitName(), "unitCode", "u2"), "unitName"));
		assertEquals("case", str(row(dao.findFmcgGoodsUnit(9102), "unitCode", "u2"), "unitName"));
		// The unit name is expected to be trimmed before matching; an empty name matches nothing.
		assertEquals("u1", str(dao.findFmcgGoodsUnitByName(" bottle").get(0), "unitCode"));
		assertTrue(dao.findFmcgGoodsUnitByName("").isEmpty());
		assertEquals("snacks", str(row(categoryDao.findCategory(9102), "id", 9202), "name"));
		assertEquals(9201, categoryDao.findCategoryIdByName("drinks ").get(0).get("id"));
		// A live and a deleted supplier of the branch, and one of the head shop; each filter is
		// expected to find only fresh foods.
		sql("insert into box_fmcg_supplier (shopper_id, supplier_name, contact_name, status) values (9102, 'fresh foods', 'ann', 0),"
				+ " (9102, 'old foods', 'ann', -1), (9101, 'hq foods', 'ann', 0)");
		assertEquals(1, dao.findAllSupplier(9102, "fresh", null).size());
		assertEquals(1, dao.findAllSupplier(9102, null, "ann").size());
	}

	@Test
	public void deletingGoods() {
		// Deleting returns the count of rows changed, and it marks the row with status -1 instead
		// of removing it, as the next query shows.
		assertEquals(Integer.valueOf(1), dao.deleteFmcgGoods(9303));
		assertEquals(Integer.valueOf(0), dao.deleteFmcgGoods(-1));
		assertEquals(-1, dao.findBySql("select status from box_fmcg_goods where id = 9303", new Object[0]).get(0).get("status"));
		// The deleted chips no longer count in the branch's list.
		assertFalse(dao.findFmcgGoods(new PageBean(), shopper(9102), new FmcgGoods()).getTotalRow() > 2);
	}
}
