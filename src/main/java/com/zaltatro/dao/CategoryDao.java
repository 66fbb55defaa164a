package com.zaltatro.dao;

import com.zaltatro.entity.goods.category.Category;
import com.zaltatro.entity.shopper.Shopper;

import java.util.List;
import java.util.Map;

/**
 * findByName takes the shopper id, but queryByGoodsName takes the whole Shopper.
 */
public interface CategoryDao extends BaseDao<Category> {
	/**
	 * 根据名称查询商家的商品分类
	 * @param shopperId 商家ID
	 * @param categoryName 分类名称
	 * @return Map<String,Object>
	 */
	public Map<String,Object> findByName(Integer shopperId,String categoryName);
	/**
	 * 查询一级分类
	 * 
	 * @param shopper
	 * @param name
	 * @return List<Map<String,Object>>
	 */
	public List<Map<String, Object>> queryByGoodsName(Shopper shopper,
			String name);
}
