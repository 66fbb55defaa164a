/*
 * Tests ShopperDao's staff and merchant logins, shop lookups and chain queries, plus EmployeeDao,
 * on the shops built in rows(). rows() also saves five positions, each with its login-right row,
 * and eight employees. Their job numbers, phones, marks and positions are set up so that the login
 * tests can trip individual gates. failure() turns a thrown RuntimeException into its message, so
 * the tests compare exact text. The static shop() helper is also imported by ShopDaosTest.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.auth.ShopEmployeePosition;
import com.zaltatro.entity.machine.Machine;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.entity.shopper.employee.Employee;
import com.zaltatro.entity.shopper.employee.EmployeePositionState;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Shops and their staff: ShopperDao and EmployeeDao on a head shop H with branches B (active) and C (inactive). */
public class ShopperDaoTest extends DaoTestBase {

	@Autowired
	private ShopperDao dao;
	@Autowired
	private EmployeeDao employees;

	private Shopper h, b, c;

	/**
	 * Builds an unsaved shop with password "pw", nick "n-" plus the username and the current time
	 * as its creation time; callers save it.
	 */
	static Shopper shop(String username, Shopper parent, int active) {
		Shopper s = new Shopper();
		s.setUsername(username);
		s.setNick("n-" + username);
		s.setPassword("pw");
		s.setIsActive(active);
		s.setParent(parent);
		s.setCreateTime(new Date());
		return s;
	}

	/**
	 * Every employee gets h as parent id. Head-shop staff get a null shopper id and branch staff
	 * get their branch's id. name equals jobNum and the password is "pw".
	 */
	private Employee employee(String jobNum, String phone, Shopper shop, Integer position, int mark) {
		Employee e = new Employee();
		e.setJobNum(jobNum);
		e.setPhone(phone);
		e.setName(jobNum);
		e.setParentId(h.getId());
		e.setShopperId(shop == h ? null : shop.getId());
		e.setPosition(position);
		e.setPassword("pw");
		e.setMark(mark);
		save(e);
		return e;
	}

	/** A position with its login right; shopId null for the head shop's own positions. */
	private void position(int id, Shopper shop, int value, int state, Integer isShop, int loginBackground) {
		ShopEmployeePosition p = new ShopEmployeePosition();
		p.setId(id);
		p.setShopId(shop == h ? null : shop.getId());
		p.setShopPid(h.getId());
		p.setValue(value);
		p.setState(state);
		p.setIsShop(isShop);
		EmployeePositionState s = new EmployeePositionState();
		s.setPositionId(id);
		s.setIsLoginBackground(loginBackground);
		save(p, s);
	}

	@Before
	public void rows() {
		h = shop("h", null, 1);
		h.setMinLogo("logo");
		b = shop("b", h, 1);
		b.setContactPhone("1380");
		b.setAlipayUserId("2088b");
		b.setTypeId("T1");
		c = shop("c", h, 0);
		save(h, b, c);
		// The positions, by value: 1 is usable at b, 2 belongs to h, 3 has state 0, 4 lacks
		// background login, and 5 has isShop 0. Employees 001, h01, 003, 004 and 005 hold these
		// positions in that order.
		position(990001, b, 1, 1, 1, 1);
		position(990002, h, 2, 1, 1, 1);
		position(990003, b, 3, 0, 1, 1);
		position(990004, b, 4, 1, 1, 0);
		position(990005, b, 5, 1, 0, 1);
		employee("001", "1391", b, 1, -1);
		employee("h01", "1392", h, 2, -1);
		employee("003", null, b, 3, -1);
		employee("004", null, b, 4, -1);
		employee("005", null, b, 5, -1);
		// Two employees share job number dup. old shares phone 1391 with 001 but has mark 1
		// instead of -1.
		employee("dup", null, b, 1, -1);
		employee("dup", null, b, 1, -1);
		employee("old", "1391", b, 1, 1);
	}

	/**
	 * Returns the message of any RuntimeException that r throws, or "no failure" when r returns
	 * normally, so a missing exception fails the string comparison.
	 */
	private static String failure(Runnable r) {
		try {
			r.run();
		} catch (RuntimeException e) {
			return e.getMessage();
		}
		return "no failure";
	}

	@Test
	public void staffLoginInBranchAndHeadShop() {
		Map<String, Object> login = dao.login4eployee(b.getId(), "001", "pw", false);
		assertEquals("001", ((Employee) login.get("employee")).getJobNum());
		assertEquals(b, login.get("shopper"));
		// h01 logs in at the head shop by its phone, 1392, rather than by job number.
		login = dao.login4eployee(h.getId(), "1392", "pw", false);
		assertEquals("h01", ((Employee) login.get("employee")).getJobNum());
		// With the last flag false a wrong password throws, while with true the same call returns
		// the shop.
		assertEquals("用户名或者密码错误！", failure(() -> dao.login4eployee(b.getId(), "001", "bad", false)));
		assertEquals(b, dao.login4eployee(b.getId(), "001", "bad", true).get("shopper"));
		assertEquals(1, dao.queryPosition(b.getId(), 1).get(0).get("is_shop"));
		assertEquals(Integer.valueOf(990001), dao.findPostion(1, b.getId(), 1).getId());
		// A second value-2 position at b does not change the head-shop lookup, which still returns
		// h's own 990002.
		position(990006, b, 2, 1, 1, 1);
		assertEquals(Integer.valueOf(990002), dao.findPostion(2, h.getId(), 0).getId());
		assertNull(dao.findPostion(9, b.getId(), 1));
	}

