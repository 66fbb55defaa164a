/*
 * Fetches the most recent active verification code record for a mobile number.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.CodeRecordDao;
import com.zaltatro.entity.CodeRecord;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CodeRecordDaoImpl extends BaseDaoImpl<CodeRecord> implements CodeRecordDao{

	@Override
	public Map<String, Object> findCodeRecordByMobile(String mobile) {
		// Sorting by id descending puts the newest record with state 1 first, and only that one is
		// returned.
		String sql = "select c.id,c.code,c.mobile,c.invalid_time invalidTime,c.state from box_code_record c where c.mobile=? and c.state=1 order by c.id desc";
		List<Map<String, Object>> codeRecords = findBySql(sql, new Object[]{mobile});
		if(codeRecords.size() > 0){
			return codeRecords.get(0);
		}
		return null;
	}

}
