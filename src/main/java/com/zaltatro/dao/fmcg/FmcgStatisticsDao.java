package com.zaltatro.dao.fmcg;

import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

/**
 * Reporting queries for one Shopper over a start and end range. shopperChildId narrows the report
 * to a child store. This interface extends no base DAO, so it has no entity write methods. Dates
 * are plain Strings, and nothing in these signatures fixes their format. payModel is an Integer in
 * most methods, while findPreferentialAmount takes payMode as a String, so the two are not
 * interchangeable. findBusinessStatistics returns a PageBean. findBusinessStatisticsOrderItem and
 * findBusinessStatisticsOrderRefund accept a PageBean but return a plain List, so their callers do
 * not receive paging totals back. The Excel variants take no PageBean at all.
 */
public interface FmcgStatisticsDao {
	/**
	 * 查询折扣与支付方式
	 */
	List<Map<String, Object>> findPreferentialAmount(Shopper shopper,String start , String end ,Integer shopperChildId,String payMode);
	/**
	 * 折扣支付方式图表查询
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	List<Map<String, Object>> findPaymentMethod(Shopper shopper,String start , String end ,Integer shopperChildId);

	/**
	 * 查询交易总额按日期分类
	 */
	List<Map<String, Object>> findPaidInAmountLine(Shopper shopper,String start , String end ,Integer shopperChildId,Integer payModel);
	/**
	 * 交易笔数按日期分类柱状图
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	List<Map<String, Object>> findOrderQuantityLine(Shopper shopper,String start , String end ,Integer shopperChildId,Integer payModel);
	/**
	 * 查找销售额按时间趋势图
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @param payModel
	 * @return
	 */
	List<Map<String, Object>> findAmountTtrends(Shopper shopper,String start , String end ,Integer shopperChildId,Integer payModel);
	/**
	 * 查找优惠金额按时间趋势
	 * @param shopper
	 * @param startDate
	 * @param endDate
	 * @param shopperChildId 子门店ID
	 * @param payModel
	 * @return
	 */
	List<Map<String, Object>> findPreOrderVolumeTrends(Shopper shopper,String startDate, String endDate ,Integer shopperChildId,Integer payModel);
	/**
	 * 查询业务统计饼状图
	 */
	public PageBean findBusinessStatistics (PageBean page, Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 营业统计商品分类
	 * @param page
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findBusinessStatisticsOrderItem (PageBean page, Shopper shopper, String start , String end ,Integer shopperChildId);
	/**
	 * 营业统计退货分类
	 * @param page
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findBusinessStatisticsOrderRefund (PageBean page,Shopper shopper, String start , String end ,Integer shopperChildId);
	/**
	 * 查询商品分类导出excel
	 */
	List<Map<String, Object>> findBusinessStatisticsOrderItemExcel(Shopper shopper, String start , String end ,Integer shopperChildId);
	
	/**
	 * Refund counterpart of findBusinessStatisticsOrderItemExcel, with the same arguments. Unlike
	 * findBusinessStatisticsOrderRefund it takes no PageBean, so the export is limited only by
	 * start, end and shopperChildId.
	 */
	List<Map<String, Object>> findBusinessStatisticsOrderRefundExcel(Shopper shopper, String start , String end ,Integer shopperChildId);
	/**
	 * 销售额占比饼装图
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findSalesAmountPie(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 销售额每日占比图
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findSalesAmountLine(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 订单数占比饼装图
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findSalesOrdersPie(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 订单数每日占比图
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findSalesOrdersLine(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 毛利润占比饼装图
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findSellingProfitPie(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 每日毛利润占比图
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findSellingProfitLine(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 收银总执模块 收银模式
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findCashierModeSum(Shopper shopper,String start, String end,Integer shopperChildId);
	
	/**
	 * 收银总执模块 收银分项
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findCashierModeSumItem(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 统计总收款
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findTotalPayment(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 找出线上线下总笔数，正常交易，退货等
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findBusinessStatisticsCount(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 找出折扣方式
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> preferentialModels(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 营业统计导出
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findBusinessStatisticsExcel(Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 查询进价成本
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @return
	 */
	public List<Map<String, Object>> findItemSumBuyPrice (Shopper shopper,String start, String end,Integer shopperChildId);
	/**
	 * 根据时间查询进价成本
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @param payModel
	 * @return
	 */
	public List<Map<String, Object>> findItemSumBuyPriceGruopDate (Shopper shopper,String start, String end,Integer shopperChildId,Integer payModel);
	/**
	 * 退货按时间统计总数
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @param payModel
	 * @return
	 */
	public List<Map<String, Object>> findfindMixRefundGroupDate (Shopper shopper,String start, String end,Integer shopperChildId,Integer payModel);
	/**
	 * 混合支付订单按时间统计
	 * @param shopper
	 * @param start
	 * @param end
	 * @param shopperChildId
	 * @param payModel
	 * @return
	 */
	public List<Map<String, Object>> findMixPayOrdersGroupData (Shopper shopper,String start, String end,Integer shopperChildId,Integer payModel);
}
