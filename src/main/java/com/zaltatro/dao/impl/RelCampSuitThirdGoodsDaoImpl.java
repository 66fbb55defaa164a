/*
 * Persists RelCampSuitThirdGoods entities using only the inherited BaseDaoImpl methods, with no
 * queries of its own.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.RelCampSuitThirdGoodsDao;
import com.zaltatro.entity.RelCampSuitThirdGoods;

import org.springframework.stereotype.Repository;

@Repository
public class RelCampSuitThirdGoodsDaoImpl extends BaseDaoImpl<RelCampSuitThirdGoods> implements RelCampSuitThirdGoodsDao {

	
}
