package com.zaltatro.dao.fmcg;

import com.zaltatro.entity.fmcg.FmcgStockIn;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

/**
 * 进货单
 */
public interface FmcgStockInDao  extends FmcgBaseDao<FmcgStockIn>{
	
	/**
	 * 待入库商品列表
	 * @return
	 */
	public PageBean listStockInGoods(PageBean page, Shopper shopper, String operator, Integer shopperId, String billCode, Integer status, Integer supplierId, String startTime, String endTime);

	/**
	 * 入库单详情
	 * @param stockInNum
	 * @return
	 */
	public List<Map<String, Object>> inventoryDetail(String stockInNum);
	
	/**
	 * Keyed by stockInNum, like inventoryDetail above. Deletion uses two keys:
	 * deleteInventoryRecord takes the numeric id, and deleteStockInDetail takes the stockInNum.
	 * Removing both the record and its details needs both values.
	 */
	public List<Map<String, Object>> inventoryGoodsDetail(String stockInNum);
	/**
	 * 删除入库记录
	 * @param fmcgStockInId
	 */
	public void deleteInventoryRecord(Integer fmcgStockInId);
	
	/**
	 * 查找入库记录
	 * @param stockInNum
	 * @return
	 */
	public FmcgStockIn findFmcgStockIn(String stockInNum);
	/**
	 * 入库记录
	 * @param fmcgStockInId
	 * @return
	 */
	public FmcgStockIn getFmcgStockIn(Integer fmcgStockInId);
	/**
	 * 删除入库详情
	 * @param stockInNum
	 */
	public void deleteStockInDetail(String stockInNum);
	
	/**
	 * 查询给定供应商的所有入库记录
	 * @param supplierId
	 * @return
	 */
	public List<Map<String, Object>> findStockInList(Integer supplierId);
	
}
