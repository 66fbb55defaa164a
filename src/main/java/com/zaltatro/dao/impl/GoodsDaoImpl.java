package com.zaltatro.dao.impl;

import com.zaltatro.dao.GoodsDao;
import com.zaltatro.entity.goods.Goods;

import org.springframework.stereotype.Repository;

/** 共品Dao */
@Repository("EntityGoodsDaoImpl")
public class GoodsDaoImpl extends BaseDaoImpl<Goods> implements GoodsDao {
	
}
