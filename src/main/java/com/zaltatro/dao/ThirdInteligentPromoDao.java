/*
 * Declares ThirdInteligentPromo access: link shops to a promo, passed as one String, and find a
 * promo by its id.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.third.ThirdInteligentPromo;

public interface ThirdInteligentPromoDao extends BaseDao<ThirdInteligentPromo> {
	Integer saveSuitShop(String promoId, String shopIds);
	ThirdInteligentPromo findByPromoId(String promoId);
}
