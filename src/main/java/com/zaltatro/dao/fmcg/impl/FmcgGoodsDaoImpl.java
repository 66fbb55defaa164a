/*
 * Builds and runs the SQL and HQL reads behind a fast-moving goods store: catalog and price
 * lookups, stock-in and stock-check records, supplier balances, and sales totals grouped by pay
 * model, category, goods or order, plus one soft-delete update. Each method assembles its query
 * text in a buffer and hands it to an inherited BaseDaoImpl helper. Paged queries bind named
 * parameters through a Finder and call findBySql4Page or find, while list queries bind positional
 * placeholders from a list or array and call findBySql or complexQueryFields4Map. A shop's own
 * price row overrides the base goods price through IFNULL or IF over a left join on
 * box_fmcg_goods_price. Many lookups cover a shop and its parent shop, either through an IN on
 * both ids or by appending a UNION copy of the query whose last parameter is swapped for the
 * parent id.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.constant.Finder;
import com.zaltatro.constant.Pagination;
import com.zaltatro.dao.fmcg.FmcgGoodsDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.fmcg.FmcgGoods;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;
import com.zaltatro.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * Spring repository for FmcgGoods with no fields of its own, so each call builds fresh query
 * buffers and parameter lists and no state is shared between calls.
 */
@Repository
public class FmcgGoodsDaoImpl extends BaseDaoImpl<FmcgGoods> implements FmcgGoodsDao {


	/**
	 * Pages in two steps. The first query returns only goods ids for the shop and its parent, so
	 * findBySql4Page counts and pages over ids. The second query loads display columns for just
	 * that page's ids and replaces the page's list. The returned Pagination keeps the count and
	 * paging of the first step, and its list is null when nothing matched.
	 */
	@Override
	public Pagination findAllGoodsByShopperId(Integer shopperId,Integer shopperPid,Integer pageNum, Integer pageSize, String startTime, String endTime, Integer version) {
		Finder finder = new Finder("");
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT g.id FROM box_fmcg_goods g");
		// The price join is restricted to the requesting shop, so gp is null for goods that shop
		// never repriced, and the time filter below can then match only on g.modify_time.
		sql.append(" LEFT JOIN box_fmcg_goods_price gp ON g.id = gp.goods_id AND gp.shopper_id = :shopperId");
		sql.append(" WHERE g.shopper_id in (:shopperId ,:shopperPid) AND g.status = 0 ");
		finder.setParam("shopperId",shopperId);
		finder.setParam("shopperPid",shopperPid);
		
		// The window is applied only when both bounds are non-blank; with either one missing,
		// every active goods row of the two shops is returned. Bounds are exclusive, and a row
		// qualifies when either the goods row or this shop's price row changed inside the window.
		if(!StringUtils.isBlank(startTime) && !StringUtils.isBlank(endTime)){
			// 返回商品列表或者要更新的商品库日期内只改价格
			sql.append(" AND (g.modify_time > :startDate AND g.modify_time < :endDate or gp.modify_time > :startDate AND gp.modify_time < :endDate) ");
			finder.setParam("startDate",startTime);
			finder.setParam("endDate",endTime);
		}
		finder.append(sql.toString());
		finder.setParam("shopperId",shopperId);
		finder.setParam("shopperPid",shopperPid);
		// The Finder was built with empty text, so appending the finished SQL after the parameters
		// gives findBySql4Page the full statement.
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		// Returning early here means the IN list built below always holds at least one
		// placeholder.
		if(pagination.getTotalCount() == 0 || pagination.getList().isEmpty()){
			pagination.setList(null);
			return  pagination;
		}
		List<Map<String, Object>> idList = pagination.getList();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		List<Object> params = new ArrayList<Object>();
		StringBuffer goodsSql = new StringBuffer();
		// goodsPrice takes this shop's modified price, else the base price. vipPrice tries the
		// modified VIP price, then g.vip_price, then g.price. source is 1 when the goods'
		// shopper_id equals its shopper_pid and 2 otherwise. goodsStock defaults to 0, and inStock
		// is 1 only when a stock row for this shop exists.
		goodsSql.append(" SELECT s.supplier_name as supplierName,s.id as supplierId, g.id as goodsId,g.code as goodsCode, g.name as goodsName ,if(p.modify_price is null,g.price,p.modify_price) as goodsPrice,if(p.modify_vip_price is null,ifnull(g.vip_price,g.price),p.modify_vip_price) as vipPrice,g.img_path as goodsImgPath,g.size as goodsSize,u.unit_name as unitName,g.category_id as categoryId,g.version as version,g.type as goodsType,ifnull(n.stock_quantity,0) as goodsStock,if(g.shopper_id = g.shopper_pid,1,2) as source,if(n.stock_quantity is null,0,1) as inStock ");
		goodsSql.append(" from box_fmcg_goods  g");
		goodsSql.append(" LEFT JOIN box_fmcg_goods_price p");
		goodsSql.append(" on g.id = p.goods_id and p.shopper_id = ?");
		goodsSql.append(" left join box_fmcg_goods_stock_num n");
		goodsSql.append(" on g.id = n.goods_id and n.shopper_id = ?");
		goodsSql.append(" left join box_fmcg_unit u ");
		goodsSql.append(" on g.unit_code = u.unit_code");
		goodsSql.append(" left join box_fmcg_sup_goods_ref r");
		// Of all supplier links for a goods item, only the one with the highest id is joined, so
		// each goods row yields at most one supplier instead of one row per link.
		goodsSql.append(" on r.id = (select max(rr.id) from box_fmcg_sup_goods_ref rr where rr.goods_id = g.id)");
		goodsSql.append(" left join box_fmcg_supplier s");
		goodsSql.append(" on r.supplier_id = s.id");
		goodsSql.append(" where g.id in (");
		// One placeholder per id on the page; for ids 7 and 9 the text ends "in (?,?," before the
		// trailing comma is cut.
		for (int i = 0; i < idList.size(); i++) {
			goodsSql.append("?,");
			params.add(idList.get(i).get("id"));
		}
		// Cuts from the last comma to the end, turning "?,?," into "?,?" so that the closing
		// parenthesis gives "in (?,?)".
		goodsSql.delete(goodsSql.lastIndexOf(","), goodsSql.length());
		goodsSql.append(")");
		// The two shopper placeholders in the join conditions come before the IN list in the SQL
		// text, so the shop id is inserted twice at index 0: ids [7, 9] become params [shopperId,
		// shopperId, 7, 9].
		params.add(0, shopperId);
		params.add(0, shopperId);
		list = findBySql(goodsSql.toString(), params);
		
		
		// A null or empty detail result leaves the page list null, matching the early return
		// above.
		if (list != null && list.size() > 0) {
			pagination.setList(list);
		}else{
			pagination.setList(null);
		}
		return pagination;
	}


