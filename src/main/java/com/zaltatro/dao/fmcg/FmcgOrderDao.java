package com.zaltatro.dao.fmcg;

import com.zaltatro.entity.fmcg.FmcgOrder;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

public interface FmcgOrderDao extends FmcgBaseDao<FmcgOrder> {
	/**
	 * 获取商城订单（分页排序）
	 * @param page 分页
	 * @param shopId 店铺ID
	 * @param shopperId 商户ID
	 * @param status 
	 * @param payMode 
	 * @param endDate 
	 * @param startDate 
	 * @param orderNum 
	 */
	PageBean getShopListOrder(PageBean page , Integer shopperId , Integer shopId , String orderNum , Integer status , String startDate,String endDate , String payMode ,
			String indexDesk , String name ,String phone ,	Integer opt);
	
	/**
	 * 根据orderNum查询订单商品
	 * @param orderNum
	 * @return
	 */
	List<Map<String, Object>> findItemByOrderNum(String orderNum);
	/**
	 * 根据orderNum查询订单详细内容
	 * @param orderNum
	 * @return
	 */
	List<Map<String, Object>> getItemByOrderNum(String orderNum);
	/**
	 * 查询商城售货机
	 */
	List<Map<String, Object>> getMachinesName(Integer shopperId);
	/**
	 * 待付款订单列表
	 * @param orderId
	 */
	List<Map<String, Object>> getOrderItems(String orderId);
	
	/**
	 * 退款列表
	 */
	PageBean getRefundOrderList(PageBean pageBean , Integer shopperId, Integer shopId,
			String orderNum , String startDate,String endDate ,String payMode,String indexDesk, String name, String phone,String adminName);
	
	/**
	 * 根据orderNum查询
	 * @param orderNum
	 * @return
	 */
	
	FmcgOrder findByNum(String orderNum);
	/**
	 * 根据orderNum 查询退款信息
	 * @param orderNum
	 * @return
	 */
	List<Map<String, Object>> getRefundItemByOrderNum(String orderNum);
}
