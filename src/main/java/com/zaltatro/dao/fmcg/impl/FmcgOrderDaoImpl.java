/*
 * Builds native SQL queries for FMCG sale orders, refunds and their items, growing a SQL string
 * with ? placeholders alongside a values list in the same order, then running them through helpers
 * inherited from FmcgBaseDaoImpl. The two paged listings take a PageBean, set its total row count
 * unless the page size is 0, and then its page rows. parentId only selects scope: when non-null,
 * shopperId is matched against orders.shopper_id for a single shop, and otherwise against
 * orders.shopper_pid to cover every shop under that shopper. The detail lookups return an empty
 * list, or null for findByNum, when the order number is blank, without querying.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgOrderDao;
import com.zaltatro.entity.fmcg.FmcgOrder;
import com.zaltatro.utils.PageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * Fmcg场所订单查询Dao接口实现类
 */
@Repository
public class FmcgOrderDaoImpl extends FmcgBaseDaoImpl<FmcgOrder> implements FmcgOrderDao {

    /**
     * 获取商户下场所商品售卖记录列表
     *
     * @param bean       分页bean
     * @param shopperId  商户/场所Id  （ 商户查询时，为商户id
     * @param orderNum   订单编号
     * @param payStatus  交易状态
     * @param machineName  机器名称
     * @param employeeName   操作员
     * @param startDate    开始时间
     * @param endDate      结束时间
     * @return 分页bean
     */
    @Override
    public PageBean getShopListOrder(PageBean bean, Integer parentId, Integer shopperId, String orderNum,
                                     Integer payStatus, String payModel, String machineName, String employeeName,
                                     String startDate, String endDate,String nickName ,Integer flag ) {

        // Every appended ? below must be matched by a values.add at the same point, since binding
        // is positional.
        StringBuffer sql = new StringBuffer();
        List<Object> values = new ArrayList<Object>(0);

        sql.append("SELECT orders.shopper_id, orders.shopper_pid,orders.machine_id, orders.order_num, ");
        sql.append("orders.order_date, orders.employee_name,orders.original_price original_price,");
        sql.append("orders.pay_time,	orders.total_price total_price, ");
        // A single-shop query shows the machine name, while the parent-scope query shows the
        // shop's nick instead.
        if (null != parentId) {
            sql.append("machines.name as machinesName,");
        } else {
            sql.append("shopper.nick,");
        }
        sql.append(" orders.total_pay,orders.pay_model,paymodel.descript,orders.pay_status ");
        // flag is unboxed here, so it must be non-null; 0 starts from the electronic trade record
        // table, listing only orders that have such a record, and any other value reads orders
        // directly.
        if (flag == 0) {
            sql.append("FROM box_fmcg_electronic_trade_record record ");
            sql.append("LEFT JOIN  box_fmcg_order orders on record.order_num = orders.order_num ");
        } else {
            sql.append(" from box_fmcg_order orders ");
        }
        // These joins are added in both scopes so the machine-name and nick filters below always
        // have their tables.
        sql.append(" LEFT JOIN box_pay_model paymodel on orders.pay_model =  paymodel.prop_value ");
            sql.append(" left join box_machine machines on orders.machine_id = machines.id  ");
            sql.append(" LEFT JOIN box_shopper shopper ON orders.shopper_id = shopper.id ");
        sql.append(" where 1=1 ");

        //非空判断
        if ( null != parentId ) {
            sql.append(" and  orders.shopper_id = ? ");
        } else {
            sql.append(" and orders.shopper_pid = ? ");
        }
        // The id is bound once for either branch above.
        values.add(shopperId);

        if (null != orderNum && !"".equals(orderNum)) {
            sql.append(" AND orders.order_num = ? ");
            values.add(orderNum);
        }
        if (null != payStatus) {
            sql.append(" AND orders.pay_status= ? ");
            values.add(payStatus);
        }
        if (null != machineName && !"".equals(machineName)) {
            sql.append(" AND machines.name = ? ");
            values.add(machineName);
        }
        if (null != nickName && !"".equals(nickName)) {
            sql.append(" AND shopper.nick = ? ");
            values.add(nickName);
        }
        if (null != employeeName && !"".equals(employeeName)) {
            sql.append(" AND orders.employee_name like ? ");
            // Operator name is a substring match, while machine name and nick need exact equality.
            values.add("%" + employeeName + "%");
        }
        if (null != payModel && !"".equals(payModel)) {
            if(payModel.equals("others")) {
                // "others" keeps every order whose pay model is outside this fixed set of codes.
                sql.append(" AND orders.pay_model not in (0,9,1,21,20,1000,11,31) ");
            } else{
                // Each parsed code gets its own placeholder; for example "('1','21')" becomes
                // codes 1 and 21 and "in (?,?)". An input that yields no codes matches nothing
                // through 1=0 instead of producing an empty in ().
                List<String> codes = parsePayModels(payModel);
                if (codes.isEmpty()) {
                    sql.append(" AND 1=0 ");
                } else {
                    sql.append(" AND orders.pay_model in (");
                    for (int i = 0; i < codes.size(); i++) {
                        sql.append(i == 0 ? "?" : ",?");
                    }
                    sql.append(") ");
                    values.addAll(codes);
                }
            }
        }
        // Dates are bound as given strings; the range includes the start and excludes the end.
        if (null != startDate && !"".equals(startDate)) {
            sql.append(" AND orders.order_date >= ? ");
            values.add(startDate);
        }
        if (null != endDate && !"".equals(endDate)) {
            sql.append(" AND orders.order_date < ? ");
            values.add(endDate);
        }
        // Grouping by order number returns one row per order even when the trade record join
        // yields several.
        sql.append(" GROUP BY orders.order_num ");
        sql.append(" ORDER BY orders.order_date DESC ");
        // With page size 0 the count query is skipped and totalRow keeps whatever it held.
        if (bean.getPageSize() != 0) {
            bean.setTotalRow(calcData(sql.toString(), values, null));
        }
        bean.setPageList(findBySql(sql.toString(), values, bean.getOffset(), bean.getPageSize()));

        return bean;
    }

