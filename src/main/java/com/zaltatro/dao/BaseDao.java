package com.zaltatro.dao;

import com.zaltatro.constant.Finder;
import com.zaltatro.constant.Pagination;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.orm.hibernate4.support.HibernateDaoSupport;

/**
 * 基础Dao接口
 *
 * @param <T>
 */
public interface BaseDao<T extends Serializable> {
	/**
	 * 保存
	 * 
	 * @param bean
	 * @return
	 */
	public Serializable insert(T bean);
	
	/**
	 * 更新
	 * 
	 * @param entity
	 * @return
	 */
	public T update(T entity);

	/**
	 * 插入/更新，修改数据时，必须有对应的主键id
	 * 
	 * @param bean
	 * @return
	 */
	public T  saveOrUpdate(T bean);
	

	
	/**
	 * 批量插入/更新
	 * 
	 * @param beans
	 * @return
	 */
	public List<T>  saveOrUpdateList(List<T> beans);
	
	

	/**
	 * 根据数据id，查询一条数据
	 * 
	 * @param id
	 * @return
	 */
	public T selectOne(Serializable id);

	/**
	 * 查询所有数据
	 * 
	 * @return
	 */
	public List<T> selectAll();
	
	/**
	 * 查询实体的数量
	 * @param condition
	 * @param params
	 * @return
	 */
	public long selectCount(String condition, List<Object> params);

	/**
	 * 根据ids查询数据
	 * 
	 * @param ids
	 * @return
	 */
	public List<T> select(List<Serializable> ids);

	/**
	 * 根据ids删除数据
	 * 
	 * @param ids
	 * @return
	 */
	public int delete(List<Serializable> ids);

	/**
	 * 根据id，删除数据
	 * 
	 * @param id
	 */

	public T deleteById(Serializable id);
	
	/**
	 * 批量删除
	 * @param bean
	 */
	public void deleteList(List<T> bean);
	

	/**
	 * 更新，创建数据models，等等底层方法，且只能限于存储过程
	 * 
	 * @param sql
	 * @param params
	 * @return
	 */
	public int excuteSql(String sql, List<Object> params);
	
	
	
	//----------------------------------------------------------------------------
	
	

	/**
	 * 根据传递的hql和参数，返回实体数据对象
	 * 
	 * @param hql
	 * @param params
	 * @return
	 */
	public List<T> selectByHql(String  hql, List<Object> params);
	
	/**
	 * 根据传递的hql和参数，返回实体数据对象
	 * 
	 * @param hql
	 * @param params
	 * @return
	 */
	public List<Map<String, Object>> selectMapByHql(String  hql, List<Object> params);
	
	/**
	 * hql分页 数据bean返回
	 * 
	 * @param hql
	 * @param fromNum
	 * @param endNum
	 * @param params
	 * @return
	 */
	public List<T> selectHqlPaging(String hql, Integer fromNum, Integer endNum, List<Object> params);
	
	
	/**
	 * hql分页 map数据返回
	 * 
	 * @param hql
	 * @param fromNum
	 * @param endNum
	 * @param params
	 * @return
	 */
	public List<Map<String, Object>> selectHqlMapPaging(String hql, Integer fromNum, Integer endNum, List<Object> params);
	
	
	/**
	 * 根据传递的sql和参数，返回实体数据对象
	 * 
	 * @param sql
	 * @param params
	 * @return
	 */
	public List<T> selectBySql(String  sql, List<Object> params);
	
	/**
	 * 根据传递的sql和参数，返回实体数据对象
	 * 
	 * @param sql
	 * @param params
	 * @return
	 */
	public List<Map<String, Object>> selectMapBySql(String  sql, List<Object> params);
	
	/**
	 * sql分页 数据bean返回
	 * 
	 * @param hql
	 * @param fromNum
	 * @param endNum
	 * @param params
	 * @return
	 */
	public List<T> selectSqlPaging(String hql, Integer fromNum, Integer endNum, List<Object> params);
	
	
	/**
	 * sql分页 map数据返回
	 * 
	 * @param sql
	 * @param firstResult
	 * @param maxResults
	 * @param params
	 * @return
	 */
	public List<Map<String, Object>> selectSqlMapPaging(String sql, Integer firstResult, Integer maxResults, List<Object> params);
	
	
	/**
	 * 复杂的sql查询
	 * @param sql
	 * @param params
	 * @return
	 */
	public List<T> complexQuery(String sql, List<Object> params);
	
	
	/**
	 * 返回复杂的查询数据
	 * @param complexSql
	 * @param params
	 * @return
	 */
	public List<Map<String, Object>> complexQueryFields4Map(String complexSql, List<Object> params);
	
	
	/**
	 * 查询分页
	 * 
	 * @param sql
	 * @param params
	 * @param type
	 * @return
	 */
	public Integer calcData(String sql, List<Object> params, Class<T> type);
	
	
	/**
	 * Returns Integer, while selectCount returns long. A count above 2147483647 cannot be held
	 * here.
	 */
	public Integer countBySql(String sql,List<Object> params,Class<T> type);

