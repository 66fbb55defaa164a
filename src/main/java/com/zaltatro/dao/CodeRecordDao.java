/*
 * Declares CodeRecord access: inherits BaseDao operations and adds a mobile-number lookup
 * returning a column map.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.CodeRecord;

import java.util.Map;

public interface CodeRecordDao extends BaseDao<CodeRecord> {
	public Map<String,Object> findCodeRecordByMobile(String mobile);
}
