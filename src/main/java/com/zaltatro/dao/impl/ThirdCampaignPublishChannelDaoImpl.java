/*
 * Saves campaign publish-channel records by delegating to the inherited insert and returning the
 * identifier it yields.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ThirdCampaignPublishChannelDao;
import com.zaltatro.entity.third.ThirdCampaignPublishChannel;

import java.io.Serializable;

import org.springframework.stereotype.Repository;

@Repository
public class ThirdCampaignPublishChannelDaoImpl extends BaseDaoImpl<ThirdCampaignPublishChannel>
implements ThirdCampaignPublishChannelDao{

	@Override
	public Serializable save(ThirdCampaignPublishChannel tc) {
		return insert(tc);
	}

}
