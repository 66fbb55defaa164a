/*
 * Lists, reads and removes stock-out records (box_fmcg_stock_out) and their goods lines. The paged
 * listing also reports whether the linked stock-in record was received by the other shopper. Every
 * query builds its SQL with "?" placeholders and a parallel list of parameters for the helpers
 * inherited from FmcgBaseDaoImpl. Headers are soft-deleted by setting status -1, while goods lines
 * are deleted outright.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgStockOutDao;
import com.zaltatro.entity.fmcg.FmcgStockOut;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;
import com.zaltatro.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class FmcgStockOutDaoImpl extends FmcgBaseDaoImpl<FmcgStockOut> implements FmcgStockOutDao {

    /**
     * Pages through stock-outs sent by the given shopper, newest id first. shopDeliveryStatus is
     * read from the stock-in row joined on stock_in_num, and it is 0 when no such row exists.
     */
    @Override
    public PageBean listStockOutGoods(PageBean page, Shopper shopper, String operator, Integer shopperId, Integer status,
                                      String stockOutNum, Integer shopDeliveryStatus,String stockOutTimeLower, String stockOutTimeUpper) {

        List<Object> values = new ArrayList<Object>(0);
        StringBuffer sb = new StringBuffer();
        sb.append("select s.id,s.stock_out_num,bs.nick as shopper_name,");
        sb.append(" s.create_time,s.operator,");
        sb.append(" s.total_quantity,s.total_cost,");
        sb.append(" s.status,ifnull(stockIn.status,0) as shopDeliveryStatus ");
        sb.append("FROM box_fmcg_stock_out s ");
        sb.append("LEFT JOIN box_shopper bs on s.shopper_id_in = bs.id ");
        sb.append("LEFT JOIN box_fmcg_stock_in stockIn on stockIn.stock_in_num = s.stock_in_num  ");
        sb.append("  where s.shopper_id_out=? ");
        // The filter is on the sending side, shopper_id_out. shopperId below narrows the results
        // to one receiving shopper.
        values.add(shopper.getId());
        if (!Utils.isEmpty(stockOutNum)) {
            sb.append(" and s.stock_out_num like ?");
            values.add("%" + stockOutNum + "%");
        }
        if (!Utils.isEmpty(operator)) {
            sb.append(" and s.operator like ?");
            values.add("%" + operator + "%");
        }
        // A null, zero or negative shopperId means no filter on the receiver.
        if (null != shopperId && shopperId > 0) {
            sb.append("  and s.shopper_id_in=? ");
            values.add(shopperId);
        }
        if (!Utils.isEmpty(stockOutTimeLower)) {
            sb.append(" and s.create_time >=  ? ");
            values.add(stockOutTimeLower);
        }
        if (!Utils.isEmpty(stockOutTimeUpper)) {
            sb.append(" and s.create_time < ? ");
            values.add(stockOutTimeUpper);
        }

        // Soft-deleted rows are always excluded, even when a status filter is given.
        sb.append(" and s.status <> -1   ");

        if (null != status) {
            sb.append("  and s.status=? ");
            values.add(status);
        }
        // A value of 1 needs a linked stock-in with status 1. A value of 0 takes the UNION branch.
        // Any other value, or null, leaves delivery status unfiltered.
        if (shopDeliveryStatus!=null&&shopDeliveryStatus==1){
            sb.append("  and stockIn.status=1 ");
        }else if (shopDeliveryStatus!=null&&shopDeliveryStatus==0){
            //未关联入库单的记录单独查出，用 UNION ALL 合并

            StringBuffer sql =new StringBuffer();
            // The copy is taken before anything more is appended, so both halves of the UNION
            // carry the same WHERE clause and the same placeholders.
            StringBuffer sb2 =new StringBuffer(sb);
            // The UNION is wrapped as a derived table aliased s. This lets the ORDER BY s.id
            // appended below, and the count query, treat it as a single select.
            sql.append("SELECT * FROM (");
            sql.append(sb);
            sql.append("  and stockIn.status=0 ");
            sql.append(" UNION ALL ");
            sql.append(sb2);
            sql.append(" and s.stock_in_num is null");
            sql.append(" ) s ");
            sb=sql;
            // The placeholder list is repeated once, because the WHERE clause now appears twice.
            // For example, [7, "%A%"] becomes [7, "%A%", 7, "%A%"].
            values.addAll(values);
        }
        sb.append(" ORDER BY s.id desc ");
        page.setTotalRow(calcData(sb.toString(), values, null));
        page.setPageList(findBySql(sb.toString(), values, page.getOffset(), page.getPageSize()));
        return page;
    }

    /**
     * Returns null for a null or empty number. box_shopper is joined twice, so the header carries
     * the names of both the sending and the receiving shopper.
     */
    @Override
    public List<Map<String, Object>> stockOutDetail(String stockOutNum) {

        if (stockOutNum != null && !stockOutNum.equals("")) {
            List<Object> values = new ArrayList<Object>(0);
            StringBuffer sb = new StringBuffer();
            sb.append("select s.id,s.stock_out_num,shopperIn.nick as shopper_name_in,shopperOut.nick as shopper_name_out,shopperIn.id as shopper_id_in,");
            sb.append(" s.create_time,s.operator,s.status,");
            sb.append(" s.total_quantity,s.total_amount,");
            sb.append(" s.total_cost,s.remark ");
            sb.append("FROM box_fmcg_stock_out s ");
            sb.append("LEFT JOIN box_shopper shopperIn on s.shopper_id_in = shopperIn.id ");
            sb.append("LEFT JOIN box_shopper shopperOut on s.shopper_id_out = shopperOut.id ");
            sb.append("  WHERE s.stock_out_num = ? ORDER BY s.id ");
            values.add(stockOutNum);
            return complexQueryFields4Map(sb.toString(), values);
        }

        return null;
    }

    @Override
    public List<Map<String, Object>> stockOutGoodsDetail(String stockOutNum) {

        if (stockOutNum != null && !stockOutNum.equals("")) {
            List<Object> values = new ArrayList<Object>(0);
            StringBuffer sb = new StringBuffer();
            sb.append(" select s.id,s.stock_out_num,");
            sb.append(" s.sale_price,s.cost_price,s.goods_id,s.large_unit_goods_id,");
            sb.append(" s.stock_quantity_current,s.stock_quantity_out,s.stock_cost_amount_out,");
            sb.append(" bfg.code,bfg.name,bfg.size as gsize ");
            sb.append("FROM box_fmcg_stock_out_detail s ");
            sb.append("LEFT JOIN box_fmcg_goods bfg on bfg.id = s.goods_id ");
            sb.append("  WHERE s.stock_out_num = ? ORDER BY s.id ");
            values.add(stockOutNum);
            return complexQueryFields4Map(sb.toString(), values);
        }

        return null;
    }

    /**
     * This is a soft delete: the header is kept with status -1, which hides it from the listing.
     * Goods lines stay until deleteStockOutDetail runs.
     */
    @Override
    public void deleteStockOutRecord(Integer id) {

        FmcgStockOut fmcgStockOut = getFmcgStockOut(id);
        fmcgStockOut.setStatus(-1);

        update(fmcgStockOut);
    }

    @Override
    public FmcgStockOut getFmcgStockOut(Integer id) {

        return selectOne(id);
    }

    /**
     * This physically deletes all goods lines with this stock-out number.
     */
    @Override
    public void deleteStockOutDetail(String stockOutNum) {
        List<Object> values = new ArrayList<Object>(0);
        values.add(stockOutNum);
        String sql = "delete from box_fmcg_stock_out_detail where stock_out_num = ?";
        excuteSql(sql, values);
    }
}
