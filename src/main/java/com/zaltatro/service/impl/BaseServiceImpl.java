/*
 * Implements the generic service by delegating each operation to an injected BaseDao inside
 * Spring-managed transactions. Batch add and edit loop over the input and call the single-entity
 * DAO method, so results come back in input order, while batch delete and save-or-update hand the
 * whole list to the DAO. The constructor reads the entity class from the subclass's generic
 * declaration. initEntityWithFields reads property names from an attribute of the current Struts
 * servlet request and asks Hibernate to initialize each named value.
 */
package com.zaltatro.service.impl;

import com.zaltatro.dao.BaseDao;
import com.zaltatro.service.BaseService;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;

import org.apache.struts2.ServletActionContext;
import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level annotation wraps each public method called through the Spring proxy in one
 * transaction, so an unchecked exception partway through addList or editList rolls back the
 * earlier rows too.
 */
@Transactional
public class BaseServiceImpl<T extends Serializable> implements BaseService<T> {

	@Autowired
	private BaseDao<T> dao;
	
	private static Logger logger = LoggerFactory
			.getLogger(BaseServiceImpl.class);
	
	protected Class<T> entityClassT;
	
	/**
	 * The superclass is parameterized only for a subclass such as class UserServiceImpl extends
	 * BaseServiceImpl<User>; a plain new BaseServiceImpl<User>() leaves entityClassT null.
	 */
	public BaseServiceImpl() {
		// resolve the entity type from the generic superclass of the concrete subclass
		Type type = getClass().getGenericSuperclass();
		if (type instanceof ParameterizedType) {
			// If the subclass passes a type variable instead of a concrete class, this cast to
			// Class throws ClassCastException.
			entityClassT = (Class<T>) ((ParameterizedType) type)
					.getActualTypeArguments()[0];
		} else {
			entityClassT = null;
		}
	}

	@Override
	public Serializable add(T t) {
		return dao.insert(t);
	}

	@Override
	public List<Serializable> addList(List<T> listT) {
		List<Serializable> list = new ArrayList<Serializable>();
		for (T t : listT) {
			list.add(dao.insert(t));
		}
		return list;
	}

	@Override
	public T delete(Serializable id) {
		T t = dao.deleteById(id);
		if (t != null) {
			return t;
		}
		return null;
	}
	
	@Override
	public void deleteList(List<T> t) {
		dao.deleteList(t);
	}

	@Override
	public T edit(T t) {
		// The caller gets whatever update returns, not necessarily the argument passed in.
		t = dao.update(t);
		return t;
	}
	
	@Override
	public List<T> editList(List<T> listT) {
		List<T> list = new ArrayList<T>();
		for (T t : listT) {
			list.add(dao.update(t));
		}
		return list;
	}
	
	@Override
	public List<T> saveOrUpdateList(List<T> listT) {
		List<T> list = dao.saveOrUpdateList(listT);
		return list;
	}

	@Override
	public T findById(Serializable id) {
		T t = dao.selectOne(id);
		return t;
	}

	@Override
	public List<T> findAll() {
		List<T> listT = dao.selectAll();
		return listT;
	}

	/**
	 * Initializes the lazy fields named in the request attribute keyed by
	 * the current thread name plus the entity class name.
	 */
	@Override
	public T initEntityWithFields(T t) {
		// Uses the runtime class, so fields declared only in a superclass are not found by
		// getDeclaredFields.
		Class clazz = t.getClass();
		// Requires a thread that is serving a Struts request; with no request, getAttribute below
		// throws outside the try block.
		ServletRequest context = ServletActionContext.getRequest();
		// Thread name and class name are joined with no separator, e.g. "worker-1" and
		// "com.example.User" give "worker-1com.example.User".
		String key = Thread.currentThread().getName() + clazz.getName();
		// A missing attribute or an empty list returns t untouched.
		List<String> strList = (List<String>) context.getAttribute(key);
		if (strList != null && !strList.isEmpty()) {
			try {
				// Each requested name is matched against the declared fields in a linear scan, and
				// a name with no matching field is skipped without notice.
				Field fields[] = clazz.getDeclaredFields();
				for (String str : strList) {
					for (Field field : fields) {
						if (field.getName().equals(str)) {
							// This constructor needs both a getter (get or is) and a setter that
							// follow bean naming, otherwise it throws IntrospectionException.
							PropertyDescriptor pd = new PropertyDescriptor(
									field.getName(), clazz);
							Method get = pd.getReadMethod();
							Object getValue = get.invoke(t);
							// Forces a lazy proxy or collection to load; a value that is already
							// loaded is left as it is.
							Hibernate.initialize(getValue);
							logger.debug("field:" + field.getName()
									+ "---getValue:" + getValue);
							break;
						}
					}
				}
			} catch (Exception e) {
				// Any failure stops processing of all remaining names and is logged only at debug
				// level; t is still returned.
				logger.debug(e.getMessage());
			}
		}

		return t;
	}

}
