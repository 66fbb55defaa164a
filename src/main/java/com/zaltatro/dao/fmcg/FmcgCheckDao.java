package com.zaltatro.dao.fmcg;

import com.zaltatro.entity.fmcg.FmcgCheck;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

/**
 * Fmcg盘库订单Dao
 */
public interface FmcgCheckDao extends FmcgBaseDao<FmcgCheck>{

	/**
	 * 根据shopperId和部分查询订单列表过滤条件查询订单
	 * @param pageBean
	 * @param shopper 查询条件：商户ID
	 * @param startDate 查询条件：订单日期 (开始)
	 * @param endDate 查询条件：订单日期 (截至)
	 * @param check 查询条件：单号
	 * @return
	 */
	public PageBean checkOrderList(PageBean pageBean, Shopper shopper, FmcgCheck check, String startDate,String endDate);
	/**
	 * 查询详情列表
	 * @param pageBean
	 * @param checkNum 关联盘库订单编号
	 * @return
	 */
	public PageBean checkOrderDetailsList(PageBean pageBean,String checkNum);
	/**
	 * 根据盘库订单编号查询商品信息
	 * @param checkNum
	 * @return
	 */
	public List<Map<String, Object>> checkOrderDetails(String checkNum);
	/**
	 * 通过盘库id查询订单信息
	 * @param checkNum 
	 * @return
	 */
	public List<Map<String, Object>> checkOrder(String checkNum);
	/**
	 * 删除盘库订单
	 * @param checkId
	 * @return
	 */
	public String deleteCheck(Integer checkId);
	/**
	 * 删除盘库订单详情
	 * @param checkNum
	 * @return
	 */
	public String deleteCheckDetail(String checkNum);
}
