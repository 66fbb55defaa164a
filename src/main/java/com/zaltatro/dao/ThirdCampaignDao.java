/*
 * Declares ThirdCampaign access: link a shop to an activity, find by campaign id, and take a
 * campaign offline.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.third.ThirdCampaign;

public interface ThirdCampaignDao extends BaseDao<ThirdCampaign> {
	Integer saveSuitShop(String activityId, String shopId);
	ThirdCampaign findByCampId(String campId);
	void offline(String campId);
}
