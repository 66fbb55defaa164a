/*
 * Declares order queries on top of the generic BaseDao CRUD: paged bill and exception listings
 * through PageBean, detail, item and refund lookups by order number, and turnover statistics split
 * by shop, parent shop, machine and employee job number. Most methods return column maps rather
 * than Order entities, so callers read results by column key. Depending on the method, time ranges
 * come in as Date or as String.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.Order;
import com.zaltatro.utils.PageBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface OrderDao extends BaseDao<Order> {


	/**
	 * 流水查询
	 *
	 * @param shopperId
	 * @return
	 */
	PageBean findBill(PageBean pageBean, Integer shopperId, Integer parentId, String orderNum, String tradeNo, String jobNum, String tableNum);

	/**
	 * 查询订单详情
	 *
	 * @param orderNum
	 * @return
	 */
	Map<String, Object> findOrderDetailsByOrderNum(String orderNum);


	/**
	 * Returns a boxed Double, so unboxing it into a double throws NullPointerException if the
	 * result is null.
	 */
	Double getRefundByOrderNum(String orderNum, Integer callModel);

	/**
	 * Dates and parentId are Strings here, and the result is a raw List, so element types are not
	 * checked at compile time.
	 */
	List findRefundRecord(Integer shopperId, String startDate, String endDate,String refundMode,String dateMode, String parentId,Long machineId,String jobNum);

	/**
	 * 根据员工id，查询所有订单
	 * @param shopperId
	 * @param jobNum
	 * @return
	 */
	List<Map<String, Object>> findOrderByEmployee(Integer shopperId,String jobNum,Integer source,Date startTime,Date endTime,Integer pageSize,Integer pageIndex);


	/**
	 * 根据员工id查询流水记录
	 * @param shopperId
	 * @param jobNum
	 * @param source
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Map<String, Object>> findAlipayRecodeByEmployee(Integer shopperId, String jobNum, Integer source, Date startTime, Date endTime);

	/**
	 * 根据order_id查询订单金额
	 *
	 * @param shopperId
	 * @param parentId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Map<String,Object>> findTurnoverStatistics2(Integer shopperId, Integer parentId, Date startTime, Date endTime, String jobNum);

	/**
	 * The numbered variants differ only in their filters: 2 takes jobNum, 3 takes machineId, and 4
	 * takes both.
	 */
	List<Map<String,Object>> findTurnoverStatistics3(Integer shopperId, Integer parentId, Long machineId, Date startTime, Date endTime);

	List<Map<String,Object>> findTurnoverStatistics4(Integer shopperId, Integer parentId, Long machineId, Date startTime, Date endTime,String jobNum);

	List<Map<String, Object>> findTurnoverByMachine(Integer shopperId, Date startTime,Date endTime, String jobNum);

	List<Map<String,Object>> findTurnoverByEmployee(Integer shopperId, String jobNum, Date startTime, Date endTime);

	List<Map<String,Object>> findTurnoverStatisticsByEmployee2(Integer shopperId, Integer parentId, Long machineId,String jobNum, Date startTime, Date endTime);

	/**
	 * Paging state travels in the PageBean that is passed in and returned, not in separate offset
	 * arguments.
	 */
	PageBean alipayExceptionOrder(PageBean pageBean, Integer shopperId, String orderNum, String tradeNo);

    List<Map<String,Object>> findOrderByOrderNum(String orderNum);
    
    List<Map<String,Object>> findItemByOrderId(String orderId);

    List<Map<String,Object>> findRefundAmount(Integer shopperId,Integer parentId,Date beginTime, Date endTime);

    List<Map<String,Object>> findExceptionOrderNums(String orderNum);

	List<Map<String,Object>> findInvoice(Integer shopperId, String orderNum);
	
	/**
	 * Takes shopper_id and the time range as Strings, unlike the Date-based methods above.
	 */
	List<Map<String,Object>> findAlipayOrderByOrderNum(String shopper_id, String orderNum, String startTime, String endTime);

    /**
     * These two lookups return a single map for an order number, whereas findOrderByOrderNum
     * returns a list.
     */
    Map<String,Object> findAlipayExceptionOrderByOrderNum(String orderNum);

    Map<String,Object> findMyBankOrderByOrderNum(String orderNum);

}
