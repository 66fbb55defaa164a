/*
 * Declares Menu queries: menus for a Shopper as entities, or, for a role id and project, as column
 * maps.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.auth.Menu;
import com.zaltatro.entity.shopper.Shopper;

import java.util.List;
import java.util.Map;

public interface MenuDao extends BaseDao<Menu> {
	
	/**
	 * 根据登陆商家，查询菜单
	 * @param shopper
	 * @return
	 */
	List<Menu>findMenuByShopper(Shopper shopper);

	List<Map<String, Object>> findMenu(Integer roleId, String project);

}
