/*
 * Integration tests for the Koubei item, points rule, shop and campaign-goods DAOs, with all rows
 * built here. The item test links items to shops through native inserts into the suit-shop table
 * and checks which items a shop's listing keeps. The second test looks up rules by campaign id and
 * round-trips a shop and a link row through insert and selectOne.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.KoubeiPointsExchangeRule;
import com.zaltatro.entity.KoubeiShop;
import com.zaltatro.entity.RelCampSuitThirdGoods;
import com.zaltatro.entity.third.KoubeiItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class KoubeiDaoTest extends DaoTestBase {

	@Autowired
	private KoubeiItemDao itemDao;
	@Autowired
	private KoubeiPointsExchangeRuleDao ruleDao;
	@Autowired
	private KoubeiShopDao shopDao;
	@Autowired
	private RelCampSuitThirdGoodsDao relDao;

	/**
	 * Subject prefix, shopper pid 7, price and covers are fixed, so only id, status, goods type
	 * and sku vary between items.
	 */
	static KoubeiItem item(String itemId, String status, Integer goodsType, String skuId) {
		KoubeiItem item = new KoubeiItem();
		item.setItemId(itemId);
		item.setItemStatus(status);
		item.setGoodsType(goodsType);
		item.setSkuId(skuId);
		item.setSubject("subject " + itemId);
		item.setShopperPid(7);
		item.setOriginalPrice(12.5);
		item.setCover("c1.png,c2.png");
		return item;
	}

	/** Effective and resumed single-goods items with a sku, of the shop only. */
	@Test
	public void koubeiItemsOfShop() {
		// Only K1 and K2 are listed for A1: K3's status, K4's goods type, K5's empty sku and K6's
		// link to A2 each exclude one item.
		save(item("K1", "EFFECTIVE", 1, "SKU1"), item("K2", "RESUME", 1, "SKU2"),
				item("K3", "INVALID", 1, "SKU3"), item("K4", "EFFECTIVE", 2, "SKU4"),
				item("K5", "EFFECTIVE", 1, ""), item("K6", "EFFECTIVE", 1, "SKU6"));
		for (String k : new String[] { "K1", "K2", "K3", "K4", "K5" }) {
			sql("insert into box_koubei_item_suit_shop (item_id, shop_id) values (?, 'A1')", k);
		}
		sql("insert into box_koubei_item_suit_shop (item_id, shop_id) values ('K6', 'A2')");
		List<Map<String, Object>> rows = itemDao.listKoubeiItems("A1");
		assertEquals(2, rows.size());
		// K2 comes before K1, and its sku is returned under the goodsIdList alias.
		assertEquals("SKU2", rows.get(0).get("goodsIdList"));
		assertEquals("subject K1", rows.get(1).get("subject"));
		// shopperPid comes back as the Integer 7.
		assertEquals(7, rows.get(1).get("shopperPid"));
		assertEquals(0, itemDao.listKoubeiItems("unknown").size());
	}

	@Test
	public void pointsRuleShopsAndCampaignGoods() {
		KoubeiPointsExchangeRule r1 = new KoubeiPointsExchangeRule(), r2 = new KoubeiPointsExchangeRule();
		r1.setCampId("C1");
		r2.setCampId("C2");
		r2.setPoint(50);
		save(r1, r2);
		assertEquals(Integer.valueOf(50), ruleDao.findPointExchangeRule("C2").getPoint());
		assertNull(ruleDao.findPointExchangeRule("unknown"));

		KoubeiShop shop = new KoubeiShop();
		shop.setAlipayShopId("A1");
		RelCampSuitThirdGoods rel = new RelCampSuitThirdGoods();
		rel.setCampId("C1");
		rel.setThirdGoodsId("G1");
		// insert returns the generated identifier, and selectOne accepts it after the session is
		// cleared.
		Serializable shopId = shopDao.insert(shop), relId = relDao.insert(rel);
		sessionFactory.getCurrentSession().flush();
		sessionFactory.getCurrentSession().clear();
		assertEquals("A1", shopDao.selectOne(shopId).getAlipayShopId());
		assertEquals("G1", relDao.selectOne(relId).getThirdGoodsId());
		// An unknown id gives null rather than an exception.
		assertNull(relDao.selectOne(-1L));
	}
}
