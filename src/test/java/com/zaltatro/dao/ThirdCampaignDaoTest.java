/*
 * Tests the third-party campaign, publish-channel, promo-link and intelligent-promo DAOs by saving
 * entities and reading columns back with native SQL through column(). Campaigns and discounts
 * share a camp id. So offline() on one campaign can be checked against its own discount and
 * against a second campaign that must stay untouched.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.third.ThirdCampaign;
import com.zaltatro.entity.third.ThirdCampaignPublishChannel;
import com.zaltatro.entity.third.ThirdDiscount;
import com.zaltatro.entity.third.ThirdInteligentPromo;
import com.zaltatro.entity.third.ThirdRelPromoCampaign;

import java.io.Serializable;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ThirdCampaignDaoTest extends DaoTestBase {

	@Autowired
	private ThirdCampaignDao campaignDao;
	@Autowired
	private ThirdCampaignPublishChannelDao channelDao;
	@Autowired
	private ThirdRelPromoCampaignDao relPromoDao;
	@Autowired
	private ThirdInteligentPromoDao promoDao;

	/**
	 * Returns an unsaved campaign with only its id and status set.
	 */
	static ThirdCampaign campaign(String campId, String status) {
		ThirdCampaign c = new ThirdCampaign();
		c.setCampId(campId);
		c.setCampStatus(status);
		return c;
	}

	/**
	 * Each discount starts as EFFECTIVE, so a later INVALID shows that offline() reached it.
	 */
	static ThirdDiscount discount(String campId, String itemId) {
		ThirdDiscount d = new ThirdDiscount();
		d.setCampId(campId);
		d.setItemId(itemId);
		d.setItemStatus("EFFECTIVE");
		return d;
	}

	/**
	 * Reads one column, aliased s, from the first row whose camp_id matches. Column and table are
	 * pasted into the SQL, so only literal names are passed; if no row matches, get(0) throws.
	 */
	private Object column(String column, String table, String campId) {
		return campaignDao.findBySql("select " + column + " s from " + table + " where camp_id = ?", new Object[] { campId })
				.get(0).get("s");
	}

	@Test
	public void findRecordShopAndOffline() {
		save(campaign("C1", "STARTED"), campaign("C2", "STARTED"), discount("C1", "I1"), discount("C2", "I2"));
		assertEquals("C2", campaignDao.findByCampId("C2").getCampId());
		assertNull(campaignDao.findByCampId("unknown"));
		// saveSuitShop returns 1 for the single suit-shop row it writes.
		assertEquals(Integer.valueOf(1), campaignDao.saveSuitShop("C1", "S1"));
		assertEquals("S1", column("shop_id", "box_third_campaign_suit_shop", "C1"));
		// offline closes C1 and marks its discount INVALID, while C2 and its discount stay as
		// saved.
		campaignDao.offline("C1");
		assertEquals("CLOSED", column("camp_status", "box_third_campaign", "C1"));
		assertEquals("INVALID", column("item_status", "box_third_discount", "C1"));
		assertEquals("STARTED", column("camp_status", "box_third_campaign", "C2"));
		assertEquals("EFFECTIVE", column("item_status", "box_third_discount", "C2"));
		// C3 has no discounts and still closes.
		save(campaign("C3", "STARTED"));
		campaignDao.offline("C3");
		assertEquals("CLOSED", column("camp_status", "box_third_campaign", "C3"));
	}

	@Test
	public void publishChannelsAndPromoLinks() {
		Serializable c1 = channelDao.save(new ThirdCampaignPublishChannel());
		Serializable c2 = channelDao.save(new ThirdCampaignPublishChannel());
		Serializable rel = relPromoDao.insert(new ThirdRelPromoCampaign());
		// Flushing and then clearing the session makes selectOne read from the database instead of
		// returning the instances already held in the session.
		sessionFactory.getCurrentSession().flush();
		sessionFactory.getCurrentSession().clear();
		assertEquals(c2, channelDao.selectOne(c2).getId());
		assertNotNull(channelDao.selectOne(c1));
		assertEquals(rel, relPromoDao.selectOne(rel).getId());
		// An unknown id gives null.
		assertNull(relPromoDao.selectOne(-1));
	}

	@Test
	public void promoFindAndRecordShop() {
		ThirdInteligentPromo p1 = new ThirdInteligentPromo(), p2 = new ThirdInteligentPromo();
		p1.setPromoId("P1");
		p2.setPromoId("P2");
		save(p1, p2);
		assertEquals(p2.getId(), promoDao.findByPromoId("P2").getId());
		assertNull(promoDao.findByPromoId("unknown"));
		// The promo's suit shop goes into the same table as the campaigns' suit shops, with the
		// promo id stored in camp_id.
		assertEquals(Integer.valueOf(1), promoDao.saveSuitShop("P1", "S7"));
		assertEquals("S7", column("shop_id", "box_third_campaign_suit_shop", "P1"));
	}
}
