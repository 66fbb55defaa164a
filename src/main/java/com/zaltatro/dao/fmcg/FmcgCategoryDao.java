package com.zaltatro.dao.fmcg;

import com.zaltatro.dao.BaseDao;
import com.zaltatro.entity.fmcg.FmcgCategory;

import java.util.List;
import java.util.Map;

/**
 * Fmcg商品分类Dao接口
 */
public interface FmcgCategoryDao extends BaseDao<FmcgCategory>{

	/**
	 * 查找商户下所有商品分类
	 * @param shopperId
	 * @return
	 */
	List<Map<String, Object>> findCategory(Integer shopperId);
	/**
	 * 根据类名寻找FmcgCategoryId
	 * @param categoryName
	 * @return
	 */
	List<Map<String, Object>> findCategoryIdByName(String categoryName);
}
