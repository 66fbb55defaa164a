/*
 * Declares InterceptApplications access; its one extra query takes no arguments and returns column
 * maps.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.InterceptApplications;

import java.util.List;
import java.util.Map;

public interface InterceptApplicationsDao extends BaseDao<InterceptApplications> {
	
	List<Map<String,Object>> getInterceptApplications();
}
