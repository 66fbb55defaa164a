/*
 * Queries and soft-deletes stock check orders (box_fmcg_check) and their detail lines
 * (box_fmcg_check_detail). Each query builds an SQL string alongside a list of bound values in the
 * same order. The paged list counts rows with calcData and then fetches one page; the details list
 * counts first and then appends a LIMIT. Single-check lookups return column maps keyed by the SQL
 * aliases. Deletion either marks a check with status -1 through the inherited versioned update or
 * removes detail rows by check number.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgCheckDao;
import com.zaltatro.entity.fmcg.FmcgCheck;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class FmcgCheckDaoImpl extends FmcgBaseDaoImpl<FmcgCheck> implements FmcgCheckDao {

    /**
     * Always restricts results to the given shopper and hides status -1 rows; shopper must be
     * non-null because its id is read unconditionally.
     */
    @Override
    public PageBean checkOrderList( PageBean bean, Shopper shopper, FmcgCheck fmcgCheck,
                                    String startDate, String endDate ) {
        List<Object> values = new ArrayList<>(0);
        StringBuffer sql = new StringBuffer();


        sql.append(" SELECT bfc.id as id, bfc.check_num as checkNum, bfc.create_time as createTime, ");
        sql.append(" bfc.shopper_id as  shopperId, shopper.nick as nick, ");
        sql.append(" bfc.total_quantity as totalQuantity, bfc.total_quantity_online as totalQuantityOnline, ");
        sql.append(" bfc.total_amount as totalAmount, bfc.total_amount_online as totalAmountOnline, ");
        sql.append(" bfc.operator as operator, bfc.`status` as status ");
        sql.append(" FROM box_fmcg_check bfc ");
        sql.append(" LEFT JOIN box_shopper shopper ON shopper.id = bfc.shopper_id ");
        sql.append(" WHERE bfc.shopper_id = ? and bfc.status !=-1 ");
        values.add(shopper.getId());

        // Each non-empty filter field adds one AND clause and one value in matching order; e.g.
        // checkNum "A12" binds "%A12%" for a substring match.
        if (fmcgCheck != null) {
            if (!StringUtils.isEmpty(fmcgCheck.getCheckNum())) {
                sql.append(" AND bfc.check_num LIKE ?  ");
                values.add("%" + fmcgCheck.getCheckNum().toString() + "%");
            }
            if (fmcgCheck.getOperator() != null && !"".equals(fmcgCheck.getOperator())) {
                sql.append(" AND bfc.operator LIKE ?  ");
                values.add("%" + fmcgCheck.getOperator().toString() + "%");
            }
            // This adds a second shopper_id condition next to the mandatory one, and both must
            // hold.
            if (fmcgCheck.getShopperId() != null) {
                sql.append(" AND bfc.shopper_id = ? ");
                values.add(fmcgCheck.getShopperId());
            }

            if (fmcgCheck.getStatus() != null) {
                sql.append(" AND bfc.`status` = ? ");
                values.add(fmcgCheck.getStatus());
            }
        }


        // Dates are bound as strings and compared with create_time; both bounds are inclusive, and
        // either one may be omitted.
        if (startDate != null && !"".equals(startDate)) {
            sql.append(" AND bfc.create_time >= ? ");
            values.add(startDate);
        }

        if (endDate != null && !"".equals(endDate)) {
            sql.append(" AND bfc.create_time <= ? ");
            values.add(endDate);
        }
        sql.append(" ORDER BY bfc.create_time desc ");
        // The total is counted only when a page size is set; with size 0, totalRow keeps whatever
        // the bean already held.
        if (bean.getPageSize() != 0) {
            bean.setTotalRow(calcData(sql.toString(), values, null));
        }
        // Offset and page size are passed to findBySql rather than appended to the SQL.
        bean.setPageList(findBySql(sql.toString(), values, bean.getOffset(), bean.getPageSize()));
        return bean;
    }

    @Override
    public PageBean checkOrderDetailsList( PageBean bean, String checkNum ) {
        List<Object> values = new ArrayList<>(0);
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT bfcd.id, bfcd.goods_id,bfg.`code` , bfg.`name` AS gname, bfc.`name` AS cname, bfcd.check_quantity, ");
        sql.append(" bfcd.check_amount, bfcd.sale_price, bfcd.stock_quantity_current, bfcd.remark ");
        sql.append(" FROM box_fmcg_check_detail bfcd  ");
        sql.append(" LEFT JOIN box_fmcg_goods bfg ON bfg.id = bfcd.goods_id ");
        sql.append(" LEFT JOIN box_fmcg_category bfc ON bfc.id = bfg.category_id ");
        sql.append(" WHERE bfcd.check_num = ? ");
        values.add(checkNum);
        sql.append(" ORDER BY bfcd.id ");
        // Counting happens before the LIMIT is appended, so the total covers all detail lines of
        // the check and not just one page.
        bean.setTotalRow(calcData(sql.toString(), values, FmcgCheck.class));
        // These placeholders bind after checkNum: first the offset, then the page size, e.g.
        // offset 20 and size 10 give rows 21 to 30.
        sql.append(" limit ?,? ");
        values.add(bean.getOffset());
        values.add(bean.getPageSize());
        bean.setPageList(complexQueryFields4Map(sql.toString(), values));
        return bean;
    }

    @Override
    public List<Map<String, Object>> checkOrder( String checkNum ) {
        // A null or empty check number returns null rather than an empty list, so callers must
        // check for null.
        if (checkNum == null || "".equals(checkNum)) {
            return null;
        }
        List<Object> values = new ArrayList<>(0);

        StringBuffer sql = new StringBuffer();


        sql.append(" SELECT bfc.id, bfc.check_num , bfc.create_time, bfc.shopper_id, shopper.nick, ");
        sql.append(" bfc.total_quantity, bfc.total_quantity_online, bfc.total_amount, bfc.total_amount_online, ");
        sql.append(" bfc.operator, bfc.`status` ,bfc.remark ");
        sql.append(" FROM box_fmcg_check bfc ");
        sql.append(" LEFT JOIN box_shopper shopper ON shopper.id = bfc.shopper_id ");
        // No status filter is applied here, so a check marked -1 is still returned.
        sql.append(" WHERE  bfc.check_num  = ?");

        values.add(checkNum);

        return complexQueryFields4Map(sql.toString(), values);
    }

    @Override
    public List<Map<String, Object>> checkOrderDetails( String checkNum ) {
        if (StringUtils.isEmpty(checkNum)) {
            return null;
        }
        List<Object> values = new ArrayList<>(0);
        StringBuffer sql = new StringBuffer();
        // The aliases rename goods_id to id and the detail row id to detailId, so map keys follow
        // these aliases.
        sql.append(" SELECT bfcd.id as detailId, bfcd.goods_id as id ,bfg.`code` as code, bfg.`name` AS gname, bfg.size AS size, bfcd.check_quantity as checkQuantity, ");
        sql.append(" bfcd.check_amount as checkAmount, bfcd.sale_price as salesPrice, bfcd.stock_quantity_current as stockQuantity, bfcd.remark ");
        sql.append(" FROM box_fmcg_check_detail bfcd  ");
        sql.append(" LEFT JOIN box_fmcg_goods bfg ON bfg.id = bfcd.goods_id ");
        sql.append(" WHERE bfcd.check_num = ? ORDER BY bfcd.id ");
        values.add(checkNum);
        return complexQueryFields4Map(sql.toString(), values);
    }

    @Override
    public String deleteCheck( Integer checkId ) {

        // The row is kept and only its status becomes -1, which checkOrderList filters out. The
        // inherited update also advances the version and modify time.
        FmcgCheck check = selectOne(checkId);

        check.setStatus(-1);

        update(check);

        return null;

    }

    @Override
    public String deleteCheckDetail( String checkNum ) {

        List<Object> params = new ArrayList<>();
        // Unlike deleteCheck, this physically removes every detail row with the given check
        // number.
        String sql = "DELETE  FROM  box_fmcg_check_detail  WHERE check_num = ? ";
        params.add(checkNum);
        excuteSql(sql, params);
        return null;
    }

}
