/*
 * Reads and writes per-shopper goods stock records. listGoodsStock filters active goods under a
 * parent shopper into a PageBean with optional code, name, category, shopper and stock-range
 * conditions. The other methods fetch one record by goods and shopper, or update and insert one,
 * through the inherited base methods.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgGoodsStockNumDao;
import com.zaltatro.entity.fmcg.FmcgGoodsStockNum;
import com.zaltatro.utils.PageBean;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Repository
@Transactional
public class FmcgGoodsStockNumDaoImpl extends FmcgBaseDaoImpl<FmcgGoodsStockNum> implements FmcgGoodsStockNumDao {

    /**
     * shopperPId is always applied, whereas every other filter is added only when given; the
     * values list grows in step with the appended ? placeholders.
     */
    @Override
    public PageBean listGoodsStock(PageBean bean, String goodsCode, String goodsName, Integer categoryId,Integer shopperPId,Integer shopperId,
                                            Long minStock, Long maxStock) {
        StringBuilder sb = new StringBuilder();
        List<Object> values = new ArrayList<>(0);
        sb.append(" SELECT goods.id,goods.`code`,goods.`name`,goods.type,goods.size gSize,unit.unit_name unitName, ");
        sb.append(" category.name categoryName,goodsStock.stock_quantity stockQuantity,shopper.nick shopperName ");
        sb.append(" FROM `box_fmcg_goods_stock_num` goodsStock ");
        sb.append(" LEFT JOIN `box_fmcg_goods` goods on goods.id = goodsStock.goods_id ");
        sb.append(" LEFT JOIN `box_fmcg_category` category on goods.category_id = category.id ");
        sb.append(" LEFT JOIN `box_fmcg_unit` unit on goods.unit_code = unit.unit_code ");
        sb.append(" LEFT JOIN `box_shopper` shopper on goodsStock.shopper_id = shopper.id ");
        sb.append(" WHERE goods.`status` = 0 ");
        // Spring's StringUtils.isEmpty(Object) is true for null or an empty string, so for the
        // Integer and Long arguments these are null checks.
        if(!StringUtils.isEmpty(goodsCode)) {
        	sb.append(" and goods.`code` = ? ");
        	values.add(goodsCode);
        }
        if(!StringUtils.isEmpty(goodsName)) {
        	sb.append(" and goods.`name` like ? ");
        	values.add("%" + goodsName + "%");
        }
        if(!StringUtils.isEmpty(categoryId)) {
        	sb.append(" and goods.category_id = ? ");
        	values.add(categoryId);
        }
        if(!StringUtils.isEmpty(shopperId)) {
            sb.append(" and goodsStock.shopper_id = ? ");
            values.add(shopperId);
        }

        sb.append(" and goodsStock.shopper_pid = ? ");
        values.add(shopperPId);

        if(!StringUtils.isEmpty(minStock) && !StringUtils.isEmpty(maxStock)) {
        	sb.append(" and goodsStock.stock_quantity>=? and goodsStock.stock_quantity<=? ");
        	// Reversed bounds are swapped so the range still matches. For example, min 50 and max
        	// 10 give quantity >= 10 and <= 50.
        	if(minStock >= maxStock){
                values.add(maxStock);
                values.add(minStock);
            }else{
                values.add(minStock);
                values.add(maxStock);
            }
        }else {
        	if(!StringUtils.isEmpty(minStock)) {
            	sb.append(" and goodsStock.stock_quantity>=? ");
            	values.add(minStock);
            }
            if(!StringUtils.isEmpty(maxStock)) {
            	sb.append(" and goodsStock.stock_quantity<=? ");
            	values.add(maxStock);
            }
        }
        sb.append(" group by goodsStock.id ");
        sb.append(" order by goodsStock.id desc ");
        // The total row count is computed only for a non-zero page size; the page itself is then
        // fetched with the bean's offset and page size.
        if(bean.getPageSize() != 0) {
        	bean.setTotalRow(calcData(sb.toString(), values, null));
        }
        bean.setPageList(findBySql(sb.toString(), values, bean.getOffset(), bean.getPageSize()));
        return bean;
    }

    /**
     * HQL lookup of the stock record for one goods and shopper; when several match, the first
     * returned is used, and null is returned when none do.
     */
    @Override
    public FmcgGoodsStockNum getFmcgGoodsStockNum(Integer goodsId,Integer shopperId) {
        String hql = "from FmcgGoodsStockNum where goodsId = ? and shopperId = ?";
        List<Object> values = new ArrayList<>(0);
        values.add(goodsId);
        values.add(shopperId);
        List<FmcgGoodsStockNum> goodStockNumList = selectByHql(hql, values);
        if(goodStockNumList != null && goodStockNumList.size() > 0) {
            return goodStockNumList.get(0);
        }
        return null;
    }

    @Override
    public void updateGoodsStockNum(FmcgGoodsStockNum fmcgGoodsStockNum) {
        this.update(fmcgGoodsStockNum);
    }

    @Override
    public void addGoodsStockNum(FmcgGoodsStockNum fmcgGoodsStockNum) {
        this.insert(fmcgGoodsStockNum);
    }
}
