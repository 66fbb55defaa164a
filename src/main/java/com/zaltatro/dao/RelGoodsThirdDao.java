package com.zaltatro.dao;

import com.zaltatro.entity.RelGoodsThird;

/**
 * Ids are Long here. saveOrUpdateRelGoodsThird returns an Integer, not the entity that
 * BaseDao.saveOrUpdate returns.
 */
public interface RelGoodsThirdDao extends BaseDao<RelGoodsThird> {
	
	/**
	 * 根据商家ID、上级商家ID和商品ID查找关联信息
	 * @param shopperId
	 * @param shopperPid
	 * @param goodsId
	 * @return
	 */
	public RelGoodsThird findRelGoodsThird(Long shopperId,Long shopperPid,Long goodsId);
	
	/**
	 * 根据已经存在更新，不存在保存关联信息
	 * @param dto
	 * @return
	 */
	public Integer saveOrUpdateRelGoodsThird(RelGoodsThird dto);
}
