/*
 * Persists Shelves entities using only the inherited BaseDaoImpl methods.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ShelvesDao;
import com.zaltatro.entity.Shelves;

import org.springframework.stereotype.Repository;

@Repository
public class ShelvesDaoImpl extends BaseDaoImpl<Shelves> implements ShelvesDao {
	

}
