/*
 * Declares ThirdDiscountRule access: fetch a rule entity by its Integer code, or goods price rows
 * by goods id as maps.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.ThirdDiscountRule;

import java.util.List;
import java.util.Map;

public interface ThirdDiscountRuleDao extends BaseDao<ThirdDiscountRule> {

	/**
	 * 根据营销卷编码，查询营销卷详情
	 * @param code
	 */
	public ThirdDiscountRule findByCode(Integer code);


	public List<Map<String, Object>> FindGoodsPrice(String goodsId);

}
