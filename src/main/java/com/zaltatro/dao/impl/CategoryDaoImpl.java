/*
 * Reads categories and their goods with native SQL. queryByGoodsName first loads the categories
 * owned by the head shopper that this shopper has not taken off the shelves. It then runs one
 * goods query per category. findCascadeEntity reshapes each category's goods rows by moving the
 * size columns into a nested "sizes" list. The result goes back under the "goodList" key of each
 * category map.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.CategoryDao;
import com.zaltatro.entity.goods.category.Category;
import com.zaltatro.entity.shopper.Shopper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CategoryDaoImpl extends BaseDaoImpl<Category> implements CategoryDao {

	@Override
	public Map<String, Object> findByName(Integer shopperId, String categoryName) {
		List<Object> values = new ArrayList<Object>();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT c.id,c.`name` FROM box_category c WHERE c.shopper_id=? and c.name=? ");
		values.add(shopperId);
		values.add(categoryName);
		List<Map<String, Object>> list = this.complexQueryFields4Map(sb.toString(), values);
		if(list != null && list.size()>0){
			return list.get(0);
		}
		return null;
	}

    @Override
    public List<Map<String, Object>> queryByGoodsName(Shopper shopper, String goodsName) {
        Integer shopperId = shopper.getId();
        // shopperPid falls back to the shopper's own id. Categories and goods therefore come from
        // the parent shopper when there is one, and from the shopper itself otherwise.
        Integer shopperPid = shopperId;
        if (shopper.getParent()!=null){
            shopperPid= shopper.getParent().getId();
        }

        if(shopperId==null){
            throw new IllegalStateException("缺少参数 shopperId");
        }
        StringBuilder sql = new StringBuilder(" select category.id,category.name,category.sort_index as sortIndex, ");
        sql.append(" category.is_discount as isDiscount,category.parent_id as parentId ");
        sql.append(" from box_category category ");
        // The first '?' is filled with shopperId, so only this shopper's off-shelf records hide a
        // category. The second '?' is filled with shopperPid for ownership. "categoryshelves.id is
        // null" keeps only the categories with no such record.
        sql.append(" left join box_category_offshelves categoryshelves on category.id = categoryshelves.category_id and categoryshelves.shopper_id = ?");
        sql.append(" where category.shopper_id = ? and categoryshelves.id is null");
        List<Map<String, Object>> categoryList=this.findBySql(sql.toString(),new Object[]{shopperId,shopperPid});
        // With no categories, the empty list is returned without running any goods query.
        if(categoryList.isEmpty()){
            return categoryList;
        }
        //查找所有可用商品
        sql = new StringBuilder("select bg.id,bg.`name`,bg.is_package as isPackage,bg.is_weight as isWeight, ");
        sql.append(" bg.`start`,bg.`status` ,bg.sort_code as sortCode, ");
        sql.append(" bg.in_code as inCode,bg.bar_code as barCode,bg.description,bg.jane_search as janeSearch,bg.min_image_path as minImagePath , ");
        sql.append(" bg.is_attach as isAttach,bg.is_blank as isBlank,bg.is_recommend as isRemcommend , ");
        sql.append(" bg.shopper_id,bs.id as sizeId,bs.default_size as isDefault, bs.num ,IFNULL(se.price,bs.price) as price,bs.type, ");
        sql.append(" if(sf.is_valid=1 and bg.`start`=1 ,1,0 ) as isShelf ,");
        sql.append(" bc.id as categoryId from box_goods bg ");
        sql.append(" LEFT JOIN box_size bs on bg.id = bs.goods_id ");
        // The binding order at the call below is: shopperId for the shop-specific price, shopperId
        // for the shelves, the name pattern, shopperPid for the goods owner, and the category id.
        // IFNULL uses the shop's price when one exists and the size's base price otherwise.
        sql.append(" LEFT JOIN box_size_extends se on bs.id=se.size_id and se.shopper_id = ?") ;
        sql.append(" LEFT JOIN box_rel_goods_category gc on bg.id = gc.goods_id ");
        sql.append(" LEFT JOIN box_category bc on gc.category_id = bc.id");
        // Grouping by goods_id leaves one shelves row per goods, so the join cannot multiply goods
        // rows.
        sql.append(" LEFT JOIN (select goods_id,is_valid from box_shelves where shopper_id = ? GROUP BY goods_id) sf");
        sql.append(" ON bg.id = sf.goods_id");
        sql.append(" where bg.start = 1 and  bg.status =0  and bg.`name` like ?  and bg.shopper_id = ?");
        sql.append(" and bc.id =? ");
        for(Map<String,Object> category : categoryList){
            // The cast expects the driver to return the category id as a BigInteger.
            BigInteger bigInteger = (BigInteger)category.get("id");
            Integer majorId = bigInteger.intValue();
            // A null goodsName becomes the pattern "%null%".
            List<Map<String,Object>> goodsList = this.findBySql(sql.toString(),new Object[]{shopperId,shopperId,"%"+goodsName+"%",shopperPid,majorId});
            List<Map<String, Object>> casca = CategoryDaoImpl.findCascadeEntity(majorId,"categoryId", goodsList);
            category.put("goodList",casca);
        }
        return categoryList;
    }
    /**
     * Walks foreignList from the last index to the first. Each row whose foreignField equals
     * majorId is moved into the result, with its sizeId, isDefault, price and type moved into a
     * one-element "sizes" list. Both the rows and foreignList itself are changed. For example,
     * rows A (category 3), B (category 5) and C (category 3) with majorId 3 yield [C, A] and leave
     * [B]. Going backwards means removing a row never shifts the indexes still to be visited.
     */
    public static List<Map<String,Object>> findCascadeEntity(Integer majorId, String foreignField, List<Map<String, Object>> foreignList){
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        if(foreignList==null||foreignList.isEmpty()){
            return result;
        }
        int index = foreignList.size();
        Iterator<Map<String,Object>> iterator = foreignList.iterator();
        // The iterator is used only for hasNext, which turns false once every row has been
        // removed. The index check stops the walk after the first row.
        while(iterator.hasNext()&&index!=0){
            index--;
            Map<String, Object> item = foreignList.get(index);
            Object obj = item.get(foreignField);
            if(obj!=null){
                Integer foreignId = null;
                if (BigInteger.class.isInstance(obj)){
                    BigInteger bigInteger = (BigInteger)obj;
                    foreignId=bigInteger.intValue();
                }else {
                    // Any non-BigInteger value is cast to Integer directly.
                    foreignId=(Integer)obj;
                }
                if (foreignId.equals(majorId)){
                    List<Map<String, Object>> sizes = new ArrayList<Map<String, Object>>();
                    Map<String, Object> size = new HashMap<String, Object>();
                    size.put("id", item.remove("sizeId"));
                    size.put("isDefault", item.remove("isDefault"));
                    size.put("price", item.remove("price"));
                    size.put("type", item.remove("type"));
                    sizes.add(size);
                    item.put("sizes", sizes);
                    result.add(item);
                    foreignList.remove(item);
                }
            }
        }
        return result;
    }
}
