/*
 * Data access for orders, refunds and payment trade records, built on BaseDaoImpl. Most methods
 * append native SQL to a buffer and add a positional value to a list at the same moment as each
 * "?". The two are then passed to inherited helpers such as findBySql, so the list order must
 * match the placeholder order in the final text. Turnover reports share one shape: an inner query
 * nets each order against its refunds, and an outer query groups the rows by payment model,
 * machine or employee. One method binds named parameters on the Hibernate session directly, and
 * one pages an HQL join through the injected AlipayDao.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.AlipayDao;
import com.zaltatro.dao.OrderDao;
import com.zaltatro.entity.Order;
import com.zaltatro.utils.PageBean;
import com.zaltatro.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OrderDaoImpl extends BaseDaoImpl<Order> implements OrderDao{
	/**
	 * Shared by all instances; used by the methods that catch exceptions and log them instead of
	 * rethrowing.
	 */
	private static Logger logger = LoggerFactory.getLogger(OrderDaoImpl.class);
	/**
	 * Used only by alipayExceptionOrder, which runs its HQL through this DAO because the query
	 * joins AlipayTradeRecord with Order.
	 */
	@Autowired
	private AlipayDao alipayTradeRecordDao;
	/**
	 * Lists paid orders (pay_status=1) joined to their extend rows, newest id first, and fills the
	 * given PageBean with a total row count and one page. When parentId is null the shop filter
	 * uses orders.shopper_id; otherwise it uses extend.shopper_id. Empty or null optional filters
	 * add no condition.
	 */
	@Override
	public PageBean findBill(PageBean bean, Integer shopperId, Integer parentId, String orderNum,String tradeNo,String jobNum,String tableNum) {
		StringBuffer sql = new StringBuffer();
		StringBuffer countSql = new StringBuffer();
		List<Object> params = new ArrayList<Object>(0);
		countSql.append("select count(*) from ( ");
		sql.append("select orders.id,orders.table_num,orders.order_num,ifnull(orders.total_prices,0.0) as total_prices,ifnull(orders.total_pay,0.0) as total_pay,");
		sql.append("orders.third_promotion_fee,orders.payPlatform_promotion_fee,");
		sql.append("orders.pay_status,extend.employee_name,orders.order_date,extend.job_num as job_num ");
		sql.append("from box_order orders,box_order_extend extend ");
		sql.append("where extend.order_num=orders.order_num AND orders.pay_status=1 ");

		if(parentId==null) {
			sql.append("and orders.shopper_id=? ");
		} else {
			sql.append("and extend.shopper_id=? ");
		}
		// Added after the if/else so that shopperId is always the first value, whichever branch
		// wrote the placeholder.
		params.add(shopperId);

		if (orderNum != null && !"".equals(orderNum)) {
			sql.append("and orders.order_num = ? ");
			params.add(orderNum);
		}
		if (jobNum != null && !"".equals(jobNum)) {
			sql.append("and extend.job_num=? ");
			params.add(jobNum);
		}
		if (tableNum != null && !"".equals(tableNum)) {
			// tableNum is a substring match: "12" becomes "%12%" and matches tables "12", "A12"
			// and "120".
			sql.append("and orders.table_num like ? ");
			params.add("%" + tableNum + "%");
		}
		// Taken before "order by" is appended, so the wrapped text holds only the select and its
		// filters.
		countSql.append(sql);
		countSql.append(")  count_tab ");
		sql.append("order by id desc ");
		// The total row count is set before the page list. Both calls receive the same SQL text
		// and the same params list.
		bean.setTotalRow(calcData(sql.toString(),params,null));
		bean.setPageList(findBySql(sql.toString(), params, bean.getOffset(), bean.getPageSize()));
		return bean;
	}

	/**
	 * Gathers everything shown for one order into a map under "order", "itemList" and
	 * "refundList". Three queries run, and each is bound to the same one-element values list
	 * holding orderNum.
	 */
	@Override
	public Map<String,Object> findOrderDetailsByOrderNum(String orderNum) {
		Map<String, Object> result = new HashMap<String,Object>();
		
		StringBuffer sql1 = new StringBuffer();
		List<Object> values = new ArrayList<>();
		values.add(orderNum);
		// Pay model text and trade record columns come from LEFT JOINs, so an order with no
		// matching rows still returns, with those columns null. A null pay_status is reported as
		// 0.
		sql1.append("SELECT ")
			.append("o.order_num, ")
			.append("o.table_num, ")
			.append("o.order_date, ")
			.append("o.pay_model,")
			.append("atr.buyer_email, ")
			.append("atr.job_num, ")
			.append("pm.descript, ")
			.append("o.trade_num, ")
			.append("o.total_prices, ")
			.append("ifnull(cast(o.pay_status as char(1)),0) as pay_status, ")
			.append("o.original_price, ")
			.append("o.total_pay, ")
			.append("o.third_promotion_fee, ")
			.append("o.payPlatform_promotion_fee, ")
			.append("o.discount_amount, ")
			.append("o.rid_price, o.is_rid,  ")
			.append("o.promotion_price ")
			.append("FROM box_order o ")
			.append("LEFT JOIN box_pay_model pm ON pm.prop_value = o.pay_model ")
			.append("LEFT JOIN box_alipay_trade_record atr ON atr.out_trade_no = o.order_num ")
			.append("WHERE o.order_num = ?");
		List<Object> order = findBySql(sql1.toString(), values);
		
		
		StringBuffer sql2 = new StringBuffer();
		// Because this is a LEFT JOIN from box_order, an order without items still yields one row,
		// with o.id set and the item columns null. An unknown orderNum yields no rows.
		sql2.append("SELECT ")
			.append("o.id, ")
			.append("i.goods_name, ")
			.append("i.size_type, ")
			.append("i.buy_count, ")
			.append("i.buy_price, ")
			.append("i.original_price ")
			.append("FROM box_order o ")
			.append("LEFT JOIN box_item i ON o.id = i.order_id ")
			.append("WHERE o.order_num =?");
		List<Object> itemList = new ArrayList<>();
		itemList = findBySql(sql2.toString(), values);
		
		StringBuffer sql3 = new StringBuffer();
		// Refunds are matched on out_trade_no equal to the order number. An order with no refunds
		// gives an empty list, not null.
		sql3.append("SELECT ")
			.append("err.send_back_fee, ")
			.append("err.create_date ")
			.append("FROM box_electronic_refund_record err ")
			.append("WHERE err.out_trade_no = ?");
		List<Object> refundList = new ArrayList<>();
		refundList = findBySql(sql3.toString(), values);
		
		
		result.put("order", order);
		result.put("itemList", itemList);
		result.put("refundList", refundList);
		return result;
	}

	/**
	 * Asks the database function fn_calTotalRefundByOrderNum for the order's refund total.
	 * callModel is added first because its placeholder sits inside the function call, before the
	 * WHERE clause. Any exception is logged and the method returns null. A null return can also
	 * come from the helper's own result.
	 */
	@Override
	public Double getRefundByOrderNum(String orderNum, Integer callModel) {
		List<Object> params = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT ");
		sql.append(" fn_calTotalRefundByOrderNum(order_num,?) ");
		params.add(callModel);
		sql.append(" FROM box_order  ");
		sql.append(" where order_num = ? ");
		params.add(orderNum);
		Double result = null;
		try {
			result = (Double) excuteFunction(sql.toString(), params);
		} catch (Exception e) {
			logger.error("getRefundByOrderNum() - error", e);
		}
		return result;
	}

	/**
	 * Lists refund records with their order's amounts, newest refund first. The "IS NOT NULL" test
	 * on orders.id drops refunds whose out_trade_no matches no order, so the LEFT JOIN acts like
	 * an inner join. A non-empty parentId adds a machine join and filters the shop through
	 * machine.shopper_id. When dateMode is "1" the range applies to the order date; any other
	 * value applies it to the refund date.
	 */
	@Override
	public List findRefundRecord(Integer shopperId, String startDate, String endDate, String refundMode,String dateMode,String parentId,Long machineId,String jobNum) {
		StringBuffer sql = new StringBuffer();
		List<Object> values = new ArrayList<Object>();
		sql.append(" SELECT refund.out_trade_no, refund.trade_no, refund.out_request_no,orders.total_pay, orders.discount_amount,orders.order_date, ");
		sql.append(" orders.total_prices,orders.original_price,orders.rid_price,orders.promotion_price,orders.third_promotion_fee,orders.payPlatform_promotion_fee,orders.pay_model,");
		sql.append(" 		refund.buyer_logon_id,refund.send_back_fee,refund.create_date,refund.refund_job_num,orders.order_num, ");
		// Any refund_mode other than 1, including null, is reported as 0.
		sql.append(" IF(refund.refund_mode=1, 1, 0) as refund_mode ");
				
		sql.append(" FROM box_electronic_refund_record refund ");
		sql.append(" LEFT JOIN box_order orders on orders.order_num = refund.out_trade_no ");
		if(!StringUtils.isEmpty(parentId)) {
			sql.append(" LEFT JOIN box_machine machine ON orders.machine_id = machine.id ");
		}
		sql.append(" WHERE orders.id IS NOT NULL  ");
		
		if(!StringUtils.isEmpty(jobNum)) {
			sql.append(" AND refund.refund_job_num = ? ");
			values.add(jobNum);
		}
		
		if(StringUtils.isEmpty(parentId)) {
			sql.append(" AND orders.shopper_id = ? ");
		} else {
			sql.append(" AND machine.shopper_id = ? ");
		}
		// The values list grows in text order: jobNum if present, then shopperId, startDate,
		// endDate, and machineId if present.
		values.add(shopperId);
		if(StringUtils.equals(dateMode, "1")) {
			sql.append("and orders.order_date >= ? and orders.order_date < ? ");
		} else {
			sql.append("and refund.create_date >= ? and refund.create_date < ? ");
		}
		// The range includes startDate and excludes endDate. The dates are bound as strings, so
		// their format is left to the caller.
		values.add(startDate);
		values.add(endDate);
		if(machineId != null) {
			sql.append(" AND orders.machine_id = ? ");
			values.add(machineId);
		}
		sql.append("ORDER BY refund.create_date desc");
		
		return findBySql(sql.toString(),values);
	}

	/**
	 * Lists trade records for a shop in [startDate, endDate) together with the matching order
	 * columns, newest first. sync_status is 1 when an order row matched the trade record and 0
	 * when none did. When pay_status is null it is reported as 1, which includes records with no
	 * order.
	 */
	@Override
	public List<Map<String, Object>> findOrderByEmployee(Integer shopperId,String jobNum, Integer source, Date startDate, Date endDate,Integer pageSize,Integer pageIndex) {
		
		List<Object> params = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append("atr.job_num, ");
		sql.append("atr.order_date as trade_orderDate, ");
		sql.append("atr.out_trade_no as trade_orderNum, ");
		sql.append("atr.trade_no  as trade_tradeNo, ");
		sql.append("atr.total_pay  as trade_totalPay, ");
		sql.append("atr.buyer_email ,atr.receipt_amount, ");
		sql.append("atr.total_pay as invoice_amount, atr.total_fee, ");
		sql.append("o.order_date,o.order_num,o.total_prices,o.custom_id,o.machine_id, ");
		sql.append("o.shopper_id,o.pay_model,o.is_print,o.is_out,o.order_seq, ");
		sql.append("o.back_pay,o.total_pay,o.partner_id,o.trade_num,o.custom_ali, ");
		sql.append("o.back_nopay,o.update_desc,o.is_exception,o.outer_support_id,o.table_num, ");
		sql.append("o.original_price,o.promotion_type,o.pay_time,o.is_rid,o.rid_price, ");
		sql.append("o.custom_name,o.discount_amount,o.is_discount,o.promotion_price,o.identifying_code, ");
		sql.append("o.third_promotion_fee,o.payPlatform_promotion_fee, ");
		sql.append("IFNULL(cast(o.pay_status AS CHAR(1)), 1) pay_status, ");
		sql.append("IF(o.id IS NOT NULL, 1, 0) sync_status, ");
		sql.append("se.`name`, se.roster ");
		sql.append("FROM ");
		sql.append("box_alipay_trade_record atr ");
		sql.append("LEFT JOIN box_order o ON o.order_num = atr.out_trade_no ");
		// When source is given, this inner JOIN sits before the WHERE clause, so its value must be
		// added before shopperId. Trade records without an extend row of that source drop out.
		if(source != null) {
			sql.append("JOIN box_order_extend oe ON oe.order_num = o.order_num AND oe.source = ?  ");
			params.add(source);
		}
		sql.append("LEFT JOIN box_shopper_employee se ON se.shopper_id = atr.shopper_id  and se.job_num=atr.job_num ");
		sql.append("where 1=1  ");
		sql.append("AND atr.shopper_id = ? ");
		sql.append("AND atr.order_date >= ? ");
		sql.append("AND atr.order_date < ? ");
		params.add(shopperId);
		params.add(startDate);
		params.add(endDate);
		if(!Utils.isEmpty(jobNum)) {
			sql.append("AND atr.job_num = ? ");
			params.add(jobNum);
		}
		// Collapses the rows the employee join can multiply to one per job number and trade
		// number.
		sql.append(" GROUP BY atr.job_num,atr.out_trade_no ");
		
		sql.append(" ORDER BY atr.order_date DESC ");
		// Paging applies only when both values are given. pageIndex is 1-based: pageIndex 3 with
		// pageSize 20 gives "limit 40,20".
		if(pageSize != null && pageIndex != null) {
			sql.append("limit ?,? ");
			params.add((pageIndex-1)*pageSize);
			params.add(pageSize);
		}
		return complexQueryFields4Map(sql.toString(), params);
		
	}
	
	
	// 支付宝流水支付接口，转化为旧的 按员工查询的接口格式返回
	@Override
	public List<Map<String, Object>> findAlipayRecodeByEmployee( Integer shopperId,String jobNum,Integer source, Date startDate, Date endDate) {
		
		// Returns trade records reshaped to the column names the order-by-employee queries use.
		// The total_prices and original_price columns both come from total_fee, and pay_model is
		// the constant 1. Rows come back as maps keyed by these aliases through
		// ALIAS_TO_ENTITY_MAP.
		StringBuffer sb = new StringBuffer();
		sb.append(" select e.out_trade_no as order_num,");
		sb.append(" e.order_date ,");
		sb.append(" e.total_fee as total_prices,");
		sb.append(" e.total_pay ,");
		sb.append(" e.job_num,");
		sb.append(" se.`name`,");
		sb.append(" e.buyer_email,");
		// For total_fee 100.00, receipt_amount 95.00 and total_pay 90.00, third_promotion_fee is
		// -5.00 and payPlatform_promotion_fee is 5.00.
		sb.append(" e.receipt_amount-e.total_fee as third_promotion_fee,");
		sb.append(" '' as address,");
		sb.append(" 1 as pay_model,");
		sb.append(" e.trade_no as trade_num,");
		sb.append(" e.total_fee as original_price,");
		sb.append(" e.receipt_amount-e.total_pay as payPlatform_promotion_fee ");
		sb.append("  from box_alipay_trade_record e ");
		sb.append(" LEFT JOIN box_shopper_employee se ON se.shopper_id = e.shopper_id and se.job_num=e.job_num ");
		sb.append("  where e.shopper_id=:shopperId ");
		sb.append(" AND e.order_date >=:startDate ");
		sb.append(" AND e.order_date <:endDate ");
		// This check and the one before setParameter below must stay alike. Binding a name that
		// the SQL does not contain, or leaving one unbound, makes Hibernate fail.
		if(!Utils.isEmpty(jobNum)) {
			sb.append(" AND e.job_num=:jobNum ");
		}
		sb.append(" ORDER BY e.order_date DESC ");
		// Uses named parameters on the current session, so the binding order does not matter here,
		// unlike the positional helpers.
		SQLQuery sqy=this.getCurrentSession().createSQLQuery(sb.toString());
		sqy.setParameter("shopperId", shopperId);
		sqy.setParameter("startDate", startDate);
		sqy.setParameter("endDate", endDate);
		if(!Utils.isEmpty(jobNum)) {
			sqy.setParameter("jobNum", jobNum);
		}
		
		
		sqy.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> entities = sqy.list();
		return entities;
	}
	
	
	

	/**
	 * Sums paid orders with outer_support_id=3 in [startDate, endDate) by payment model, one row
	 * per pay_model with its description. For pay_model 1, total_money adds third_promotion_fee to
	 * total_prices, treating null as 0: total_prices 50 and fee 5 give 55. Other models use
	 * total_prices alone.
	 */
	@Override
	public List<Map<String, Object>> findTurnoverStatistics2(Integer shopperId,
			Integer parentId, Date startDate, Date endDate,String jobNum) {
		List<Object> params = new ArrayList<Object>(0);
		StringBuffer sql = new StringBuffer();
		sql.append("select payModel.descript,count(orders.id) total_count,");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.total_prices + IFNULL(orders.third_promotion_fee,0),orders.total_prices)),0)as total_money , ");
		sql.append(" sum(IF(orders.pay_model=1,orders.total_prices,orders.total_prices))as receipt_amount , ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.third_promotion_fee,orders.total_pay-orders.total_prices)),0) as third_promotion_fee, ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.payPlatform_promotion_fee,orders.total_prices)),0) as payPlatform_promotion_fee, ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.total_prices - IFNULL(orders.payPlatform_promotion_fee,0),orders.total_prices)),0) as invoice_amount ");
		sql.append(" from box_order orders,box_pay_model payModel ");
		// box_order_extend is joined only when jobNum is given. The matching "oe" conditions are
		// added further down under the same check.
		if(!Utils.isEmpty(jobNum)) {
			sql.append(", box_order_extend oe ");
		}
		if(shopperId != null) {
			// A non-null parentId filters the shop through the orders' machines. Otherwise it
			// filters on the order's own shopper_id.
			if(parentId != null) {
				sql.append(",box_machine machine where payModel.prop_value=orders.pay_model ");
				sql.append("and machine.id=orders.machine_id and machine.shopper_id=? ");
			} else {
				sql.append("where payModel.prop_value=orders.pay_model and orders.shopper_id=? ");
			}
			params.add(shopperId);
		}
		sql.append("and orders.pay_status=1 ");
		sql.append("and orders.order_date>=? and orders.order_date<? and outer_support_id=3 ");
		params.add(startDate);
		params.add(endDate);
		if(!Utils.isEmpty(jobNum)) {
			sql.append(" AND oe.order_num = orders.order_num ");
			sql.append(" AND oe.job_num = ? ");
			params.add(jobNum);
		}
		sql.append("group by orders.pay_model ");
		return complexQueryFields4Map(sql.toString(),params);
	}
	/**
	 * Same per-payment-model totals as findTurnoverStatistics2, but without the outer_support_id
	 * filter or an employee filter. For pay_model 1 the sums start from total_pay instead of
	 * total_prices. The receipt_amount column is the sum of total_pay for every model.
	 */
	@Override
	public List<Map<String, Object>> findTurnoverStatistics3(Integer shopperId,
			Integer parentId, Long machineId, Date startDate, Date endDate) {
		List<Object> params = new ArrayList<Object>(0);
		StringBuffer sql = new StringBuffer();
		sql.append("select payModel.descript,count(orders.id) total_count,");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.total_pay + IFNULL(orders.third_promotion_fee,0),orders.total_prices)),0) as total_money , ");
		sql.append(" sum(IF(orders.pay_model=1,orders.total_pay,orders.total_pay))as receipt_amount , ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.third_promotion_fee,orders.total_pay-orders.total_prices)),0) as third_promotion_fee, ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.payPlatform_promotion_fee,orders.total_prices)),0) as payPlatform_promotion_fee, ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.total_pay - IFNULL(orders.payPlatform_promotion_fee,0),orders.total_prices)),0) as invoice_amount ");
		sql.append(" from box_order orders,box_pay_model payModel ");
		if(parentId!=null){
			sql.append(",box_machine machine where payModel.prop_value=orders.pay_model ");
			sql.append("and machine.id=orders.machine_id and machine.shopper_id=? ");
			params.add(shopperId);
			// machineId narrows the result only on the parentId path. When parentId is null,
			// machineId is ignored.
			if(machineId!=null) {
				sql.append("AND orders.machine_id=? ");
				params.add(machineId);
			}
		} else {
			sql.append("where payModel.prop_value=orders.pay_model and orders.shopper_id=? ");
			params.add(shopperId);
		}
		sql.append("and orders.pay_status=1 ");
		sql.append("and orders.order_date>=? and orders.order_date<? ");
		params.add(startDate);
		params.add(endDate);
		sql.append("group by orders.pay_model ");
		return findBySql(sql.toString(),params);
	}
	/**
	 * 取某段时间内的支付方法状态，即使退款了数据或部分退款了，
	 * 也会正确显示数据
	 */
	@Override
	public List<Map<String, Object>> findTurnoverStatistics4(Integer shopperId, Integer parentId , Long machineId, Date startDate, Date endDate,String jobNum){
		// The inner query groups each order with its refund rows, so totalMoneys is total_prices
		// minus all refunds. For an order of 100.00 with refunds of 30.00 and 20.00, totalMoneys
		// is 50.00. The outer query sums these net amounts per payment model.
		List<Object> params = new ArrayList<Object>(0);
		
		StringBuffer sql = new StringBuffer();
		sql.append("select payModel.descript,count(orders.id) total_count,");
		sql.append(" IFNULL(sum(IF (orders.pay_model = 1,orders.totalMoneys + IFNULL(orders.third_promotion_fee,0),orders.totalMoneys)),0) AS total_money, ");
		sql.append(" sum(IF (orders.pay_model = 1,  orders.totalMoneys,orders.totalMoneys)) AS receipt_amount, ");
		sql.append(" IFNULL(sum(IF (orders.pay_model = 1,orders.third_promotion_fee,IFNULL(orders.third_promotion_fee, 0))),0) AS third_promotion_fee, ");
		sql.append(" IFNULL(sum(IF (orders.pay_model = 1,orders.payPlatform_promotion_fee,orders.totalMoneys)),0) AS payPlatform_promotion_fee, ");
		sql.append(" IFNULL(sum(IF (orders.pay_model = 1,orders.totalMoneys - IFNULL(orders.payPlatform_promotion_fee,0),orders.total_pay)),0) AS invoice_amount ");
		sql.append(" FROM ( ");
		sql.append(" SELECT o.id, o.order_num ,o.third_promotion_fee,o.payPlatform_promotion_fee,o.total_pay, ");
		sql.append(" (o.total_prices - SUM(IFNULL(refund.send_back_fee, 0))) AS totalMoneys,o.pay_model ");
		// The selected shopper_id comes from the machine when parentId is set and from the order
		// otherwise. The outer WHERE filters on this column.
		if(shopperId != null){
			if(parentId != null){
				sql.append(",machine.shopper_id  ");
			}else{
				sql.append(", o.shopper_id ");
			}
		}
		sql.append(" FROM box_order o LEFT JOIN box_electronic_refund_record refund ON  refund.out_trade_no = o.order_num ");
		if(shopperId != null){
			if(parentId != null){
				sql.append(",box_machine machine ");
				sql.append(" WHERE o.pay_status = 1 AND machine.id = o.machine_id AND machine.shopper_id = ? ");
				params.add(shopperId);
				if(machineId!=null) {
					sql.append("AND o.machine_id=? ");
					params.add(machineId);
				}
			} else {
				sql.append("where o.pay_status = 1 AND o.shopper_id=? ");
				params.add(shopperId);
			}
		}
		sql.append(" and o.order_date>=? and o.order_date<? ");
		params.add(startDate);
		params.add(endDate);
		// GROUP BY order_num turns the one-row-per-refund join back into one row per order before
		// the outer sums.
		sql.append(" GROUP BY o.order_num ) AS orders,box_pay_model payModel ");
		if(!Utils.isEmpty(jobNum)) {
			sql.append(", box_order_extend oe ");
		}
		sql.append(" WHERE orders.shopper_id = ? and payModel.prop_value = orders.pay_model ");
		// shopperId is bound a second time for the outer filter. The full order is shopperId,
		// machineId if used, startDate, endDate, shopperId, then jobNum if used.
		params.add(shopperId);
		if(!Utils.isEmpty(jobNum)) {
			sql.append(" AND oe.order_num = orders.order_num ");
			sql.append(" AND oe.job_num = ? ");
			params.add(jobNum);
		}
		sql.append(" GROUP BY orders.pay_model; ");
		
		return findBySql(sql.toString(),params);
	}
	
	
	
	/**
	 * Reports turnover per machine of the shop in [startDate, endDate). The inner query nets each
	 * paid order against its refunds. The outer query sums these per machine id, and COUNT(*)
	 * counts the orders. shopperId is bound twice: once inside for m.shopper_id and once for the
	 * outer filter.
	 */
	@Override
	public List<Map<String, Object>> findTurnoverByMachine(Integer shopperId, Date startDate, Date endDate,String jobNum) {
		List<Object> params = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT orders.`name`,orders.id,SUM(orders.total_prices) AS total_prices,COUNT(*) AS total_count ");
		sql.append(" FROM (SELECT m.`name`,m.id,m.shopper_id ,");
		// This inner count(o.id) counts the order's joined refund rows and is not read by the
		// outer select, which counts rows itself.
		sql.append(" (o.total_prices - SUM(IFNULL(refund.send_back_fee, 0))) AS total_prices,count(o.id) AS total_count ");
		sql.append(" FROM box_order o LEFT JOIN box_electronic_refund_record refund ON  refund.out_trade_no = o.order_num ,box_machine m ");
		if(!Utils.isEmpty(jobNum)) {
			sql.append(", box_order_extend oe ");
		}
		sql.append(" WHERE o.machine_id = m.id ");
		sql.append(" AND m.shopper_id = ? AND o.pay_status = 1 AND o.order_date >= ? AND o.order_date < ? ");
		params.add(shopperId);
		params.add(startDate);
		params.add(endDate);
		if(!Utils.isEmpty(jobNum)) {
			sql.append(" AND oe.order_num = o.order_num ");
			sql.append(" AND oe.job_num = ? ");
			params.add(jobNum);
		}
		sql.append(" GROUP BY o.order_num ) AS orders WHERE orders.shopper_id = ? ");
		params.add(shopperId);
		sql.append("GROUP BY orders.id ;");
		
		return findBySql(sql.toString(), params);
	}
	
	
	/**
	 * Reports turnover per employee job number through three levels. The first nets each order
	 * against its refunds, the second sums per job_num, and the outermost joins
	 * box_shopper_employee for the name. Job numbers with no employee row for this shop drop out
	 * of the result.
	 */
	@Override
	public List<Map<String, Object>> findTurnoverByEmployee(Integer shopperId,String jobNum, Date startDate, Date endDate) {
		List<Object> params = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT orders.job_num, se.`name`, orders.total_prices, orders.total_count ");
		sql.append(" FROM ( ");
		sql.append(" SELECT orders.job_num,SUM(orders.total_prices) AS total_prices,COUNT(*) AS total_count FROM( ");
		sql.append(" SELECT oe.job_num,(o.total_prices - SUM( IFNULL(refund.send_back_fee, 0))) AS total_prices, count(o.id) total_count ");
		sql.append(" FROM box_order o LEFT JOIN box_electronic_refund_record refund ON  refund.out_trade_no = o.order_num ,box_order_extend oe ");
		// No space is left after the final "?" here; the next fragment starts with "AND", which
		// still forms valid SQL.
		sql.append(" WHERE oe.order_num = o.order_num AND o.order_date >= ? AND o.order_date < ?");
		params.add(startDate);
		params.add(endDate);
		sql.append("AND o.pay_status = 1 AND oe.shopper_id = ?  ");
		params.add(shopperId);
		if(!Utils.isEmpty(jobNum)) {
			sql.append(" AND oe.job_num = ? ");
			params.add(jobNum);
		}
		sql.append("GROUP BY o.order_num ) orders");
		sql.append(" GROUP BY orders.job_num ) AS orders, box_shopper_employee se ");
		sql.append("WHERE se.job_num = orders.job_num AND se.shopper_id = ? GROUP BY se.job_num");
		// The second shopperId binds se.shopper_id in the outermost WHERE. The order is startDate,
		// endDate, shopperId, jobNum if given, then shopperId.
		params.add(shopperId);
		return findBySql(sql.toString(), params);
	}

	/**
	 * Per-payment-model totals of refund-netted paid orders, with an optional employee filter.
	 * With parentId set, machines join as an inner join and machineId can narrow the result.
	 * Otherwise machines join as a LEFT JOIN, orders without a machine are kept, and the selected
	 * machine.shopper_id is null for them. With jobNum set, the outer query also requires the
	 * extend row's shopper_id to equal shopperId.
	 */
	@Override
	public List<Map<String, Object>> findTurnoverStatisticsByEmployee2(
			Integer shopperId, Integer parentId, Long machineId,String jobNum, Date startDate, Date endDate) {
		List<Object> params = new ArrayList<Object>(0);
		StringBuffer sql = new StringBuffer();
		sql.append("select payModel.descript,count(orders.id) total_count,");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.totalMoneys + IFNULL(orders.third_promotion_fee,0),orders.totalMoneys)),0) as total_money , ");
		sql.append(" sum(IF(orders.pay_model=1,orders.totalMoneys,orders.totalMoneys))as receipt_amount , ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.third_promotion_fee,IFNULL(orders.third_promotion_fee,0))),0) as third_promotion_fee, ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.payPlatform_promotion_fee,orders.totalMoneys)),0) as payPlatform_promotion_fee, ");
		sql.append(" IFNULL(sum(IF(orders.pay_model=1,orders.totalMoneys - IFNULL(orders.payPlatform_promotion_fee,0),orders.total_pay)),0) as invoice_amount ");
		
		sql.append(" from ");
		sql.append(" ( SELECT o.id,o.order_num,o.third_promotion_fee,o.payPlatform_promotion_fee,o.total_pay, ");
		sql.append(" ( o.total_prices - SUM( IFNULL(refund.send_back_fee, 0))) AS totalMoneys,o.pay_model, ");
		sql.append(" machine.shopper_id FROM box_order o LEFT JOIN box_electronic_refund_record refund ON refund.out_trade_no = o.order_num ");
		if(shopperId != null) {
			if(parentId != null) {
				sql.append(" ,box_machine machine WHERE o.pay_status = 1 AND machine.id = o.machine_id ");
				sql.append("  AND machine.shopper_id = ? ");
				params.add(shopperId);
				if(machineId != null) {
					sql.append(" AND o.machine_id =? ");
					params.add(machineId);
				}
			} else {
				sql.append(" LEFT JOIN box_machine machine ON machine.id = o.machine_id WHERE o.pay_status = 1 AND o.shopper_id=? ");
				params.add(shopperId);
			}
		}
		sql.append(" AND o.order_date >=? AND o.order_date <? ");
		params.add(startDate);
		params.add(endDate);
		sql.append(" GROUP BY o.order_num ) AS orders, box_pay_model payModel  ");
		if(!Utils.isEmpty(jobNum)) {
			sql.append(" ,box_order_extend oe ");
		}
		sql.append(" WHERE payModel.prop_value = orders.pay_model ");
		if(!Utils.isEmpty(jobNum)) {
			sql.append(" and oe.order_num = orders.order_num and oe.job_num = ? ");
			sql.append(" AND oe.shopper_id = ? ");
			// jobNum must be added before shopperId to match the order of the two placeholders
			// just appended.
			params.add(jobNum);
			params.add(shopperId);
		}
		sql.append(" GROUP BY orders.pay_model ");
		 
		return findBySql(sql.toString(),params,null,null);
	}

	/**
	 * Pages unpaid orders (payStatus 0) that have an Alipay trade record for the shop, newest
	 * record first. Each row holds the selected record fields and the whole Order entity. The
	 * total row count is the size of the complete unpaged result, so every matching row is loaded
	 * once to count it.
	 */
	@Override
	public PageBean alipayExceptionOrder(PageBean bean,Integer shopperId,String orderNum,String tradeNo) {
		List<Object> values = new ArrayList<Object>(0);
		StringBuffer hql = new StringBuffer();
		hql.append("select record.subject,record.buyerEmail,record.dynamicIdType,");
		hql.append("record.productCode,record.tradeNo,orders ");
		hql.append("from AlipayTradeRecord record ,Order orders ");
		hql.append("where orders.orderNum=record.outTradeNo ");
		hql.append("and orders.payStatus = 0 ");
		hql.append("and record.shopperId=? ");
		values.add(shopperId);
		// All whitespace is removed before the empty check and the match, so "20 18" searches for
		// "%2018%" and a value of only spaces adds no filter.
		if (null != orderNum && !"".equals(orderNum.replaceAll("\\s", ""))) {
			hql.append("and orders.orderNum like ? ");
			values.add("%" + orderNum.replaceAll("\\s", "") + "%");
		}
        if (null != tradeNo && !"".equals(tradeNo)) {
        	hql.append("and orders.tradeNo like ? ");
			values.add("%" + tradeNo.replaceAll("\\s", "") + "%");
		}
        hql.append("order by record.orderDate desc");
        bean.setTotalRow(alipayTradeRecordDao.complexQuery(hql.toString(), values).size());
        bean.setPageList(alipayTradeRecordDao.findListByHqL(hql.toString(), bean.getOffset(), bean.getPageSize(), values));
		return bean;
	}
	
	/**
	 * Returns the order's header fields as maps. pay_status*1 turns the stored status into a
	 * number.
	 */
	@Override
	public List<Map<String, Object>> findOrderByOrderNum(String orderNum) {
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>(0);
		sql.append(" SELECT od.id,od.pay_model,od.total_prices,od.discount_amount,od.pay_status*1 AS pay_status,od.pay_time, ");
		sql.append(" od.trade_num,od.order_num,od.table_num,od.outer_support_id,od.custom_ali,od.shopper_id ");
		sql.append(" FROM box_order od ");
		sql.append(" WHERE od.order_num= ? ");
		params.add(orderNum);
		return findBySql(sql.toString(), params);
	}
	
	/**
	 * Lists an order's items by its order_id, which is bound as the given String.
	 */
	@Override
	public List<Map<String, Object>> findItemByOrderId(String id){
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>(0);
		sql.append(" SELECT item.goods_id,item.goods_name,item.buy_price,item.buy_count ");
		sql.append(" FROM box_item item ");
		sql.append(" WHERE item.order_id = ? ");
		params.add(id);
		return findBySql(sql.toString(),params);
	}

	/**
	 * Counts and sums orders whose pay_status is 2 or 4 in [startDate, endDate), as a single row.
	 * When the sum is null or not positive, the IF returns 0.0. With parentId set, the shop is
	 * matched through its machines, and the index hint steers MySQL to the machine and date index.
	 */
	@Override
	public List<Map<String, Object>> findRefundAmount(Integer shopperId,Integer parentId,Date startDate,
			Date endDate) {
		List<Object> params = new ArrayList<Object>(0);
		StringBuffer sql = new StringBuffer();
		sql.append("select count(orders.id) total_count,if(sum(orders.total_prices)>0,sum(orders.total_prices),0.0) total_prices ");
		if(parentId!=null) {
			sql.append("from box_order orders FORCE INDEX(IDX_MACHINE_ID_ORDER_DATE),box_machine machine where orders.machine_id=machine.id ");						
			sql.append("and machine.shopper_id=? ");
		} else {
			sql.append("from box_order orders where orders.shopper_id=? ");
		}
		sql.append("and orders.order_date>=? and orders.order_date<? ");
		sql.append("and (orders.pay_status=2 or orders.pay_status=4) ");
		
		params.add(shopperId);
		params.add(startDate);
		params.add(endDate);
		return findBySql(sql.toString(), params);
	}
	@Override
	public List<Map<String, Object>> findExceptionOrderNums(String orderNum) {
		List<Object> params = new ArrayList<Object>(0);
		// Calls the stored procedure findElectronicOrderNum with the order number and returns its
		// result rows through findBySql.
		String sql = "CALL findElectronicOrderNum(?)";
		params.add(orderNum);
		return findBySql(sql, params);
	}

	/**
	 * Returns the invoice rows of an order only when the shop's IS_OPEN_INVOICE config is the
	 * string "1". A missing config, any other value, or no invoice rows gives an empty list. When
	 * several config rows exist, only the first is read.
	 */
	@Override
	public List<Map<String, Object>> findInvoice(Integer shopperId, String orderNum) {
		List<Map<String, Object>> list = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>(0);
		sql.append(" SELECT config.prop_value as value ");
		sql.append(" FROM box_shopper_config config ");
		sql.append(" WHERE config.shopper_id = ? and config.prop_name = 'IS_OPEN_INVOICE' ");
		params.add(shopperId);
		List<Map<String, Object>> configList = findBySql(sql.toString(), params, null, null);
		if(configList != null && configList.size() > 0){
			if("1".equals(configList.get(0).get("value"))) {
				//支持开具发票
				StringBuffer sb = new StringBuffer();
				List<Object> value = new ArrayList<Object>(0);
				sb.append(" SELECT invoice.order_num as orderNum, invoice.type, invoice.invoice_header as invoiceHeader, ");
				sb.append(" invoice.duty_paragraph as dutyParagraph, invoice.state, invoice.create_time as createTime ");
				sb.append(" FROM box_order_invoice invoice ");				
				sb.append(" WHERE invoice.order_num = ? ");
				value.add(orderNum);
				list = findBySql(sb.toString(),value,null,null);
			}
		}
		return list;
	}

	/**
	 * Lists a shop's trade records with order_date after startDate and up to and including
	 * endDate. This is the reverse of the half-open ranges used elsewhere. providers is returned
	 * as pay_model. For total_fee 100.00, receipt_amount 95.00 and total_pay 90.00,
	 * third_promotion_fee is 5.00 and payPlatform_promotion_fee is 5.00. Exceptions are logged by
	 * message only, and the method returns an empty list.
	 */
	@Override
	public List<Map<String, Object>> findAlipayOrderByOrderNum(String shopper_id, String orderNum, String startDate, String endDate) {
		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		
		try {
			StringBuffer sql = new StringBuffer();
			List<Object> params = new ArrayList<Object>(0);
			
			sql.append(" SELECT id,buyer_email,buyer_id,dynamic_id_type,machine_id,operator_id,order_date, ");
			sql.append(" out_trade_no,partner,product_code,seller_id,shopper_id,subject,total_fee,trade_no, ");
			sql.append(" providers as pay_model,receipt_amount,version_no,total_pay,job_num,shop_parent_id,guid_job_num,desc_text,source, ");
			sql.append(" total_fee - receipt_amount as third_promotion_fee,receipt_amount - total_pay as payPlatform_promotion_fee ");
			sql.append(" FROM box_alipay_trade_record config ");
			sql.append(" WHERE shopper_id = ? ");
			sql.append(" AND order_date > ? ");
			sql.append(" AND order_date <= ? ");
			params.add(shopper_id);
			params.add(startDate);
			params.add(endDate);
			
			if(StringUtils.isNotEmpty(orderNum)){
				sql.append(" AND out_trade_no = ? ");
				params.add(orderNum);
			}
			
			resultList = findBySql(sql.toString(), params,null,null);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		
		return resultList;
	}
	
	/**
	 * Returns the first exception record for the order number. It returns null when there is no
	 * match or when the query throws, and the exception is logged.
	 */
	@Override
	public Map<String, Object> findAlipayExceptionOrderByOrderNum(String orderNum) {
		try {
			StringBuffer sql = new StringBuffer();
			List<Object> params = new ArrayList<Object>(0);
			sql.append(" SELECT id,error_code,error_des,order_num,result_code ");
			sql.append(" FROM box_alipay_exception_order ");
			sql.append(" WHERE order_num = ? ");
			params.add(orderNum);
			List<Map<String,Object>> resultList = findBySql(sql.toString(), params);
			if(resultList == null || resultList.isEmpty()){
				return null;
			}else{
				return resultList.get(0);
			}
		} catch (Exception e) {
			logger.error("findAlipayExceptionOrderByOrderNum - error",e);
			return null;
		}
	}

	/**
	 * Looks up a bank order whose out_trade_no or merchant_order_no equals orderNum. The value is
	 * bound twice, once for each placeholder. A null or empty orderNum returns null without
	 * querying. Otherwise the first row is returned, or null when nothing matches or the query
	 * throws.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findMyBankOrderByOrderNum(String orderNum) {
		if(StringUtils.isEmpty(orderNum)){
			return null;
		}
		
		try {
			StringBuilder sql = new StringBuilder();
			List<Object> params = new ArrayList<Object>(0);
			sql.append(" SELECT o.out_trade_no outTradeNo,o.pay_channel_order_no payChannelOrderNo,");
			sql.append(" o.scan_type scanType,o.channel_type channelType,o.merchant_order_no merchantOrderNo");
			sql.append(" FROM box_bank_order o");
			sql.append(" WHERE o.out_trade_no=? OR o.merchant_order_no=?");
			params.add(orderNum);
			params.add(orderNum);
			List<Map<String,Object>> result = findBySql(sql.toString(), params);
			if(null == result || result.size() <= 0){
				return null;
			}else{
				return result.get(0);
			}
		} catch (Exception e) {
			logger.error("findMyBankOrderByOrderNum - error",e);
			return null;
		}
	}

}
