package com.zaltatro.dao.fmcg;

import com.zaltatro.entity.fmcg.FmcgOrder;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

/**
 * Insert, update and saveOrUpdate come from FmcgBaseDao. Most lookups keyed by orderNum return row
 * maps. findByNum returns the FmcgOrder entity itself.
 */
public interface FmcgOrderDao extends FmcgBaseDao<FmcgOrder> {
	/**
	 * 获取商城订单（分页排序）
	 * @param page 分页
	 * @param parentId 上级商户ID
	 * @param shopperId 商户ID
	 * @param orderNum 
	 * @param status 
	 * @param payModel 
	 * @param machineName 
	 * @param employeeName 
	 */
	PageBean getShopListOrder(PageBean page , Integer parentId , Integer shopperId , String orderNum , Integer status , String payModel,String machineName , String employeeName ,
			String startDate , String endDate ,String nickName ,	Integer opt);
	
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
	 * @param orderNum
	 */
	List<Map<String, Object>> getOrderItems(String orderNum);
	
	/**
	 * 退款列表
	 */
	PageBean getRefundOrderList(PageBean pageBean , Integer parentId, Integer shopperId,
			String orderNum , String tradeNo,String machineName ,String employeeName,String nickName, String refundMode, String startDate,String endDate);
	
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
