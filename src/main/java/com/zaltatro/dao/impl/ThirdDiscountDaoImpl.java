/*
 * Reads and writes third-party discount records and the goods and shops linked to them. Most
 * methods build a SQL or HQL string with positional "?" placeholders, append the matching values
 * to a list in the same order, and pass both to query helpers inherited from BaseDaoImpl. Several
 * listing queries join two SELECTs with UNION ALL: one for discounts that belong to a campaign row
 * and one for discounts without a campaign, so the shop id is bound twice. inPlaceholders turns a
 * comma-separated string into IN-list placeholders plus values. findActiveList fills a
 * caller-supplied PageBean with a total count and one page of rows.
 */
package com.zaltatro.dao.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaltatro.dao.ThirdDiscountDao;
import com.zaltatro.utils.PageBean;
import com.zaltatro.entity.third.ThirdDiscount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * Repository bean; insert, complexQuery, complexQueryFields4Map, findBySql, calcData and
 * excuteUpdate all come from the generic base class.
 */
@Repository
public class ThirdDiscountDaoImpl extends BaseDaoImpl<ThirdDiscount> implements ThirdDiscountDao {

	@Override
	public Serializable saveThirdDiscount(ThirdDiscount thirdDiscount) {
		// The entity is printed as JSON to standard output before insertion, and the Serializable
		// that insert returns is passed back unchanged.
		System.out.println(JSON.toJSONString(thirdDiscount));
		return insert(thirdDiscount);
	}

	@Override
	public ThirdDiscount findThirdDiscount(Integer shopperId, String itemId) {
		List<Object> params = new ArrayList<Object>();
		// The "1=1" lets each optional filter start with " and " whichever filters come before it;
		// with both arguments null the query matches every ThirdDiscount row.
		String hql = "select td from ThirdDiscount td where 1=1 ";
		if (shopperId != null) {
			hql += " and td.shopperId=? ";
			params.add(shopperId);
		}
		if (itemId != null) {
			hql += " and td.itemId=? ";
			params.add(itemId);
		}
		// Only the first match is returned, and with no order by its choice among several matches
		// is unspecified; null means no match.
		List<ThirdDiscount> lists = complexQuery(hql, params);
		if (lists != null && lists.size() > 0) {
			return lists.get(0);
		}
		return null;
	}

	@Override
	public List<Map<String, Object>> countByShopperId(String item_type,int is_single_discount,int is_package_discount) {
		StringBuffer sql = new StringBuffer();
		List<Object> values = new ArrayList<Object>();
		sql.append(" SELECT IFNULL(SUM(t.send_num),0) send_num, ");
		sql.append(" IFNULL(SUM(t.verify_num),0) verify_num, ");
		sql.append(" IFNULL(SUM(t.total_price),0) total_price  ");
		// Per item_id the inner query keeps taken_cnt as send_num, counts linked verify records (0
		// when the LEFT JOIN finds none), and sums their prices; the outer query adds these up,
		// e.g. items with taken_cnt 10 and 5, the first with 3 verifications worth 30 in total,
		// give 15, 3, 30.
		sql.append(" FROM ( SELECT discount.item_id,discount.taken_cnt send_num, count(verify.id) verify_num, ifnull(SUM(verify.total_price),0) total_price ");
		sql.append("  FROM box_third_discount discount ");
		sql.append("  LEFT JOIN box_third_discount_verify_record verify ON discount.item_id = verify.item_id ");
		sql.append("  WHERE discount.item_type = ?  ");
		values.add(item_type);
		sql.append("  AND discount.is_single_discount = ? ");
		sql.append("  AND discount.is_package_discount = ? ");
		// Values follow placeholder order: item type, single flag, package flag.
		values.add(is_single_discount);
		values.add(is_package_discount);
		sql.append("  GROUP BY discount.item_id ) t ");
		return complexQueryFields4Map(sql.toString(),values);
	}

