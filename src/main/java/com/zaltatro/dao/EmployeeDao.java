/*
 * Declares Employee queries over BaseDao: search by shop, job number and mobile, listing per
 * Shopper, lookup by phone, and a login query.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.entity.shopper.employee.Employee;

import java.util.List;
import java.util.Map;

public interface EmployeeDao extends BaseDao<Employee> {
	List<Map<String,Object>> findByJobNumAndMobile(Integer shopperId, String jobNum, String mobile);

	List<Map<String,Object>> queryEmployee(Shopper shopper);

	Map<String,Object> getEmployeeByPhone(String phone);

	/**
	 * Login yields a list of entities, so an empty list means no employee matched the four values.
	 */
	List<Employee> login4employee(Integer shopperId, Integer shopperPId, String jobNum, String password);
}