	@Test
	public void staffLoginGates() {
		// Each case trips one fixture gate: an unknown shop, an employee of another shop, a
		// duplicated job number, the state-0 position, the position without background login, and
		// isShop 0 on 990005 or on a new head-shop position.
		assertEquals("商家不存在：-1", failure(() -> dao.login4eployee(-1, "001", "pw", false)));
		assertEquals("手机、用户名或者密码错误", failure(() -> dao.login4eployee(h.getId(), "001", "pw", false)));
		assertTrue(failure(() -> dao.login4eployee(b.getId(), "dup", "pw", false)).contains("不唯一"));
		assertTrue(failure(() -> dao.login4eployee(b.getId(), "003", "pw", false)).endsWith("已被停用！"));
		assertTrue(failure(() -> dao.login4eployee(b.getId(), "004", "pw", false)).endsWith("商家未开放登录权限！"));
		assertEquals("暂无权限登录，请联系老板设置！", failure(() -> dao.login4eployee(b.getId(), "005", "pw", false)));
		position(990007, h, 7, 1, 0, 1);
		employee("h07", null, h, 7, -1);
		assertEquals("暂无权限登录，请联系老板设置！", failure(() -> dao.login4eployee(h.getId(), "h07", "pw", false)));
	}

	@Test
	public void merchantLogin() {
		assertEquals(b, dao.findShopper("b", "pw"));
		assertEquals(b, dao.findShopper("b", ""));
		assertNull(dao.findShopper("b", "bad"));
		// c is inactive, so even the correct password finds nothing.
		assertNull(dao.findShopper("c", "pw"));
		// The three-argument form also requires the contact phone, which is 1380 for b.
		assertEquals(b.getId(), dao.findShopper("b", "pw", "1380").get("id"));
		assertNull(dao.findShopper("b", "pw", "1381"));
		Shopper login = dao.shopperLogin("b", "pw");
		assertEquals(b.getId(), login.getId());
		assertEquals("1380", login.getContactPhone());
		// The returned shop comes with its parent loaded, so the parent's minLogo, "logo", can be
		// read.
		assertEquals("logo", login.getParent().getMinLogo());
		assertNull(dao.shopperLogin("b", "bad"));
		// A shop saved with a null creation time can still log in.
		Shopper undated = shop("d", null, 1);
		undated.setCreateTime(null);
		save(undated);
		assertEquals("d", dao.shopperLogin("d", "pw").getUsername());
	}

	@Test
	public void merchantLookUpByKey() {
		Machine m = new Machine();
		m.setShopper(b);
		save(m);
		// Type T1 has two rows, and findShoperType returns the one with is_fast_type 1.
		sql("insert into box_type_defined (typeId, is_fast_type) values ('T1', 0), ('T1', 1)");
		assertEquals(b, dao.findShopperByAlipayUserId("2088b"));
		assertNull(dao.findShopperByAlipayUserId("2088x"));
		Map<String, Object> byId = dao.findShopperById(b.getId());
		assertEquals(h.getId(), byId.get("parentId"));
		assertEquals("T1", byId.get("typeId"));
		assertNull(dao.findShopperById(-1));
		assertEquals(b.getId(), dao.findShopperIdByMachineId(m.getId()).get("shopperId"));
		assertNull(dao.findShopperIdByMachineId(-1L));
		// The nick is matched only under the given parent, so passing b's own id as parent finds
		// nothing.
		assertEquals(b.getId(), dao.findShopperByNickAndParentId(h.getId(), "n-b").get("id"));
		assertNull(dao.findShopperByNickAndParentId(b.getId(), "n-b"));
		assertEquals(1, dao.findShoperType("T1").get("is_fast_type"));
		assertNull(dao.findShoperType("T9"));
	}

	@Test
	public void chainHierarchy() {
		// With h as the first argument, h, b and c are counted; with null, two shops are counted.
		assertEquals(3, dao.shopperList(h.getId(), h.getId()).size());
		assertEquals(2, dao.shopperList(null, h.getId()).size());
		List<Map<String, Object>> children = dao.findChildShoppers(h.getId());
		// Only b is returned, not the inactive c.
		assertEquals(1, children.size());
		assertEquals(b.getId(), children.get(0).get("id"));
	}

	@Test
	public void employees() {
		// A null mobile does not filter, so both dup employees come back. 001 paired with h01's
		// phone, 1392, matches nothing.
		assertEquals(2, employees.findByJobNumAndMobile(b.getId(), "dup", null).size());
		assertEquals(1, employees.findByJobNumAndMobile(b.getId(), "001", "1391").size());
		assertEquals(0, employees.findByJobNumAndMobile(b.getId(), "001", "1392").size());
		// b has seven employees, but old with mark 1 is left out, giving 6; h adds h01, giving 7.
		assertEquals(6, employees.queryEmployee(b).size());
		assertEquals(7, employees.queryEmployee(h).size());
		// Phone 1391 resolves to 001 even though old shares it. Once a second active employee uses
		// 1392, the lookup throws.
		assertEquals("001", employees.getEmployeeByPhone("1391").get("jobNum"));
		assertTrue(failure(() -> employees.getEmployeeByPhone("1399")).startsWith("不存在"));
		employee("new", "1392", b, 1, -1);
		assertTrue(failure(() -> employees.getEmployeeByPhone("1392")).startsWith("该手机被多个员工使用"));
		// h01 is found at the head shop with a null parent, but 001 is not, since 001 belongs to
		// b.
		assertEquals(1, employees.login4employee(b.getId(), h.getId(), "1391", null).size());
		assertEquals("h01", employees.login4employee(h.getId(), null, "h01", null).get(0).getJobNum());
		assertEquals(0, employees.login4employee(h.getId(), null, "001", null).size());
	}
}
