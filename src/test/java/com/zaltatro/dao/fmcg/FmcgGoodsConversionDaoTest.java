/*
 * Checks FmcgGoodsConversionDao on the unit chain from FmcgGoodsRows, where case 9302 holds 12
 * colas 9301, extended here with pallet 9305 holding 10 cases. The tests expect each conversion to
 * resolve to the smallest unit, multiplying quantities along the chain. They also expect the check
 * query to find a good on either side of a link, and the reference query to find only direct
 * links.
 */
package com.zaltatro.dao.fmcg;

import static com.zaltatro.dao.fmcg.FmcgGoodsDaoTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FmcgGoodsConversionDaoTest extends FmcgGoodsRows {

	@Autowired
	private FmcgGoodsConversionDao dao;

	@Test
	public void unitConversions() {
		sql("insert into box_fmcg_goods (id, code, name, size, shopper_id, shopper_pid, status) values (9305, '690005', 'cola pallet', '10x12', 9101, 9101, 0)");
		sql("insert into box_fmcg_goods_conversion (goods_id, ref_goods_id, conversion_quantity) values (9305, 9302, 10)");
		// The case resolves directly to the cola with 12 per case; gsize is the case's own size
		// text.
		Map<String, Object> box = dao.findGoodsConversion(9302).get(0);
		assertEquals(9301, box.get("refGoodsId"));
		assertEquals("12", str(box, "conversionQuantity"));
		assertEquals("12x330ml", str(box, "gsize"));
		// The pallet resolves through the case to the cola: 10 × 12 = 120.
		Map<String, Object> pallet = dao.findGoodsConversion(9305).get(0);
		assertEquals(9301, pallet.get("refGoodsId"));
		assertEquals("120", str(pallet, "conversionQuantity"));
		// The cola is already the smallest unit, so it has no conversion row.
		assertTrue(dao.findGoodsConversion(9301).isEmpty());

		// 9302 sits in two links, once as goods and once as reference; passing 9305 as the second
		// argument is expected to leave out that good's link, leaving one.
		assertEquals(2, dao.checkFmcgGoodsConversion(9302, null).size());
		assertEquals(1, dao.checkFmcgGoodsConversion(9302, 9305).size());
		assertTrue(dao.checkFmcgGoodsConversion(9303, null).isEmpty());
		// Only the case names the cola directly as its reference; the pallet reaches the cola
		// through the case and is not counted.
		assertEquals(1, dao.findFmcgGoodsConversionByRefGoodsId(9301).size());
		assertTrue(dao.findFmcgGoodsConversionByRefGoodsId(9303).isEmpty());
	}
}
