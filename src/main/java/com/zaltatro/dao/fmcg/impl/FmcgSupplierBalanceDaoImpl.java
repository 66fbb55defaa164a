/*
 * Handles supplier settlement of stock-in records. It saves settlement rows stamped with the
 * current time and lists received stock-ins together with their supplier's rebate points. It also
 * fetches the figures needed to settle a single stock-in. Queries join box_fmcg_supplier to
 * box_fmcg_stock_in with an inner join, so stock-ins with no matching supplier never appear.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgSupplierBalanceDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.fmcg.FmcgSupplierBalance;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 入库单结账 dao 实现类
 *
 */
@Repository
public class FmcgSupplierBalanceDaoImpl extends BaseDaoImpl<FmcgSupplierBalance> implements FmcgSupplierBalanceDao {
    @Override
    public void saveFmcgSupplierBalance(FmcgSupplierBalance fmcgSupplierBalance) {
        // Any balance time set by the caller is overwritten with the current time before saving.
        fmcgSupplierBalance.setBalanceTime(new Date());
        saveOrUpdate(fmcgSupplierBalance);
    }

    @Override
    public PageBean findSupplierSettlementList(PageBean page, Shopper shopper, String supplierName, Integer status, String startTime, String endTime) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<Object>(0);
        sql.append(" SELECT bfsi.id as stockInId, bfs.supplier_name, bfsi.stock_in_num, ");
        sql.append(" bfsi.create_time, bfsi.total_cost,bfsi.total_amount,bfsi.advance_payment,");
        sql.append(" bfsi.balance_status,bfs.distribution_rebate_point,bfs.regular_rebate_point ");
        sql.append(" FROM box_fmcg_supplier bfs ");
        sql.append(" INNER JOIN box_fmcg_stock_in bfsi ON bfs.id = bfsi.supplier_id ");
        // Only stock-ins with status 1 are eligible for settlement, so soft-deleted ones (-1)
        // never show up.
        sql.append(" where bfsi.`status`=1 ");
        if (shopper != null) {
            sql.append(" and bfs.shopper_id=? ");
            values.add(shopper.getId());
        }
        if (StringUtils.isNotEmpty(supplierName)) {
            // The name is trimmed after the emptiness check. A name of only spaces becomes "",
            // giving the pattern "%%", which matches every non-null supplier name.
            supplierName = StringUtils.trim(supplierName);
            sql.append(" and bfs.supplier_name like ? ");
            values.add("%" + supplierName + "%");
        }
        if (status != null) {
            sql.append(" and bfsi.balance_status=? ");
            values.add(status);
        }
        if (StringUtils.isNotEmpty(startTime)) {
            sql.append(" and bfsi.create_time>=? ");
            values.add(startTime);
        }
        if (StringUtils.isNotEmpty(endTime)) {
            // Unlike the stock-in listing, the upper time bound here is inclusive.
            sql.append(" and bfsi.create_time<=? ");
            values.add(endTime);
        }
        sql.append(" order by bfsi.create_time desc ");
        page.setTotalRow(calcData(sql.toString(), values, null));
        page.setPageList(findBySql(sql.toString(), values, page.getOffset(),
                page.getPageSize()));
        return page;
    }

    @Override
    public List<Map<String, Object>> findSupplierBalance(Integer stockInId) {
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT bfsi.stock_in_num, bfsi.total_cost,bfsi.advance_payment,bfsi.balance_amount, ");
        sql.append(" bfs.distribution_rebate_point, bfs.regular_rebate_point ");
        sql.append(" FROM box_fmcg_supplier bfs ");
        sql.append(" INNER JOIN box_fmcg_stock_in bfsi ON bfs.id = bfsi.supplier_id ");
        sql.append(" WHERE bfsi.id=? ");
        List<Object> values = new ArrayList<Object>(0);
        values.add(stockInId);
        return selectMapBySql(sql.toString(), values);
    }


}
