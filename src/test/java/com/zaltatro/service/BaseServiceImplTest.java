/*
 * Tests BaseServiceImpl through a Shopper subclass that the bean factory builds and autowires for
 * each test. The first test runs a full create, edit, read and delete cycle inside the test's
 * transaction. The second checks that initEntityWithFields loads the lazy fields named in the
 * current Struts request. It looks for an attribute keyed by the thread name plus the entity class
 * name, and its list of names decides which associations are loaded. The second test runs without
 * the surrounding transaction, so its rows are committed and must be deleted in its finally block.
 */
package com.zaltatro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.opensymphony.xwork2.ActionContext;
import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.service.impl.BaseServiceImpl;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.struts2.ServletActionContext;
import org.hibernate.Hibernate;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class BaseServiceImplTest extends DaoTestBase {

	/** A caller's service, as a caller writes it. */
	public static class ShopperService extends BaseServiceImpl<Shopper> {
	}

	@Autowired
	private AutowireCapableBeanFactory beanFactory;

	@Autowired
	private PlatformTransactionManager transactionManager;

	private BaseService<Shopper> service;

	@Before
	public void createService() {
		// createBean builds and autowires a new instance, as the container would, without
		// registering it as a named bean.
		service = beanFactory.createBean(ShopperService.class);
	}

	private Shopper shop(String nick, Shopper parent) {
		Shopper shop = new Shopper();
		shop.setNick(nick);
		shop.setParent(parent);
		return shop;
	}

	@Test
	public void crudRoundTripThroughTheEntityDao() {
		Shopper a = shop("a", null), b = shop("b", null);
		// ids holds the generated ids in the order of the list: a, then b.
		List<Serializable> ids = service.addList(Arrays.asList(a, b));
		a.setNick("a2");
		service.editList(Arrays.asList(a));
		b.setNick("b2");
		service.saveOrUpdateList(Arrays.asList(b));
		// Flushing writes the edits, and clearing the session makes findById read from the
		// database instead of returning the same cached objects.
		sessionFactory.getCurrentSession().flush();
		sessionFactory.getCurrentSession().clear();
		assertEquals("a2", service.findById(ids.get(0)).getNick());
		assertEquals("b2", service.findById(ids.get(1)).getNick());
		// At least two, because the table may already hold other shops.
		assertTrue(service.findAll().size() >= 2);
		// delete returns the removed entity; for an id that no longer exists it returns null, as
		// the last assertion shows.
		assertEquals("a2", service.delete(ids.get(0)).getNick());
		service.deleteList(Arrays.asList(service.findById(ids.get(1))));
		assertNull(service.findById(ids.get(0)));
		assertNull(service.findById(ids.get(1)));
		assertNull(service.delete(ids.get(0)));
	}

	/**
	 * Puts the field list on a mock request under the key the service reads, after creating a
	 * fresh ActionContext for ServletActionContext to store the request in. The lookup runs in its
	 * own transaction that ends before the entity is returned, so any association it did not
	 * initialize stays an unloaded proxy.
	 */
	private Shopper loadWithFields(final Integer id, String... fields) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setAttribute(Thread.currentThread().getName() + Shopper.class.getName(), Arrays.asList(fields));
		ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
		ServletActionContext.setRequest(request);
		return new TransactionTemplate(transactionManager).execute(new TransactionCallback<Shopper>() {
			public Shopper doInTransaction(TransactionStatus status) {
				return service.initEntityWithFields(service.findById(id));
			}
		});
	}

	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void initEntityWithFieldsLoadsTheNamedLazyFields() {
		Shopper head = shop("head", null);
		service.add(head);
		Shopper branch = shop("branch", head);
		service.add(branch);
		try {
			assertEquals("head", loadWithFields(branch.getId(), "parent").getParent().getNick());
			// An unknown field name causes no error, and parent is left uninitialized.
			assertFalse(Hibernate.isInitialized(loadWithFields(branch.getId(), "noSuchField").getParent()));
		} finally {
			// The branch is deleted before the head because it refers to the head as its parent.
			service.delete(branch.getId());
			service.delete(head.getId());
		}
	}
}