    /**
     * 获取商户下场所商品退款记录列表
     *
     * @param bean
     * @param parentId
     * @param shopperId
     * @param orderNum
     * @param tradeNo
     * @param machineName
     * @param employeeName
     * @param nickName
     * @param refundMode
     * @param startDate
     * @param endDate
     * @return 返回分页对象
     */
    @Override
    public PageBean getRefundOrderList(PageBean bean, Integer parentId, Integer shopperId, String orderNum, String tradeNo,
                                       String machineName, String employeeName, String nickName, String refundMode,
                                       String startDate, String endDate) {
        // Each row is one refund record; the nick column is added only in parent scope.
        StringBuffer sql = new StringBuffer();
        List<Object> values = new ArrayList<Object>(0);
        sql.append("select record.order_num ,record.trade_no,record.create_time,");
        sql.append("orders.total_price,record.refund_fee,record.refund_mode,machines.name as machineName, emp.name as empName ");
        if (null != parentId) {
            sql.append("FROM box_fmcg_electronic_refund_record record ");
            sql.append("LEFT JOIN box_fmcg_order orders on record.order_num = orders.order_num ");
        } else {
            sql.append(",shopper.nick ");
            sql.append("FROM box_fmcg_electronic_refund_record record ");
            sql.append("LEFT JOIN box_fmcg_order orders on record.order_num = orders.order_num ");
        }
        sql.append("LEFT JOIN box_machine machines on machines.id = orders.machine_id ");
        // refund_job_num is joined to the employee position id to get the refunding operator's
        // name.
        sql.append("LEFT JOIN box_shop_employee_position emp on record.refund_job_num = emp.id ");
            // Joined in both scopes so the nick filter can be applied.
            sql.append("LEFT JOIN box_shopper shopper ON orders.shopper_id = shopper.id ");
        sql.append("where 1=1 ");


        //非空判断
        if ( null != parentId ) {
            sql.append(" AND orders.shopper_id = ? ");
            values.add(shopperId);
        }else{
            sql.append(" AND orders.shopper_pid = ? ");
            values.add(shopperId);
        }
        if (null != orderNum && !"".equals(orderNum)) {
            sql.append(" AND orders.order_num = ? ");
            values.add(orderNum);
        }
        if (null != tradeNo && !"".equals(tradeNo)) {
            // This filters on the order's trade number, not on the refund record's.
            sql.append(" AND orders.trade_no = ? ");
            values.add(tradeNo);
        }
        if (null != machineName && !"".equals(machineName)) {
            sql.append(" AND machines.name = ? ");
            values.add(machineName);
        }
        if (null != nickName && !"".equals(nickName)) {
            sql.append(" AND shopper.nick = ? ");
            values.add(nickName);
        }
        if (null != employeeName && !"".equals(employeeName)) {
            sql.append(" AND emp.name like ? ");
            values.add("%" + employeeName + "%");
        }
        if (null != refundMode && !"".equals(refundMode)) {
            // "1" selects refund mode '1', "0" selects all other modes, and any other value adds
            // no filter.
            if (refundMode.equals("1")){
                sql.append(" AND record.refund_mode = '1'  ");
            } else if (refundMode.equals("0")) {
                sql.append(" AND record.refund_mode != '1'  ");
            }

        }
        if (null != startDate && !"".equals(startDate)) {
            sql.append(" AND record.create_time >= ? ");
            values.add(startDate);
        }
        if (null != endDate && !"".equals(endDate)) {
            sql.append("AND record.create_time < ? ");
            values.add(endDate);
        }
        // Without grouping, an order refunded several times appears once per refund record.
        sql.append(" ORDER BY orders.order_num DESC ");
        if (bean.getPageSize() != 0) {
            bean.setTotalRow(calcData(sql.toString(), values, null));
        }
        bean.setPageList(findBySql(sql.toString(), values, bean.getOffset(), bean.getPageSize()));
        return bean;
    }

