/*
 * Declares ThirdRelPromoCampaign access with only the inherited BaseDao operations and no extra
 * queries.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.third.ThirdRelPromoCampaign;

public interface ThirdRelPromoCampaignDao extends BaseDao<ThirdRelPromoCampaign> {

}
