/*
 * Declares a stock-count DAO for goods per shopper. It offers a filtered page listing bounded by
 * stockLower and stockUpper, plus get, update and add for single records.
 */
package com.zaltatro.dao.fmcg;

import com.zaltatro.entity.fmcg.FmcgGoodsStockNum;
import com.zaltatro.utils.PageBean;

/**
 * 商品存货DAO
 */
public interface FmcgGoodsStockNumDao extends FmcgBaseDao<FmcgGoodsStockNum>{
	/**
	 * 获取商品信息
	 * @param page
	 * @return
	 */
	public PageBean listGoodsStock(PageBean  page , String goodsCode,  String goodsName, Integer cateGoryId, Integer shopperPId, Integer shopperId, Long stockLower, Long stockUpper);
	
	/**
	 * Looks up one record by the goods id and shopper id pair.
	 */
	public FmcgGoodsStockNum getFmcgGoodsStockNum(Integer goodsId , Integer shopperId);
	
	public void updateGoodsStockNum(FmcgGoodsStockNum fmcgGoodsStockNum);
	
	public void addGoodsStockNum(FmcgGoodsStockNum fmcgGoodsStockNum);
}
