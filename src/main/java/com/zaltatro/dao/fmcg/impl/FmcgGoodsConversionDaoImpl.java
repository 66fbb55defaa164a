/*
 * Reads goods unit-conversion rows from box_fmcg_goods_conversion, where each row links a goods
 * item to a reference goods item with a conversion quantity. One query follows up to two
 * conversion hops to a final reference and a combined quantity. The others return the ids of
 * conversion rows that mention a goods item.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgGoodsConversionDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.fmcg.FmcgGoodsConversion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class FmcgGoodsConversionDaoImpl extends BaseDaoImpl<FmcgGoodsConversion> implements FmcgGoodsConversionDao {

    @Override
    public List<Map<String, Object>> findGoodsConversion( Integer goodsId ) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<Object>(0);
        // If the reference goods converts further, the second hop's target and the product of both
        // quantities are used; e.g. goods 1 = 6 of goods 2 and goods 2 = 4 of goods 3 gives
        // refGoodsId 3 and quantity 24. Without a second hop, the first row's values stand.
        sql.append(" SELECT IFNULL(goodsConv2.ref_goods_id,goodsConv1.ref_goods_id) refGoodsId, ");
        sql.append(" IFNULL(goodsConv2.conversion_quantity*goodsConv1.conversion_quantity,goodsConv1.conversion_quantity) conversionQuantity, ");
        sql.append(" goods.code,goods.name,goods.size as gsize ");
        sql.append(" FROM box_fmcg_goods_conversion goodsConv1 ");
        sql.append(" LEFT JOIN box_fmcg_goods_conversion goodsConv2 ON goodsConv1.ref_goods_id = goodsConv2.goods_id ");
        // The code, name and size columns describe the queried goods item itself, not its
        // reference.
        sql.append(" LEFT JOIN box_fmcg_goods goods ON goods.id=goodsConv1.goods_id ");
        sql.append(" WHERE goodsConv1.goods_id = ? ");
        values.add(goodsId);
        return complexQueryFields4Map(sql.toString(), values);
    }

    @Override
    public List<Map<String, Object>> checkFmcgGoodsConversion( Integer goodsId, Integer fmcgGoodsId ) {
        List<Object> values = new ArrayList<>(0);
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT conversion.id as conversionId ");
        sql.append(" FROM   box_fmcg_goods_conversion conversion ");
        sql.append(" where 1=1 ");
        // fmcgGoodsId excludes rows owned by that goods item, and goodsId matches it on either
        // side of a conversion; with both null, every conversion id is returned.
        if (fmcgGoodsId != null) {
            sql.append(" and conversion.goods_id <> ?  ");
            values.add(fmcgGoodsId);
        }
        if (goodsId != null) {
            // The parentheses keep the OR inside the goodsId test so the preceding AND still
            // applies.
            sql.append(" and (conversion.goods_id = ?  ");
            values.add(goodsId);
            sql.append(" or conversion.ref_goods_id = ? )  ");
            values.add(goodsId);
        }
        return complexQueryFields4Map(sql.toString(), values);
    }

    @Override
    public List<Map<String,Object>> findFmcgGoodsConversionByRefGoodsId(Integer goodsId) {
        List<Object> values = new ArrayList<>(0);
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT conversion.id as conversionId ");
        sql.append(" FROM box_fmcg_goods_conversion conversion ");
        sql.append(" where 1=1 ");
        if (goodsId != null) {
            sql.append(" and conversion.ref_goods_id = ?  ");
            values.add(goodsId);
        }
        return complexQueryFields4Map(sql.toString(), values);
    }
}
