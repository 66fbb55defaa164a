/*
 * Lists the app names from box_intercept_applications whose status is 1.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.InterceptApplicationsDao;
import com.zaltatro.entity.InterceptApplications;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class InterceptApplicationsDaoImpl extends BaseDaoImpl<InterceptApplications> implements InterceptApplicationsDao {
	
	@Override
	public List<Map<String, Object>> getInterceptApplications() {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT t.app_name appName FROM box_intercept_applications t WHERE t.`status`=1");
		// The query has no placeholders, so an empty parameter array is passed.
		return this.findBySql(sql.toString(), new Object[]{});
	}
}
