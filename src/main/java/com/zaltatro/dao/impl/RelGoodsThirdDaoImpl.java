/*
 * Looks up and saves the link between a goods item and a shop together with its parent shop.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.RelGoodsThirdDao;
import com.zaltatro.entity.RelGoodsThird;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class RelGoodsThirdDaoImpl extends BaseDaoImpl<RelGoodsThird> implements RelGoodsThirdDao {

	@Override
	public RelGoodsThird findRelGoodsThird(Long shopperId, Long shopperPid, Long goodsId) {
		// 声明变量
		List<Object> params = null;
		List<RelGoodsThird> list = null;
		// 拼凑hql
		String hql = "SELECT t FROM RelGoodsThird t WHERE t.shopperId = ? AND t.shopperPid = ? AND t.goodsId = ?";
		// All three ids must match. With several matches, the first one the query returns is used;
		// with none, the result is null.
		params = new ArrayList<Object>();
		params.add(shopperId);
		params.add(shopperPid);
		params.add(goodsId);
		// 查询
		list = this.complexQuery(hql, params);

		return (list != null && list.size() > 0) ? list.get(0) : null;
	}

	@Override
	public Integer saveOrUpdateRelGoodsThird(RelGoodsThird relGoodsThird){
		// Returns the id of the entity that saveOrUpdate hands back.
		return saveOrUpdate(relGoodsThird).getId();
	}
}
