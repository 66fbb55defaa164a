/*
 * Declares ThirdCampaignPublishChannel access; save returns a Serializable, the same type
 * BaseDao.insert returns.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.third.ThirdCampaignPublishChannel;

import java.io.Serializable;

public interface ThirdCampaignPublishChannelDao extends BaseDao<ThirdCampaignPublishChannel> {
	
	   Serializable	save(ThirdCampaignPublishChannel o) ;

}