	@SuppressWarnings("unchecked")
	@Override
	public PageBean findActiveList(Integer shopperPid, String itemStatus, String itemType,  Integer isSingleDiscount,
                                   Integer isPackageDiscount,Integer isSubCommission,PageBean pageBean) {
		StringBuffer sql=new StringBuffer();
		List<Object> values=new ArrayList<Object>();
        sql.append(" SELECT tc.camp_id,tc.camp_name,tc.camp_type,tc.camp_status,mission.id mission_id,tc.start_time,tc.end_time, ");
        // td_total is COUNT(td.id) over the joined rows of each campaign, and min_cost is reported
        // as 0 when null.
        sql.append(" td.id,td.item_type, COUNT(td.id) AS td_total, ifnull(td.min_cost,0) min_cost,td.is_single_discount,td.is_package_discount ");
        sql.append(" FROM box_third_campaign tc ");
        sql.append(" INNER JOIN box_third_discount td ON tc.camp_id = td.camp_id ");
        sql.append(" LEFT JOIN box_commission_mission mission ON td.id = mission.third_discount_id ");
        sql.append(" WHERE tc.shopper_pid = ? ");
        values.add(shopperPid);
		if(StringUtils.isNotEmpty(itemStatus)) {
			sql.append(" AND tc.camp_status = ? ");
			values.add(itemStatus);
		}
		// CONSUME_SEND picks consume-send campaigns whose discount has no minimum cost (0 or
		// null), CONSUME1_SEND picks the same campaign type with a positive minimum, and any other
		// non-empty value picks direct-send campaigns whose discount item_type equals it and binds
		// it as a value.
		if(StringUtils.isNotEmpty(itemType)) {
			if("CONSUME_SEND".equals(itemType)){
				//组合营销
				sql.append(" AND tc.camp_type = 'CONSUME_SEND' ");
				sql.append(" AND (td.min_cost = 0.0 or td.min_cost is null) ");
			}else if("CONSUME1_SEND".equals(itemType)){
				//组合营销
				sql.append(" AND tc.camp_type = 'CONSUME_SEND' ");
				sql.append(" AND td.min_cost > 0.0 ");
			}else{
				//单品活动
				sql.append(" AND tc.camp_type = 'DIRECT_SEND' ");
				sql.append(" AND td.item_type = ? ");
				values.add(itemType);
			}
		}
		if(isSingleDiscount != null) {
			sql.append(" AND td.is_single_discount = ? ");
			values.add(isSingleDiscount);
		}
		if(isPackageDiscount != null) {
			sql.append(" AND td.is_package_discount = ? ");
			values.add(isPackageDiscount);
		}
		// isSubCommission must not be null, since comparing it with 2 unboxes it; 2 adds no
		// mission filter, 1 keeps non-consume-send campaigns with a linked commission mission, and
		// any other value keeps those without one.
		if (isSubCommission != 2) {
			sql.append(" AND tc.camp_type != 'CONSUME_SEND' ");
			if (isSubCommission == 1) {
				sql.append(" AND mission.id is not null ");
			}else{
				sql.append(" AND mission.id is null ");
			}
		}
       	// One row per campaign, newest campaign id first.
       	sql.append(" GROUP BY tc.camp_id ORDER BY tc.id DESC ");
		// The count and the page query run on the same SQL and the same values list, which must
		// not change between the two calls; with totalRow 23, offset 20 and page size 10, the page
		// holds the last 3 rows.
		Integer totalRow = this.calcData(sql.toString(),values,null);
		pageBean.setTotalRow(totalRow);
		List<Map<String, Object>> pageList = this.findBySql(sql.toString(),values,pageBean.getOffset(),pageBean.getPageSize());
		pageBean.setPageList(pageList);
		return pageBean;
	}

	@Override
	public Integer saveSuitGoods(Serializable thirdDiscountId, String camp_id, String goods_id, String goods_code) {
		// Values bind in column order: discount id, campaign id, goods id, goods code.
		String sql = "insert into box_third_discount_suit_goods (third_discount_id,camp_id, goods_id, goods_code) values (?,?,?,?) ";
		return this.excuteUpdate(sql, new Object[] { thirdDiscountId, camp_id, goods_id, goods_code });
	}

