/*
 * Stores shop links for promotions in the same box_third_campaign_suit_shop table that the
 * campaign DAO writes, and finds a promotion by its promo id.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ThirdInteligentPromoDao;
import com.zaltatro.entity.third.ThirdInteligentPromo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ThirdInteligentPromoDaoImpl extends BaseDaoImpl<ThirdInteligentPromo> implements ThirdInteligentPromoDao {

	@Override
	public Integer saveSuitShop(String camp_id, String shop_id) {
		// The camp_id column receives whatever id the caller passes.
		String sql = "insert into box_third_campaign_suit_shop (camp_id, shop_id) values (?,?) ";
		Integer row = super.excuteUpdate(sql, new Object[]{camp_id, shop_id});
		return row;
	}

	@Override
	public ThirdInteligentPromo findByPromoId(String promoId) {
		String queryString = "select tip from ThirdInteligentPromo tip where tip.promoId=?";
		List<ThirdInteligentPromo> list = complexQuery(queryString, new Object[]{promoId});
		// Several matches resolve to the first returned; none gives null.
		if (list!=null && list.size()>0) {
			return list.get(0);
		}
		return null;
	}
}
