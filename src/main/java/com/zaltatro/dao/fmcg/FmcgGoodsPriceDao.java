/*
 * Declares price-spec queries for goods. The standard goods lookups filter by shopper, parent id
 * and standard code, and one of them also narrows to a supplier. The sales queries total by pay
 * model, category, goods or order. Each sum method returns a single map, while
 * findAmountByCategory returns a Pagination page.
 */
package com.zaltatro.dao.fmcg;

import com.zaltatro.constant.Pagination;
import com.zaltatro.dao.BaseDao;
import com.zaltatro.entity.fmcg.FmcgGoodsPrice;

import java.util.List;
import java.util.Map;

/**
 * Fmcg商品价格规格Dao接口
 */
public interface FmcgGoodsPriceDao extends BaseDao<FmcgGoodsPrice>{
	/**
	 * 查询该商户下的普通商品价格信息
	 * @param shopperId
	 * @param pId
	 * @param standardCode
	 * @return
	 */
	public List<Map<String, Object>> findStandardGoodsInfo(Integer shopperId,Integer pId,String standardCode);
	/**
	 * 查找给定供应商所有商品的价格信息
	 * @param shopperId
	 * @param supplierId
	 * @return
	 */
	public List<Map<String, Object>> findStandardGoodsInfoBySupplier(Integer shopperId,Integer pId,String standardCode,Integer supplierId);
	/**
	 * 查询销售总额（根据支付类型分组）
	 * @param shopperId
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public Map<String, Object> findAmountSumByPayModel(Integer shopperId,String startDate,String endDate);
	/**
	 * Takes the same shopper, category and date filters as findAmountByCategory below, so its map
	 * can sit beside that method's paged rows.
	 */
	public Map<String, Object> findAmountSumByCategory(Integer shopperId,String categoryId,String startDate,String endDate); 
	public Pagination findAmountByCategory(Integer shopperId,String categoryId,String startDate,String endDate,Integer page,Integer rows);
	public Map<String, Object> findAmountSumByGoods(String code,String goodsName,Integer shopperId,String startDate,String endDate);
	public Map<String, Object> findAmountSumByOrder(Integer shopId,String orderNum, String startDate,String endDate);
	/**
	 * Filters by code alone, with no shopper or parent id, unlike findStandardGoodsInfo.
	 */
	public List<Map<String, Object>> findStandardGoods(String code);
	
}
