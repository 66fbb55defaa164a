/*
 * Extends BaseDao for FmcgEntity types with insert, update and saveOrUpdate. insert returns a
 * Serializable, the other two the entity.
 */
package com.zaltatro.dao.fmcg;

import com.zaltatro.dao.BaseDao;
import com.zaltatro.entity.base.FmcgEntity;

import java.io.Serializable;

public interface FmcgBaseDao<T extends FmcgEntity> extends BaseDao<T>{

	public Serializable insert(T entity);

	public T update(T entity);

	public T saveOrUpdate(T entity);
}
