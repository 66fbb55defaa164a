/*
 * Reads dining areas with native SQL. It lists a shop's valid areas, pairs each machine with its
 * valid areas, and resolves a table's name from its uid. The raw List returned by findBySql is
 * cast to List<Map>.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.DiningAreaDao;
import com.zaltatro.entity.machine.DiningArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DiningAreaDaoImpl extends BaseDaoImpl<DiningArea> implements DiningAreaDao {
	@Override
	public List<Map> getAllTableIdAndNames(Integer shopid) throws Exception {
		StringBuffer sql = new StringBuffer();
		sql.append(" select d.id,d.`name`  ");
		// The "pid is not null" test keeps only areas that have a parent, and only valid ones.
		sql.append(" from box_dining_area d where d.shop_id=? and d.is_valid=1 and d.pid is not null ");
		return (List) this.findBySql(sql.toString(), new Object[] { shopid });
	}

	@Override
	public List<Map> getMachinesAndTable(Integer shopperId) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT m.id AS mid,m.`name` AS mname, ");
		sql.append(" d.id AS did,d.`name` AS dname ");
		sql.append(" FROM  box_machine m ");
		// Putting the area conditions in ON rather than WHERE keeps machines with no valid child
		// area. Those machines come back as a single row with null did and dname.
		sql.append(" LEFT JOIN box_dining_area d  ON m.id = d.machine_id AND d.is_valid=1 and d.pid is not null ");
		sql.append(" WHERE m.shopper_id =? ");
		// Rows are ordered by machine id, so all the areas of one machine are adjacent.
		sql.append(" ORDER BY m.id ");
		List<Map> list = (List) findBySql(sql.toString(), new Object[]{ shopperId});
		return list;
	}

	@Override
	public Map<String, Object> findTableInfo(String tableNum) {
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		sql.append(" SELECT da.name as tableName FROM box_dining_area da WHERE da.uid = ? ");
		params.add(tableNum);
		// A uid with no area gives null, and only the first match is used.
		List<Map<String, Object>> listTableInfo = this.selectMapBySql(sql.toString(), params);
		if(listTableInfo != null && listTableInfo.size() > 0){
			return listTableInfo.get(0);
		}
		return null;
	}
}
