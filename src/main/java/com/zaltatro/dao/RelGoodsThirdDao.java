package com.zaltatro.dao;

import com.zaltatro.entity.RelGoodsThird;

public interface RelGoodsThirdDao extends BaseDao<RelGoodsThird> {
	
	/**
	 * 根据商品ID和第三方商品ID、商家ID查找关联信息
	 * @param goodsId
	 * @param thirdGoodId
	 * @param shopperId
	 * @return
	 */
	public RelGoodsThird findRelGoodsThird(Long goodsId,Long thirdGoodId,Long shopperId);
	
	/**
	 * 根据已经存在更新，不存在保存关联信息
	 * @param dto
	 * @return
	 */
	public Integer saveOrUpdateRelGoodsThird(RelGoodsThird dto);
}
