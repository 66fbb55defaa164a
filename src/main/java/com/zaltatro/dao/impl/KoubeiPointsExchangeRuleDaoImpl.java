/*
 * Finds the points-exchange rule for a campaign id.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.KoubeiPointsExchangeRuleDao;
import com.zaltatro.entity.KoubeiPointsExchangeRule;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class KoubeiPointsExchangeRuleDaoImpl extends BaseDaoImpl<KoubeiPointsExchangeRule> implements KoubeiPointsExchangeRuleDao {

	@Override
	public KoubeiPointsExchangeRule findPointExchangeRule(String campId) {
		// 拼凑hql
		String hql = "select rule from KoubeiPointsExchangeRule rule where rule.campId = ?";
		List<KoubeiPointsExchangeRule> list = complexQuery(hql, new Object[] { campId });
		// The query has no ordering, so when several rules share the campId, the database decides
		// which comes first. No match gives null.
		return list.size() > 0 ? list.get(0) : null;
	}
}
