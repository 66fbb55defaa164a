/*
 * Loads the menu entries granted to a role within a project from the menu-role reference table.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.MenuDao;
import com.zaltatro.entity.auth.Menu;
import com.zaltatro.entity.shopper.Shopper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 权限
 */
@Repository
public class MenuDaoImpl extends BaseDaoImpl<Menu> implements MenuDao {

	@Override
	public List<Menu> findMenuByShopper(Shopper shopper) {

		return null;
	}
	
	/**
	 * 查询菜单集合
	 * @param roleId 角色ID
	 * @param project 项目类型
	 */
	@Override
	public List<Map<String, Object>> findMenu(Integer roleId,String project) {
		StringBuffer sql = new StringBuffer();
		List<Object> values = new ArrayList<Object>();
		// 筛选字段
		sql.append(" SELECT pmmenu.`name` AS class,menu.`name` AS name,pmmenu.icon AS icon, ");
		sql.append(" menu.url AS url,menu.is_new AS isNew,menu.is_star AS isStar, ");
		sql.append(" pmmenu.is_new AS isPmNew,pmmenu.is_star AS isPmStar  ");
		// 表
		sql.append(" FROM box_menu_role_ref ref ");
		sql.append("     INNER JOIN box_menu menu ON ref.menu_id = menu.id ");
		// Each menu is joined to its parent menu. The parent's name becomes class, and its icon
		// and flags are returned beside the child's. This inner join excludes menus that have no
		// parent row.
		sql.append("     INNER JOIN box_menu pmmenu ON menu.parent_id = pmmenu.id ");
		// 查询条件
		sql.append("     WHERE ref.role_id = ? AND ref.project = ?  ");
		values.add(roleId);
		values.add(project);
	    return this.complexQueryFields4Map(sql.toString(), values);
	}
}
