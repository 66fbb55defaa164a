package com.zaltatro.dao.fmcg;

import com.zaltatro.dao.BaseDao;
import com.zaltatro.entity.fmcg.FmcgGoodsConversion;

import java.util.List;
import java.util.Map;

/**
 * Fmcg商品关联Dao接口
 */
public interface FmcgGoodsConversionDao extends BaseDao<FmcgGoodsConversion>{
	/**
	 * 查询关联商品列表
	 * @param goodsId
	 * @return
	 */
	public 	List<Map<String, Object>> findGoodsConversion(Integer goodsId);
	/**
	 * 判断要建立的关联关系是否存在
	 * @param goodsId
	 * @param fmcgGoodsId
	 * @return
	 */
	public List<Map<String, Object>> checkFmcgGoodsConversion (Integer goodsId,Integer fmcgGoodsId);
	/**
	 * 根据参数为指定FmcgGoods商品查找其关联商品
	 * @param goodsId
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsConversionByRefGoodsId(Integer goodsId);
}
