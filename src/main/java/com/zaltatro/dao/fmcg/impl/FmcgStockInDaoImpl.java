/*
 * Reads and writes stock-in records, the header rows in box_fmcg_stock_in and their goods lines in
 * box_fmcg_stock_in_detail, through the SQL and HQL helpers inherited from FmcgBaseDaoImpl. Each
 * query method builds its SQL text with "?" placeholders and fills a list of parameters in exactly
 * the same order, then passes both to a helper. A header is removed by setting its status to -1,
 * which the paged listing always filters out. Its goods lines are removed for real by a separate
 * call.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgStockInDao;
import com.zaltatro.entity.fmcg.FmcgStockIn;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;
import com.zaltatro.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Repository
@Transactional
public class FmcgStockInDaoImpl extends FmcgBaseDaoImpl<FmcgStockIn> implements FmcgStockInDao {


    /**
     * Returns the shopper's stock-in headers, newest id first, narrowed by whichever filters are
     * given. The shopper must be non-null, because its id is bound to the first placeholder.
     */
    @Override
    public PageBean listStockInGoods(PageBean page, Shopper shopper,
                                     String operator,
                                     Integer shopperId,
                                     String stockInNum,
                                     Integer status,
                                     Integer supplierId,
                                     String inventoryTimeLower,
                                     String inventoryTimeUpper) {

        List<Object> values = new ArrayList<Object>(0);
        StringBuffer sb = new StringBuffer();
        sb.append(" select s.id,s.stock_in_num,s.stock_out_num,s.create_time,bs.nick as shopper_name,");
        sb.append(" s.total_quantity,s.total_amount,s.total_cost,");
        sb.append(" s.operator,s.supplier_id,s.shopper_id_in,s.shopper_pid_in, ");
        sb.append(" fsl.supplier_name,s.status ");
        sb.append(" FROM box_fmcg_stock_in s ");
        sb.append(" LEFT JOIN box_shopper bs on s.shopper_id_in = bs.id ");
        sb.append(" LEFT JOIN box_fmcg_supplier fsl on s.supplier_id = fsl.id ");
        sb.append(" where s.shopper_id_in=? ");
        values.add(shopper.getId());

        if (!Utils.isEmpty(stockInNum)) {
            sb.append(" and s.stock_in_num like ?");
            // The wildcards make this a substring match: "A12" matches any number that contains
            // A12 anywhere.
            values.add("%" + stockInNum + "%");
        }
        if (!Utils.isEmpty(operator)) {
            sb.append(" and s.operator like ?");
            values.add("%" + operator + "%");
        }
        //不传就是全部
        if (null != status) {
            sb.append(" and  s.status=? ");
            values.add(status);
        }
        if (Utils.isNotZero(supplierId)) {
            sb.append(" and s.supplier_id=? ");
            values.add(supplierId);
        }
        // The lower time bound is inclusive and the upper bound is exclusive. A lower bound at the
        // start of one day and an upper bound at the start of the next therefore select exactly
        // that one day.
        if (!Utils.isEmpty(inventoryTimeLower)) {
            sb.append(" and s.create_time >= ? ");
            values.add(inventoryTimeLower);
        }
        if (!Utils.isEmpty(inventoryTimeUpper)) {
            sb.append(" and s.create_time < ? ");
            values.add(inventoryTimeUpper);
        }
        // This is appended no matter what status filter was given, so passing status -1 returns no
        // rows at all.
        sb.append(" and s.status <> -1  ");
        sb.append(" ORDER BY s.id desc ");

        // The count and the page fetch run the same SQL with the same parameters. Any new filter
        // must add its placeholder and its value together, or the two will fall out of step.
        page.setTotalRow(calcData(sb.toString(), values, null));
        page.setPageList(findBySql(sb.toString(), values, page.getOffset(), page.getPageSize()));
        return page;
    }


    /**
     * Returns null, not an empty list, when the number is null or empty, so callers must check for
     * null.
     */
    @Override
    public List<Map<String, Object>> inventoryDetail(String stockInNum) {

        if (!StringUtils.isEmpty(stockInNum)) {
            List<Object> values = new ArrayList<Object>(0);
            StringBuffer sb = new StringBuffer();
            sb.append(" select s.id,s.stock_in_num,s.stock_out_num,bs.id as shopper_id,bs.nick as shopper_name, ");
            sb.append(" s.create_time,s.operator,s.total_quantity,s.total_amount,s.supplier_id, ");
            sb.append(" s.status,fsl.supplier_name,s.total_cost,s.advance_payment,s.remark, ");
            // The regular rebate is total cost times the supplier's rebate point percentage. For
            // example, cost 1000 at point 3 gives 1000*3*0.01 = "30.00". A missing supplier or a
            // null point gives "0.00". MySQL FORMAT returns text with thousands separators.
            sb.append(" FORMAT(ifnull(s.total_cost*fsl.regular_rebate_point*0.01,0),2)as regularRebateAmount");
            sb.append(" FROM box_fmcg_stock_in s ");
            sb.append(" LEFT JOIN box_shopper bs on s.shopper_id_in = bs.id ");
            sb.append(" LEFT JOIN box_fmcg_supplier fsl on s.supplier_id = fsl.id ");
            sb.append(" WHERE s.stock_in_num = ? ORDER BY s.id ");
            values.add(stockInNum);
            return complexQueryFields4Map(sb.toString(), values);
        }

        return null;
    }

    @Override
    public List<Map<String, Object>> inventoryGoodsDetail(String stockInNum) {


        // Only null and "" are rejected. A number made of spaces still runs the query and simply
        // matches nothing.
        if (stockInNum != null && !stockInNum.equals("")) {
            List<Object> values = new ArrayList<Object>(0);
            StringBuffer sb = new StringBuffer();
            sb.append("select s.id,s.stock_in_num,");
            sb.append(" s.sale_price,s.cost_price,s.goods_id,s.large_unit_goods_id,");
            sb.append(" s.stock_quantity_current,s.stock_quantity_in,s.stock_cost_amount_in,");
            sb.append(" bfg.code,bfg.name,bfg.size as gsize ");
            sb.append(" FROM box_fmcg_stock_in_detail s ");
            sb.append(" LEFT JOIN box_fmcg_goods bfg on bfg.id = s.goods_id ");
            sb.append("  WHERE s.stock_in_num = ? ORDER BY s.id ");
            values.add(stockInNum);
            return complexQueryFields4Map(sb.toString(), values);
        }

        return null;
    }

    /**
     * This is a soft delete: the header stays in the table with status -1. Its detail rows are
     * left alone unless deleteStockInDetail is also called.
     */
    @Override
    public void deleteInventoryRecord(Integer id) {


        FmcgStockIn fmcgStockIn = getFmcgStockIn(id);
        fmcgStockIn.setStatus(-1);

        update(fmcgStockIn);

    }

    /**
     * Returns the first match, or null if there is none. The HQL has no ORDER BY, so if a number
     * is duplicated, which row comes back is not fixed.
     */
    @Override
    public FmcgStockIn findFmcgStockIn(String stockInNum) {

        String hql = "from FmcgStockIn fsi where fsi.stockInNum=?";
        List<Object> values = new ArrayList<Object>(0);
        values.add(stockInNum);

        List<FmcgStockIn> stockInList = selectByHql(hql, values);

        if (stockInList != null && stockInList.size() > 0)
            return stockInList.get(0);

        return null;
    }

    @Override
    public FmcgStockIn getFmcgStockIn(Integer id) {

        return selectOne(id);
    }

    /**
     * This physically deletes every goods line with this number. The header row is not touched.
     */
    @Override
    public void deleteStockInDetail(String stockInNum) {
        List<Object> values = new ArrayList<Object>(0);
        values.add(stockInNum);
        String sql = "delete from box_fmcg_stock_in_detail where stock_in_num = ?";
        excuteSql(sql, values);
    }

    @Override
    public List<Map<String, Object>> findStockInList(Integer supplierId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<Object>(0);
        sql.append(" select bfsi.id from box_fmcg_stock_in bfsi");
        // In SQL, a NULL balance_status makes "!= 2" unknown rather than true, so such rows are
        // returned only when their status is 0.
        sql.append(" where bfsi.supplier_id=? and (bfsi.balance_status!=2 or bfsi.`status`=0) ");
        values.add(supplierId);
        return selectMapBySql(sql.toString(), values);
    }
}
