/*
 * Generic Hibernate DAO for one entity type, which is taken from a subclass's type argument.
 * Spring injects the SessionFactory by bean name, and every operation runs on that factory's
 * current session. Private helpers are chained to build queries: hql or sql creates a query and
 * binds its ? markers, toMap turns native rows into alias-keyed maps, page applies offset and
 * limit, and named binds Finder parameters by name. Most public methods are thin combinations of
 * these helpers, and the array overloads convert their arguments to lists first.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.constant.Finder;
import com.zaltatro.constant.Pagination;
import com.zaltatro.dao.BaseDao;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate4.support.HibernateDaoSupport;

/**
 * 基础Dao实现：hql与原生sql都使用从0开始的位置参数(?)，sql结果行为以别名为键的Map
 *
 * @param <T>
 */
public class BaseDaoImpl<T extends Serializable> extends HibernateDaoSupport implements BaseDao<T> {

	/**
	 * Read by initSessionFactory, which Spring calls after construction, so the one-argument
	 * constructor can replace it in time.
	 */
	private String sessionFactoryName = "sessionFactory";

	/**
	 * Stays null when no class in the hierarchy supplies a concrete class argument; entityName()
	 * then throws NullPointerException.
	 */
	private Class<T> entityClass;

	/**
	 * 使用默认的sessionFactory
	 */
	public BaseDaoImpl() {
		// the entity type is the first class argument of the nearest parameterised superclass
		for (Class<?> c = getClass(); c != null && entityClass == null; c = c.getSuperclass()) {
			Type type = c.getGenericSuperclass();
			// A superclass without type arguments is skipped. For W extends Z and Z extends
			// BaseDaoImpl<Foo>, W's superclass Z is plain, so the next step reads Foo from Z's
			// superclass; a type-variable argument is passed over the same way and the loop keeps
			// climbing.
			if (type instanceof ParameterizedType) {
				Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
				if (arg instanceof Class) {
					entityClass = (Class<T>) arg;
				}
			}
		}
	}

	/**
	 * 使用指定名字的sessionFactory
	 */
	public BaseDaoImpl(String sessionFactoryName) {
		this();
		this.sessionFactoryName = sessionFactoryName;
	}

	/**
	 * The SessionFactory bean must exist under sessionFactoryName, or getBean fails and bean
	 * creation fails with it.
	 */
	@Autowired
	public void initSessionFactory(BeanFactory beanFactory) {
		setSessionFactory(beanFactory.getBean(sessionFactoryName, SessionFactory.class));
	}

	/**
	 * Needs a session bound to the current context, as a Spring-managed transaction gives, so all
	 * calls share that transaction's session.
	 */
	protected Session getCurrentSession() {
		return getSessionFactory().getCurrentSession();
	}

	protected Session getSession() {
		return getCurrentSession();
	}

	/**
	 * Indexes run from 0 in iteration order to match the ? markers: [9001, "a2"] sets index 0 to
	 * 9001 and index 1 to "a2". A null collection binds nothing.
	 */
	private <Q extends Query> Q bind(Q query, Collection<?> params) {
		if (params != null) {
			int i = 0;
			for (Object param : params) {
				query.setParameter(i++, param);
			}
		}
		return query;
	}

	private List<Object> asList(Object[] params) {
		return params == null ? null : Arrays.asList(params);
	}

	private Query hql(String hql, Collection<?> params) {
		return bind(getCurrentSession().createQuery(hql), params);
	}

	private Query sql(String sql, Collection<?> params) {
		return bind(getCurrentSession().createSQLQuery(sql), params);
	}

	private Query toMap(Query query) {
		return query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	}

	/**
	 * Null leaves that bound unset. firstResult is a row offset and maxResults a row count, so 1
	 * and 5 over two matching rows skip one row and return one.
	 */
	private Query page(Query query, Integer firstResult, Integer maxResults) {
		if (firstResult != null) {
			query.setFirstResult(firstResult);
		}
		if (maxResults != null) {
			query.setMaxResults(maxResults);
		}
		return query;
	}

	/**
	 * Walks the names declared in the query text, not the map keys, so extra map entries are
	 * ignored and a name absent from the map is bound to null. Collections go through
	 * setParameterList so that in (:name) takes every element.
	 */
	private Query named(Query query, Map<String, Object> params) {
		for (String name : query.getNamedParameters()) {
			Object value = params.get(name);
			if (value instanceof Collection) {
				query.setParameterList(name, (Collection) value);
			} else {
				query.setParameter(name, value);
			}
		}
		return query;
	}

	private String entityName() {
		return entityClass.getName();
	}

	@Override
	public Serializable insert(T bean) {
		return getSession().save(bean);
	}

	@Override
	public T update(T entity) {
		getSession().update(entity);
		return entity;
	}

	@Override
	public T saveOrUpdate(T bean) {
		getSession().saveOrUpdate(bean);
		return bean;
	}

