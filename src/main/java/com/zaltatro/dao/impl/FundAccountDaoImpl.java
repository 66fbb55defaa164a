/*
 * Reads a shop's fund account id and password from box_fund_account.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.FundAccountDao;
import com.zaltatro.entity.FundAccount;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class FundAccountDaoImpl extends BaseDaoImpl<FundAccount> implements FundAccountDao{

	@Override
	public Map<String, Object> getByShopperId(Integer shopperId) {
		StringBuffer sql = new StringBuffer();
        sql.append("select r.id,r.password from box_fund_account r where r.shopper_id=?");
        List<Map<String, Object>> fundAccounts = findBySql(sql.toString(), new Object[]{shopperId});
        // A row is returned only when exactly one account matches. No match or several matches
        // give null.
        if(null != fundAccounts && fundAccounts.size()==1){
        	return fundAccounts.get(0);
        }else{
        	return null;
        }
	}
}
