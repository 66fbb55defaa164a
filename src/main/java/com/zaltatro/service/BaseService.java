/*
 * Generic service contract for one Serializable entity type: create, delete, edit and
 * save-or-update one at a time or in batches, look up by id or all, and load named lazy fields.
 */
package com.zaltatro.service;

import java.io.Serializable;
import java.util.List;

public interface BaseService<T extends Serializable> {
	Serializable add(T t);

	List<Serializable> addList(List<T> lists);

	T delete(Serializable id);

	void deleteList(List<T> lists);

	T edit(T t);

	List<T> editList(List<T> lists);

	List<T> saveOrUpdateList(List<T> lists);

	T findById(Serializable id);

	List<T> findAll();

	T initEntityWithFields(T t);
}