	/**
	 * 查询
	 * 
	 * @param sql
	 * @param params
	 * @return
	 */
	public List<Map<String, Object>> findBySql(final String sql,
			final List<Object> params, final Integer firstResult,
			final Integer maxResults);

	/**
	 * This overload differs from the List version only by the parameter container. A call with a
	 * literal null second argument is ambiguous and will not compile.
	 */
	public Integer excuteUpdate(String hql, Object[] values);
	/**
	 * Overloads complexQuery(String, List) and the three-argument Class version. The same
	 * literal-null ambiguity applies between the two-argument forms.
	 */
	public List<T> complexQuery(String hql, Object[] params);

	public Integer excuteUpdate(String hql, List<Object> params);

	/**
	 * The result is an untyped Object, so callers must cast it to what the query yields.
	 */
	public Object findObjectBySql(String sql, List<Object> params);
	
	/**
	 * Interface methods are public whether or not they say so. This method and the others without
	 * the modifier are as visible as the rest.
	 */
	List<Object> complexQueryFields(String hql,Object[] params);
	
	/**
	 * 根据主键取得实体
	 * 
	 * @param id
	 * @param clazz
	 * @return
	 */
	T findById(Serializable id, Class<T> clazz);
	
	/**
	 * Ties this interface to Spring's hibernate4 support classes, so every implementation must
	 * provide one.
	 */
	public HibernateDaoSupport getDaoSupport();
	
	/**
	 * Overloads findBySql(String, List) and the paging forms. A literal null second argument is
	 * ambiguous between Object[] and List.
	 */
	public List<Map<String, Object>> findBySql(String sql, Object[] params);
	
	/**
	 * Object[]形式的参数
	 * 
	 * @param finder
	 * @return
	 */
	List find(Finder finder);
	
	/**
	 * Returns a raw List, so elements need casts and the compiler cannot check them.
	 */
	List find(String sql,Object[] params);
	
	/**
	 * 复杂的sql查询
	 * @param sql
	 * @param params
	 * @return
	 */
	List<T> complexQuery(String sql,Object[] params, Class<T> clazz);
	
	/**
	 * 根据主键获取对象
	 * @param id
	 * @return
	 */
	T get(Serializable id);
    
	/**
	 * json列表
	 * @param sql
	 * @param params
	 */
	List findBySql(String sql,List params);
	
	/**
	 * 分页
	 * @param f
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */

	Pagination findBySql4Page(Finder f, int pageNo, int pageSize);
	
	/**
	 * 分页
	 * @param f
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */

	Pagination find(Finder f, int pageNo, int pageSize);
	
	/**
	 * 实体列表
	 * @param hql
	 * @param params
	 */
	public List<T> getEntry(String hql,Object[] params);
	 
	/**
	 * 查询分页
	 * 
	 * @param hql
	 * @param params
	 * @return
	 */
	public Integer calcData(String hql, List<Object> params);
	
	/**
	 * Parameters are named from and to here, but firstResult and maxResults in the List-based
	 * paging overload, so the two signatures do not show that they read their bounds the same way.
	 */
	public List<Map<String, Object>> findBySql(String sql, Object[] params, Integer from, Integer to);
	
	/**
	 * 调用存储过程
	 * @param procedureName 存储过程名字
	 * @param params 参数
	 * @return 存储过程的返回值
	 */
	public Object excuteFunction(String procedureName,List<Object> params);
	
	/**
	 * hql分页 数据bean返回
	 * 
	 * @param hql
	 * @param fromNum
	 * @param endNum
	 * @param params
	 * @return
	 */
	List<T> findListByHqL(String hql, Integer fromNum, Integer endNum, List<Object> params);
	
	/**
	 * 根据属性名和属性值，返回实体数据
	 * @param tbFieldName
	 * @param tbFieldValue
	 * @return
	 */
    public T findByField(String tbFieldName, String tbFieldValue);
}