	/**
	 * Runs HQL rather than SQL. It returns rows whose version is strictly greater than the given
	 * one, newest modifyTime first, paged through find. A caller holding version 3.0 gets only
	 * rows above 3.0.
	 */
	@Override
	public Pagination findAllGoodsByVersion(Double version, Integer pageNum, Integer pageSize) {
		StringBuffer hql = new StringBuffer();
		hql.append( "FROM FmcgStandardGoods WHERE  version > :version  ORDER BY modifyTime DESC");
		Finder finder = new Finder(hql.toString());
		finder.setParam("version",version);
		Pagination pagination = find(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Lists each paid order line from one shop's orders on a single calendar day, limited to goods
	 * in one category. DATEDIFF(o.order_date, ?) = 0 matches any time on the same date as
	 * orderDate. Returns null, not an empty list, when nothing matches.
	 */
	@Override
	public List<Map<String, Object>> findDetailsInAmountByCategory(final Integer categoryId, final Integer shopperId, final String orderDate) {
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		// Per-line totals multiply the count by the list price and by the paid price: count 3,
		// original 5 and paid 4 give totalOriginalPrice 15 and totalPrice 12. vipPrice falls back
		// to the original price when no VIP price was stored.
		sql.append("SELECT i.order_num AS orderNum,i.goods_code AS goodsCode,i.goods_name AS goodsName,i.size_type AS sizeType,i.original_price AS originalPrice,IFNULL(i.vip_price,i.original_price) AS vipPrice,i.buy_count AS buyCount,i.buy_price AS buyPirce,IFNULL(i.buy_count*i.original_price,0) AS totalOriginalPrice,IFNULL(i.buy_count*i.buy_price,0) as totalPrice FROM box_fmcg_order_item  i");

		// The order subquery picks the paid orders first, and the RIGHT JOIN keeps rows on the
		// order side. The category test in WHERE then keeps only rows whose item's goods belong to
		// the category.
		sql.append(" RIGHT JOIN ");
		sql.append("(SELECT o.order_num,o.id,o.shopper_id FROM box_fmcg_order o WHERE DATEDIFF(o.order_date,? )=0 AND pay_status=1 AND o.shopper_id = ? ) a");

		sql.append(" ON i.order_id = a.id");

		sql.append(" LEFT JOIN box_fmcg_goods g");
		sql.append(" ON i.goods_id = g.id  ");
		sql.append(" WHERE g.category_id = ?  ");

		// Parameters follow placeholder order in the text: the date inside the subquery, then the
		// shop, then the category.
		params.add(orderDate);
		params.add(shopperId);
		params.add(categoryId);
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
		list = findBySql(sql.toString(), params);

		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

	/**
	 * Collapses an order's lines per goods id, summing buy_count so that several lines for one
	 * item appear as a single row; price columns come from one line of each group. HAVING drops
	 * goods whose summed count is zero or less, so lines of 2 and -2 sum to 0 and vanish. Returns
	 * null when no group survives.
	 */
	@Override
	public List<Map<String, Object>> findDetailsInAmountByOrder(final String orderNum) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT i.goods_id AS goodsId, i.goods_code AS goodsCode,i.size_type AS sizeType,i.goods_name AS goodsName,i.original_price AS originalPrice,");
		sql.append(" IFNULL(i.vip_price,i.original_price) AS vipPice, sum(i.buy_count) AS buyCount,i.buy_price AS buyPrice,");
		sql.append(" IFNULL(i.original_price*sum(i.buy_count),0) AS totalOriginalPrice,IFNULL(i.buy_price* sum(i.buy_count),0) AS totalPrice, i.is_back as isBack,");
		// isWeight reports the goods type, or 0 when no goods row matches the line.
		sql.append(" IFNULL(goods.type,0) isWeight ");
		sql.append(" FROM box_fmcg_order_item i ");
		sql.append(" LEFT JOIN box_fmcg_goods goods ON goods.id = i.goods_id ");
		sql.append(" WHERE order_num = ? ");
		sql.append(" GROUP BY i.goods_id");
		sql.append(" HAVING buyCount > 0");
		List<Map<String, Object>> list = findBySql(sql.toString(),new Object[]{orderNum});

		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}


	/**
	 * Returns a shop's suppliers with status 0, optionally narrowed by substrings of supplier name
	 * or contact name. Blank filters are skipped, so with both blank every such supplier of the
	 * shop comes back. Each given filter is wrapped as %text% for a contains match.
	 */
	@Override
	public List<Map<String, Object>> findAllSupplier(final Integer shopperId, final String supplierName, final String contactName) {
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		sql.append(" select s.id,s.create_time as createTime,s.modify_time as modifyTime,s.version,s.supplier_name as supplierName, ");
		sql.append(" s.contact_name as contactName, s.distribution_rebate_point as distributionRebatePoint, s.regular_rebate_point as regularRebatePoint ");
		sql.append(" from box_fmcg_supplier s where s.status = 0 and s.shopper_id = ?");
		params.add(shopperId);
		if (StringUtils.isNotBlank(supplierName)) {
			sql.append(" and s.supplier_name like ?");
			params.add("%" + supplierName + "%");
		}
		if (StringUtils.isNotBlank(contactName)) {
			sql.append(" and s.contact_name like ?");
			params.add("%" + contactName + "%");
		}
		return  findBySql(sql.toString(), params);
	}


	/**
	 * Returns every category row with its parent id and depth, unfiltered and with no ordering.
	 */
	@Override
	public List<Map<String, Object>> findAllCategory() {
		StringBuffer sql = new StringBuffer();
		sql.append("select c.id as id,c.parent_id as parentId,c.depth as depth,c.name as categoryName,c.version as version from box_fmcg_category c");
		return findBySql(sql.toString(),new Object[]{});
	}


	/**
	 * Returns every unit code with its name, unfiltered.
	 */
	@Override
	public List<Map<String, Object>> findAllUnitName() {
		StringBuffer sql = new StringBuffer();
		sql.append("select u.unit_code as unitCode,u.unit_name as unitName from box_fmcg_unit u");
		return  findBySql(sql.toString(),new Object[]{});
	}


	/**
	 * Pages the stock-in detail lines of one shop inside a date window, newest stock-in first,
	 * showing each goods item's current stock and the shop's effective prices. Code is an exact
	 * match and name a contains match, each applied only when non-blank. The date bounds are
	 * always appended and exclusive, so both must be supplied.
	 */
	@Override
	public Pagination queryGoodsListByStockIn(Integer shopperId,Integer shopperPid,String code, String name, String startDate, String endDate, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		// The Finder starts with empty text. Parameters can be set while the SQL grows, and the
		// finished text is appended just before the query runs.
		Finder finder = new Finder(sql.toString());
		sql.append(" SELECT c.`name` AS categoryName, g.`code` AS goodsCode, g.`name` AS goodsName, gsn.stock_quantity AS stockQuantity,");
		sql.append(" IFNULL(gp.modify_vip_price, g.vip_price) AS vipPrice, IFNULL(gp.modify_price,g.price) AS price, IFNULL(sid.remark, '') AS remark, si.create_time as stockInTime");
		sql.append(" FROM box_fmcg_stock_in_detail  sid");
		sql.append(" LEFT JOIN box_fmcg_goods g ON g.id = sid.goods_id");
		sql.append(" LEFT JOIN box_fmcg_category c ON c.id = g.category_id");
		sql.append(" LEFT JOIN box_fmcg_goods_stock_num gsn ON gsn.goods_id = g.id");
		sql.append(" LEFT JOIN box_fmcg_goods_price gp ON gp.goods_id = g.id AND gp.shopper_id = :shopper_id");
		sql.append(" LEFT JOIN box_fmcg_stock_in si ON si.stock_in_num = sid.stock_in_num");
		// The shop id is bound once and reused by three placeholders: the stock-in's receiving
		// shop, the stock row's shop and the price join.
		sql.append(" WHERE si.shopper_id_in = :shopper_id AND g.status = 0 AND gsn.shopper_id = :shopper_id ");
		finder.setParam("shopper_id",shopperId);

		if (StringUtils.isNotBlank(code)) {
			sql.append(" AND g.code = :code");
			finder.setParam("code",code);
		}
		if (StringUtils.isNotBlank(name)) {
			sql.append(" AND g.name like :name");
			finder.setParam("name","%"+name+"%");

		}
		sql.append(" AND si.create_time > :startDate AND si.create_time < :endDate ");
		finder.setParam("startDate",startDate);
		finder.setParam("endDate",endDate);

		sql.append("  ORDER BY si.create_time desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Pages the active goods owned by the shop or its parent, with this shop's effective price and
	 * stock (0 when no stock row exists), most recently modified first. Code, name and category
	 * filters are added only when non-blank, and categoryId is bound as the given string.
	 */
	@Override
	public Pagination findGoodsListByCheck(Integer shopperId,Integer shopperPid,String code, String name, String categoryId, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder = new Finder(sql.toString());
		sql.append(" SELECT g.id AS id, g.shopper_id AS shopperId, c.name as categoryName, g.code AS code, g.name AS name, IFNULL(gp.modify_price,g.price) AS price, IFNULL(gsn.stock_quantity, 0) AS stockQuantity");
		sql.append(" FROM box_fmcg_goods g");
		sql.append(" LEFT JOIN box_fmcg_goods_price gp");
		sql.append(" ON g.id = gp.goods_id AND gp.shopper_id = :shopper_id");
		sql.append(" LEFT JOIN box_fmcg_goods_stock_num gsn");
		sql.append(" ON g.id = gsn.goods_id AND gsn.shopper_id = :shopper_id");
		sql.append(" LEFT JOIN box_fmcg_category c");
		sql.append(" ON g.category_id = c.id");
		sql.append(" WHERE g.shopper_id in (:shopper_id ,:shopper_pid) AND g.status = 0");
		finder.setParam("shopper_id",shopperId);
		finder.setParam("shopper_pid",shopperPid);
		if (StringUtils.isNotBlank(code)) {
			sql.append(" AND g.code = :code");
			finder.setParam("code",code);
		}
		if (StringUtils.isNotBlank(name)) {
			sql.append(" AND g.name like :name");
			finder.setParam("name","%"+name+"%");
		}
		if (StringUtils.isNotBlank(categoryId)) {
			sql.append(" AND g.category_id = :categoryId");
			finder.setParam("categoryId",categoryId);
		}
		sql.append("  ORDER BY g.modify_time desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}

	/**
	 * Pages stock-check lines for one shop, newest check first. The operator name comes from the
	 * employee whose job number matches the check's operator in the same shop. Code and name
	 * filters work as in the other list queries.
	 */
	@Override
	public Pagination queryCheckDetailList(Integer shopperId,String code, String name, String startDate, String endDate, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder = new Finder(sql.toString());
		sql.append(" SELECT c.`name` AS categoryName, g.`code` AS goodsCode, g.`name` AS goodsName, cd.sale_price AS salePrice, cd.stock_quantity_current AS stockQuantityCurrent,");
		sql.append(" cd.check_quantity AS checkQuantity, ch.create_time AS checkTime, e.`name` AS operatorName");
		sql.append(" FROM box_fmcg_check_detail cd");
		sql.append(" LEFT JOIN box_fmcg_check ch ON ch.check_num = cd.check_num");
		sql.append(" LEFT JOIN box_fmcg_goods g ON g.id = cd.goods_id");
		sql.append(" LEFT JOIN box_fmcg_category c ON g.category_id = c.id");
		sql.append(" LEFT JOIN box_shopper_employee e ON e.job_num = ch.operator AND e.shopper_id = ch.shopper_id");
		sql.append(" WHERE ch.shopper_id = :shopper_id ");
		finder.setParam("shopper_id",shopperId);

		if (StringUtils.isNotBlank(code)) {
			sql.append(" AND g.code = :code");
			finder.setParam("code",code);
		}
		if (StringUtils.isNotBlank(name)) {
			sql.append(" AND g.name like :name");
			finder.setParam("name","%"+name+"%");

		}
		// As in the stock-in list, this window is always applied, with exclusive bounds.
		sql.append(" AND ch.create_time > :startDate AND ch.create_time < :endDate ");
		finder.setParam("startDate",startDate);
		finder.setParam("endDate",endDate);

		sql.append("  ORDER BY ch.create_time desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Pages active goods of the shop and its parent for management, with effective prices, stock
	 * defaulting to 0, and the time of each item's latest stock-in.
	 */
	@Override
	public Pagination findGoodsListByManage(Integer shopperId,Integer shopperPid,String code, String name, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder = new Finder(sql.toString());
		sql.append(" SELECT g.id AS id, c.`name` AS categoryName, g.code AS code, g.name AS name, IFNULL(gp.modify_price,g.price) AS price, IFNULL(gp.modify_vip_price,g.vip_price) AS vipPrice, ");
		sql.append(" IFNULL(gsn.stock_quantity, 0) AS stockQuantity, description AS description, si.create_time AS createTime ");
		sql.append(" FROM box_fmcg_goods g");
		sql.append(" LEFT JOIN box_fmcg_goods_price gp");
		sql.append(" ON g.id = gp.goods_id AND gp.shopper_id = :shopper_id");
		sql.append(" LEFT JOIN box_fmcg_goods_stock_num gsn");
		sql.append(" ON g.id = gsn.goods_id AND gsn.shopper_id = :shopper_id");
		sql.append(" LEFT JOIN box_fmcg_category c");
		sql.append(" ON g.category_id = c.id");
		sql.append(" LEFT JOIN box_fmcg_stock_in_detail sid");
		// The correlated MAX(d.id) picks one stock-in detail per goods item, the one with the
		// highest id, so each goods row joins at most one stock-in. createTime is null for goods
		// never stocked in.
		sql.append(" ON sid.id = (SELECT MAX(d.id) FROM box_fmcg_stock_in_detail d WHERE d.goods_id = g.id)");
		sql.append(" LEFT JOIN box_fmcg_stock_in si");
		sql.append(" ON sid.stock_in_num = si.stock_in_num");
		sql.append(" WHERE g.shopper_id in (:shopper_id ,:shopper_pid) AND g.status = 0");
		finder.setParam("shopper_id",shopperId);
		finder.setParam("shopper_pid",shopperPid);
		if (StringUtils.isNotBlank(code)) {
			sql.append(" AND g.code = :code");
			finder.setParam("code",code);
		}
		if (StringUtils.isNotBlank(name)) {
			sql.append(" AND g.name like :name");
			finder.setParam("name","%"+name+"%");
		}
		sql.append("  ORDER BY g.modify_time desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}

	/**
	 * Loads one goods item by id with its editing fields: effective prices, unit name, and the
	 * cost price, quantity and supplier of its latest stock-in detail (the highest detail id). The
	 * price row is matched on the goods' own shopper_id rather than a caller-given shop. No status
	 * filter applies, so soft-deleted goods are still found.
	 */
	@Override
	public List<Map<String, Object>> findByManage(final Integer id) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT g.id AS id, g.code AS code, g.name AS name, g.category_id AS categoryId, g.type AS type, g.size AS size,  ");
		sql.append(" sid.cost_price AS costPrice, sid.stock_quantity_in AS stockQuantityIn, IFNULL(gp.modify_price,g.price) AS price, ");
		sql.append(" IFNULL(gp.modify_vip_price,g.vip_price) AS vipPrice, u.unit_name AS unitName, g.origin AS origin, ");
		sql.append(" si.supplier_id AS supplierId, g.description AS description ");
		sql.append(" FROM box_fmcg_goods g");
		sql.append(" LEFT JOIN box_fmcg_goods_price gp");
		sql.append(" ON g.id = gp.goods_id AND gp.shopper_id = g.shopper_id");
		sql.append(" LEFT JOIN box_fmcg_stock_in_detail sid");
		sql.append(" ON sid.id = (SELECT MAX(d.id) FROM box_fmcg_stock_in_detail d WHERE d.goods_id = g.id)");
		sql.append(" LEFT JOIN box_fmcg_stock_in si");
		sql.append(" ON sid.stock_in_num = si.stock_in_num");
		sql.append(" LEFT JOIN box_fmcg_unit u");
		sql.append(" ON g.unit_code = u.unit_code ");

		sql.append(" WHERE g.id = ? ");
		return findBySql(sql.toString(), new Object[]{id});
	}


	/**
	 * Pages paid-order totals of one shop, grouped by pay model and calendar day, inside an
	 * exclusive order-date window. Per order, totalOriginalPrice is original minus promotion minus
	 * third-party fee, and totalPrice is total minus pay-back minus promotion minus third-party
	 * fee. An order with total 100, back_pay 20, promotion 10 and fee 5 adds 65.
	 */
	@Override
	public Pagination findAmountByPayModel(Integer shopperId, String startDate, String endDate, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder = new Finder(sql.toString());
		sql.append(" SELECT count(o.id) as countOrder,o.pay_model as payModel,p.descript as payDescription, ");
		sql.append(" SUM(o.original_price - o.promotion_price - o.third_promotion_fee) as totalOriginalPrice,");
		sql.append(" SUM(o.promotion_price + o.third_promotion_fee +o.third_platform_promotion_fee) as totalPromotionPrice, ");
		sql.append(" SUM(o.total_price - o.back_pay - o.promotion_price - o.third_promotion_fee) as totalPrice , o.order_date as orderDate");
		sql.append(" FROM box_fmcg_order o ");

		sql.append(" LEFT JOIN box_pay_model p ");
		sql.append(" ON o.pay_model = p.prop_value   ");


		sql.append(" WHERE o.shopper_id = :shopperId AND o.pay_status= 1 ");
		finder.setParam("shopperId",shopperId);

		sql.append(" AND o.order_date > :startDate AND o.order_date < :endDate ");
		finder.setParam("startDate",startDate);
		finder.setParam("endDate",endDate);

		// Grouping uses the day string, so all orders of one pay model on one date form a single
		// row; orderDate shows one order_date from that group.
		sql.append( "  GROUP BY o.pay_model ,DATE_FORMAT(o.order_date,'%Y-%m-%d') ");
		sql.append( "  ORDER BY o.pay_model asc , o.order_date desc  ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Pages sales per category and day for a shop's paid orders in an exclusive date window. A
	 * derived table turns each order line into amounts, and a second derived table maps goods to
	 * categories. The category join either keeps every category or, when categoryId is given,
	 * becomes a RIGHT JOIN to that one category.
	 */
	@Override
	public Pagination findAmountByCategory(Integer shopperId, String categoryId, String startDate, String endDate, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder     = new Finder(sql.toString());
		// goodsNum uses the summed is_weight flags when the group's sampled line is weighed, so
		// each weighed line counts as 1; otherwise it sums buy_count. FORMAT renders each total as
		// text with two decimals.
		sql.append(" SELECT if(a.is_weight=1,IFNULL(SUM(a.is_weight),0),IFNULL(sum(a.buy_count),0)) as goodsNum,b.category_id as categoryId,c.name as categoryName,a.order_date as orderDate,");
		sql.append(" IFNULL(FORMAT(SUM(a.original_price),2),0) as totalOriginalPrice, ");//原价总额
		sql.append(" IFNULL(FORMAT(SUM(a.promotion_amount),2),0) as totalPromotionPrice, ");//优惠总额
		sql.append(" IFNULL(FORMAT(SUM(a.buy_price),2),0) as totalPrice  ");//实付总额
		sql.append(" FROM ");
		/**
		 * 商品原价=单价*数量
		 * 优惠金额=(商品单价-成交价格)*数量
		 * 成交金额=成交价*数量
		 */
		sql.append(" (SELECT (i.original_price * i.buy_count) as original_price,i.goods_id,(i.original_price - i.buy_price) * i.buy_count as promotion_amount,i.buy_count,(i.buy_price * i.buy_count) as buy_price,i.is_weight,o.order_date FROM box_fmcg_order_item i");
		sql.append("  LEFT JOIN box_fmcg_order o ");
		sql.append(" ON i.order_id = o.id ");
		sql.append(" WHERE o.shopper_id= :shopperId AND o.pay_status= 1");
		finder.setParam("shopperId",shopperId);

		sql.append(" AND o.order_date > :startDate AND o.order_date < :endDate ");
		finder.setParam("startDate",startDate);
		finder.setParam("endDate",endDate);

		sql.append(" ) a ");

		sql.append(" LEFT JOIN ");
		// IFNULL(p.goods_id, g.id) yields g.id either way, because a matched price row shares the
		// goods id; b supplies the category for each sold goods id.
		sql.append(" ( SELECT IFNULL(p.goods_id, g.id) AS goods_id,g.category_id,g.name FROM box_fmcg_goods g LEFT JOIN box_fmcg_goods_price p ON g.id = p.goods_id AND p.shopper_id = g.shopper_id ) b ");
		sql.append(" ON a.goods_id = b.goods_id ");
		// With a category filter, rows of other categories find no match and drop out, while the
		// chosen category still appears even when it has no matching sales.
		if(StringUtils.isNotBlank(categoryId)){
			sql.append(" RIGHT JOIN (select * from box_fmcg_category  where id= :categoryId ) c");
			finder.setParam("categoryId",categoryId);

		}else{
			sql.append(" LEFT JOIN box_fmcg_category c");
		}
		sql.append(" ON b.category_id = c.id  ");
		sql.append(" GROUP BY c.id  ,DATE_FORMAT(a.order_date,'%Y-%m-%d')");
		sql.append(" ORDER BY c.id asc,a.order_date desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Pages per-line sales for one category and shop in an exclusive order-date window. Every
	 * money column is multiplied by buy_count and formatted to two decimals. promotionAmount is
	 * (original - paid) × count, so 5, 4 and 3 give 3.00. The shop id is bound once and used both
	 * for the orders and for the price subquery.
	 */
	@Override
	public Pagination findDetailsInAmountByCategory(Integer categoryId, Integer shopperId, String orderStartDate, String orderEndDate,Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder = new Finder(sql.toString());
		sql.append(" SELECT a.order_num AS orderNum,i.goods_code AS goodsCode,i.goods_name AS goodsName,FORMAT(i.original_price * i.buy_count, 2) AS originalPrice, FORMAT(i.vip_price * i.buy_count, 2) AS vipPrice,");
		sql.append(" i.buy_count AS buyCount, FORMAT(i.cost_amount * i.buy_count, 2) AS costAmount, FORMAT(i.buy_price * i.buy_count, 2) AS buyPrice, FORMAT((i.original_price - i.buy_price) * i.buy_count, 2) AS promotionAmount");
		sql.append(" FROM box_fmcg_order_item  i");
		sql.append(" RIGHT JOIN");
		sql.append(" (SELECT o.order_num,o.id,o.shopper_id FROM box_fmcg_order o WHERE o.order_date > :orderStartDate AND o.order_date < :orderEndDate AND pay_status=1 AND o.shopper_id = :shopperId ) a");
		sql.append(" ON i.order_id = a.id");
		sql.append(" LEFT JOIN");
		sql.append(" (SELECT g.* FROM box_fmcg_goods g) ng");
		sql.append(" ON ng.id = i.goods_id");
		sql.append(" LEFT JOIN");
		sql.append(" (SELECT p.* FROM box_fmcg_goods_price p WHERE p.shopper_id = :shopperId) b");
		sql.append(" ON i.goods_id = b.goods_id");

		sql.append(" LEFT JOIN (SELECT DISTINCT promotion_type FROM box_fmcg_order_promotion) op");
		sql.append(" ON op.promotion_type = i.promotion_type");

		sql.append(" WHERE ng.category_id = :categoryId");

		finder.setParam("categoryId", categoryId);
		finder.setParam("shopperId", shopperId);
		finder.setParam("orderStartDate", orderStartDate);
		finder.setParam("orderEndDate", orderEndDate);

		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Totals the same line set as the paged category detail query: count, original amount, paid
	 * amount and their difference as the promotion. The inner select produces one row per line and
	 * the outer one sums them. The first row is returned, or null if the list is empty.
	 */
	@Override
	public Map<String, Object> findDetailsInAmountSumByCategory(Integer categoryId, Integer shopperId, String orderStartDate, String orderEndDate) {
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		sql.append(" SELECT SUM(buyCount) AS sumBuyCount, FORMAT(SUM(originalPrice),2) AS sumOriginalPrice, FORMAT(SUM(buyPirce),2) AS sumBuyPirce, FORMAT(SUM(originalPrice)-SUM(buyPirce),2) AS sumPromotionAmount FROM ");
		sql.append(" (SELECT a.order_num AS orderNum,i.goods_code AS goodsCode,i.goods_name AS goodsName,(i.original_price * i.buy_count) AS originalPrice, ");
		sql.append(" i.buy_count AS buyCount, (i.buy_price * i.buy_count) AS buyPirce");
		sql.append(" FROM box_fmcg_order_item  i");
		sql.append(" RIGHT JOIN");
		sql.append(" (SELECT o.order_num,o.id,o.shopper_id FROM box_fmcg_order o WHERE o.order_date > ? AND o.order_date < ? AND pay_status=1 AND o.shopper_id = ? ) a");
		sql.append(" ON i.order_id = a.id");
		sql.append(" LEFT JOIN");
		sql.append(" (SELECT g.* FROM box_fmcg_goods g) ng");
		sql.append(" ON ng.id = i.goods_id");
		sql.append(" LEFT JOIN");
		sql.append(" (SELECT p.* FROM box_fmcg_goods_price p WHERE p.shopper_id = ?) b");
		sql.append(" ON i.goods_id = b.goods_id");
		sql.append(" WHERE ng.category_id = ? ) temp");

		// Positional order must follow the text: start date, end date, shop for the orders, shop
		// again for the price subquery, then category.
		params.add(orderStartDate);
		params.add(orderEndDate);
		params.add(shopperId);
		params.add(shopperId);
		params.add(categoryId);

		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
		list = findBySql(sql.toString(), params);

		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}


	/**
	 * Pages a shop's paid-order sales per goods code inside an exclusive date window, optionally
	 * narrowed by exact code and name substring when Utils.isEmpty reports them non-empty. Sums
	 * are formatted to two decimals. goodsNum follows the same weighed-or-count rule as the
	 * category report, and orderDate, id and name come from one line of each code group.
	 */
	@Override
	public Pagination findAmountByGoods(final String code,String goodsName,Integer shopperId,String startDate,String endDate,Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder = new Finder(sql.toString());
		sql.append(" SELECT IF(io.is_weight=1,SUM(io.is_weight),SUM(io.buy_count)) AS goodsNum ,io.id as id,io.goods_id as goodsId,io.goods_name AS goodsName,io.goods_code AS code,io.order_date AS orderDate,IFNULL(FORMAT(SUM(io.buy_price*io.buy_count), 2),0)  AS totalPrice,IFNULL(FORMAT(SUM((io.original_price - io.buy_price) * io.buy_count),2),0) AS totalPromotionPrice ,IFNULL(FORMAT(SUM(io.original_price*io.buy_count),2),0) AS totalOriginalPrice");
		sql.append(" FROM ");
		sql.append(" ( SELECT i.*,o.order_date,o.shopper_id,o.pay_status FROM  ");
		sql.append(" box_fmcg_order_item i  ");
		sql.append(" LEFT JOIN box_fmcg_order o   ");
		sql.append(" ON i.order_id = o.id ");
		sql.append( " WHERE o.shopper_id= :shopperId AND o.pay_status=1 ");
		finder.setParam("shopperId",shopperId);

		if(!Utils.isEmpty(code)){
			sql.append(" AND i.goods_code= :code ");
			finder.setParam("code",code);
		}

		if(!Utils.isEmpty(goodsName)){
			sql.append(" AND i.goods_name like :goodsName ");
			finder.setParam("goodsName","%"+goodsName+"%");

		}


		sql.append(" AND o.order_date > :startDate AND o.order_date < :endDate ");
		finder.setParam("startDate",startDate);
		finder.setParam("endDate",endDate);

		sql.append(" )\tio ");
		sql.append(" GROUP BY io.goods_code");
		sql.append(" ORDER BY io.order_date desc");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}

	/**
	 * Pages orders in two steps. The first query returns only the ids of one shop's orders in the
	 * window, optionally restricted to one order number, newest first. When that page is
	 * non-empty, a second query loads summary columns for just those ids and replaces the page's
	 * list. An empty page is returned as findBySql4Page built it.
	 */
	@Override
	public Pagination findAmountByOrder(Integer shopperId,String orderNum,String startDate,String endDate,Integer pageNum, Integer pageSize)
	{
		StringBuffer sql = new StringBuffer();
		Finder finder = new Finder(sql.toString());
		sql.append(" SELECT id ");
		sql.append(" FROM box_fmcg_order o ");
		sql.append( " WHERE o.shopper_id = :shopperId ");
		finder.setParam("shopperId",shopperId);
		sql.append(" AND o.order_date > :startDate AND o.order_date < :endDate ");
		finder.setParam("startDate",startDate);
		finder.setParam("endDate",endDate);
		if( !Utils.isEmpty(orderNum))
		{
			sql.append( " AND o.order_num = :orderNum ");
			finder.setParam("orderNum",orderNum);
		}
		sql.append(" ORDER BY o.order_date DESC");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);

		if(pagination.getList().size() > 0){
			// The id query text was already handed to the Finder as a String, so clearing and
			// reusing the buffer for the detail query leaves it unchanged.
			sql.delete(0, sql.length());
			StringBuffer ids = new StringBuffer("(");
			for(int i=0;i<pagination.getList().size();i++)
			{
				// Ids are joined as literal text: ids 3 and 5 build "(3,5,", and the trailing
				// comma is cut to give "(3,5)".
				ids.append(((Map<String,Object>)(pagination.getList().get(i))).get("id")+",");
			}
			ids.delete(ids.lastIndexOf(","), ids.length());
			ids.append(")");

			sql.append(" SELECT temp.goodsNum AS goodsNum,o.order_date AS orderDate,o.order_num AS orderNum ,");
			sql.append(" IFNULL(o.original_price - o.promotion_price - o.third_promotion_fee, 0) as totalOriginalPrice,");
			sql.append(" IFNULL(o.promotion_price + o.third_promotion_fee +o.third_platform_promotion_fee, 0) as totalPromotionPrice, ");
			sql.append(" IFNULL(o.total_price - o.promotion_price - o.third_promotion_fee, 0) as totalPrice,");
			sql.append(" o.pay_status as payStatus, p.descript as payModelDescript");
			sql.append(" FROM box_fmcg_order o");

			sql.append(" LEFT JOIN (");
			// goodsNum counts only lines not flagged is_back, per order, using the weighed-line
			// rule from the other reports. An order whose lines are all returned gets a null
			// goodsNum from the left join.
			sql.append(" SELECT order_id, IF(i.is_weight = 1,IFNULL(SUM(i.is_weight),0),IFNULL(SUM(i.buy_count),0)) as goodsNum from box_fmcg_order_item i");
			sql.append(" WHERE i.is_back = 0 and i.order_id in ");
			// The same id list restricts both the item subquery and the outer order query, so the
			// detail rows cover exactly the page's orders.
			sql.append(ids.toString());

			sql.append(" GROUP BY order_id ");
			sql.append(" ) temp on temp.order_id = o.id ");

			sql.append(" LEFT JOIN box_pay_model p ");
			sql.append(" ON o.pay_model = p.prop_value   ");

			sql.append(" WHERE o.id in ");
			sql.append(ids.toString());

			sql.append(" ORDER BY o.order_date DESC");

			List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
			// The ids are inlined, so no parameters are bound. The result replaces the id maps,
			// while the total count and page settings stay from the first query.
			list = findBySql(sql.toString(), new Object[]{});
			pagination.setList(list);
		}

		return pagination;
	}

	/**
	 * Pages the raw lines of one order, not grouped, with per-line totals. Only totalOriginalPrice
	 * is formatted as text; totalPrice stays numeric.
	 */
	@Override
	public Pagination findDetailsInAmountByOrder(String orderNum,Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder = new Finder(sql.toString());
		sql.append( "SELECT i.goods_code AS goodsCode,i.size_type AS sizeType,i.goods_name AS goodsName,i.original_price AS originalPrice,IFNULL(i.vip_price,i.original_price) AS vipPice,i.buy_count AS buyCount,i.buy_price AS buyPrice,IFNULL(FORMAT(i.original_price*buy_count, 2),0) AS totalOriginalPrice,IFNULL(i.buy_price*buy_count,0) AS totalPrice ");
		sql.append(" FROM box_fmcg_order_item i WHERE order_num = :orderNum");
		finder.setParam("orderNum",orderNum);
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Builds an order's money summary in two queries: order-level amounts first, then the total of
	 * its returned lines, which is subtracted from totalPrice. A blank order number or an unknown
	 * order gives an empty map, never null.
	 */
	@Override
	public Map<String, Object> findDetailsInAmountSumByOrder(String orderNum) {

		if (Utils.isEmpty(orderNum)) {
			return new HashMap<String, Object>();
		}

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT o.original_price AS originalPrice, ");
		sql.append(" IFNULL(o.original_price - o.promotion_price, 0) AS receivablePrice, ");
		sql.append(" IFNULL(o.promotion_price, 0) AS memberPromotionPrice, ");
		sql.append(" IFNULL(o.third_promotion_fee, 0) AS shopPromotionPrice, ");
		sql.append(" IFNULL(o.third_platform_promotion_fee, 0) AS platformPromotionPrice, ");
		sql.append(" IFNULL(o.total_price, 0) AS totalPrice ");
		sql.append(" FROM box_fmcg_order o ");
		sql.append(" WHERE o.order_num = ? ");

		List<Map<String, Object>> list = findBySql(sql.toString(), new Object[]{orderNum});

		if (list != null && list.size() > 0) {
			Map<String , Object> result = list.get(0);
			sql = new StringBuffer();
			// ABS wraps the summed buy_price of lines with is_back = 1, so sums of -12 and 12 both
			// yield 12; IFNULL makes it 0 when no line was returned.
			sql.append(" SELECT ABS(IFNULL(SUM(item.buy_price),0)) payBackPrice ");
			sql.append(" FROM box_fmcg_order_item item ");
			sql.append(" where item.is_back = 1 and item.order_num = ? ");

			// An aggregate without GROUP BY yields exactly one row even when no line matches,
			// which is why get(0) is taken directly.
			Map<String, Object> payBackPriceMap = findBySql(sql.toString(), new Object[]{orderNum}).get(0);
			result.put("payBackPrice", payBackPriceMap.get("payBackPrice"));
			// Both amounts go through toString into BigDecimal so the subtraction is exact.
			// totalPrice 100 and payBackPrice 12 store 88 back under the same key, replacing the
			// database value.
			BigDecimal totalPrice = new BigDecimal(result.get("totalPrice").toString());
			BigDecimal payBackPrice = new BigDecimal(payBackPriceMap.get("payBackPrice").toString());
			result.put("totalPrice", totalPrice.subtract(payBackPrice));
			return result;
		}
		return new HashMap<String, Object>();
	}

	/**
	 * Returns payment and staff fields of one order, with blanks for a missing employee name or
	 * remarks and 0 for missing fees. Returns null when the number is unknown, and uses only the
	 * first row if several orders share the number.
	 */
	@Override
	public Map<String, Object> findOrderByNum(final String orderNum) {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT trade_no AS tradeNo, pay_model AS payModel, pay_status AS payStatus, ");
		sql.append("IFNULL(employee_name, '') AS employeeName, IFNULL(remarks, '') AS remarks, pay_time AS payTime, ");
		sql.append("IFNULL(third_promotion_fee, 0) AS thirdPromotionFee, IFNULL(third_platform_promotion_fee, 0) AS thirdPlatformPromotionFee ");
		sql.append("FROM box_fmcg_order WHERE order_num = ?");

		List<Map<String, Object>> list = findBySql(sql.toString(), new Object[]{orderNum});

		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * Returns the electronic payment record of an order with two derived discounts:
	 * shopPromotionAmount is order_amount - total_price and payPlatformPromotionAmount is
	 * total_price - total_pay. Amounts 100, 90 and 85 give 10 and 5. Returns null when no record
	 * exists.
	 */
	@Override
	public Map<String, Object> findElectronicTradeByOrderNum(final String orderNum) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT order_num orderNum, third_trade_no tradeNo, buyer_id buyerId, partner, ");
		sql.append(" buyer_email buyerEmail, order_amount orderAmount, total_price totalPrice, total_pay totalPay,  ");
		sql.append(" order_amount-total_price shopPromotionAmount, total_price-total_pay payPlatformPromotionAmount, ");
		sql.append(" pay_time payTime ");
		sql.append(" FROM box_fmcg_electronic_trade_record WHERE order_num = ?");
		List<Map<String, Object>> list = findBySql(sql.toString(), new Object[]{orderNum});
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}


	/**
	 * Pages stock-in receipts received by one shop, newest first, with supplier name and operator
	 * blanked when missing. A non-blank receipt number switches to an exact lookup and ignores the
	 * date window; otherwise the exclusive window is applied.
	 */
	@Override
	public Pagination queryStockIn(Integer shopperId, String stockInNum, String startDate, String endDate,Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder     = new Finder(sql.toString());
		sql.append(" SELECT si.id AS id, si.stock_in_num AS stockInNum, si.create_time AS stockInTime, ");
		sql.append(" si.total_cost AS totalCost, IFNULL(si.operator,'') AS operator, IFNULL(s.supplier_name,'') AS supplierName ");
		sql.append(" FROM box_fmcg_stock_in  si");
		sql.append(" LEFT JOIN box_fmcg_supplier s ON si.supplier_id = s.id");
		sql.append(" WHERE si.shopper_id_in = :shopperId ");
		finder.setParam("shopperId",shopperId);
		if (StringUtils.isNotBlank(stockInNum)) {
			sql.append(" AND si.stock_in_num = :stockInNum");
			finder.setParam("stockInNum",stockInNum);
		}else{
			sql.append(" AND si.create_time > :startDate AND si.create_time < :endDate ");
			finder.setParam("startDate",startDate);
			finder.setParam("endDate",endDate);
		}
		sql.append("  ORDER BY si.create_time desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}

	/**
	 * Pages the lines of one stock-in receipt with goods and category names, lines with the
	 * highest is_clear value first.
	 */
	@Override
	public Pagination queryStockInDetail(String stockInNum, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder     = new Finder(sql.toString());
		sql.append(" SELECT sid.id AS id, c.`name` AS categoryName, g.`code` AS goodsCode, g.name AS goodsName, ");
		sql.append(" sid.cost_price AS costPrice, sid.sale_price AS salePrice, sid.stock_quantity_in AS stockQuantityIn");
		sql.append(" FROM box_fmcg_stock_in_detail  sid");
		sql.append(" LEFT JOIN box_fmcg_goods g ON g.id = sid.goods_id");
		sql.append(" LEFT JOIN box_fmcg_category c ON c.id = g.category_id");
		sql.append(" WHERE sid.stock_in_num = :stockInNum ");
		finder.setParam("stockInNum",stockInNum);
		sql.append("  ORDER BY sid.is_clear desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}

	/**
	 * Pages one shop's stock checks, newest first. differenceAmount is total_amount minus
	 * total_amount_online, so 500 and 480 give 20. As with stock-ins, a non-blank check number
	 * replaces the date window.
	 */
	@Override
	public Pagination queryCheck(Integer shopperId, String checkNum, String startDate, String endDate, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder     = new Finder(sql.toString());
		sql.append(" SELECT ch.check_num AS checkNum, ch.create_time AS checkTime, ch.total_amount AS totalAmount,");
		sql.append(" ch.total_amount_online AS totalAmountOnline, ch.total_amount - ch.total_amount_online AS differenceAmount, ");
		sql.append(" IFNULL(ch.operator,'') AS operator, ch.status AS status");
		sql.append(" FROM box_fmcg_check  ch");
		sql.append(" WHERE ch.shopper_id = :shopperId ");
		finder.setParam("shopperId",shopperId);
		if (StringUtils.isNotBlank(checkNum)) {
			sql.append(" AND ch.check_num = :checkNum");
			finder.setParam("checkNum",checkNum);
		}else{
			sql.append(" AND ch.create_time > :startDate AND ch.create_time < :endDate ");
			finder.setParam("startDate",startDate);
			finder.setParam("endDate",endDate);
		}
		sql.append("  ORDER BY ch.create_time desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}

	/**
	 * Pages one check's lines, highest line id first. differenceQuantity is counted minus recorded
	 * stock, and differencePrice values that difference at the sale price: counted 8, recorded 10
	 * and price 3 give -2 and -6.
	 */
	@Override
	public Pagination queryCheckDetail(String checkNum, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder     = new Finder(sql.toString());
		sql.append(" SELECT chd.id AS id, g.code AS goodsCode, g.name AS goodsName, g.size AS goodsSize,");
		sql.append(" chd.sale_price AS salePrice, chd.stock_quantity_current AS stockQuantityCurrent,");
		sql.append(" chd.check_quantity AS checkQuantity, chd.check_amount AS checkAmount,");
		sql.append(" chd.check_quantity - chd.stock_quantity_current AS differenceQuantity,");
		sql.append(" (chd.check_quantity - chd.stock_quantity_current) * chd.sale_price AS differencePrice");
		sql.append(" ,c.id as categoryId ,c.`name` as categoryName");

		sql.append(" FROM box_fmcg_check_detail  chd");
		sql.append(" LEFT JOIN box_fmcg_goods g ON chd.goods_id = g.id");
		sql.append(" LEFT JOIN box_fmcg_category c ON g.category_id = c.id ");
		sql.append(" WHERE chd.check_num = :checkNum ");
		finder.setParam("checkNum",checkNum);
		sql.append("  ORDER BY chd.id desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Pages the payment records for one stock-in receipt, newest first. unpaidAmount subtracts
	 * each record's paid_amount from the receipt's total cost, so cost 200 and paid 150 show 50.
	 */
	@Override
	public Pagination querySupplierBalance(String stockInNum, Integer pageNum, Integer pageSize) {
		StringBuffer sql = new StringBuffer();
		Finder finder     = new Finder(sql.toString());
		sql.append(" SELECT si.total_cost AS totalCost, sb.total_pay AS totalPay, sb.paid_amount AS paidAmount,");
		sql.append(" (si.total_cost - sb.paid_amount) AS unpaidAmount, sb.balance_time AS balanceTime");
		sql.append(" FROM box_fmcg_supplier_balance sb");
		sql.append(" LEFT JOIN box_fmcg_stock_in si ON si.stock_in_num = sb.stock_in_num");
		sql.append(" WHERE sb.stock_in_num = :stockInNum ");
		finder.setParam("stockInNum",stockInNum);
		sql.append("  ORDER BY sb.id desc ");
		finder.append(sql.toString());
		Pagination pagination = findBySql4Page(finder, pageNum, pageSize);
		return pagination;
	}


	/**
	 * Finds ids of goods with the given code in the shop or its parent whose conversion join has a
	 * null ref_goods_id; this includes goods with no conversion row at all. Returns null rather
	 * than an empty list when nothing matches.
	 */
	@Override
	public List<Map<String, Object>> findMinUnitGoodsInfo(final Integer shopperId, final Integer shopperPid, final String code) {
		StringBuffer sql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		sql.append(" select g.id from box_fmcg_goods g");
		sql.append(" LEFT JOIN box_fmcg_goods_conversion gc ON gc.goods_id = g.id");
		sql.append(" where g.shopper_id in (?, ?) and g.code = ? and gc.ref_goods_id is NULL");
		params.add(shopperId);
		params.add(shopperPid);
		params.add(code);
		List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
		list = findBySql(sql.toString(), params);

		if (list != null && list.size() > 0) {
			return list;
		}
		return null;
	}

	/**
	 * Fills a PageBean with active goods and this shop's effective prices. Filters from fmcgGoods
	 * apply when present: name as a trimmed substring, code as a trimmed exact value, and category
	 * or type unless null or -1. calcData receives the same text and values to compute the total,
	 * and findBySql fetches the page by offset and size.
	 */
	@Override
	public PageBean findFmcgGoods(PageBean page, Shopper shopper, FmcgGoods fmcgGoods) {
		List<Object> values = new ArrayList<>(0);
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT goods.id as goodsId, goods.version as version, goods.shopper_id as shopperId,goods.shopper_pid as shopperPid , ");
		sql.append(" goods.code as code ,goods.name AS goodsName,goods.category_id as categoryId , category.name as categoryName ,goods.create_time as createTime ,goods.modify_time as modifyTime , ");
		sql.append(" goods.type as type ,goods.size AS goodsSize, goods.unit_code as unitCode , unit.unit_name AS unitName, ");
		sql.append(" goods.img_path as imgPath ,goods.brand AS brand,goods.origin as origin ,goods.description as description , ");
		sql.append(" IFNULL(goodsPrice.modify_price,goods.price) as price, IFNULL(goodsPrice.modify_vip_price,goods.vip_price) as vipPrice, IFNULL(goodsPrice.modify_active_price,goods.active_price) as activePrice ");
		sql.append(" FROM box_fmcg_goods goods ");
		sql.append(" LEFT JOIN box_fmcg_category category ON category.id = goods.category_id ");
		sql.append(" LEFT JOIN box_fmcg_unit unit ON unit.unit_code = goods.unit_code ");
		sql.append(" LEFT JOIN box_fmcg_goods_price goodsPrice ON goodsPrice.goods_id = goods.id and goodsPrice.shopper_id = ? ");
		// The price join placeholder comes first in the text, so the shop id is the first value.
		// The shop filter below is always the last value, which the UNION step relies on.
		values.add(shopper.getId());
		sql.append(" where goods.`status` = 0 ");
		if(fmcgGoods != null){
			if (!Utils.isEmpty(fmcgGoods.getName())) {
				sql.append(" and goods.name like ?  ");
				values.add("%" + fmcgGoods.getName().trim() + "%");
			}
			if (null != fmcgGoods.getCategoryId() && -1 != fmcgGoods.getCategoryId()) {
				sql.append(" and goods.category_id = ?  ");
				values.add(fmcgGoods.getCategoryId());
			}
			if (null != fmcgGoods.getType() && -1 != fmcgGoods.getType()) {
				sql.append(" and goods.`type` = ?  ");
				values.add(fmcgGoods.getType());
			}
			if (!Utils.isEmpty(fmcgGoods.getCode())) {
				sql.append(" and goods.`code` = ?  ");
				values.add(fmcgGoods.getCode().trim());
			}
		}
		sql.append(" and goods.shopper_id = ? ");
		values.add(shopper.getId());
		// With a parent shop, the whole query is repeated after UNION, the values list is doubled,
		// and only the last value is swapped. Values [s, "%tea%", s] become [s, "%tea%", s, s,
		// "%tea%", parentId], so the second half lists the parent's goods priced with this shop's
		// overrides. UNION also drops rows that are identical in both halves.
		if(shopper != null && null != shopper.getParent()){
			sql.append(" union "+sql.toString());
			values.addAll(values);
			values.set(values.size()-1,shopper.getParent().getId());
		}
		// Appended after the UNION, this ORDER BY sorts the combined result, not just the second
		// half.
		sql.append(" ORDER BY goodsId desc ");
		page.setTotalRow(calcData(sql.toString(), values, null));
		page.setPageList(findBySql(sql.toString(), values, page.getOffset(), page.getPageSize()));
		return page;
	}

	/**
	 * Pages active goods with this shop's stock and base prices; missing prices show "-" as text.
	 * When source is "check", goods listed as goods_id in the conversion table are left out.
	 * fmcgGoods must not be null, since its name and code are read without a check.
	 */
	@Override
	public PageBean findFmcgGoods(PageBean page , Shopper shopper, FmcgGoods fmcgGoods ,String source) {
		List<Object> values = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT bfg.id, bfg.`code`, bfg.`name` AS gname, bfg.`size`, ");
		sql.append(" IFNULL(gsn.stock_quantity,0) AS stockQuantity, IFNULL(bfg.price,'-') AS salesPrice, ");
		sql.append(" IFNULL(bfg.vip_price,'-') AS vipPrice, gsn.id as stockId ");
		sql.append(" FROM box_fmcg_goods bfg ");
		sql.append(" LEFT JOIN box_fmcg_goods_stock_num gsn ON gsn.goods_id = bfg.id AND gsn.shopper_id = ? ");
		values.add(shopper.getId());
		sql.append(" WHERE bfg.`status` = 0 ");
		if (!Utils.isEmpty(source) && "check".equals(source)) {
			sql.append(" AND bfg.id NOT IN ( SELECT fgc.goods_id FROM box_fmcg_goods_conversion fgc ) ");
		}
		if (!Utils.isEmpty(fmcgGoods.getName())) {
			sql.append(" AND bfg.`name` LIKE ?");
			values.add("%" + fmcgGoods.getName() + "%");
		}
		if (!Utils.isEmpty(fmcgGoods.getCode())) {
			sql.append(" AND bfg.`code` = ? ");
			values.add(fmcgGoods.getCode());
		}
		// Grouping by id inside each half collapses repeated rows from the stock join before the
		// UNION. The parameter doubling works as in the other findFmcgGoods, swapping the last
		// shop id for the parent's.
		if (shopper != null) {
			sql.append(" AND bfg.shopper_id = ? ");
			values.add(shopper.getId());
			sql.append(" group by bfg.id ");
			if(shopper.getParent() != null){
				sql.append(" union "+sql.toString());
				values.addAll(values);
				values.set(values.size()-1,shopper.getParent().getId());
			}
		}
		page.setTotalRow(calcData(sql.toString(), values, null));
		page.setPageList(findBySql(sql.toString(), values, page.getOffset(), page.getPageSize()));
		return page;
	}


	/**
	 * Loads one goods item with its category, unit and prices as overridden by the given shop; a
	 * null shop id or goods id returns an empty list without querying. There is no status filter,
	 * so soft-deleted goods are returned too.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsByGoodsId(Integer shopperId, Integer goodsId) {
		if(null == shopperId || null == goodsId){
			return new ArrayList<Map<String, Object>>();
		}
		List<Object> values = new ArrayList<>(0);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT goods.id as goodsId, goods.version as version, goods.shopper_id as shopperId,goods.shopper_pid as shopperPid , ");
		sql.append(" goods.code as code ,goods.name AS goodsName,goods.category_id as categoryId , category.name as categoryName ,goods.create_time as createTime ,goods.modify_time as modifyTime , ");
		sql.append(" goods.type as type ,goods.size AS goodsSize,goods.unit_code as unitCode , unit.unit_name AS unitName, ");
		sql.append(" goods.img_path as imgPath ,goods.brand AS brand,goods.origin as origin ,goods.description as description , ");
		sql.append(" IFNULL(goodsPrice.modify_price,goods.price) as price, IFNULL(goodsPrice.modify_vip_price,goods.vip_price) as vipPrice, IFNULL(goodsPrice.modify_active_price,goods.active_price) as activePrice  ");
		sql.append(" FROM box_fmcg_goods goods ");
		sql.append(" LEFT JOIN box_fmcg_category category ON category.id = goods.category_id ");
		sql.append(" LEFT JOIN box_fmcg_unit unit ON unit.unit_code = goods.unit_code ");
		sql.append(" LEFT JOIN box_fmcg_goods_price goodsPrice ON goodsPrice.goods_id = goods.id and goodsPrice.shopper_id = ? ");
		values.add(shopperId);
		sql.append(" where goods.id = ?  ");
		values.add(goodsId);
		sql.append(" GROUP BY goods.id ");
		return this.complexQueryFields4Map(sql.toString(), values);
	}

	/**
	 * Looks up units by exact trimmed name, and an empty name returns an empty list before any
	 * query. The 1=1 lets the name condition start with "and". Grouping by name returns one row
	 * per name even if several units share it.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsUnitByName(String unitName) {
		if(StringUtils.isEmpty(unitName)){
			return new ArrayList<>();
		}
		List<Object> values = new ArrayList<>(0);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT unit.id, unit.unit_code as unitCode, unit.unit_name as unitName ");
		sql.append(" from box_fmcg_unit unit ");
		sql.append(" where 1=1 ");
		if(unitName != null && !"".equals(unitName)) {
			sql.append(" and unit.unit_name = ?  ");
			values.add(unitName.trim());
		}
		sql.append(" GROUP BY unit.unit_name ");
		return this.complexQueryFields4Map(sql.toString(),values);
	}

	/**
	 * Finds active goods with the trimmed code owned by the shop and, if it has a parent, by the
	 * parent, using the same UNION and parameter swap as findFmcgGoods. Prices here come from the
	 * price row of the goods' own shopper, not the caller's shop. A missing shop, shop id or code
	 * gives an empty list.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsByCode(Shopper shopper,String code) {
		if(shopper ==null || shopper.getId() == null || StringUtils.isEmpty(code)){
			return new ArrayList<Map<String ,Object>>();
		}
		List<Object> values = new ArrayList<>(0);
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT goods.id as goodsId, goods.code as code, goods.name AS goodsName, unit.unit_name as unitName, ");
		sql.append(" goods.shopper_id as shopperId, goods.shopper_pid as shopperPid, ");
		sql.append(" ifnull(goodsPrice.modify_price,goods.price) as price, ");
		sql.append(" ifnull(goodsPrice.modify_vip_price,goods.vip_price) as vipPrice, ");
		sql.append(" ifnull(goodsPrice.modify_active_price,goods.active_price) as activePrice ");
		sql.append(" FROM box_fmcg_goods goods ");
		sql.append(" LEFT JOIN box_fmcg_unit unit ON unit.unit_code = goods.unit_code ");
		sql.append(" LEFT JOIN box_fmcg_goods_price goodsPrice ON goodsPrice.goods_id = goods.id and goodsPrice.shopper_id = goods.shopper_id ");
		sql.append(" where goods.`status` = 0 ");
		sql.append(" and goods.`code` = ?  ");
		values.add(code.trim());
		sql.append(" AND goods.shopper_id = ? ");
		values.add(shopper.getId());
		sql.append(" GROUP BY goods.id ");
		if(shopper != null && null != shopper.getParent()){
			sql.append(" union "+sql.toString());
			// 总店和分店共同使用会添加重复的参数
			values.addAll(values);
			// Values [code, shopId] are doubled to [code, shopId, code, shopId], and replacing the
			// last gives [code, shopId, code, parentId].
			values.set(values.size()-1,shopper.getParent().getId());
		}
		return this.complexQueryFields4Map(sql.toString(), values);
	}

	/**
	 * Finds active goods with the trimmed code whose shopper_pid equals the given id, each priced
	 * by the price row of its own shopper. A null id or empty code gives an empty list.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsByShopperPId(Integer shopperPId, String code) {
		if(null == shopperPId ||StringUtils.isEmpty(code) ){
			return new ArrayList<Map<String ,Object>>();
		}
		List<Object> values = new ArrayList<>(0);
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT goods.id as goodsId, goods.shopper_id as shopperId, goods.shopper_pid as shopperPid, ");
		sql.append(" ifnull(goodsPrice.modify_price,goods.price) as price, ");
		sql.append(" ifnull(goodsPrice.modify_vip_price,goods.vip_price) as vipPrice, ");
		sql.append(" ifnull(goodsPrice.modify_active_price,goods.active_price) as activePrice ");
		sql.append(" FROM box_fmcg_goods goods ");
		sql.append(" LEFT JOIN box_fmcg_goods_price goodsPrice ON goodsPrice.goods_id = goods.id and goodsPrice.shopper_id = goods.shopper_id ");
		sql.append(" where goods.`code` = ? ");
		values.add(code.trim());
		sql.append(" and goods.shopper_pid = ? ");
		values.add(shopperPId);
		sql.append(" and goods.`status` = 0 ");
		sql.append(" GROUP BY goods.id ");
		return this.complexQueryFields4Map(sql.toString(), values);
	}

	/**
	 * Finds active goods matching name and size exactly after trimming, in the shop and, through
	 * the UNION, its parent. An empty name or size, or a missing shop id, returns an empty list.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsByNameSize(Shopper shopper, String name, String size) {
		if(shopper == null || shopper.getId() == null ||StringUtils.isEmpty(name) ||  StringUtils.isEmpty(size)  ){
			return new ArrayList<Map<String ,Object>>();
		}
		List<Object> values = new ArrayList<>(0);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT goods.id as goodsId, goods.name AS goodsName, goods.size AS goodsSize ");
		sql.append(" FROM box_fmcg_goods goods ");
		sql.append(" where goods.name = ? ");
		values.add(name.trim());
		sql.append(" and goods.size = ? ");
		values.add(size.trim());
		sql.append(" and goods.status = 0 ");
		sql.append(" and goods.shopper_id = ? ");
		values.add(shopper.getId());
		sql.append(" GROUP BY goods.id ");
		if(shopper.getParent() != null){
			sql.append(" union "+sql.toString());
			// 总店和分店共同使用会添加重复的参数
			values.addAll(values);
			// Values [name, size, shopId] become [name, size, shopId, name, size, parentId].
			values.set(values.size()-1,shopper.getParent().getId());
		}
		return this.complexQueryFields4Map(sql.toString(), values);
	}

	/**
	 * Lists the goods a given goods id converts into. The INNER JOIN keeps only goods named as
	 * ref_goods_id in conversion rows whose goods_id is the given id, along with the conversion
	 * quantity and unit name. Only base prices are returned, and a null id gives an empty list.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsByConversionGoodsId(Integer goodsId) {
		if(null == goodsId){
			return new ArrayList<Map<String, Object>>();
		}
		List<Object> values = new ArrayList<Object>(0);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT goods.id as goodsId, goods.code as conversionCode, goods.unit_code as unitCode, goods.name as name ,goods.price as price , ");
		sql.append(" goods.vip_price as vipPrice,unit.unit_name as unitName, conversion.id as conversionId, conversion.conversion_quantity as conversionQuantity ");
		sql.append(" FROM box_fmcg_goods goods ");
		sql.append(" INNER JOIN box_fmcg_goods_conversion conversion ON goods.id = conversion.ref_goods_id ");
		sql.append(" LEFT JOIN box_fmcg_unit unit ON unit.unit_code = goods.unit_code ");
		sql.append(" where conversion.goods_id = ? ");
		values.add(goodsId);
		return this.complexQueryFields4Map(sql.toString(), values);
	}

	/**
	 * Reads the standard goods table, not shop goods, by trimmed code, with category name and
	 * weighing flag. An empty code returns an empty list.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsByStandardCode(String code) {
		if(StringUtils.isEmpty(code)){
			return  new ArrayList<Map<String ,Object>>();
		}
		List<Object> values = new ArrayList<Object>(0);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT goods.id as id, goods.name as goodsName, goods.price as price, goods.img_path as imgPath, goods.code as code, goods.size as size, ");
		sql.append(" goods.category_id as categoryId, category.`name` AS categoryName, goods.version as version, goods.is_weight as isWeight");
		sql.append(" FROM box_fmcg_standard_goods goods ");
		sql.append(" LEFT JOIN box_fmcg_category category on category.id=goods.category_id ");
		sql.append(" where goods.code = ?  ");
		values.add(code.trim());
		sql.append(" GROUP BY goods.id ");
		return this.complexQueryFields4Map(sql.toString(), values);
	}

	/**
	 * Lists every shop's price override row for one goods item, with no shop filter. A null id
	 * gives an empty list.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsPrice(Integer goodsId) {
		if(null == goodsId){
			return new ArrayList<Map<String, Object>>();
		}
		List<Object> values = new ArrayList<Object>(0);
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT goodsPrice.id as id, goodsPrice.modify_price as modifyPrice, ");
		sql.append(" goodsPrice.modify_vip_price as modifyVipPrice, goodsPrice.modify_active_price as modifyActivePrice, ");
		sql.append(" goodsPrice.shopper_id as shopperId , goodsPrice.shopper_pid as shopperPid, ");
		sql.append(" goodsPrice.version as version, goodsPrice.create_time as createTime, goodsPrice.modify_time as modifyTime ");
		sql.append(" FROM box_fmcg_goods_price goodsPrice ");
		sql.append(" where goodsPrice.goods_id = ?  ");
		values.add(goodsId);
		sql.append(" GROUP BY goodsPrice.id ");
		return this.complexQueryFields4Map(sql.toString(), values);
	}

	/**
	 * Builds an active-goods lookup from a parameter map. Flags are compared as text after + "",
	 * so both Boolean.TRUE and "true" enable them. The stock column and the stock join use the
	 * same flag and must change together, because the column refers to the gsn alias. Name, size
	 * and code are exact matches, skipped when null or an empty string.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsByParams(Map<String, Object> params, Shopper shopper) {
		List<Object> values = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT bfg.id,bfg.size,bfg.`code`, ");
		if (params.get("isNeedLeftJoinStockNum") != null && "true".equals(params.get("isNeedLeftJoinStockNum") + "")) {
			sql.append(" ifnull(gsn.stock_quantity,0) as stockQuantity, ");
		}
		sql.append(" bfg.price as salesPrice, bfg.vip_price as vipPrice ");
		sql.append(" FROM box_fmcg_goods bfg ");
		if (params.get("isNeedLeftJoinStockNum") != null && "true".equals(params.get("isNeedLeftJoinStockNum") + "")) {
			sql.append(" LEFT JOIN box_fmcg_goods_stock_num gsn ON gsn.goods_id = bfg.id AND gsn.shopper_id = bfg.shopper_id ");
		}
		sql.append(" WHERE bfg.`status`=0 ");
		// isMinUnit leaves out every goods id that appears as goods_id in the conversion table,
		// the same rule as the "check" source in findFmcgGoods.
		if (params.get("isMinUnit") != null && "true".equals(params.get("isMinUnit") + "")) {
			sql.append(" AND bfg.id NOT IN ( SELECT fgc.goods_id FROM box_fmcg_goods_conversion fgc ) ");
		}
		if (params.get("goodsName") != null && !"".equals(params.get("goodsName"))) {
			sql.append(" AND bfg.`name` = ? ");
			values.add(params.get("goodsName"));
		}
		if (params.get("goodsSize") != null && !"".equals(params.get("goodsSize"))) {
			sql.append(" AND bfg.size = ? ");
			values.add(params.get("goodsSize"));
		}
		if (params.get("goodsCode") != null && !"".equals(params.get("goodsCode"))) {
			sql.append(" AND bfg.`code` = ? ");
			values.add(params.get("goodsCode"));
		}
		// The UNION step is the same as in findFmcgGoods, with the last shop id swapped for the
		// parent's. Without a shopper, no shop filter or grouping is added.
		if (shopper != null ) {
			sql.append(" AND bfg.shopper_id = ? ");
			values.add(shopper.getId());
			sql.append(" group by bfg.id ");
			if(shopper.getParent() != null){
				sql.append(" union "+sql.toString());
				values.addAll(values);
				values.set(values.size()-1,shopper.getParent().getId());
			}
		}
		return this.complexQueryFields4Map(sql.toString(), values);
	}

	/**
	 * Returns every unit row with its id, code and name.
	 */
	@Override
	public List<Map<String, Object>> findFmcgGoodsUnit(Integer shopperId) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT fmcgUnit.id as id, fmcgUnit.unit_code as unitCode, fmcgUnit.unit_name as unitName ");
		sql.append(" FROM box_fmcg_unit fmcgUnit ");
		return this.complexQueryFields4Map(sql.toString(), new ArrayList<Object>(0));
	}

	/**
	 * 删除商品，实际上是改变商品的状态码
	 * @param goodsId
	 * @return
	 */
	@Override
	public Integer deleteFmcgGoods(Integer goodsId) {
		// Rows set to -1 drop out of the lookups in this class that require status = 0.
		// findByManage and findFmcgGoodsByGoodsId have no status filter, so they still return
		// these rows. The return value is whatever excuteUpdate reports.
		StringBuilder sql = new StringBuilder();
		sql.append(" update box_fmcg_goods ");
		sql.append(" set status = -1 ");
		sql.append(" where id = ? ");
		return this.excuteUpdate(sql.toString(), new Object[] {goodsId});
	}

}
