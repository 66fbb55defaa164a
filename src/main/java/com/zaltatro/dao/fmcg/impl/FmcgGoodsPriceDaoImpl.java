/*
 * Runs native MySQL queries over the FMCG goods, price, stock, order and standard-catalogue
 * tables. Two kinds of query are served: goods lookups by barcode code, which merge per-shopper
 * price overrides, stock, supplier and latest cost price, and sales summaries by pay model,
 * category, goods or order. Each method builds its SQL in a StringBuffer and collects positional
 * parameters in a list, so the list order must match the order of the ? placeholders in the final
 * text. The inherited findBySql runs the query. Lookups return null instead of an empty list,
 * while findAmountByCategory uses named parameters through a Finder and returns a page.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.constant.Finder;
import com.zaltatro.constant.Pagination;
import com.zaltatro.dao.fmcg.FmcgGoodsPriceDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.fmcg.FmcgGoodsPrice;
import com.zaltatro.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class FmcgGoodsPriceDaoImpl extends BaseDaoImpl<FmcgGoodsPrice> implements FmcgGoodsPriceDao {

    /**
     * Finds the goods rows with the given code owned by shopperId or shopperPid, then appends
     * standard-catalogue rows with the same code, returning both as one list, or null when neither
     * branch matches.
     */
    @Override
    public List<Map<String, Object>> findStandardGoodsInfo(Integer shopperId,Integer shopperPid,String code){
        StringBuffer sql = new StringBuffer();
        List<Object> params = new ArrayList<>();
        // A shopper-specific modify_price overrides the goods price; the VIP price falls back from
        // modify_vip_price to vip_price to price. Supplier and cost price come from the ref and
        // stock-in rows with the highest id for the goods. source is 1 when the goods row's
        // shopper_id equals its shopper_pid and 2 otherwise.
        sql.append(" SELECT g.id as goodsId, c.name as categoryName, s.supplier_name as supplierName,s.id as supplierId,g.code as goodsCode, g.name as goodsName ,if(p.modify_price is null,g.price,p.modify_price) as goodsPrice,if(p.modify_vip_price is null,ifnull(g.vip_price,g.price),p.modify_vip_price) as vipPrice,g.img_path as goodsImgPath,g.size as goodsSize,u.unit_name as unitName,g.category_id as categoryId,g.version as version,g.type as goodsType,ifnull(n.stock_quantity,0) as goodsStock,if(g.shopper_id = g.shopper_pid,1,2) as source,if(n.stock_quantity is null,0,1) as inStock ")
                .append(" ,g.brand as brand ,g.origin as origin,g.description as description,ifnull(active_price,g.price) as activePrie,g.img_path as imgPath, sid.cost_price as costPrice")
                .append(" from box_fmcg_goods  g")
                .append(" LEFT JOIN box_fmcg_goods_price p")
                .append(" on g.id = p.goods_id and p.shopper_id = ?")
                .append(" LEFT JOIN box_fmcg_category c")
                .append(" on c.id = g.category_id")
                .append(" left join box_fmcg_goods_stock_num n")
                .append(" on g.id = n.goods_id and n.shopper_id = ?")
                .append(" left join box_fmcg_unit u ")
                .append(" on g.unit_code = u.unit_code")
                .append(" left join box_fmcg_sup_goods_ref r")
                .append(" on r.id = (select max(rr.id) from box_fmcg_sup_goods_ref rr where rr.goods_id = g.id)")
                .append(" left join box_fmcg_supplier s")
                .append(" on r.supplier_id = s.id")
                .append(" left join box_fmcg_stock_in_detail sid")
                .append(" on sid.id = (select max(d.id) from box_fmcg_stock_in_detail d where d.goods_id = g.id)")
                .append(" where g.code=? AND g.shopper_id in (? ,?) AND g.status = 0");
        // Placeholders read p.shopper_id, n.shopper_id, g.code, then the IN pair. Appending code,
        // shopperId, shopperPid and then inserting shopperId twice at index 0 gives [shopperId,
        // shopperId, code, shopperId, shopperPid], which matches that order.
        params.add(code);
        params.add(shopperId);
        params.add(shopperPid);
        params.add(0, shopperId);
        params.add(0, shopperId);
        // UNION ALL takes its column names from the first SELECT, so this branch must keep exactly
        // 23 columns in the same order. Its literals fill fields the catalogue lacks, goodsType
        // carries sg.is_weight, and source is 0.
        sql.append(" UNION ALL");
        sql.append(" select '', c.name as categoryName, '','',sg.code, sg.name,sg.price,0,sg.img_path,sg.size,'',sg.category_id,sg.version,sg.is_weight,0,0,0,'','','',0,'',0 from box_fmcg_standard_goods sg");
        sql.append(" LEFT JOIN box_fmcg_category c");
        sql.append(" on c.id = sg.category_id");
        sql.append(" where sg.code=? ");
        // The sixth placeholder is the standard-goods code in the second branch.
        params.add(code);
        List<Map<String, Object>> list = findBySql(sql.toString(),params);
        if(list != null && list.size()>0){
            return list;
        }
        return null;
    }

    /**
     * Same goods lookup without the catalogue branch, scoped to one supplier: a ref row for that
     * supplier is joined directly, rather than taking the latest ref for the goods.
     */
    @Override
    public List<Map<String, Object>> findStandardGoodsInfoBySupplier(Integer shopperId,Integer shopperPid,String code, Integer supplierId){
        StringBuffer sql = new StringBuffer();
        List<Object> params = new ArrayList<>();
        // isRelation is 1 when the goods has no ref row for supplierId and 2 when it is linked to
        // it.
        sql.append(" SELECT g.id as goodsId, g.code as goodsCode, g.name as goodsName ,if(p.modify_price is null,g.price,p.modify_price) as goodsPrice,if(p.modify_vip_price is null,ifnull(g.vip_price,g.price),p.modify_vip_price) as vipPrice,g.img_path as goodsImgPath,g.size as goodsSize,u.unit_name as unitName,g.category_id as categoryId, c.name as categoryName,g.version as version,g.type as goodsType,ifnull(n.stock_quantity,0) as goodsStock,if(g.shopper_id = g.shopper_pid,1,2) as source,if(n.stock_quantity is null,0,1) as inStock ")
                .append(" ,g.brand as brand ,g.origin as origin,g.description as description,ifnull(active_price,g.price) as activePrie,g.img_path as imgPath, sid.cost_price as costPrice, if(r.id is null, 1, 2) AS isRelation")
                .append(" from box_fmcg_goods  g")
                .append(" LEFT JOIN box_fmcg_category c")
                .append(" on g.category_id = c.id")
                .append(" LEFT JOIN box_fmcg_goods_price p")
                .append(" on g.id = p.goods_id and p.shopper_id = ?")
                .append(" left join box_fmcg_goods_stock_num n")
                .append(" on g.id = n.goods_id and n.shopper_id = ?")
                .append(" left join box_fmcg_unit u ")
                .append(" on g.unit_code = u.unit_code")
                .append(" left join box_fmcg_sup_goods_ref r")
                .append(" on r.goods_id = g.id  AND r.supplier_id = ?")
                .append(" left join box_fmcg_stock_in_detail sid")
                .append(" on sid.id = (select max(d.id) from box_fmcg_stock_in_detail d where d.goods_id = g.id)")
                .append(" where g.code=? AND g.shopper_id in (? ,?) AND g.status = 0");
        // After the two index-0 inserts the list is [shopperId, shopperId, supplierId, code,
        // shopperId, shopperPid], matching the price, stock, ref, code and IN placeholders in that
        // order.
        params.add(supplierId);
        params.add(code);
        params.add(shopperId);
        params.add(shopperPid);
        params.add(0, shopperId);
        params.add(0, shopperId);
        List<Map<String, Object>> list = findBySql(sql.toString(),params);
        if(list != null && list.size()>0){
            return list;
        }
        return null;
    }
    /**
     * Totals a shopper's paid orders in a date window by summing per-pay-model, per-day subtotals
     * into one row.
     */
    @Override
    public Map<String, Object> findAmountSumByPayModel(Integer shopperId, String startDate, String endDate) {
        StringBuffer sql = new StringBuffer();
        List<Object> param = new ArrayList<>();
        // sumGoodsNum here is the sum of per-group order counts, not item quantities. MySQL FORMAT
        // returns strings with thousands separators and two decimals, for example 1234.5 becomes
        // 1,234.50.
        sql.append(" SELECT FORMAT(SUM(countOrder),2) AS sumGoodsNum, FORMAT(SUM(totalOriginalPrice),2) AS sumTotalOriginalPrice, FORMAT(SUM(totalPromotionPrice),2) sumTotalPromotionPrice, FORMAT(SUM(totalPrice),2) AS sumTotalPrice FROM")
                .append(" (SELECT count(1) as countOrder,o.pay_model as payModel,p.descript as payDescription, ")
                .append(" SUM(o.original_price - o.promotion_price - o.third_promotion_fee) as totalOriginalPrice,")
                .append(" SUM(o.promotion_price + o.third_promotion_fee +o.third_platform_promotion_fee) as totalPromotionPrice,")
                .append(" SUM(o.total_price - o.back_pay - o.promotion_price - o.third_promotion_fee) as totalPrice, o.order_date as orderDate")
                .append(" FROM box_fmcg_order o ")
                .append(" LEFT JOIN box_pay_model p ")
                .append(" ON o.pay_model = p.prop_value   ")
                .append(" WHERE o.shopper_id = ? AND o.pay_status= 1 ");
        param.add(shopperId);
        // Both bounds are strict, so orders stamped exactly at startDate or endDate are excluded.
        sql.append(" AND o.order_date > ? AND o.order_date < ? ");
        param.add(startDate);
        param.add(endDate);
        // The outer SUMs have no GROUP BY, so MySQL yields one row even when no orders match, with
        // NULL sums in that case.
        sql.append("  GROUP BY o.pay_model ,DATE_FORMAT(o.order_date,'%Y-%m-%d')) temp ");

        List<Map<String,Object>> list = new ArrayList<>();
        list = findBySql(sql.toString(),param);
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    /**
     * Totals paid order items in a date window, grouped per category and day and then summed into
     * one row, optionally limited to one category.
     */
    @Override
    public Map<String, Object> findAmountSumByCategory(Integer shopperId, String categoryId, String startDate, String endDate) {
        StringBuffer sql = new StringBuffer();
        List<Object> param = new ArrayList<>();
        // Per item line, original is original_price*buy_count, promotion is
        // (original_price-buy_price)*buy_count, and paid is buy_price*buy_count. For example,
        // price 5.00, paid 4.00 and count 3 give 15.00, 3.00 and 12.00. For weighed lines,
        // goodsNum sums is_weight instead of buy_count.
        sql.append(" SELECT SUM(goodsNum) AS sumGoodsNum, FORMAT(SUM(totalOriginalPrice),2) AS sumTotalOriginalPrice, FORMAT(SUM(totalPromotionPrice),2) sumTotalPromotionPrice, FORMAT(SUM(totalPrice),2) AS sumTotalPrice FROM")
                .append(" (SELECT if(a.is_weight=1,IFNULL(SUM(a.is_weight),0),IFNULL(sum(a.buy_count),0)) as goodsNum,b.category_id as categoryId,c.name as categoryName,a.order_date as orderDate,")
                .append(" IFNULL(SUM(a.original_price),0) as totalOriginalPrice, ")
                .append(" IFNULL(SUM(a.promotion_amount),0) as totalPromotionPrice, ")
                .append(" IFNULL(SUM(a.buy_price),0) as totalPrice  ")
                .append(" FROM ")
                .append(" ( SELECT (i.original_price * i.buy_count) as original_price,i.goods_id,(i.original_price - i.buy_price) * i.buy_count as promotion_amount,i.buy_count,(i.buy_price * i.buy_count) as buy_price,i.is_weight,o.order_date FROM box_fmcg_order_item i")
                .append("  LEFT JOIN box_fmcg_order o ")
                .append(" ON i.order_id = o.id ")
                .append(" WHERE o.shopper_id= ? AND o.pay_status= 1");
        param.add(shopperId);
        sql.append(" AND o.order_date > ? AND o.order_date < ? ");
        param.add(startDate);
        param.add(endDate);
        sql.append(" ) a ");
        sql.append(" LEFT JOIN ")
                .append(" ( SELECT IFNULL(p.goods_id, g.id) AS goods_id,g.category_id,g.name FROM box_fmcg_goods g LEFT JOIN box_fmcg_goods_price p ON g.id = p.goods_id AND p.shopper_id = g.shopper_id ) b ");
        sql.append(" ON a.goods_id = b.goods_id ");
        // With a category id, the RIGHT JOIN to that single category keeps only its rows. The
        // categoryId value is added last, matching its placeholder after the date bounds.
        if(StringUtils.isNotBlank(categoryId)){
            sql.append(" RIGHT JOIN (select * from box_fmcg_category  where id= ? ) c");
            param.add(categoryId);
        }else {
            sql.append(" LEFT JOIN box_fmcg_category c");
        }

        sql.append(" ON b.category_id = c.id  ")
                .append(" GROUP BY c.id  ,DATE_FORMAT(a.order_date,'%Y-%m-%d')) temp");

        List<Map<String,Object>> list = new ArrayList<>();
        list = findBySql(sql.toString(),param);
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    /**
     * Paged list of the same per-category, per-day item totals, ordered by category id ascending
     * and then newest day first.
     */
    @Override
    public Pagination findAmountByCategory(Integer shopperId, String categoryId, String startDate, String endDate, Integer pageNum, Integer pageSize) {

        StringBuffer sql = new StringBuffer();
        // The Finder starts from the still-empty buffer; the complete SQL is only handed over by
        // finder.append at the end. Named parameters make the order of setParam calls irrelevant.
        Finder finder = new Finder(sql.toString());
        sql.append(" SELECT if(a.is_weight=1,IFNULL(SUM(a.is_weight),0),IFNULL(sum(a.buy_count),0)) as goodsNum,b.category_id as categoryId,c.name as categoryName,a.order_date as orderDate,")
                .append(" IFNULL(FORMAT(SUM(a.original_price),2),0) as totalOriginalPrice, ")
                .append(" IFNULL(FORMAT(SUM(a.promotion_amount),2),0) as totalPromotionPrice, ")
                .append(" IFNULL(FORMAT(SUM(a.buy_price),2),0) as totalPrice  ")
                .append(" FROM ")
                .append(" (SELECT (i.original_price * i.buy_count) as original_price,i.goods_id,(i.original_price - i.buy_price) * i.buy_count as promotion_amount,i.buy_count,(i.buy_price * i.buy_count) as buy_price,i.is_weight,o.order_date FROM box_fmcg_order_item i")
                .append("  LEFT JOIN box_fmcg_order o ")
                .append(" ON i.order_id = o.id ")
                .append(" WHERE o.shopper_id= :shopperId AND o.pay_status= 1");
        finder.setParam("shopperId",shopperId);
        sql.append(" AND o.order_date > :startDate AND o.order_date < :endDate ");
        finder.setParam("startDate",startDate);
        finder.setParam("endDate",endDate);
        sql.append(" ) a ");
        sql.append(" LEFT JOIN ")
                .append(" ( SELECT IFNULL(p.goods_id, g.id) AS goods_id,g.category_id,g.name FROM box_fmcg_goods g LEFT JOIN box_fmcg_goods_price p ON g.id = p.goods_id AND p.shopper_id = g.shopper_id ) b ");
        sql.append(" ON a.goods_id = b.goods_id ");
        if(StringUtils.isNotBlank(categoryId)){
            sql.append(" RIGHT JOIN (select * from box_fmcg_category  where id= :categoryId ) c");
            finder.setParam("categoryId",categoryId);
        }else {
            sql.append(" LEFT JOIN box_fmcg_category c");
        }
        sql.append(" ON b.category_id = c.id  ")
                .append(" GROUP BY c.id  ,DATE_FORMAT(a.order_date,'%Y-%m-%d')")
                .append(" ORDER BY c.id asc,a.order_date desc ");
        finder.append(sql.toString());
        // Paging and the count query are done by findBySql4Page from pageNum and pageSize.
        Pagination pagination = findBySql4Page(finder,pageNum,pageSize);
        return pagination;
    }

    /**
     * Totals paid order items in a date window, first per goods code and then summed into one row,
     * optionally filtered by exact code and by name substring.
     */
    @Override
    public Map<String, Object> findAmountSumByGoods(String code, String goodsName, Integer shopperId, String startDate, String endDate) {
        StringBuffer sql = new StringBuffer();
        List<Object> param = new ArrayList<>();
        sql.append(" SELECT SUM(goodsNum) AS sumGoodsNum, FORMAT(SUM(totalOriginalPrice),2) AS sumTotalOriginalPrice, FORMAT(SUM(totalPromotionPrice),2) sumTotalPromotionPrice, FORMAT(SUM(totalPrice),2) AS sumTotalPrice FROM")
                .append(" (SELECT IF(io.is_weight=1,SUM(io.is_weight),SUM(io.buy_count)) AS goodsNum ,io.id as id,io.goods_id as goodsId,io.goods_name AS goodsName,io.goods_code AS code,io.order_date AS orderDate,IFNULL(SUM(io.buy_price*io.buy_count),0)  AS totalPrice,IFNULL(SUM((io.original_price - io.buy_price) * io.buy_count),0) AS totalPromotionPrice ,IFNULL(SUM(io.original_price*io.buy_count),0) AS totalOriginalPrice")
                .append(" FROM ")
                .append(" ( SELECT i.*,o.order_date,o.shopper_id,o.pay_status FROM  ")
                .append(" box_fmcg_order_item i  ")
                .append(" LEFT JOIN box_fmcg_order o   ")
                .append(" ON i.order_id = o.id ")
                .append(" WHERE o.shopper_id= ? AND o.pay_status=1 ")
        ;
        param.add(shopperId);
        // The optional filters are appended in the same order their values are added, so the date
        // bounds always remain the last two parameters.
        if(!Utils.isEmpty(code)){
            sql.append(" AND i.goods_code= ? ");
            param.add(code);
        }
        if(!Utils.isEmpty(goodsName)){
            sql.append(" AND i.goods_name like ? ");
            // The name is wrapped in % so LIKE matches it anywhere in goods_name.
            param.add("%"+goodsName+"%");
        }
        sql.append(" AND o.order_date > ? AND o.order_date < ? ");
        param.add(startDate);
        param.add(endDate);
        sql.append(" )\tio ");
        sql.append(" GROUP BY io.goods_code) temp");

        List<Map<String,Object>> list = new ArrayList<>();
        list = findBySql(sql.toString(),param);
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    /**
     * Totals orders in a date window per order number, optionally for a single order, summed into
     * one row.
     */
    @Override
    public Map<String, Object> findAmountSumByOrder(Integer shopperId, String orderNum, String startDate, String endDate) {
        StringBuffer sql = new StringBuffer();
        List<Object> param = new ArrayList<>();
        sql.append(" SELECT SUM(goodsNum) AS sumGoodsNum, FORMAT(SUM(totalOriginalPrice),2) AS sumTotalOriginalPrice, FORMAT(SUM(totalPromotionPrice),2) sumTotalPromotionPrice, SUM(totalPrice) AS sumTotalPrice FROM")
                .append(" (SELECT temp.goodsNum AS goodsNum,o.order_date AS orderDate,o.order_num AS orderNum ,")
                .append(" case when o.pay_status = 1 then SUM(o.original_price - o.promotion_price - o.third_promotion_fee) else 0 end as totalOriginalPrice,")
                .append(" case when o.pay_status = 1 then SUM(o.promotion_price + o.third_promotion_fee +o.third_platform_promotion_fee)  else 0 end as totalPromotionPrice, ")
                .append(" case when o.pay_status = 1 then SUM(o.total_price - o.promotion_price - o.third_promotion_fee) else 0 end as totalPrice")
                .append(" FROM box_fmcg_order o")
                .append(" LEFT JOIN (")
                .append(" SELECT order_id, IF(i.is_weight = 1,IFNULL(SUM(i.is_weight),0),IFNULL(SUM(i.buy_count),0)) as goodsNum from box_fmcg_order_item i")
                .append(" WHERE i.is_back = 0")
                .append(" GROUP BY order_id ")
                .append(" ) temp on temp.order_id = o.id ")
                .append(" WHERE o.shopper_id = ? ");
        param.add(shopperId);
        sql.append(" AND o.order_date > ? AND o.order_date < ? ");
        param.add(startDate);
        param.add(endDate);
        if(!Utils.isEmpty(orderNum)){
            sql.append(" AND o.order_num = ? ");
            param.add(orderNum);
        }
        sql.append(" GROUP BY o.order_num ) AS temp");

        List<Map<String,Object>> list = new ArrayList<>();
        list = findBySql(sql.toString(),param);
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    /**
     * Reads standard-catalogue entries by code, defaulting a null is_weight to 0; returns null
     * when none match.
     */
    @Override
    public List<Map<String, Object>> findStandardGoods(String code) {
        StringBuffer sql = new StringBuffer();
        List<Object> params = new ArrayList<>();
        sql.append(" SELECT name AS name, price AS price, img_path AS imgPath, code AS code, size AS size, category_id AS categoryId, IFNULL(is_weight, 0) AS isWeight ")
                .append(" from box_fmcg_standard_goods ")
                .append(" where code=? ");
        params.add(code);
        List<Map<String, Object>> list = findBySql(sql.toString(),params);
        if(list != null && list.size()>0){
            return list;
        }
        return null;
    }


}
