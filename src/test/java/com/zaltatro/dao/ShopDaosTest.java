/*
 * Exercises the shop area's smaller DAOs: menus, machines, dining areas, fund accounts, codes,
 * intercepted apps, service orders, scan records, positions, shop extensions, interface invokes
 * and shelves. Each test starts from the two shops that shops() saves, then builds its own rows
 * through entity saves or raw SQL. It checks each DAO's filtering, ordering and not-found result.
 * In these tests a single-row lookup gives null on no match and a list query gives an empty list.
 * The interface-invoke calls run under the separate apiTransactionManager inside their own
 * rolled-back transaction.
 */
package com.zaltatro.dao;

import static com.zaltatro.dao.ShopperDaoTest.shop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.CodeRecord;
import com.zaltatro.entity.FundAccount;
import com.zaltatro.entity.SaomaInfo;
import com.zaltatro.entity.ServiceOrder;
import com.zaltatro.entity.Shelves;
import com.zaltatro.entity.ShopperExtend;
import com.zaltatro.entity.auth.Menu;
import com.zaltatro.entity.auth.ShopEmployeePosition;
import com.zaltatro.entity.auth.ThirdPartyAuthorization;
import com.zaltatro.entity.invoke.InterfaceInvoke;
import com.zaltatro.entity.machine.Machine;
import com.zaltatro.entity.shopper.Shopper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** The shop area's smaller DAOs, on a head shop H and its branch B. */
public class ShopDaosTest extends DaoTestBase {

	@Autowired
	private MenuDao menus;
	@Autowired
	private MachineDao machines;
	@Autowired
	private DiningAreaDao areas;
	@Autowired
	private FundAccountDao funds;
	@Autowired
	private CodeRecordDao codes;
	@Autowired
	private InterceptApplicationsDao intercepts;
	@Autowired
	private ServiceOrderDao serviceOrders;
	@Autowired
	private SaomaInfoDao scans;
	@Autowired
	private ShopEmployeePositionDao positions;
	@Autowired
	private ShopperExtendDao extend;
	@Autowired
	private InterfaceInvokeDao invokes;
	@Autowired
	private ShelvesDao shelves;
	/**
	 * A second transaction manager, used only to run the interface-invoke calls in a
	 * TransactionTemplate.
	 */
	@Autowired
	@Qualifier("apiTransactionManager")
	private PlatformTransactionManager api;

	private Shopper h, b;

	/**
	 * Both shops are active and b's parent is h; saving them together persists b's reference to h
	 * in the same call.
	 */
	@Before
	public void shops() {
		h = shop("h", null, 1);
		b = shop("b", h, 1);
		save(h, b);
	}

	/**
	 * The cash, desk and state flags are stored as given. The tests use desk machines (0, 1), a
	 * cash machine (1, 0) and a state-0 machine to tell the queries apart.
	 */
	private Machine machine(Shopper shop, String name, int cash, int desk, int state) {
		Machine m = new Machine();
		m.setShopper(shop);
		m.setName(name);
		m.setCash(cash);
		m.setCashierDesk(desk);
		m.setState(state);
		save(m);
		return m;
	}

	/**
	 * url is "/" plus the name, and findMenu returns it.
	 */
	private Menu menu(String name, Integer parentId) {
		Menu m = new Menu();
		m.setName(name);
		m.setUrl("/" + name);
		m.setParentId(parentId);
		save(m);
		return m;
	}

	@Test
	public void menusForRoleAndProject() {
		Menu goods = menu("goods", null);
		Menu list = menu("list", goods.getId());
		Menu add = menu("add", goods.getId());
		// Role 7 has list under pos and add under web, while add under pos belongs to role 8. So
		// only list comes back for role 7 and pos, with its parent's name under "class".
		sql("insert into box_menu_role_ref (menu_id, role_id, project) values (?, 7, 'pos'), (?, 7, 'web'), (?, 8, 'pos')",
				list.getId(), add.getId(), add.getId());
		List<Map<String, Object>> rows = menus.findMenu(7, "pos");
		assertEquals(1, rows.size());
		assertEquals("goods", rows.get(0).get("class"));
		assertEquals("/list", rows.get(0).get("url"));
		assertTrue(menus.findMenu(9, "pos").isEmpty());
	}