	@Override
	public List<T> saveOrUpdateList(List<T> beans) {
		for (T bean : beans) {
			saveOrUpdate(bean);
		}
		return beans;
	}

	@Override
	public T selectOne(Serializable id) {
		return (T) getSession().get(entityClass, id);
	}

	@Override
	public List<T> selectAll() {
		return hql("from " + entityName(), null).list();
	}

	/**
	 * condition is appended after a space and must carry its own where keyword, e.g. "where
	 * shopperId = ?"; count(*) is read through Number.
	 */
	@Override
	public long selectCount(String condition, List<Object> params) {
		String where = condition == null ? "" : " " + condition;
		return ((Number) hql("select count(*) from " + entityName() + where, params).uniqueResult()).longValue();
	}

	/**
	 * Returns before querying when the list is empty; the HQL needs the entity to have an id
	 * property.
	 */
	@Override
	public List<T> select(List<Serializable> ids) {
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<T>();
		}
		return getSession().createQuery("from " + entityName() + " where id in (:ids)")
				.setParameterList("ids", ids).list();
	}

	/**
	 * A bulk HQL delete bypasses the session: instances already loaded stay in it and entity
	 * cascades do not run. Returns the number of rows removed.
	 */
	@Override
	public int delete(List<Serializable> ids) {
		if (ids == null || ids.isEmpty()) {
			return 0;
		}
		return getSession().createQuery("delete from " + entityName() + " where id in (:ids)")
				.setParameterList("ids", ids).executeUpdate();
	}

	/**
	 * Loads first and deletes through the session so mapped cascades run; returns the deleted
	 * entity, or null for an unknown id.
	 */
	@Override
	public T deleteById(Serializable id) {
		T bean = selectOne(id);
		if (bean != null) {
			getSession().delete(bean);
		}
		return bean;
	}

	@Override
	public void deleteList(List<T> beans) {
		for (T bean : beans) {
			getSession().delete(bean);
		}
	}

	@Override
	public int excuteSql(String sql, List<Object> params) {
		return sql(sql, params).executeUpdate();
	}

	@Override
	public List<T> selectByHql(String hql, List<Object> params) {
		return hql(hql, params).list();
	}

	@Override
	public List<Map<String, Object>> selectMapByHql(String hql, List<Object> params) {
		return toMap(hql(hql, params)).list();
	}

	@Override
	public List<T> selectHqlPaging(String hql, Integer fromNum, Integer endNum, List<Object> params) {
		return page(hql(hql, params), fromNum, endNum).list();
	}

	@Override
	public List<Map<String, Object>> selectHqlMapPaging(String hql, Integer fromNum, Integer endNum, List<Object> params) {
		return page(toMap(hql(hql, params)), fromNum, endNum).list();
	}

	@Override
	public List<T> selectBySql(String sql, List<Object> params) {
		return complexQuery(sql, params == null ? null : params.toArray(), entityClass);
	}

	@Override
	public List<Map<String, Object>> selectMapBySql(String sql, List<Object> params) {
		return findBySql(sql, params, null, null);
	}

	@Override
	public List<T> selectSqlPaging(String sql, Integer fromNum, Integer endNum, List<Object> params) {
		return page(bind(getCurrentSession().createSQLQuery(sql).addEntity(entityClass), params), fromNum, endNum).list();
	}

	@Override
	public List<Map<String, Object>> selectSqlMapPaging(String sql, Integer firstResult, Integer maxResults, List<Object> params) {
		return findBySql(sql, params, firstResult, maxResults);
	}

	@Override
	public List<T> complexQuery(String hql, List<Object> params) {
		return hql(hql, params).list();
	}

	@Override
	public List<Map<String, Object>> complexQueryFields4Map(String complexSql, List<Object> params) {
		return findBySql(complexSql, params, null, null);
	}

	/**
	 * Wraps any native query as a derived table, so a grouped query counts its groups: grouping
	 * the rows of two shoppers counts 2, not the rows beneath. The text must be valid as a
	 * subquery.
	 */
	@Override
	public Integer calcData(String sql, List<Object> params, Class<T> type) {
		Object count = sql("select count(*) from (" + sql + ") t", params).uniqueResult();
		return ((Number) count).intValue();
	}

	@Override
	public Integer countBySql(String sql, List<Object> params, Class<T> type) {
		return calcData(sql, params, type);
	}

	@Override
	public List<Map<String, Object>> findBySql(String sql, List<Object> params, Integer firstResult, Integer maxResults) {
		return page(toMap(sql(sql, params)), firstResult, maxResults).list();
	}

	@Override
	public Integer excuteUpdate(String sql, Object[] values) {
		return excuteUpdate(sql, asList(values));
	}

	@Override
	public List<T> complexQuery(String hql, Object[] params) {
		return hql(hql, asList(params)).list();
	}

	/**
	 * 执行原生的insert/update/delete语句（调用方传入的都是sql）
	 */
	@Override
	public Integer excuteUpdate(String sql, List<Object> params) {
		return excuteSql(sql, params);
	}

	@Override
	public Object findObjectBySql(String sql, List<Object> params) {
		return sql(sql, params).uniqueResult();
	}

	/**
	 * The text runs as native SQL; rows are Object[] for several columns or single values for one
	 * column.
	 */
	@Override
	public List<Object> complexQueryFields(String hql, Object[] params) {
		return sql(hql, asList(params)).list();
	}

	@Override
	public T findById(Serializable id, Class<T> clazz) {
		return (T) getSession().get(clazz, id);
	}

	@Override
	public HibernateDaoSupport getDaoSupport() {
		return this;
	}

	@Override
	public List<Map<String, Object>> findBySql(String sql, Object[] params) {
		return findBySql(sql, asList(params), null, null);
	}

	@Override
	public List find(Finder finder) {
		return named(getCurrentSession().createQuery(finder.getText()), finder.getParams()).list();
	}

	@Override
	public List find(String hql, Object[] params) {
		return hql(hql, asList(params)).list();
	}

	@Override
	public List<T> complexQuery(String sql, Object[] params, Class<T> clazz) {
		return bind(getCurrentSession().createSQLQuery(sql).addEntity(clazz), asList(params)).list();
	}

	@Override
	public T get(Serializable id) {
		return selectOne(id);
	}

	@Override
	public List findBySql(String sql, List params) {
		return findBySql(sql, params, null, null);
	}

	/**
	 * The count wraps the text as a derived table, and the rows come back as maps. The offset is
	 * (max(pageNo, 1) - 1) * pageSize, so pages 0 and 1 both start at row 0, and page 2 of size 2
	 * starts at row 2.
	 */
	@Override
	public Pagination findBySql4Page(Finder f, int pageNo, int pageSize) {
		Session session = getCurrentSession();
		Object count = named(session.createSQLQuery("select count(*) from (" + f.getText() + ") t"), f.getParams())
				.uniqueResult();
		Pagination pagination = new Pagination(((Number) count).intValue());
		Query query = named(toMap(session.createSQLQuery(f.getText())), f.getParams());
		pagination.setList(page(query, (Math.max(pageNo, 1) - 1) * pageSize, pageSize).list());
		return pagination;
	}

	/**
	 * The count is cut from the first "from", found case-insensitively, up to any "order by":
	 * "from KoubeiShop where shopperId = :shopperId order by alipayShopName desc" is counted with
	 * "select count(*) from KoubeiShop where shopperId = :shopperId ". Text without "from" makes
	 * substring throw.
	 */
	@Override
	public Pagination find(Finder f, int pageNo, int pageSize) {
		Session session = getCurrentSession();
		String hql = f.getText();
		String from = hql.substring(hql.toLowerCase().indexOf("from"));
		int order = from.toLowerCase().indexOf("order by");
		// named binds only the names left in the shortened text, so parameters used only in the
		// order by are skipped for the count.
		Object count = named(session.createQuery("select count(*) " + (order < 0 ? from : from.substring(0, order))),
				f.getParams()).uniqueResult();
		Pagination pagination = new Pagination(((Number) count).intValue());
		Query query = named(session.createQuery(hql), f.getParams());
		pagination.setList(page(query, (Math.max(pageNo, 1) - 1) * pageSize, pageSize).list());
		return pagination;
	}

	@Override
	public List<T> getEntry(String hql, Object[] params) {
		return hql(hql, asList(params)).list();
	}

	@Override
	public Integer calcData(String hql, List<Object> params) {
		String from = hql.substring(hql.toLowerCase().indexOf("from"));
		int order = from.toLowerCase().indexOf("order by");
		return ((Number) hql("select count(*) " + (order < 0 ? from : from.substring(0, order)), params).uniqueResult()).intValue();
	}

	@Override
	public List<Map<String, Object>> findBySql(String sql, Object[] params, Integer from, Integer to) {
		return findBySql(sql, asList(params), from, to);
	}

	/**
	 * procedureName is run as the whole native statement, and its single result is returned.
	 */
	@Override
	public Object excuteFunction(String procedureName, List<Object> params) {
		return findObjectBySql(procedureName, params);
	}

	@Override
	public List<T> findListByHqL(String hql, Integer fromNum, Integer endNum, List<Object> params) {
		return page(hql(hql, params), fromNum, endNum).list();
	}

	/**
	 * tbFieldName is written into the HQL as a property name and only the value is bound; several
	 * matches return the first row, and none returns null.
	 */
	@Override
	public T findByField(String tbFieldName, String tbFieldValue) {
		List<T> list = hql("from " + entityName() + " where " + tbFieldName + " = ?", Arrays.asList(tbFieldValue))
				.setMaxResults(1).list();
		return list.isEmpty() ? null : list.get(0);
	}
}
