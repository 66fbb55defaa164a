/*
 * Checks ThirdDiscountRuleDao's two lookups against the database: finding a rule by its custom
 * type, and reading a good's name together with the price of its default size.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.ThirdDiscountRule;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ThirdDiscountRuleDaoTest extends DaoTestBase {

	@Autowired
	private ThirdDiscountRuleDao dao;

	@Test
	public void ruleByTypeAndGoodsPrice() {
		ThirdDiscountRule r1 = new ThirdDiscountRule(), r2 = new ThirdDiscountRule();
		r1.setCustomType(1);
		r2.setCustomType(2);
		save(r1, r2);
		// findByCode matches on customType, so 2 finds r2 and an unused code gives null.
		assertEquals(r2.getId(), dao.findByCode(2).getId());
		assertNull(dao.findByCode(9));
		sql("insert into box_goods (id, name) values (901, 'tea')");
		// Two sizes of goods 901; only the one with default_size 1 is expected back, so the result
		// is one row priced 5, not 3.
		sql("insert into box_size (goods_id, price, default_size) values (901, 3, 0), (901, 5, 1)");
		List<Map<String, Object>> price = dao.FindGoodsPrice("901");
		assertEquals(1, price.size());
		assertEquals("tea", price.get(0).get("name"));
		assertEquals(5.0, ((Number) price.get(0).get("price")).doubleValue(), 0.001);
		assertEquals(0, dao.FindGoodsPrice("999").size());
	}
}