	@Override
	public Integer saveSuitShop(Long thirdDiscountId, String camp_id, String shop_id) {
		// Same pattern as saveSuitGoods, inserting one link row between a discount and a shop.
		String sql = "insert into box_third_discount_suit_shop (third_discount_id, camp_id, shop_id) values (?,?,?) ";
		return this.excuteUpdate(sql, new Object[] { thirdDiscountId, camp_id, shop_id });
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findSuitGoods(Long thirdDiscountId) {
		// GROUP_CONCAT joins the ids and names of the linked goods into comma-separated strings;
		// only each goods item's default size joins, so goods without one drop out, and tcPrice is
		// a default-size price from the grouped rows.
		String sql = " SELECT GROUP_CONCAT(g.id) as goods_id_list ,GROUP_CONCAT(g.name) as goods_name_list, s.price as tcPrice "
				+ " FROM box_third_discount_suit_goods sg "
				+ " INNER JOIN box_goods g ON sg.goods_id = g.id "
				+ " INNER JOIN box_size s ON s.goods_id = g.id AND s.default_size = 1 "
				+ " WHERE sg.third_discount_id = ? GROUP BY sg.third_discount_id ";
		// fastjson's JSONArray implements List, so it serves here as the plain value list.
		List<Object> values =new JSONArray();
		values.add(thirdDiscountId);
		List<Map<String, Object>> list = this.findBySql(sql, values,null,null);
		// Grouping on one discount id yields at most one row; null means no linked goods passed
		// the joins.
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findSuitShop(Long thirdDiscountId) {
		// Shops are matched to authorization rows by shop_id, and their names come from
		// store_name; a linked shop without an authorization row is left out.
		String sql = " SELECT GROUP_CONCAT(tpa.shop_id) as shop_id_list ,GROUP_CONCAT(tpa.store_name) as shop_name_list "
				+ " FROM box_third_discount_suit_shop ss "
				+ " INNER JOIN box_third_party_authorization tpa ON ss.shop_id = tpa.shop_id "
				+ " WHERE ss.third_discount_id = ? GROUP BY ss.third_discount_id ";
		List<Object> values =new JSONArray();
		values.add(thirdDiscountId);
		List<Map<String, Object>> list = this.findBySql(sql, values,null,null);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public List<ThirdDiscount> findByCampId(String campId) {
		List<Object> params = new ArrayList<Object>();
		// Ascending minCost puts the lowest-threshold tiers of a campaign first.
		String hql = "select td from ThirdDiscount td where td.campId=? order by td.minCost";
		params.add(campId);
		return complexQuery(hql, params);
	}

	@SuppressWarnings("unchecked")
	@Override
	public String findAlipayShopId(Integer shopperId) {
		List<Object> values = new ArrayList<>();
		String sql = "SELECT shop_id from box_third_party_authorization where shopper_id = ?";
		values.add(shopperId);
		List<Map<String, Object>> list = this.findBySql(sql, values);
		// If several authorization rows exist for the shopper, only the first row's shop_id is
		// used; null covers both no row and a null shop_id.
		if (list != null && list.size() > 0 && list.get(0).get("shop_id") != null) {
			return list.get(0).get("shop_id").toString();
		}
		return null;
	}

	@Override
	public List<Map<String, Object>> listSingleDiscount4BindQRcode(String alipayShopId) {
		List<Object> values = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// discountInfo holds discount_rate for DISCOUNT items and value_amount for any other type.
		sql.append(" SELECT td.id,subject,item_id itemId, if(item_type='DISCOUNT',discount_rate,value_amount ) discountInfo , ");
		sql.append(" GROUP_CONCAT(tdsg.goods_id) goods_id_list,GROUP_CONCAT(DISTINCT tdsg.goods_code) goods_code_list, item_type itemType,item_status itemStatusitemStatus,tc.start_time gmtStart,tc.end_time gmtEnd  ");
		sql.append(" FROM box_third_discount td ");
		sql.append(" INNER JOIN box_third_campaign tc ON td.camp_id = tc.camp_id ");
		// The shop filter sits in the join condition, so only discounts linked to the given shop
		// appear, and the inner join on suit goods drops discounts with no linked goods.
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id =  td.id AND tdss.shop_id = ? ");
		sql.append(" INNER JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = td.id ");
		// Campaign branch: single discounts whose campaign is STARTED or whose window strictly
		// contains the current time, and whose campaign type is DIRECT_SEND or null.
		sql.append(" WHERE td.is_single_discount = 1 AND  ( tc.camp_status = 'STARTED' OR ( tc.start_time < NOW() AND tc.end_time > NOW() )  ) ");
		sql.append(" AND (tc.camp_type ='DIRECT_SEND' OR tc.camp_type IS NULL)  ");
		sql.append(" GROUP BY td.id ");
		sql.append(" UNION ALL ");
		sql.append(" SELECT td.id,subject,item_id itemId, if(item_type='DISCOUNT',discount_rate,value_amount ) discountInfo , ");
		sql.append(" GROUP_CONCAT(tdsg.goods_id) goods_id_list,GROUP_CONCAT(DISTINCT tdsg.goods_code) goods_code_list, item_type itemType,item_status itemStatusitemStatus,gmt_start gmtStart,gmt_end gmtEnd   ");
		sql.append(" FROM box_third_discount td");
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id =  td.id AND tdss.shop_id = ? ");
		sql.append(" INNER JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = td.id ");
		// Campaign-free branch: single DISCOUNT or CASH discounts that are EFFECTIVE or whose own
		// gmt window contains the current time.
		sql.append(" WHERE td.is_single_discount = 1 AND td.camp_id IS NULL AND td.item_type IN ('DISCOUNT','CASH') ");
		sql.append(" AND  ( td.item_status = 'EFFECTIVE' OR ( td.gmt_start < NOW() AND td.gmt_end > NOW() )  )  ");
		sql.append(" GROUP BY td.id ");
		// The ORDER BY sorts the whole union result by the id column.
		sql.append(" ORDER BY id DESC ");
		// One value per branch, matching the two shop placeholders in branch order.
		values.add(alipayShopId);
		values.add(alipayShopId);
		return this.findBySql(sql.toString(),values);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> listDiscountGoods(String shopperType, Integer shopperId, String goodsIdList) {
		// Shopper types "1" and "2" read box_standard_price, matching the list against price
		// codes; any other value, null included, reads the goods tables by goods id.
		if (!"1".equals(shopperType) && !"2".equals(shopperType)) {
			List<Object> values = new ArrayList<>();
			// Goods must sit on the shopper's shelves and outside the shopper's off-shelf
			// categories; the price comes from the shopper's size extension when present,
			// otherwise from the base size.
			String sql = new StringBuilder()
					.append("SELECT DISTINCT g.id,g.name,s.id size_id, s.type,IFNULL(se.price,s.price) price,g.min_image_path imgPath  FROM (SELECT id,name,min_image_path,in_code FROM box_goods WHERE id IN (")
					.append(inPlaceholders(goodsIdList, values)).append(")) g ")
					.append("INNER JOIN box_rel_goods_category gc ON g.id = gc.goods_id ")
					.append("INNER JOIN box_size s ON g.id = s.goods_id ")
					.append("LEFT JOIN box_size_extends se ON s.id = se.size_id AND se.shopper_id = ? ")
					.append("WHERE gc.category_id NOT IN (SELECT category_id FROM box_category_offshelves WHERE shopper_id =?) ")
					.append("AND g.id IN (SELECT DISTINCT goods_id FROM box_shelves WHERE shopper_id=?)").toString();
			// inPlaceholders has already added the ids while the string was built, so the three
			// shopper ids follow them, matching the order of the remaining placeholders.
			values.add(shopperId);
			values.add(shopperId);
			values.add(shopperId);
			return this.findBySql(sql, values);
		}else{
			List<Object> values=new ArrayList();
			// Here the shopper id is added before inPlaceholders runs, because its placeholder
			// comes before the IN list in the SQL.
			values.add(shopperId);
			String sql =" SELECT p.goods_id id,p.goods_name name, p.size type,p.price price,p.img_path imgPath,p.code code FROM box_standard_price p  WHERE p.shopper_id = ? AND p.code IN ("+inPlaceholders(goodsIdList, values)+"); ";
			return this.findBySql(sql, values);
		}
	}

	/**
	 * Split drops empty tokens, then each token is trimmed and stripped of surrounding quote
	 * characters, e.g. "12, '34',\"56\"" gives "?,?,?" with values "12", "34", "56"; null input
	 * yields "NULL", so IN (NULL) matches no row.
	 */
	private static String inPlaceholders(String csv, List<Object> values) {
		String[] items = StringUtils.split(csv, ',');
		if (items == null) {
			return "NULL";
		}
		StringBuilder sb = new StringBuilder();
		for (String item : items) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append('?');
			values.add(StringUtils.strip(item.trim(), "'\""));
		}
		return sb.toString();
	}

	@Override
	public List<Map<String, Object>> listSingleDiscount4BindQRcodeV2(String alipayShopId) {
		List<Object> values = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// Unlike the first version, is_single_discount is returned (0 when null) instead of
		// filtered on, and image URL, use mode, threshold and maximum amount (0 when null) are
		// added.
		sql.append(" SELECT d.id id,ifnull(is_single_discount,0) is_single_discount,subject,item_id itemId, ");
		sql.append(" if(item_type='DISCOUNT',discount_rate,value_amount ) discountInfo ,GROUP_CONCAT(DISTINCT tdsg.goods_id) goods_id_list, ");
		sql.append(" item_type itemType,item_status itemStatusitemStatus,tc.start_time gmtStart,tc.end_time gmtEnd,i.image_url image_url,");
		sql.append(" multi_use_mode,ifnull(threshold_amount,0) threshold_amount,ifnull(max_amount,0) max_amount ");
		sql.append(" from box_third_discount d   ");
		sql.append(" INNER JOIN box_third_campaign tc ON d.camp_id = tc.camp_id ");
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id =  d.id AND tdss.shop_id = ?  ");
		// A LEFT JOIN on suit goods keeps discounts with no linked goods, whose goods_id_list is
		// then null.
		sql.append(" LEFT JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = d.id ");
		sql.append(" LEFT JOIN box_koubei_imginfo i ON d.image_id=i.image_id ");
		// A campaign must be STARTED and strictly within its window and have no crowd restriction.
		sql.append(" WHERE  ( tc.camp_status = 'STARTED' and ( tc.start_time < NOW() AND tc.end_time > NOW() )  and tc.crowd_restriction is NULL  )  ");
		sql.append(" AND (tc.camp_type ='DIRECT_SEND' OR tc.camp_type IS NULL)  ");
		sql.append(" GROUP BY d.id  ");
		sql.append(" UNION ALL ");
		sql.append(" SELECT d.id id,ifnull(is_single_discount,0) is_single_discount,subject,item_id itemId, ");
		sql.append(" if(item_type='DISCOUNT',discount_rate,value_amount ) discountInfo ,GROUP_CONCAT(DISTINCT tdsg.goods_id) goods_id_list, ");
		sql.append(" item_type itemType,item_status itemStatusitemStatus,gmt_start gmtStart,gmt_end gmtEnd,i.image_url image_url,");
		sql.append(" multi_use_mode,ifnull(threshold_amount,0) threshold_amount,ifnull(max_amount,0) max_amount ");
		sql.append(" from box_third_discount d   ");
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id =  d.id AND tdss.shop_id = ?  ");
		sql.append(" LEFT JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = d.id ");
		sql.append(" LEFT JOIN box_koubei_imginfo i ON d.image_id=i.image_id ");
		sql.append(" WHERE  d.camp_id IS NULL AND d.item_type IN ('DISCOUNT','CASH')  ");
		// A campaign-free discount must be both EFFECTIVE and within its own gmt window.
		sql.append(" AND  ( d.item_status = 'EFFECTIVE' and ( d.gmt_start < NOW() AND d.gmt_end > NOW() )  )  ");
		sql.append(" GROUP BY d.id  ");
		sql.append(" ORDER BY id DESC ");
		values.add(alipayShopId);
		values.add(alipayShopId);
		return this.findBySql(sql.toString(),values);
	}

	@Override
	public List<Map<String, Object>> listKoubeiItems(String alipayShopId) {
		List<Object> values = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// Returns camel-case aliases for EFFECTIVE discounts, linked to the shop, whose campaign
		// window contains the current time with inclusive bounds; only one shop placeholder is
		// bound.
		sql.append(" SELECT ");
		sql.append(" d.id, ");
		sql.append(" GROUP_CONCAT(tdsg.goods_id) goodsIdList, ");
		sql.append(" d.shop_name_list shopNameList, ");
		sql.append(" d.is_single_discount isSingleDiscount, ");
		sql.append(" d.item_type itemType, ");
		sql.append(" d.max_amount maxAmount, ");
		sql.append(" d.subject subject, ");
		sql.append(" d.threshold_amount thresholdAmount, ");
		sql.append(" d.discount_rate discountRate, ");
		sql.append(" tc.start_time gmtStart, ");
		sql.append(" tc.end_time gmtEnd, ");
		sql.append(" d.shopper_id shopperId, ");
		sql.append(" d.goods_name_list goodsNameList, ");
		sql.append(" d.shopper_pid shopperPid ");
		sql.append(" FROM box_third_discount d ");
		sql.append(" INNER JOIN box_third_campaign tc ON d.camp_id = tc.camp_id ");
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id = d.id and tdss.shop_id=? ");
		sql.append(" LEFT JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = d.id ");
		sql.append(" WHERE d.item_status = 'EFFECTIVE' ");
		sql.append(" AND tc.start_time <= NOW()  ");
		sql.append(" AND tc.end_time >= NOW()  ");
		sql.append(" GROUP BY d.id ");
		sql.append(" ORDER BY d.id DESC ");
		values.add(alipayShopId);
		return this.findBySql(sql.toString(), values);
	}

	@Override
	public List<Map<String, Object>> listDiscountByShopperId(String alipayShopId) {
		List<Object> values = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// Same columns as the V2 list plus the package flag and price as now_price.
		sql.append(" SELECT d.id id,ifnull(is_single_discount,0) is_single_discount,subject,item_id itemId,d.is_package_discount is_package_discount, ");
		sql.append(" if(item_type='DISCOUNT',discount_rate,value_amount ) discountInfo ,GROUP_CONCAT(DISTINCT tdsg.goods_id) goods_id_list, ");
		sql.append(" item_type itemType,item_status itemStatusitemStatus,tc.start_time gmtStart,tc.end_time gmtEnd,i.image_url image_url,");
		sql.append(" multi_use_mode,ifnull(threshold_amount,0) threshold_amount,ifnull(max_amount,0) max_amount,price now_price ");
		sql.append(" from box_third_discount d   ");
		sql.append(" INNER JOIN box_third_campaign tc ON d.camp_id = tc.camp_id ");
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id =  d.id AND tdss.shop_id = ?  ");
		sql.append(" LEFT JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = d.id ");
		sql.append(" LEFT JOIN box_koubei_imginfo i ON d.image_id=i.image_id ");
		// AND binds tighter than OR, so a STARTED campaign passes whatever its window or crowd
		// restriction; otherwise it must be within its window and unrestricted.
		sql.append(" WHERE  ( tc.camp_status = 'STARTED' or ( tc.start_time < NOW() AND tc.end_time > NOW() )  and tc.crowd_restriction is NULL  )  ");
		sql.append(" AND (tc.camp_type ='DIRECT_SEND' OR tc.camp_type IS NULL)  ");
		sql.append(" GROUP BY d.id  ");
		sql.append(" UNION ALL ");
		sql.append(" SELECT d.id id,ifnull(is_single_discount,0) is_single_discount,subject,item_id itemId,d.is_package_discount is_package_discount, ");
		sql.append(" if(item_type='DISCOUNT',discount_rate,value_amount ) discountInfo ,GROUP_CONCAT(DISTINCT tdsg.goods_id) goods_id_list, ");
		sql.append(" item_type itemType,item_status itemStatusitemStatus,gmt_start gmtStart,gmt_end gmtEnd,i.image_url image_url,");
		sql.append(" multi_use_mode,ifnull(threshold_amount,0) threshold_amount,ifnull(max_amount,0) max_amount,price now_price ");
		sql.append(" from box_third_discount d   ");
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id =  d.id AND tdss.shop_id = ?  ");
		sql.append(" LEFT JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = d.id ");
		sql.append(" LEFT JOIN box_koubei_imginfo i ON d.image_id=i.image_id ");
		sql.append(" WHERE  d.camp_id IS NULL AND d.item_type IN ('DISCOUNT','CASH')  ");
		// Campaign-free discounts pass if EFFECTIVE or if inside their own gmt window.
		sql.append(" AND  ( d.item_status = 'EFFECTIVE' or ( d.gmt_start < NOW() AND d.gmt_end > NOW() )  )  ");
		sql.append(" GROUP BY d.id  ");
		sql.append(" ORDER BY id DESC ");
		values.add(alipayShopId);
		values.add(alipayShopId);
		return this.findBySql(sql.toString(),values);
	}

	@Override
	public List<Map<String, Object>> listKoubeiCateringItemTickets(String alipayShopId) {
		List<Object> values = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer();
		// Items are shaped with the same aliases as the discount lists, empty strings standing in
		// for columns they lack, itemType fixed to GROUPON and imgPath taken as the first
		// comma-separated cover entry.
		sql.append(" SELECT item.sku_id as id,'' AS size_id,item.`subject` AS name, ");
		sql.append(" '' AS type,item.original_price AS price,substring_index(item.cover,',',1) AS imgPath, ");
		sql.append(" '' AS code,item.`subject` AS subject,'GROUPON' AS itemType,item.item_status AS itemStatus, ");
		sql.append(" item.create_time as gmtStart,'' as gmtEnd ,item.price as discountInfo");
		sql.append(" FROM box_koubei_item item ");
		sql.append(" INNER JOIN box_koubei_item_suit_shop suitShop ON item.item_id = suitShop.item_id ");
		// Only goods_type 1 items with a non-empty sku_id are kept.
		sql.append(" WHERE item.goods_type = 1 AND LENGTH(item.sku_id) <> 0 ");
		sql.append(" AND suitShop.shop_id=? ");
		sql.append(" order by item.id desc ");
		values.add(alipayShopId);
		return this.findBySql(sql.toString(), values);
	}

	@Override
	public List<Map<String, Object>> listSingleDiscount(String alipayShopId) {
		List<Object> values = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		// The CASE yields discount_rate, value_amount or price for DISCOUNT, CASH and REDUCETO,
		// and null for any other type.
		sql.append(" SELECT td.id,subject,item_id itemId, case td.item_type when 'DISCOUNT' then td.discount_rate when 'CASH' then td.value_amount when 'REDUCETO' then td.price end discountInfo, ");
		sql.append(" GROUP_CONCAT(tdsg.goods_id) goods_id_list,GROUP_CONCAT(DISTINCT tdsg.goods_code) goods_code_list, item_type itemType,item_status itemStatus,tc.start_time gmtStart,tc.end_time AS gmtEnd  ");
		sql.append(" FROM box_third_discount td ");
		sql.append(" INNER JOIN box_third_campaign tc ON td.camp_id = tc.camp_id ");
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id =  td.id AND tdss.shop_id = ? ");
		// Each value is added right after its placeholder is appended, which keeps the two lists
		// aligned.
		values.add(alipayShopId);
		sql.append(" INNER JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = td.id ");
		// The window end is pushed out by write_off_validity_period days, so a campaign that ended
		// 3 days ago with a period of 5 still matches; an item_info time window is a further
		// alternative.
		sql.append(" WHERE td.is_single_discount = 1 AND  ( tc.camp_status = 'STARTED' OR ( tc.start_time < NOW() AND (date_add( tc.end_time,INTERVAL td.write_off_validity_period DAY) > NOW()) ) OR (td.item_info_start_time < NOW() AND td.item_info_end_time > NOW()) ) ");
		sql.append(" GROUP BY td.id ");
		sql.append(" UNION ALL ");
		sql.append(" SELECT td.id,subject,item_id itemId, if(item_type='DISCOUNT',discount_rate,value_amount ) discountInfo, ");
		sql.append(" GROUP_CONCAT(tdsg.goods_id) goods_id_list,GROUP_CONCAT(DISTINCT tdsg.goods_code) goods_code_list, item_type itemType,item_status itemStatus,gmt_start gmtStart ,td.gmt_end gmtEnd ");
		sql.append(" FROM box_third_discount td");
		sql.append(" INNER JOIN box_third_discount_suit_shop tdss ON tdss.third_discount_id =  td.id AND tdss.shop_id = ? ");
		values.add(alipayShopId);
		sql.append(" INNER JOIN box_third_discount_suit_goods tdsg ON tdsg.third_discount_id = td.id ");
		sql.append(" WHERE td.is_single_discount = 1 AND td.camp_id IS NULL AND td.item_type IN ('DISCOUNT','CASH') ");
		// The same extended window applies to gmt_end here; this branch keeps DISCOUNT and CASH
		// only, so the if() covers its types.
		sql.append(" AND  ( td.item_status = 'EFFECTIVE' OR ( td.gmt_start < NOW() AND (date_add(td.gmt_end,INTERVAL td.write_off_validity_period DAY) > NOW()) ) OR (td.item_info_start_time < NOW() AND td.item_info_end_time > NOW())  )  ");
		sql.append(" GROUP BY td.id ");
		sql.append(" ORDER BY id DESC ");
		return this.findBySql(sql.toString(),values);
	}

}
