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
	PageBean findBill(PageBean pageBean, Integer shopperId, Integer machineId, String orderNum, String startTime, String endTime, String status);

	/**
	 * 查询订单详情
	 *
	 * @param orderNum
	 * @return
	 */
	Map<String, Object> findOrderDetailsByOrderNum(String orderNum);


	Double getRefundByOrderNum(String orderNum, Integer shopperId);

	List findRefundRecord(Integer shopperId, String hsyOrderId, String beginTime,String endTime,String payType, String machineId,Long employeeId,String status);

	/**
	 * 根据员工id，查询所有订单
	 * @param shopperId
	 * @param employeeId
	 * @return
	 */
	List<Map<String, Object>> findOrderByEmployee(Integer shopperId,String payType,Integer employeeId,Date startTime,Date endTime,Integer pageNo,Integer pageSize);


	/**
	 * 根据员工id查询流水记录
	 * @param shopperId
	 * @param payType
	 * @param employeeId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Map<String, Object>> findAlipayRecodeByEmployee(Integer shopperId, String payType, Integer employeeId, Date startTime, Date endTime);

	/**
	 * 根据order_id查询订单金额
	 *
	 * @param shopperId
	 * @param machineId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Map<String,Object>> findTurnoverStatistics2(Integer shopperId, Integer machineId, Date startTime, Date endTime, String out_request_no);

	List<Map<String,Object>> findTurnoverStatistics3(Integer shopperId, Integer machineId, Long employeeId, Date startTime, Date endTime);

	List<Map<String,Object>> findTurnoverStatistics4(Integer shopperId, Integer machineId, Long employeeId, Date startTime, Date endTime,String out_request_no);

	List<Map<String, Object>> findTurnoverByMachine(Integer shopperId, Date startTime,Date endTime, String shopId);

	List<Map<String,Object>> findTurnoverByEmployee(Integer shopperId, String shopId, Date startTime, Date endTime);

	List<Map<String,Object>> findTurnoverStatisticsByEmployee2(Integer shopperId, Integer machineId, Long employeeId,String shopId, Date startTime, Date endTime);

	PageBean alipayExceptionOrder(PageBean pageBean, Integer shopperId, String startTime, String endTime);

    List<Map<String,Object>> findOrderByOrderNum(String orderNum);
    
    List<Map<String,Object>> findItemByOrderId(String orderId);

    List<Map<String,Object>> findRefundAmount(Integer shopperId,Integer machineId,Date beginTime, Date endTime);

    List<Map<String,Object>> findExceptionOrderNums(String shopId);

	List<Map<String,Object>> findInvoice(Integer shopperId, String orderNum);
	
	List<Map<String,Object>> findAlipayOrderByOrderNum(String orderNum, String startTime, String endTime, String status);

    Map<String,Object> findAlipayExceptionOrderByOrderNum(String orderNum);

    Map<String,Object> findMyBankOrderByOrderNum(String orderNum);

}
