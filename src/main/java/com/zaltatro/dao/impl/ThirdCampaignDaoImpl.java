/*
 * Handles campaign data: it links a campaign to a shop in a join table, finds a campaign by its
 * campaign id, and closes a campaign together with its discounts in a single update.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ThirdCampaignDao;
import com.zaltatro.entity.third.ThirdCampaign;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ThirdCampaignDaoImpl extends BaseDaoImpl<ThirdCampaign> implements ThirdCampaignDao {

	@Override
	public Integer saveSuitShop(String camp_id, String shop_id) {
		String sql = "insert into box_third_campaign_suit_shop (camp_id, shop_id) values (?,?) ";
		Integer row = super.excuteUpdate(sql, new Object[]{camp_id, shop_id});
		return row;
	}

	@Override
	public ThirdCampaign findByCampId(String campId) {
		String queryString = "select tc from ThirdCampaign tc where tc.campId=?";
		// Several matches resolve to the first returned; none gives null.
		List<ThirdCampaign> list = complexQuery(queryString, new Object[]{campId});
		if (list!=null && list.size()>0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public void offline(String campId) {
		List<Object> params = new ArrayList<Object>();
		params.add(campId);

		StringBuffer sb = new StringBuffer();
		// The LEFT JOIN lets a campaign with no discount rows still be closed; every joined
		// discount is set to INVALID in the same statement.
		sb.append(" UPDATE box_third_campaign tc LEFT JOIN box_third_discount td ON tc.camp_id = td.camp_id SET tc.camp_status = 'CLOSED', td.item_status ='INVALID' ");
		sb.append(" WHERE tc.camp_id = ? ");

		excuteUpdate(sb.toString(), params);
	}

}
