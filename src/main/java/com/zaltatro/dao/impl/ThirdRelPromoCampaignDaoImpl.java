/*
 * Repository for promotion-campaign relation records; all of its behaviour comes from BaseDaoImpl
 * typed to ThirdRelPromoCampaign.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ThirdRelPromoCampaignDao;
import com.zaltatro.entity.third.ThirdRelPromoCampaign;

import org.springframework.stereotype.Repository;

@Repository
public class ThirdRelPromoCampaignDaoImpl extends BaseDaoImpl<ThirdRelPromoCampaign> implements ThirdRelPromoCampaignDao {

}
