/*
 * Looks up shop employees in box_shopper_employee by shop, job number or phone, and runs the
 * employee login query. Each method builds its SQL or HQL text and a parameter list in the same
 * order as the ? placeholders, then passes both to the inherited findBySql or complexQuery.
 * Whether the caller is a sub-shop or a head shop decides which column the shop id is compared
 * with.
 */
package com.zaltatro.dao.impl;

import com.alibaba.druid.util.StringUtils;
import com.zaltatro.dao.EmployeeDao;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.entity.shopper.employee.Employee;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * Employee Dao
 */
@Repository
public class EmployeeDaoImpl extends BaseDaoImpl<Employee> implements EmployeeDao{
	 private static Logger logger = LoggerFactory.getLogger(EmployeeDaoImpl.class);
	 /**
	  * 
	  * @param shopperId 商户id
	  * @param jobNum 工号
	  * @param mobile 手机号
	  */
	 @Override
	 public List<Map<String,Object>> findByJobNumAndMobile(Integer shopperId,String jobNum,String mobile) {
		 StringBuilder sql = new StringBuilder();
		 List<Object> params = new ArrayList<Object>();
		 // The shop id is always bound. Job number and phone each add a filter only when they are
		 // neither null nor empty, so with both empty every employee id of the shop is returned.
		 sql.append("select e.id from box_shopper_employee e where e.shopper_id=? ");
		 params.add(shopperId);
		 if (!StringUtils.isEmpty(jobNum)) {
			sql.append(" and e.job_num=? ");
			params.add(jobNum);
		 }
		 if (!StringUtils.isEmpty(mobile)) {
			sql.append(" and e.phone=? ");
			params.add(mobile);
		 }
		 return this.findBySql(sql.toString(), params);
	 }

	 @Override
	 public List<Map<String, Object>> queryEmployee(Shopper shopper) {
		StringBuilder sql = new StringBuilder();
		sql.append(" select employee.id,employee.job_num jobNum ");
		sql.append(" from box_shopper_employee employee where employee.mark!=1 ");
		// A shopper with a parent is a sub-shop and matches its own employees by shopper_id. A
		// shopper without a parent matches employees whose parent_id is its id. Rows with mark 1
		// are left out in both cases.
		if(shopper.getParent()!=null) {
			sql.append(" and employee.shopper_id=?");
		} else {
			sql.append(" and employee.parent_id=?");
		}
		Object[] params = new Object[]{shopper.getId()};
		sql.append(" order by employee.mark, employee.name ");
		return this.findBySql(sql.toString(), params);
	}

	@Override
	public Map<String, Object> getEmployeeByPhone(String mobile) {
		StringBuilder sql = new StringBuilder();
		sql.append(" select e.id,e.shopper_id shopperId,e.job_num jobNum,e.password ");
		// Only rows with mark -1 count, and exactly one match is required. No match or several
		// matches throw a RuntimeException naming which case occurred.
		sql.append(" from box_shopper_employee e where e.phone=? and e.mark=-1 ");
		List<Map<String,Object>> list = this.findBySql(sql.toString(), new Object[]{mobile});
		if (list==null || list.size() < 1) {
			throw new RuntimeException("不存在对应手机号的员工信息！");
		}
		if (list != null && list.size() > 1) {
			throw new RuntimeException("该手机被多个员工使用，请联系管理员修改！");
		}
		return list.get(0);
	}

	@Override
	public List<Employee> login4employee(Integer shopperId, Integer shopperPId, String jobNum, String password) {
		try {
			// The login name is bound twice so that it can match either the job number or the
			// phone.
			StringBuilder hql = new StringBuilder("from Employee e where  (e.jobNum=? or e.phone=? )");
			List<Object> params = new ArrayList<Object>();
			params.add(jobNum);
			params.add(jobNum);
			// Without a parent shop id, the employee must belong to the head shop directly:
			// parentId equals the shop id and shopperId is empty.
			if(shopperPId == null) {
				hql.append(" and e.parentId=? and e.shopperId is null ");
				params.add(shopperId);
			} else {
				hql.append(" and e.shopperId=? ");
				params.add(shopperId);
			}
			hql.append(" and e.mark=-1 ");
			return this.complexQuery(hql.toString(), params);
		}catch (Exception e) {
			logger.error("login4employee() - error", e);
		}
		return null;
	}
}
