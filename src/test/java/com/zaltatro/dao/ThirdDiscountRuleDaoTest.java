package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.ThirdDiscountRule;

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
		assertEquals(r2.getId(), dao.findByCode(2).getId());
		assertNull(dao.findByCode(9));
	}
}