	@Test
	public void cashMachines() {
		Machine desk = machine(b, "desk", 0, 1, 1);
		Machine cash = machine(b, "cash", 1, 0, 1);
		// desk and cash are active machines on branch b, and off is an inactive machine on h.
		Machine off = machine(h, "off", 0, 1, 0);
		assertEquals(2, machines.findAllMachine(b.getId()).size());
		assertEquals(2, machines.getMachines(b.getId()).size());
		// Both b and h find the desk machine, and neither finds off.
		assertEquals(1, machines.findUseableMachine(b, desk.getId()).size());
		assertEquals(0, machines.findUseableMachine(b, off.getId()).size());
		assertEquals(1, machines.findUseableMachine(h, desk.getId()).size());
		assertEquals(0, machines.findUseableMachine(h, off.getId()).size());
		// Asked for the head shop with null as the second argument, the lookup returns b's cash
		// machine; with 1 it returns h's own inactive machine off.
		assertEquals(cash.getId().longValue(), ((Number) machines.findMachineByShopperId(h.getId(), null).get("id")).longValue());
		assertEquals(off.getId().longValue(), ((Number) machines.findMachineByShopperId(h.getId(), 1).get("id")).longValue());
		assertNull(machines.findMachineByShopperId(-1, 1));
		// The row carries both the owning branch's id and its parent shop's id.
		Map<String, Object> byId = machines.findMachineById(desk.getId());
		assertEquals(b.getId(), byId.get("shopperId"));
		assertEquals(h.getId(), byId.get("shopperParentId"));
		assertNull(machines.findMachineById(-1L));
	}

	@Test
	public void diningAreasAndTables() throws Exception {
		Machine m1 = machine(b, "m1", 0, 1, 1);
		machine(b, "m2", 0, 1, 1);
		String area = "insert into box_dining_area (uid, name, shop_id, is_valid, pid, machine_id) values (?, ?, ?, ?, ?, ?)";
		// hall is a valid area with no parent and no machine. t1 and t2 sit under hall on m1, and
		// t2 is not valid.
		sql(area, "hall", "Hall", b.getId(), 1, null, null);
		sql(area, "t1", "T1", b.getId(), 1, "hall", m1.getId());
		sql(area, "t2", "T2", b.getId(), 0, "hall", m1.getId());
		// Only t1 qualifies: hall has no parent and t2 is not valid.
		List<Map> tables = areas.getAllTableIdAndNames(b.getId());
		assertEquals(1, tables.size());
		assertEquals("T1", tables.get(0).get("name"));
		// There is one row per machine: m1 paired with T1, and m2 with a null table id.
		List<Map> rows = areas.getMachinesAndTable(b.getId());
		assertEquals(2, rows.size());
		assertEquals("T1", rows.get(0).get("dname"));
		assertNull(rows.get(1).get("did"));
		assertEquals("T1", areas.findTableInfo("t1").get("tableName"));
		assertNull(areas.findTableInfo("t9"));
	}

	@Test
	public void fundAccountCodesAndInterceptedApps() {
		FundAccount account = new FundAccount();
		account.setShopper(b);
		account.setPassword("pay");
		save(account);
		// The account is looked up by shop id, and h has no account.
		assertEquals("pay", funds.getByShopperId(b.getId()).get("password"));
		assertNull(funds.getByShopperId(h.getId()));
		CodeRecord older = new CodeRecord(), latest = new CodeRecord(), used = new CodeRecord();
		older.setCode("1111");
		latest.setCode("2222");
		used.setCode("3333");
		// All three codes share one mobile. used has state 0; the other two have state 1 and are
		// saved older first.
		for (CodeRecord c : Arrays.asList(older, latest, used)) {
			c.setMobile("1380");
			c.setState(c == used ? 0 : 1);
			save(c);
		}
		// The later state-1 code, 2222, is returned; the state-0 code 3333 is ignored even though
		// it was saved last.
		assertEquals("2222", codes.findCodeRecordByMobile("1380").get("code"));
		assertNull(codes.findCodeRecordByMobile("1389"));
		// Only the status-1 application is returned.
		sql("insert into box_intercept_applications (app_name, status) values ('on', 1), ('off', 0)");
		List<Map<String, Object>> apps = intercepts.getInterceptApplications();
		assertEquals(1, apps.size());
		assertEquals("on", apps.get(0).get("appName"));
	}

