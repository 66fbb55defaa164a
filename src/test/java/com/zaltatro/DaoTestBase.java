package com.zaltatro;

import org.hibernate.SessionFactory;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Runs each test in a rolled-back transaction on the project's context and the local MariaDB.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public abstract class DaoTestBase {

	/**
	 * The same factory the DAOs use, so saves share the test's transaction and session.
	 */
	@Autowired
	protected SessionFactory sessionFactory;

	/** Saves the entities and flushes them, so that native SQL sees them. */
	protected void save(Object... entities) {
		for (Object entity : entities) {
			sessionFactory.getCurrentSession().save(entity);
		}
		// Without a flush, native sql in the same transaction would not see the pending inserts.
		sessionFactory.getCurrentSession().flush();
	}

	/** Runs native SQL (inserts of test rows) in the test's transaction. */
	protected void sql(String sql, Object... params) {
		org.hibernate.Query query = sessionFactory.getCurrentSession().createSQLQuery(sql);
		// Positional parameters from index 0, in argument order.
		for (int i = 0; i < params.length; i++) {
			query.setParameter(i, params[i]);
		}
		query.executeUpdate();
	}
}