    /**
     * 根据订单号查询商品明细
     *
     * @param orderNum 订单号
     * @return 订单商品明细列表
     */
    @Override
    public List<Map<String, Object>> findItemByOrderNum(String orderNum) {
        if (StringUtils.isEmpty(orderNum)) {
            return new ArrayList<>();
        }
        StringBuffer sql = new StringBuffer();
        List<Object> values = new ArrayList<Object>();
        sql.append("SELECT item.order_num,item.goods_name,item.goods_code,item.buy_count,");
        // The left joins keep items whose goods, unit or category rows are missing, with those
        // columns null.
        sql.append("item.buy_price,item.size_type,goods.type,item.original_price price,unit.unit_name,cate.name cateName ");
        sql.append("from box_fmcg_order_item item ");
        sql.append("LEFT JOIN box_fmcg_goods goods on item.goods_id = goods.id ");
        sql.append("LEFT JOIN box_fmcg_unit unit on goods.unit_code = unit.unit_code ");
        sql.append("LEFT JOIN box_fmcg_category cate on goods.category_id = cate.id ");
        sql.append("WHERE item.order_num = ?  ");
        values.add(orderNum);
        sql.append(" ORDER BY item.id DESC ");
        return complexQueryFields4Map(sql.toString(), values);
    }

    /**
     * 根据订单号查询订单明细，关联表：order - order_item
     * @param orderNum 订单号
     * @return 订单余额明细列表
     */
    @Override
    public List<Map<String, Object>> getOrderItems(String orderNum) {
        if ( StringUtils.isEmpty(orderNum)) {
            return new ArrayList<>();
        }

        StringBuffer sql = new StringBuffer();
        sql.append("SELECT item.order_num, model.descript, item.buy_count,	orders.pay_status, ");
        sql.append("orders.trade_no, shopp.nick, orders.employee_name, machine. NAME machineName, ");
        sql.append("orders.order_date, orders.original_price, orders.promotion_price, orders.back_pay,");
        sql.append("orders.third_promotion_fee,	orders.third_platform_promotion_fee, item.buy_price, orders.total_price, item.is_back ");
        sql.append("FROM box_fmcg_order_item item  ");
        // Items are tied to their order by order_id, while the filter uses the item's own
        // order_num.
        sql.append("LEFT JOIN box_fmcg_order orders ON item.order_id = orders.id ");
        sql.append("LEFT JOIN box_shopper shopp ON orders.shopper_id = shopp.id ");
        sql.append("LEFT JOIN box_machine machine ON orders.machine_id = machine.id ");
        sql.append("LEFT JOIN box_pay_model model ON orders.pay_model = model.prop_value ");
        sql.append("where item.order_num = ?");

        List<Object> values = new ArrayList<>();
        values.add(orderNum);
        return complexQueryFields4Map(sql.toString(), values);
    }

