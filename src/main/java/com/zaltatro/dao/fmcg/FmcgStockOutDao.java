/*
 * Declares stock-out (return) records. It offers a filtered page listing, detail lookups by
 * stockOutNum, and fetch or delete of a record by id. A record is deleted by its id but its
 * details by stockOutNum, so removing both takes two calls.
 */
package com.zaltatro.dao.fmcg;

import com.zaltatro.entity.fmcg.FmcgStockOut;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

/**
 * 退货
 */
public interface FmcgStockOutDao extends FmcgBaseDao<FmcgStockOut>{

	/**
	 * 退货商品列表
	 * @return
	 */
	public PageBean listStockOutGoods(PageBean page, Shopper shopper,String operator, Integer shopperId, Integer status, String stockOutNum, Integer shopDeliveryStatus, String startTime, String endTime);


	/**
	 * 出库商品详情
	 * @param stockOutNum
	 * @return
	 */
	public List<Map<String, Object>> stockOutDetail(String stockOutNum);
	
	/**
	 * Takes the same stockOutNum key as stockOutDetail above.
	 */
	public List<Map<String, Object>> stockOutGoodsDetail(String stockOutNum);
	/**
	 * 删除出库记录
	 * @param fmcgStockOutId
	 */
	public void deleteStockOutRecord(Integer fmcgStockOutId);

	/**
	 * 出库记录
	 * @param fmcgStockOutId
	 */
	public FmcgStockOut getFmcgStockOut(Integer fmcgStockOutId);
	
	/**
	 * 删除出库详情
	 * @param stockOutNum
	 */
	public void deleteStockOutDetail(String stockOutNum);
}