	@Test
	public void serviceOrdersAndAlipayStore() {
		// Each pass saves an authorization and a service order for b, first for store s1 and then
		// for s2.
		for (String store : Arrays.asList("s1", "s2")) {
			ThirdPartyAuthorization a = new ThirdPartyAuthorization();
			a.setShopperId(b.getId());
			a.setShopId(store);
			ServiceOrder o = new ServiceOrder();
			o.setShopperId(b.getId());
			o.setVersion("v-" + store);
			save(a, o);
		}
		// The later store, s2, is returned.
		assertEquals("s2", serviceOrders.findAlipayStoreIdByShopper(b.getId()));
		assertNull(serviceOrders.findAlipayStoreIdByShopper(h.getId()));
		sql("insert into box_servicemarket_order_item (id, order_status, shop_id, commodity_id) values "
				+ "(991, 'TO_BE_PROCESSED', 's2', 'C'), (992, 'ISV_REJECTED', 's2', 'C'), (993, 'OK', 's2', 'D')");
		// Rows 991 and 992 both match store s2 and commodity C, and 991 is returned; 993 has a
		// different commodity.
		assertEquals(991, serviceOrders.getServicemarketInfo("s2", "C").get("id"));
		assertNull(serviceOrders.getServicemarketInfo("s1", "C"));
		// The version of the later service order, v-s2, is returned.
		assertEquals("v-s2", serviceOrders.getServiceOrderInfoByShoperId(b.getId()).get("version"));
		assertNull(serviceOrders.getServiceOrderInfoByShoperId(h.getId()));
	}

	@Test
	public void scanRecords() {
		// Two rows share ucode u and one has v, all with state 0.
		for (String ucode : Arrays.asList("u", "u", "v")) {
			SaomaInfo s = new SaomaInfo();
			s.setUcode(ucode);
			s.setState(0);
			save(s);
		}
		SaomaInfo latest = scans.findByUcode("u");
		// updateState returns the same entity that findByUcode gave, and null for an unknown
		// ucode.
		assertEquals(latest, scans.updateState("u", 2));
		assertNull(scans.updateState("w", 2));
		// The flush writes the pending state change so that the native SQL query below sees it.
		sessionFactory.getCurrentSession().flush();
		assertEquals(2, scans.findBySql("select state from box_saoma_info where id = ?", new Object[] { latest.getId() })
				.get(0).get("state"));
		// One u row still has state 0, so updateState changed only one of the two rows.
		assertEquals(1, scans.findBySql("select id from box_saoma_info where ucode = 'u' and state = 0", new Object[0]).size());
		// deleteByUcode returns true while u rows exist and false once they are gone; the v row is
		// kept.
		assertTrue(scans.deleteByUcode("u"));
		assertFalse(scans.deleteByUcode("u"));
		assertNotNull(scans.findByUcode("v"));
	}

	@Test
	public void positionsAndShopExtend() {
		for (int i = 0; i < 2; i++) {
			ShopEmployeePosition p = new ShopEmployeePosition();
			// Ids are set here rather than generated. 990011 is the admin position with type t0,
			// and 990012 is the non-admin position with type t1.
			p.setId(990011 + i);
			p.setShopId(b.getId());
			p.setShopPid(h.getId());
			p.setIsAdmin(i == 0);
			p.setIsParent(false);
			p.setTypeId("t" + i);
			save(p);
		}
		assertEquals(Integer.valueOf(990012), positions.findShopEmployeePosition(b.getId(), h.getId(), false, false, "t1").getId());
		// With only the admin flag given, the result is 990011. No position has shop h as its
		// shop, so filtering by h finds nothing.
		assertEquals(Integer.valueOf(990011), positions.findShopEmployeePosition(null, null, true, null, null).getId());
		assertNull(positions.findShopEmployeePosition(h.getId(), null, null, null, null));
		ShopperExtend e = new ShopperExtend();
		e.setShopperId(b.getId());
		e.setQq("qq-b");
		save(e);
		assertEquals("qq-b", extend.findShopperExtendByShopperId(b.getId()).getQq());
		assertNull(extend.findShopperExtendByShopperId(h.getId()));
	}

	@Test
	public void plainCrudOnDbForApiAndShelves() {
		// The invoke insert, lookup and delete run inside a TransactionTemplate on the api
		// manager, and setRollbackOnly discards them when it ends.
		new TransactionTemplate(api).execute(status -> {
			Serializable id = invokes.insert(new InterfaceInvoke());
			assertNotNull(invokes.selectOne(id));
			invokes.deleteById(id);
			assertNull(invokes.selectOne(id));
			status.setRollbackOnly();
			return null;
		});
		Shelves s = new Shelves();
		s.setGoodsId(5);
		s.setShopperId(b.getId());
		// insert, update, selectByHql with a positional parameter list, and deleteById run in turn
		// on one entity. Setting isValid to 1 before the update is what lets the HQL query match.
		shelves.insert(s);
		s.setIsValid(1);
		shelves.update(s);
		assertEquals(1, shelves.selectByHql("from Shelves where shopperId = ? and isValid = 1", Arrays.<Object>asList(b.getId())).size());
		shelves.deleteById(s.getId());
		assertNull(shelves.selectOne(s.getId()));
	}
}
