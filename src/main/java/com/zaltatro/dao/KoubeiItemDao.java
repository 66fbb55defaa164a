/*
 * Declares KoubeiItem access; the extra query takes a String shop id and returns column maps.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.third.KoubeiItem;

import java.util.List;
import java.util.Map;

public interface KoubeiItemDao extends BaseDao<KoubeiItem> {
	/**
	 * 查询队下分店的所有单品营销
	 * @param Shopid
	 * @return
	 */
	List<Map<String, Object>> listKoubeiItems(String Shopid);
}
