/*
 * Finds one shop employee position matching any combination of optional filters.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ShopEmployeePositionDao;
import com.zaltatro.entity.auth.ShopEmployeePosition;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ShopEmployeePositionDaoImpl extends BaseDaoImpl<ShopEmployeePosition> implements ShopEmployeePositionDao {

	@Override
	public ShopEmployeePosition findShopEmployeePosition(Integer shopId, Integer shopPid, Boolean isAdmin,
			Boolean isParent, String typeId) {
		// 声明变量
		List<Object> values = new ArrayList<Object>();
		// The base condition 1=1 lets each optional filter start with "and". Every null argument
		// is skipped, so with all arguments null any position may be returned.
		StringBuilder hql = null;
		List<ShopEmployeePosition> list = null;

		// 拼凑hql
		hql = new StringBuilder("SELECT e FROM ShopEmployeePosition e where 1=1 ");
		// 店铺id
		if (shopId != null) {
			hql.append(" and shopId = ?");
			values.add(shopId);
		}
		// 上级店铺id
		if (shopPid != null) {
			hql.append(" and shopPid = ?");
			values.add(shopPid);
		}
		// 是否管理员
		if (isAdmin != null) {
			hql.append(" and isAdmin = ?");
			values.add(isAdmin);
		}
		// 是否是店铺Owner
		if (isParent != null) {
			hql.append(" and isParent = ?");
			values.add(isParent);
		}
		// 职务Id
		if (typeId != null) {
			hql.append(" and typeId = ?");
			values.add(typeId);
		}
		// 查询
		list = this.selectByHql(hql.toString(), values);

		// Only the first match is returned, or null when nothing matches.
		return (list != null && list.size() > 0) ? list.get(0) : null;
	}
}
