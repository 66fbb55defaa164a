/*
 * Reads category id and name rows from box_fmcg_category as lists of column maps: either all
 * categories, or those matching one exact name.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgCategoryDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.fmcg.FmcgCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class FmcgCategoryDaoImpl extends BaseDaoImpl<FmcgCategory> implements FmcgCategoryDao {

    @Override
    public List<Map<String, Object>> findCategory(Integer shopperId) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<Object>(0);
        // Returns every category, with no WHERE clause and no bound values.
        sql.append(" SELECT category.id, category.name ");
        sql.append(" FROM box_fmcg_category category ");
        return complexQueryFields4Map(sql.toString(), values);
    }

    @Override
    public List<Map<String, Object>> findCategoryIdByName(String categoryName) {
        List<Object> values = new ArrayList<Object>(0);
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT category.id, category.name ");
        sql.append(" from box_fmcg_category category ");
        sql.append(" where 1=1 ");
        // A null or empty name leaves only 1=1, so all categories come back; the name is trimmed
        // before binding, e.g. " Tea " matches Tea.
        if (categoryName != null && !"".equals(categoryName)) {
            sql.append(" and category.name = ?  ");
            values.add(categoryName.trim());
        }
        // Grouping by name yields one row per distinct category name.
        sql.append(" GROUP BY category.name ");
        return complexQueryFields4Map(sql.toString(), values);
    }

}