    /**
     * 根据商户ID查询商户下场所名称
     * @param ajaxShopperId  商户ID
     * @return 场所名称
     */
    @Override
    public List<Map<String, Object>> getMachinesName(Integer ajaxShopperId) {
        if ( null == ajaxShopperId ) {
            return new ArrayList<>();
        }
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT machines.name as machines_name from box_machine machines where shopper_id  = ?");
        List<Object> values = new ArrayList<>();
        values.add(ajaxShopperId);
        return complexQueryFields4Map(sql.toString(), values);
    }

    /**
     * 根据订单号查询订单
     * @param orderNum  订单号 not null
     * @return 存在返回订单对象，否则返回null
     */
    @Override
    public FmcgOrder findByNum(String orderNum) {
        if (StringUtils.isEmpty(orderNum)) {
            return null;
        }

        // If several orders share the number, the first returned one wins.
        String queryString = "SELECT o FROM FmcgOrder o WHERE o.orderNum = ?";
        List<FmcgOrder> orders = complexQuery(queryString, new Object[]{orderNum});
        if (null != orders && orders.size() > 0) {
            return orders.get(0);
        }
        return null;
    }

    /**
     * 根据订单号查询退款商品信息
     * @param orderNum 订单号
     * @return 一条订单记录
     */
    @Override
    public List<Map<String, Object>> getRefundItemByOrderNum(String orderNum) {
        if (StringUtils.isEmpty(orderNum)) {
            return new ArrayList<>();
        }

        StringBuffer sql = new StringBuffer();
        sql.append("SELECT orders.order_num,orders.order_date,");
        sql.append("orders.trade_no,orders.pay_status,orders.original_price,");
        sql.append("orders.total_price,orders.order_seq, ");
        // Null discounts count as 0; for example 2, null and 0.5 give a promotion amount of 2.5.
        sql.append("(IFNULL(orders.promotion_price, 0) + IFNULL(third_promotion_fee, 0) + IFNULL(third_platform_promotion_fee,0)) promotion_amount ");
        // Starting from the trade record means an order without an electronic trade record yields
        // no row.
        sql.append("FROM box_fmcg_electronic_trade_record record ");
        sql.append("LEFT JOIN box_fmcg_order orders ON record.order_num = orders.order_num ");
        sql.append("where record.order_num = ? ");

        List<Object> values = new ArrayList<>();
        values.add(orderNum);
        return complexQueryFields4Map(sql.toString(), values);
    }

    /**
     * 根据订单号查询订单中不同商品
     * @param orderNum 订单号
     * @return 返回订单列表集合
     */
    @Override
    public List<Map<String, Object>> getItemByOrderNum(String orderNum) {
        if (StringUtils.isEmpty(orderNum)) {
            return new ArrayList<>();
        }

        StringBuffer sql = new StringBuffer();
        List<Object> values = new ArrayList<>();
        // Lines of the same goods are merged into summed price and count, and vip_price falls back
        // to the original price when null.
        sql.append("SELECT sum(item.buy_price) AS buy_price,sum(item.buy_count) AS buy_count,1 as is_back,IFNULL(item.vip_price,item.original_price) as vip_price ,");
        sql.append(" item.original_price,item.goods_id,item.goods_name,item.goods_code,item.size_type ");
        sql.append("from box_fmcg_order_item item ");
        sql.append("WHERE  item.order_num = ?  ");
        values.add(orderNum);
        // HAVING drops goods whose summed count is not positive.
        sql.append(" GROUP BY item.goods_id HAVING buy_count > 0 ");
        sql.append(" ORDER BY item.trade_no DESC ");
        List<Map<String, Object>> itemList= complexQueryFields4Map(sql.toString(), values);
        if ( null != itemList && itemList.size() > 0) {
            return itemList;
        }
        // Callers get an empty list, never null.
        return new ArrayList<>();
    }

    /**
     * payModel is non-null here because the caller checks it; surrounding parentheses and each
     * item's single quotes are stripped, so "('0', '9')" gives 0 and 9 and "1,21" gives 1 and 21,
     * with blank items dropped.
     */
    private static List<String> parsePayModels(String payModel) {
        List<String> codes = new ArrayList<>();
        String s = payModel.trim();
        if (s.startsWith("(") && s.endsWith(")")) {
            s = s.substring(1, s.length() - 1);
        }
        for (String part : s.split(",")) {
            String code = part.trim();
            if (code.length() >= 2 && code.startsWith("'") && code.endsWith("'")) {
                code = code.substring(1, code.length() - 1);
            }
            if (!code.isEmpty()) {
                codes.add(code);
            }
        }
        return codes;
    }

}
