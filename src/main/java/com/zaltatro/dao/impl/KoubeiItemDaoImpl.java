/*
 * Lists the Koubei items that apply to one Alipay shop, with each item's sku ids, type, subject
 * and parent shop.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.KoubeiItemDao;
import com.zaltatro.entity.third.KoubeiItem;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class KoubeiItemDaoImpl extends BaseDaoImpl<KoubeiItem> implements KoubeiItemDao {

	@Override
	public List<Map<String, Object>> listKoubeiItems(String alipayShopId) {
		// 拼凑sql
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT item.id, item.sku_id goodsIdList, ");
		sql.append(" item.item_type itemType, ");
		sql.append(" item.subject subject, ");
		sql.append(" item.shopper_pid shopperPid ");
		sql.append(" FROM box_koubei_item item ");
		sql.append(" INNER JOIN box_koubei_item_suit_shop suitShop ON item.item_id = suitShop.item_id ");
		// Items are reached through their suit-shop rows. Only goods_type 1 items in EFFECTIVE or
		// RESUME state with a non-empty sku_id qualify.
		sql.append(" WHERE item.goods_type = 1 AND item.item_status in ('EFFECTIVE','RESUME') ");
		sql.append(" AND LENGTH(item.sku_id) <> 0 AND suitShop.shop_id = ? ");
		// Grouping by item id keeps one row per item even if the join yields several suit-shop
		// rows for it. The newest ids come first.
		sql.append(" GROUP BY item.id ");
		sql.append(" ORDER BY item.id DESC ");

		return this.findBySql(sql.toString(), new Object[] { alipayShopId });
	}

}
