/*
 * Declares KoubeiPointsExchangeRule access with one lookup that returns an entity for a campaign
 * id.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.KoubeiPointsExchangeRule;

public interface KoubeiPointsExchangeRuleDao extends BaseDao<KoubeiPointsExchangeRule> {

	KoubeiPointsExchangeRule findPointExchangeRule(String campId);
	
}
