/*
 * Declares DiningArea queries by shop and table number, returning raw maps rather than DiningArea
 * entities.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.machine.DiningArea;

import java.util.List;
import java.util.Map;

public interface DiningAreaDao extends BaseDao<DiningArea> {

	/**
	 * The only method here that declares throws Exception, so callers must catch or rethrow it.
	 */
	List<Map> getAllTableIdAndNames(Integer shopperId) throws Exception;

	List<Map> getMachinesAndTable(Integer shopperId);
	
	Map<String,Object> findTableInfo(String tableNum);

}
