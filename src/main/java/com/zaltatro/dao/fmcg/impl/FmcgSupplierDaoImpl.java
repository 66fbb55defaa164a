/*
 * Runs native SQL queries over the supplier, stock-in and supplier-balance tables, scoped to one
 * shopper. Two parameter styles are used: named parameters collected on a Finder and paged through
 * findBySql4Page, or positional '?' values gathered in a list and passed to findBySql, calcData or
 * selectMapBySql. Each query appends fixed clauses and then adds optional filters only when the
 * matching argument is present. Each placeholder and its bound value are added in the same branch,
 * so they stay in step. Single-row lookups return either the first row or a null or empty result,
 * depending on the method. Saving goes through the inherited saveOrUpdate.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.constant.Finder;
import com.zaltatro.constant.Pagination;
import com.zaltatro.dao.fmcg.FmcgSupplierDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.fmcg.FmcgSupplier;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class FmcgSupplierDaoImpl extends BaseDaoImpl<FmcgSupplier> implements FmcgSupplierDao {
    @Override
    public Pagination supplierQuery(Integer shopperId, String supplierName, String contactName, Integer pageNum, Integer pageSize) {
        StringBuffer sql = new StringBuffer();
        // The Finder starts from the still-empty buffer and receives the finished SQL only through
        // append at the end. Named parameters can be set on it before that because they are
        // matched by name, not by position.
        Finder finder = new Finder(sql.toString());
        sql.append("SELECT supplier_name AS supplierName, contact_name AS contactName, contact_phone AS contactPhone, distribution_rebate_point AS distributionRebatePoint, regular_rebate_point AS regularRebatePoint, address FROM box_fmcg_supplier");
        sql.append(" WHERE status = 0 and shopper_id = :shopperId");
        // isNotEmpty lets a whitespace-only name through. For example, " " becomes the pattern "%
        // %", which matches only names containing a space.
        if (StringUtils.isNotEmpty(supplierName)) {
            sql.append(" and supplier_name like :supplierName ");
            // Wrapping in '%' turns the filter into a substring match. For example, "tea" becomes
            // "%tea%" and matches "Green tea Co".
            finder.setParam("supplierName", "%" + supplierName + "%");
        }
        if (StringUtils.isNotEmpty(contactName)) {
            sql.append(" and contact_name like :contactName ");
            finder.setParam("contactName", "%" + contactName + "%");
        }

        sql.append("  ORDER BY modify_time desc ");
        finder.append(sql.toString());
        // The shopper filter is always bound. If shopperId is null, "shopper_id = NULL" is never
        // true in SQL, so no rows come back.
        finder.setParam("shopperId", shopperId);
        Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
        return pagination;
    }

    @Override
    public Pagination supplierBalanceQuery(Integer shopperId, Integer supplierId, Integer status, String startDate, String endDate, Integer pageNum, Integer pageSize) {
        StringBuffer sql = new StringBuffer();
        Finder finder = new Finder(sql.toString());
        sql.append(" SELECT s.supplier_name AS supplierName, si.stock_in_num AS stockInNum, si.create_time AS createTime, si.total_quantity AS totalQuantity, si.total_cost AS totalCost,");
        sql.append(" si.advance_payment AS advancePayment, si.`status` AS `status`, si.balance_status AS balanceStatus, si.balance_amount AS balanceAmount, sb.balance_time AS balanceTime ");
        sql.append(" FROM box_fmcg_stock_in si ");
        sql.append(" LEFT JOIN box_fmcg_supplier s ");
        sql.append(" ON si.supplier_id = s.id ");
        // The derived table keeps only the latest balance_time per stock_in_num. Each stock-in
        // therefore joins at most one row, and several balance records do not repeat the stock-in
        // row.
        sql.append(" LEFT JOIN (select stock_in_num, MAX(balance_time) AS balance_time FROM box_fmcg_supplier_balance GROUP BY stock_in_num) sb ");
        sql.append(" ON si.stock_in_num = sb.stock_in_num ");
        sql.append(" WHERE si.shopper_id_in = :shopperId");
        if (supplierId != null) {
            sql.append(" and si.supplier_id = :supplierId ");
            finder.setParam("supplierId", supplierId);
        }
        if (status != null) {
            sql.append(" and si.balance_status = :status ");
            finder.setParam("status", status);
        }
        // Unlike the name filters, isNotBlank skips whitespace-only dates. The date strings are
        // bound unchanged and compared by the database against create_time, inclusive at both
        // ends.
        if (StringUtils.isNotBlank(startDate)) {
            sql.append(" and si.create_time >= :startDate ");
            finder.setParam("startDate", startDate);
        }
        if (StringUtils.isNotBlank(endDate)) {
            sql.append(" and si.create_time <= :endDate ");
            finder.setParam("endDate", endDate);
        }

        sql.append("  ORDER BY si.modify_time desc ");
        finder.append(sql.toString());
        finder.setParam("shopperId", shopperId);
        Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
        return pagination;
    }

    @Override
    public List<Map<String, Object>> findSupplierBalanceInfo(String stockInNum) {
        StringBuffer sql = new StringBuffer();
        List<Object> param = new ArrayList<>();
        sql.append(" SELECT si.total_cost AS totalCost, sb.sumTotalPay AS sumTotalPay, s.regular_rebate_point AS regularRebatePoint, s.distribution_rebate_point AS distributionRebatePoint");
        sql.append(" FROM box_fmcg_stock_in si ");
        // The HAVING clause limits the summed balances to the requested stock-in. If that stock-in
        // has no balance records, the LEFT JOIN leaves sumTotalPay as NULL rather than 0.
        sql.append(" LEFT JOIN (SELECT stock_in_num, SUM(total_pay) AS sumTotalPay FROM box_fmcg_supplier_balance GROUP BY stock_in_num HAVING stock_in_num = ?) sb");
        sql.append(" ON si.stock_in_num = sb.stock_in_num");
        sql.append(" LEFT JOIN box_fmcg_supplier s");
        sql.append(" ON si.supplier_id = s.id ");
        sql.append(" WHERE si.stock_in_num = ?");
        // The same number is added twice because the SQL has two '?' placeholders, first in the
        // subquery and then in the outer WHERE.
        param.add(stockInNum);
        param.add(stockInNum);
        List<Map<String, Object>> list = new ArrayList<>();
        list = findBySql(sql.toString(), param);
        // No matching stock-in yields null rather than an empty list, so callers must check for
        // null.
        if (list != null && list.size() > 0) {
            return list;
        }
        return null;
    }

    @Override
    public PageBean findFmcgSupplierList(PageBean page, Shopper shopper, String supplierName, String contactName) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<Object>();

        sql.append(" select id,supplier_name supplierName,contact_name contactName,contact_phone contactPhone,");
        sql.append(" regular_rebate_point regularRebatePoint,address ");
        sql.append(" from box_fmcg_supplier ");
        sql.append(" where status = 0 ");
        // With no shopper, the shopper filter is dropped and suppliers with status 0 from every
        // shopper are listed.
        if (shopper != null) {
            sql.append(" and shopper_id = ? ");
            values.add(shopper.getId());
        }

        if (StringUtils.isNotEmpty(supplierName)) {
            sql.append(" and supplier_name like ? ");
            // Names are trimmed here before wrapping, so " tea " searches for "%tea%".
            values.add("%" + supplierName.trim() + "%");
        }

        if (StringUtils.isNotEmpty(contactName)) {
            sql.append(" and contact_name like ? ");
            values.add("%" + contactName.trim() + "%");
        }
        sql.append(" order by id desc ");
        // The same SQL and values feed both the count and the page query, which keeps the total
        // consistent with the filters. The page slice is taken from the PageBean's offset and page
        // size.
        page.setTotalRow(calcData(sql.toString(), values, null));
        page.setPageList(findBySql(sql.toString(), values, page.getOffset(), page.getPageSize()));
        return page;
    }

    @Override
    public List<Map<String, Object>> findFmcgSupplierList(Integer shopperId, String supplierName) {
        StringBuffer sql = new StringBuffer();
        List<Object> values = new ArrayList<Object>(0);
        sql.append(" select s.id as supplier_id,s.supplier_name,s.regular_rebate_point ");
        sql.append(" from box_fmcg_supplier s ");
        sql.append(" WHERE s.shopper_id = ? ");
        sql.append(" and s.status = 0 ");
        values.add(shopperId);
        // This overload matches the supplier name exactly, not by pattern, and its column aliases
        // keep snake_case keys such as supplier_id.
        if (null != supplierName && !supplierName.equals("")) {
            sql.append(" and s.supplier_name = ? ");
            values.add(supplierName);
        }
        sql.append(" ORDER BY s.id ");
        List<Map<String, Object>> list = complexQueryFields4Map(sql.toString(), values);
        if (list != null && list.size() > 0) {
            return list;
        }
        return null;
    }

    @Override
    public void saveFmcgSupplier(FmcgSupplier fmcgSupplier) {
        this.saveOrUpdate(fmcgSupplier);
    }

    @Override
    public Map<String, Object> addSupplierIsExist(Shopper shopper, String supplierName) {
        // There is no status filter, so a supplier of any status with the same name counts as
        // existing. shopper must not be null, since getId is called on it.
        String sql = "select * from box_fmcg_supplier bfs where bfs.shopper_id=? and bfs.supplier_name=?";
        List<Object> params = new ArrayList<>(0);
        params.add(shopper.getId());
        params.add(supplierName);
        List<Map<String, Object>> suppliers = selectMapBySql(sql, params);
        Map<String, Object> supplier = new HashMap<>();
        // When nothing matches, an empty map is returned instead of null, so callers test for
        // emptiness.
        if (suppliers != null && suppliers.size() > 0) {
            supplier = suppliers.get(0);
        }
        return supplier;
    }

    @Override
    public Map<String, Object> editSupplierIsExist(Shopper shopper, Integer supplierId, String supplierName) {
        // Excluding the supplier's own id means keeping its current name while editing does not
        // count as a clash with itself.
        String sql = "select * from  box_fmcg_supplier bfs where bfs.shopper_id=? and bfs.supplier_name=? and  bfs.id!=?";
        List<Object> params = new ArrayList<>(0);
        params.add(shopper.getId());
        params.add(supplierName);
        params.add(supplierId);
        List<Map<String, Object>> suppliers = selectMapBySql(sql, params);
        Map<String, Object> supplier = new HashMap<>();
        if (suppliers != null && suppliers.size() > 0) {
            supplier = suppliers.get(0);
        }
        return supplier;
    }

    @Override
    public PageBean findBalanceDetail(PageBean bean, Shopper shopper, String stock_in_num) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<Object>(0);
        sql.append(" SELECT bfsi.total_cost,bfsb.total_pay,bfsb.paid_amount, ");
        sql.append(" bfsb.regular_rebate_amount,bfsb.balance_time ");
        sql.append(" FROM box_fmcg_supplier_balance bfsb ");
        sql.append(" INNER JOIN box_fmcg_stock_in bfsi ON bfsb.stock_in_num = bfsi.stock_in_num ");
        // Only balances whose stock-in has STATUS 1 are listed, newest balance first.
        sql.append(" WHERE bfsi. STATUS = 1 AND bfsb.stock_in_num=? ");
        sql.append(" order by bfsb.balance_time desc");
        values.add(stock_in_num);
        bean.setTotalRow(calcData(sql.toString(), values, null));
        bean.setPageList(findBySql(sql.toString(), values, bean.getOffset(), bean.getPageSize()));
        return bean;
    }

    @Override
    public Map<String, Object> findRebatePointUsed(String stockInNum) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<Object>(0);
        // An aggregate with no GROUP BY yields exactly one row even when nothing matches. The SUM
        // is then NULL, COALESCE turns it into 0, and RebatePointUsed is 0. With regular rebate
        // amounts 5 and NULL, IFNULL makes the sum 5, so the flag is 1.
        sql.append(" select CASE WHEN COALESCE(sum(IFNULL(bfsb.regular_rebate_amount,0)),0)>0 THEN 1 ELSE 0 END RebatePointUsed ");
        sql.append(" FROM box_fmcg_supplier_balance bfsb ");
        sql.append(" inner join  box_fmcg_stock_in bfsi  on bfsb.stock_in_num=bfsi.stock_in_num ");
        sql.append(" where bfsb.stock_in_num=? ");
        values.add(stockInNum);
        List<Map<String, Object>> selectMapBySql = selectMapBySql(sql.toString(), values);
        if (selectMapBySql != null && selectMapBySql.size() > 0) {
            return selectMapBySql.get(0);
        }
        return null;
    }
}
