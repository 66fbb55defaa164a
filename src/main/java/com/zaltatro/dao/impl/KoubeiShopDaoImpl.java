/*
 * Persists KoubeiShop entities using only the inherited BaseDaoImpl methods.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.KoubeiShopDao;
import com.zaltatro.entity.KoubeiShop;

import org.springframework.stereotype.Repository;

@Repository
public class KoubeiShopDaoImpl extends BaseDaoImpl<KoubeiShop> implements KoubeiShopDao {
	
	
}
