/*
 * Builds and runs MySQL reporting queries for sales dashboards over box_fmcg_order and the tables
 * joined to it: order items, mix-pay splits, the pay-model lookup, refund records and shoppers.
 * The queries produce totals, top-ten pies, time-series lines and per-shopper tables. Each public
 * method fills a StringBuilder and a matching list of bind values, lets whereSql append the shared
 * shopper-scope and time filter, then passes both to the inherited selectMapBySql/findBySql
 * helpers. Every query drops orders whose pay_status is '4'. Several queries union orders whose
 * pay_model is not 50 with the box_fmcg_order_mix_pay split rows of orders whose pay_model is 50.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgStatisticsDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.CalendarUtil;
import com.zaltatro.utils.PageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * Has no fields; each call builds its own SQL text and bind list, so calls share no state.
 */
@Repository
public class FmcgStatisticsDaoImpl extends BaseDaoImpl<Serializable> implements FmcgStatisticsDao {


    /**
     * Returns one summary row: the sum of total_price and the count of orders in scope.
     */
    @Override
    public List<Map<String, Object>> findCashierModeSum(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        // An aggregate without GROUP BY still yields one row when nothing matches; SUM is then
        // NULL and COALESCE turns it into 0, while COUNT is already 0.
        sql.append(" select COALESCE(sum(IFNULL(bfo.total_price,0)),0) totalAmount, COALESCE(count(bfo.order_num),0) orders ");
        sql.append(" from box_fmcg_order bfo ");
        sql.append(" left join box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Returns one row per pay model with its summed discount. The inner joins drop orders that
     * have no matching shopper or pay-model row.
     */
    @Override
    public List<Map<String, Object>> findPreferentialAmount(Shopper shopper, String startTime, String endTime, Integer shopperChildId, String payModel) {
        List<Object> values = new ArrayList<>(0);
        StringBuilder sql = new StringBuilder();
        // The three discount parts are summed with NULL parts read as 0, so an order with parts 5,
        // NULL and 1.5 adds 6.5.
        sql.append(" SELECT SUM(IFNULL(bfo.promotion_price, 0) + IFNULL(bfo.third_promotion_fee, 0) + IFNULL(bfo.third_platform_promotion_fee, 0)) discount_money,");
        sql.append(" DATE_FORMAT(bfo.order_date,'%Y-%m-%d')create_time ");
        sql.append(" FROM box_fmcg_order bfo INNER JOIN box_shopper bs ON bs.id = bfo.shopper_id ");
        sql.append(" INNER JOIN box_pay_model bpm ON bfo.pay_model = bpm.prop_value where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        // Grouping by prop_value gives one discount total per pay model. create_time is not
        // aggregated, so it holds a single order date from that group.
        sql.append(" group by bpm.prop_value ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Lists the distinct pay models used in scope: the order's own model for orders whose
     * pay_model is not 50, and each split's model for orders whose pay_model is 50.
     */
    @Override
    public List<Map<String, Object>> findPaymentMethod(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" select subquery.prop_value,subquery.descript from ( ");
        sql.append(" SELECT bpm.prop_value,bpm.descript ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        // Orders with pay_model 50 are excluded here and are read through their split rows in the
        // second branch.
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model!=50 ");
        // The first whereSql call adds the first set of scope and time binds; bind order must
        // follow placeholder order in the final text.
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bpm.prop_value ");
        // UNION ALL can return the same model from both branches. The outer GROUP BY collapses it
        // to one row.
        sql.append(" UNION ALL ");
        sql.append(" SELECT bpm.prop_value,bpm.descript ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" INNER JOIN box_fmcg_order_mix_pay bfomp ON bfo.order_num = bfomp.order_num ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bpm.prop_value = bfomp.pay_model ");
        sql.append(" WHERE bfo.pay_status != '4' and bfo.pay_model=50 ");
        // The second call appends a second, identical set of binds for the second branch's
        // placeholders.
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" GROUP BY bpm.prop_value)subquery group by subquery.prop_value ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Builds a paid-amount time series. Orders whose pay_model is not 50 contribute total_price,
     * and split rows contribute their own total_price. An optional payModel limits both branches
     * to that model.
     */
    @Override
    public List<Map<String, Object>> findPaidInAmountLine(Shopper shopper, String startTime, String endTime, Integer shopperChildId,Integer payModel) {
        String timeFormat = "'%Y-%m-%d'";
        // When CalendarUtil.judgeDay returns true, buckets are hourly: '%Y-%m-%d %H' puts an order
        // at 14:35 with every other order from hour 14 of that day. Otherwise buckets are whole
        // days. Only these fixed patterns are concatenated into the SQL text.
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT COALESCE(sum(IFNULL(subquery.total_price,0)),0) ydata,DATE_FORMAT(subquery.order_date," + timeFormat + ")'xdata' from ( ");
        sql.append(" SELECT bfo.total_price , bfo.order_date 'order_date' ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        sql.append(" WHERE bfo.pay_status != '4' and bfo.pay_model!=50 ");
        // The payModel bind is added before whereSql runs because its placeholder comes before the
        // whereSql placeholders in the text.
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" union all ");
        sql.append(" select bfomp.total_price , bfo.order_date 'order_date' ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" INNER JOIN box_fmcg_order_mix_pay bfomp ON bfo.order_num = bfomp.order_num ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bpm.prop_value = bfomp.pay_model ");
        // This branch has no pay_model condition, so it takes split rows of every order in scope
        // that has rows in box_fmcg_order_mix_pay.
        sql.append(" WHERE bfo.pay_status != '4' ");
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        // MySQL accepts the select alias xdata in GROUP BY, so there is one row per time bucket.
        sql.append(" ) subquery group by xdata ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Counts orders per time bucket. Orders whose pay_model is not 50 are counted directly. Orders
     * whose pay_model is 50 are counted once each, even when they have several split rows.
     */
    @Override
    public List<Map<String, Object>> findOrderQuantityLine(Shopper shopper, String startTime, String endTime, Integer shopperChildId, Integer payModel) {
        String timeFormat = "'%Y-%m-%d'";
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT  COALESCE(count(sub.order_num),0) ydata,DATE_FORMAT(sub.order_date," + timeFormat + ") xdata from(");
        sql.append(" SELECT bfo.order_num,bfo.order_date ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" left JOIN box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        // When payModel is given, plain orders are matched on their own pay model.
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model!=50 ");
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" UNION ALL ");
        sql.append(" select mix.order_num,mix.order_date from ( ");
        sql.append(" SELECT bpm.prop_value,bfomp.order_num, bfo.order_date ");
        sql.append(" FROM box_fmcg_order bfo ");
        // This is a LEFT JOIN, so a pay_model 50 order with no split rows gives a NULL order_num,
        // and COUNT skips it.
        sql.append(" left JOIN box_fmcg_order_mix_pay bfomp ON bfo.order_num = bfomp.order_num ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bpm.prop_value = bfomp.pay_model ");
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model=50 ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        // Grouping by split order_num collapses an order with three split rows into one row, so
        // that order counts as 1, not 3.
        sql.append(" GROUP BY bfomp.order_num)mix ");
        // `1=1` lets the optional payModel condition start with "and".
        sql.append(" where 1=1 ");
        if (payModel != null) {
            // A pay_model 50 order is kept when any one of its splits uses payModel. This bind is
            // added last because its placeholder comes after both whereSql sets.
            sql.append(" and mix.order_num in (select order_num from box_fmcg_order_mix_pay where pay_model=?) ");
            values.add(payModel);
        }
        // Grouping uses the full DATE_FORMAT expression, which gives the same buckets as xdata.
        sql.append(" ) sub group by DATE_FORMAT(sub.order_date," + timeFormat + ") ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Builds a discount time series. Plain orders add their order-level discount parts, and split
     * rows add their own split-level discount parts. An optional payModel limits both branches.
     */
    @Override
    public List<Map<String, Object>> findAmountTtrends(Shopper shopper, String startTime, String endTime, Integer shopperChildId,Integer payModel) {
        String timeFormat;
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        // Each union row already carries its own discount total as ydata, so the outer query only
        // sums per bucket.
        sql.append(" SELECT COALESCE(sum(subquery.ydata),0) 'ydata',DATE_FORMAT(subquery.order_date," + timeFormat + ") 'xdata' from( ");
        sql.append(" SELECT IFNULL(bfo.promotion_price,0) + IFNULL(bfo.third_promotion_fee,0) + IFNULL(bfo.third_platform_promotion_fee,0) 'ydata',");
        sql.append(" bfo.order_date ");
        sql.append(" from box_fmcg_order bfo ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        // Excluding pay_model 50 here keeps those orders from being counted twice, since their
        // amounts come through their splits.
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model!=50 ");
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);

        sql.append(" UNION ALL ");
        sql.append(" select IFNULL(bfomp.promotion_price,0) + IFNULL(bfomp.third_promotion_fee,0) + IFNULL(bfomp.third_platform_promotion_fee,0) 'ydata',");
        sql.append(" bfo.order_date ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" INNER JOIN box_fmcg_order_mix_pay bfomp ON bfo.order_num = bfomp.order_num ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bpm.prop_value = bfomp.pay_model ");
        // As in findPaidInAmountLine, this branch takes split rows of any order in scope that has
        // them, with no pay_model condition.
        sql.append(" WHERE bfo.pay_status != '4' ");
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(")subquery group by xdata ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Counts discounted orders per time bucket, following the same two-branch, count-once
     * structure as findOrderQuantityLine.
     */
    @Override
    public List<Map<String, Object>> findPreOrderVolumeTrends(Shopper shopper, String startTime, String endTime, Integer shopperChildId,Integer payModel) {
        String timeFormat;
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT  COALESCE(count(sub.order_num),0) ydata,DATE_FORMAT(sub.order_date," + timeFormat + ") xdata from(");
        sql.append(" SELECT bfo.order_num,bfo.order_date ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" left JOIN box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model!=50 ");
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        // Placed after whereSql, which only appends "and" clauses, so the WHERE clause stays
        // valid. An order counts only if its discount parts add up to more than 0.
        sql.append(" and IFNULL(bfo.promotion_price,0) + IFNULL(bfo.third_promotion_fee,0) + IFNULL(bfo.third_platform_promotion_fee,0) >0 ");
        sql.append(" UNION ALL ");
        sql.append(" select mix.order_num,mix.order_date from ( ");
        sql.append(" SELECT bpm.prop_value,bfomp.order_num, bfo.order_date ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" left JOIN box_fmcg_order_mix_pay bfomp ON bfo.order_num = bfomp.order_num ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bpm.prop_value = bfomp.pay_model ");
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model=50 ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        // The test is per split row, before grouping: a pay_model 50 order counts once if at least
        // one of its splits has a positive discount.
        sql.append(" and IFNULL(bfomp.promotion_price,0) + IFNULL(bfomp.third_promotion_fee,0) + IFNULL(bfomp.third_platform_promotion_fee,0) >0 ");
        sql.append(" GROUP BY bfomp.order_num)mix ");
        sql.append(" where 1=1 ");
        if (payModel != null) {
            // Keeps a grouped pay_model 50 order only if some split of it uses payModel. Its bind
            // comes after both whereSql sets, matching placeholder order.
            sql.append(" and mix.order_num in (select order_num from box_fmcg_order_mix_pay where pay_model=?) ");
            values.add(payModel);
        }
        sql.append(" ) sub group by DATE_FORMAT(sub.order_date," + timeFormat + ") ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Fills a PageBean with one row per shopper (id, nick and order count), sorted by shopper id.
     */
    @Override
    public PageBean findBusinessStatistics(PageBean pageBean, Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT bs.id,bs.nick, COALESCE(count(bfo.id),0)salesSingular");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" where  bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bs.id ");
        sql.append(" order by bs.id ");
        // With pageSize 0, no total is computed. Otherwise calcData receives the same unpaged SQL
        // and binds to set totalRow before the page is read.
        if (pageBean.getPageSize() != 0) {
            pageBean.setTotalRow(calcData(sql.toString(), values, null));
        }
        // The page is fetched with the bean's offset and pageSize, using the same SQL and binds.
        pageBean.setPageList(findBySql(sql.toString(), values, pageBean.getOffset(), pageBean.getPageSize()));
        return pageBean;
    }

    /**
     * Returns per-shopper sales amount, cost, profit and gross margin for one page. The filter,
     * grouping and ordering by bs.id match findBusinessStatistics, and the LEFT JOIN to items
     * drops no shopper, so the same offset gives the same shoppers.
     */
    @Override
    public List<Map<String, Object>> findBusinessStatisticsOrderItem(PageBean pageBean, Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        //结算方式(pay_model)，订单状态（pay_status）  1，销售品项  2，销售成本3销售利润  4 毛利率
        sql.append(" SELECT bs.id,bs.nick, COALESCE(sum(IFNULL(bfoi.buy_price,0)),0) salesAmount,");
        // salesProfit wraps the whole difference in IFNULL, so an item with buy_price 10 and NULL
        // cost adds 0 here. findBusinessStatisticsCount would add 10 for the same item.
        sql.append(" COALESCE(sum(IFNULL(bfoi.cost_amount,0)),0) sellingCost, COALESCE(sum(IFNULL(buy_price-cost_amount,0)),0) salesProfit,");
        // FORMAT returns text rounded to two places. Sales of 200 and profit of 50 give
        // 50/200*100, shown as '25.00'. If summed sales are 0, MySQL division gives NULL.
        sql.append(" format(sum(IFNULL(buy_price-cost_amount,0))/sum((IFNULL(bfoi.buy_price,0)))* 100 ,2) grossProfit");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bs.id ");
        sql.append(" order by bs.id ");
        return findBySql(sql.toString(), values, pageBean.getOffset(), pageBean.getPageSize());
    }

    /**
     * Returns per-shopper refund count and summed send_back_fee for one page, with the same
     * shopper set and order as findBusinessStatistics.
     */
    @Override
    public List<Map<String, Object>> findBusinessStatisticsOrderRefund(PageBean pageBean, Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT bs.id,bs.nick, COALESCE(count(bferr.id),0) refundTimes, COALESCE(sum( IFNULL(bferr.send_back_fee, 0) ),0) refundAmount ");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        // Refund rows are matched by order_num. A shopper whose orders have no refunds still gets
        // a row with count 0, because COUNT(bferr.id) skips NULLs.
        sql.append(" left JOIN box_fmcg_electronic_refund_record bferr ON bferr.order_num = bfo.order_num  ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bs.id ");
        sql.append(" order by bs.id ");
        return findBySql(sql.toString(), values, pageBean.getOffset(), pageBean.getPageSize());
    }


    /**
     * Appends the shared filter to a query that already has a WHERE clause, adding each bind to
     * values in placeholder order. Every fragment starts with "and" and ends with a space. shopper
     * must be non-null, or getParent throws a NullPointerException.
     */
    private void whereSql(Shopper shopper, String startTime, String endTime, Integer shopperChildId, List<Object> values, StringBuilder sql) {
        // A shopper without a parent sees every order whose shopper_pid is its id, unless
        // shopperChildId narrows the scope to that one child's orders.
        if (shopper.getParent() == null) {
            String subsql = " and bfo.shopper_pid=? ";
            Integer id = shopper.getId();
            if (shopperChildId != null) {
                subsql = " and bfo.shopper_id=? ";
                id = shopperChildId;
            }
            sql.append(subsql);
            values.add(id);
        } else {
            // A shopper with a parent always sees only its own orders, and shopperChildId is
            // ignored.
            sql.append(" and bfo.shopper_id=? ");
            values.add(shopper.getId());
        }
        // A null or empty time leaves that side of the range open. Both bounds are inclusive and
        // are bound as strings for comparison with order_date.
        if (StringUtils.isNotEmpty(startTime)) {
            sql.append(" and bfo.order_date >=? ");
            values.add(startTime);
        }
        if (StringUtils.isNotEmpty(endTime)) {
            sql.append(" and bfo.order_date<=? ");
            values.add(endTime);
        }
    }

    //===========真实数据统计================
    @Override
    public List<Map<String, Object>> findSalesAmountPie(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        // Returns the top ten shopper nicknames by summed item buy_price, for a pie chart.
        // Grouping by nick merges shoppers that share a nickname.
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT bs.nick name, COALESCE(sum(IFNULL(bfoi.buy_price,0)),0) 'value' ");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" where  bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        // No leading space is needed, because every whereSql fragment ends with one. limit 0,10
        // keeps the ten largest.
        sql.append("group by bs.nick ORDER BY sum(bfoi.buy_price) desc limit 0,10");
        return selectMapBySql(sql.toString(), values);
    }


    /**
     * Sums item buy_price per hourly or daily bucket, across all orders in scope.
     */
    @Override
    public List<Map<String, Object>> findSalesAmountLine(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        String timeFormat;
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT COALESCE(sum(IFNULL(bfoi.buy_price,0)),0) ydata,");
        sql.append(" DATE_FORMAT(bfo.order_date," + timeFormat.toString() + ") 'xdata' ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by xdata ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Returns the top ten nicknames by order count. No item join is used, so each order counts
     * once.
     */
    @Override
    public List<Map<String, Object>> findSalesOrdersPie(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT bs.nick name, COALESCE(count(bfo.order_num),0)  value ");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bs.nick ORDER BY COALESCE(count(bfo.order_num),0) desc limit 0,10 ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Counts orders per time bucket. With no joins, each order is one row.
     */
    @Override
    public List<Map<String, Object>> findSalesOrdersLine(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        String timeFormat;
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT COALESCE(count(bfo.order_num),0) ydata, DATE_FORMAT(bfo.order_date," + timeFormat + ") xdata ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by xdata ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Returns the top ten nicknames by profit, where each item adds buy_price minus cost_amount
     * with NULL parts as 0. ORDER BY uses the value alias.
     */
    @Override
    public List<Map<String, Object>> findSellingProfitPie(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT bs.nick name, COALESCE(sum(IFNULL(bfoi.buy_price,0) -IFNULL(bfoi.cost_amount,0) ),0) value ");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bs.nick ORDER BY value desc limit 0,10 ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Returns one row per nickname and time bucket, so the result holds one profit series per
     * nickname.
     */
    @Override
    public List<Map<String, Object>> findSellingProfitLine(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        String timeFormat;
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT bs.nick, COALESCE(sum(IFNULL(bfoi.buy_price,0) - IFNULL(bfoi.cost_amount,0)),0) ydata,");
        sql.append(" DATE_FORMAT(bfo.order_date," + timeFormat + ") xdata ");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        // Grouping on both nick and xdata keeps each nickname's buckets apart.
        sql.append("group by bs.nick,xdata ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Returns one summary row: order count, paid total, original-price total and total discount,
     * each 0 when no order matches.
     */
    @Override
    public List<Map<String, Object>> findTotalPayment(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT COALESCE(count(bfo.order_num),0)orders, COALESCE(sum(IFNULL(bfo.total_price,0)),0) totalPrice, COALESCE(sum(IFNULL(bfo.original_price,0)),0) originalPrice, ");
        sql.append(" COALESCE(sum( IFNULL(bfo.promotion_price, 0) + IFNULL(bfo.third_promotion_fee, 0) + IFNULL( bfo.third_platform_promotion_fee, 0 ) ),0) totalDiscount ");
        sql.append(" from box_fmcg_order bfo ");
        sql.append(" left join box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Returns one row of item-level totals for the whole scope: cost, sales, profit and gross
     * margin. Profit reads each NULL part as 0.
     */
    @Override
    public List<Map<String, Object>> findBusinessStatisticsCount(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT COALESCE(sum(IFNULL(bfoi.cost_amount,0)),0) sellingCost , COALESCE(sum(IFNULL(bfoi.buy_price,0)),0) salesAmount,");
        sql.append(" COALESCE(sum(IFNULL(buy_price,0) - IFNULL(cost_amount,0)),0) salesProfit, ");
        // Gross margin uses the same formula as the per-shopper query, so summed sales of 0 give
        // NULL.
        sql.append(" format( sum(IFNULL(buy_price,0) - IFNULL(cost_amount,0)) / sum(IFNULL(bfoi.buy_price,0)) * 100, 2 ) grossProfit ");
        sql.append(" from box_fmcg_order bfo ");
        sql.append(" LEFT JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Lists the distinct pay models in scope, from orders whose pay_model is not 50 and from the
     * splits of orders whose pay_model is 50. It returns descript first, and binds two whereSql
     * sets in branch order.
     */
    @Override
    public List<Map<String, Object>> preferentialModels(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" select subquery.descript,subquery.prop_value from (");
        sql.append(" SELECT bpm.descript,bpm.prop_value ");
        sql.append(" from box_fmcg_order bfo ");
        sql.append(" left join box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model!=50 ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" GROUP BY bpm.prop_value ");
        sql.append(" UNION ALL ");
        sql.append(" SELECT bpm.descript,bpm.prop_value ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" INNER JOIN box_fmcg_order_mix_pay bfomp ON bfo.order_num = bfomp.order_num ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bfomp.pay_model = bpm.prop_value ");
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model=50 ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" GROUP BY bpm.prop_value )subquery group by subquery.prop_value");
        return selectMapBySql(sql.toString(), values);
    }
    /**
     * Export form of findBusinessStatistics: one row per shopper, all rows, no paging and no ORDER
     * BY.
     */
    @Override
    public List<Map<String, Object>> findBusinessStatisticsExcel(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT bs.id,bs.nick, COALESCE(count(bfo.id),0)salesSingular");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bs.id ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Sums item buy_price per pay model, only for items whose is_back is '1' and only for orders
     * whose pay_model is not 50.
     */
    @Override
    public List<Map<String, Object>> findItemSumBuyPrice(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT bpm.descript,bpm.prop_value, COALESCE(sum(IFNULL(bfoi.buy_price, 0)),0) buy_price ");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        // A condition on bfoi in WHERE drops orders with no item rows, so this LEFT JOIN keeps
        // only matched items.
        sql.append(" WHERE bfo.pay_status != '4' and bfoi.is_back='1' and bfo.pay_model!='50' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bpm.prop_value ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Sums buy_price per time bucket for items whose is_back is '1'. The optional payModel matches
     * the order's own pay model, and no pay_model 50 exclusion is applied.
     */
    @Override
    public List<Map<String, Object>> findItemSumBuyPriceGruopDate(Shopper shopper, String startTime, String endTime, Integer shopperChildId, Integer payModel) {
        String timeFormat;
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT COALESCE(sum(IFNULL(bfoi.buy_price,0)),0) ydata,DATE_FORMAT(bfo.order_date," + timeFormat + ")'xdata' ");
        sql.append(" from box_fmcg_order bfo ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" left join box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        sql.append(" where bfo.pay_status != '4' and bfoi.is_back='1' ");
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by xdata ");
        return selectMapBySql(sql.toString(), values);
    }
    /**
     * Returns one row with the summed buy_price of items whose is_back is 1, over all orders in
     * scope.
     */
    @Override
    public List<Map<String, Object>> findCashierModeSumItem(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" select COALESCE(sum(IFNULL(bfoi.buy_price,0)),0) buy_price ");
        sql.append(" from box_fmcg_order bfo ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" left join box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        sql.append(" where bfo.pay_status != '4' and bfoi.is_back=1 ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Export form of the per-shopper item totals, with all shoppers and no paging. It selects nick
     * but groups by bs.id.
     */
    @Override
    public List<Map<String, Object>> findBusinessStatisticsOrderItemExcel(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        //结算方式(pay_model)，订单状态（pay_status）  1，销售品项  2，销售成本3销售利润  4 毛利率
        sql.append(" SELECT bs.nick, COALESCE(sum(IFNULL(bfoi.buy_price,0)),0) salesAmount,");
        sql.append(" COALESCE(sum(IFNULL(bfoi.cost_amount,0)),0) sellingCost, COALESCE(sum(IFNULL(buy_price-cost_amount,0)),0) salesProfit,");
        sql.append(" format(sum(IFNULL(buy_price-cost_amount,0))/sum((IFNULL(bfoi.buy_price,0)))* 100 ,2) grossProfit");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bs.id ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Export form of the refund query. COALESCE is not needed because each group has at least one
     * order row, and IFNULL turns each missing refund fee into 0.
     */
    @Override
    public List<Map<String, Object>> findBusinessStatisticsOrderRefundExcel(Shopper shopper, String startTime, String endTime, Integer shopperChildId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        //售后管理
        sql.append(" SELECT bs.nick, count(bferr.id) refundTimes, sum( IFNULL(bferr.send_back_fee, 0) ) refundAmount ");
        sql.append(" FROM box_shopper bs ");
        sql.append(" inner JOIN box_fmcg_order bfo  ON  bs.id= bfo.shopper_id ");
        sql.append(" left JOIN box_fmcg_electronic_refund_record bferr ON bferr.order_num = bfo.order_num  ");
        sql.append(" where bfo.pay_status != '4' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by bs.id ");
        return selectMapBySql(sql.toString(), values);
    }



    /**
     * Sums buy_price per time bucket for items whose is_back is '1', only on orders whose
     * pay_model is 50. The payModel argument adds no condition or bind.
     */
    @Override
    public List<Map<String, Object>> findfindMixRefundGroupDate(Shopper shopper, String startTime, String endTime, Integer shopperChildId, Integer payModel) {
        String timeFormat;
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT COALESCE(sum(IFNULL(bfoi.buy_price,0)),0) ydata,DATE_FORMAT(bfo.order_date," + timeFormat + ")'xdata' ");
        sql.append(" from box_fmcg_order bfo ");
        sql.append(" left JOIN box_fmcg_order_item bfoi ON bfoi.order_id = bfo.id  ");
        sql.append(" left join box_pay_model bpm ON bfo.pay_model = bpm.prop_value ");
        sql.append(" where bfo.pay_status != '4' and bfoi.is_back='1' and bfo.pay_model='50' ");
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append(" group by xdata ");
        return selectMapBySql(sql.toString(), values);
    }

    /**
     * Counts pay_model 50 orders per time bucket. With payModel set, only orders that have a split
     * of that model are counted.
     */
    @Override
    public List<Map<String, Object>> findMixPayOrdersGroupData(Shopper shopper, String startTime, String endTime, Integer shopperChildId, Integer payModel) {
        String timeFormat;
        if (CalendarUtil.judgeDay(startTime, endTime)) {
            timeFormat = "'%Y-%m-%d %H'";
        } else {
            timeFormat = "'%Y-%m-%d'";
        }
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sql.append(" SELECT COALESCE(count(IFNULL(subquery.order_num, 0)),0) ydata,DATE_FORMAT(subquery.order_date,"+timeFormat+")'xdata' from(");
        sql.append(" SELECT bfo.order_date,mix.order_num ");
        sql.append(" from box_fmcg_order bfo ");
        // The derived table mix has one row per order that has split rows, filtered by payModel
        // when given. The inner join drops orders without such a row.
        sql.append(" INNER JOIN (SELECT  bpm.descript,bpm.prop_value, bfomp.order_num");
        sql.append(" FROM box_fmcg_order bfo ");
        sql.append(" INNER JOIN box_fmcg_order_mix_pay bfomp ON bfo.order_num = bfomp.order_num ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bpm.prop_value = bfomp.pay_model ");
        sql.append(" WHERE bfo.pay_status != '4' AND bfo.pay_model = 50 ");
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            // Binds are added in text order: inner payModel, inner whereSql set, outer payModel,
            // outer whereSql set.
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        sql.append("GROUP BY  bfomp.order_num)mix ");
        sql.append(" ON bfo.order_num = mix.order_num  ");
        sql.append(" LEFT JOIN box_pay_model bpm ON bpm.prop_value = mix.prop_value ");
        sql.append(" where bfo.pay_status != '4' and bfo.pay_model='50' ");
        if (payModel != null) {
            sql.append(" and bpm.prop_value=? ");
            values.add(payModel);
        }
        whereSql(shopper, startTime, endTime, shopperChildId, values, sql);
        // Grouping by order_num ensures each order yields one row before the per-bucket COUNT,
        // which counts every row because IFNULL makes order_num non-null.
        sql.append(" GROUP BY bfo.order_num) subquery ");
        sql.append(" GROUP BY  DATE_FORMAT(subquery.order_date," + timeFormat + ") ");
        return selectMapBySql(sql.toString(), values);
    }
}
