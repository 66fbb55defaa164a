/*
 * Looks up discount rules by their customType code and reads the default-size price of goods.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ThirdDiscountRuleDao;
import com.zaltatro.entity.ThirdDiscountRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ThirdDiscountRuleDaoImpl extends BaseDaoImpl<ThirdDiscountRule> implements ThirdDiscountRuleDao {
    @Override
    public ThirdDiscountRule findByCode(Integer code) {
        List<Object> params = new ArrayList<>();
        // The code argument is matched against customType; the first match is returned, or null.
        String hql = "select tdr from ThirdDiscountRule tdr where tdr.customType = ? ";
        params.add(code);
        List<ThirdDiscountRule> lists = complexQuery(hql, params);
        if (lists != null && lists.size() > 0) {
            return lists.get(0);
        }
        return null;
    }

    @Override
    public List<Map<String, Object>> FindGoodsPrice(String goodsId) {
        StringBuffer sql = new StringBuffer();
        List<Object> values = new ArrayList<>();
        // The LEFT JOIN keeps size rows whose goods row is missing, giving a null name; only sizes
        // flagged default_size = 1 for the given goods id are returned.
        sql.append(" SELECT goods.name, size.price from box_size size left join box_goods goods on goods.id=size.goods_id ");
        sql.append(" WHERE size.goods_id = ?  ");
        values.add(goodsId);
        sql.append("\t AND size.default_size = 1 ");

        return complexQueryFields4Map(sql.toString(), values);
    }
}
