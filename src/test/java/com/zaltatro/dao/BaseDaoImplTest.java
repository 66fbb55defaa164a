/*
 * Exercises the base DAO through the KoubeiShop DAO against three shop rows inserted before each
 * test, two under shopper 9001 and one under 9002. It covers positional HQL with list and array
 * parameters, native queries returning alias-keyed maps, counting and paging through Finder for
 * both SQL and HQL, and the update and delete paths. The assertions pin the paging offsets and
 * counts on these three rows.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.DaoTestBase;
import com.zaltatro.constant.Finder;
import com.zaltatro.constant.Pagination;
import com.zaltatro.entity.KoubeiShop;
import com.zaltatro.where.HQLWhere;
import com.zaltatro.where.Where;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class BaseDaoImplTest extends DaoTestBase {

	@Autowired
	private KoubeiShopDao dao;

	private KoubeiShop shop(String name, Integer shopperId) {
		KoubeiShop shop = new KoubeiShop();
		shop.setAlipayShopName(name);
		shop.setShopperId(shopperId);
		shop.setAlipayShopId("T-" + name);
		return shop;
	}

	@Before
	public void rows() {
		dao.insert(shop("a1", 9001));
		dao.insert(shop("a2", 9001));
		dao.insert(shop("b1", 9002));
		// Flushing lets the native queries in each test see the inserted rows.
		sessionFactory.getCurrentSession().flush();
	}

	@Test
	public void hqlWithListAndArrayParameters() {
		List<KoubeiShop> byList = dao.selectByHql("from KoubeiShop where shopperId = ? order by alipayShopName",
				Arrays.<Object>asList(9001));
		assertEquals("a1", byList.get(0).getAlipayShopName());
		assertEquals(2, byList.size());
		assertEquals(1, dao.complexQuery("from KoubeiShop where shopperId = ? and alipayShopName = ?",
				new Object[] { 9001, "a2" }).size());
		// Offset 1 and at most 5 rows over the two 9001 shops leave one row.
		assertEquals(1, dao.findListByHqL("from KoubeiShop where shopperId = ? order by alipayShopName", 1, 5,
				Arrays.<Object>asList(9001)).size());
		assertEquals("b1", dao.findByField("alipayShopId", "T-b1").getAlipayShopName());
		// No match returns null rather than throwing.
		assertNull(dao.findByField("alipayShopId", "none"));
		// A name containing a quote is matched through the HQLWhere condition and finds exactly
		// one row.
		dao.insert(shop("Tom's", 9001));
		assertEquals(1, dao.selectByHql("from KoubeiShop " + new HQLWhere().defaultWhere()
				.addWhere(Where.AND("alipayShopName").equal("Tom's")), Arrays.asList()).size());
	}

	@Test
	public void nativeRowsAreMutableMapsKeyedByAlias() {
		List<Map<String, Object>> rows = dao.findBySql(
				"select alipay_shop_name as shopName from box_koubei_shop where shopper_id = ? order by shopName",
				new Object[] { 9001 });
		assertEquals("a1", rows.get(0).get("shopName"));
		// The row map accepts new keys, so callers may add fields to it.
		rows.get(0).put("extra", 1);
		// No matching shopper gives an empty list.
		assertEquals(0, dao.findBySql("select id from box_koubei_shop where shopper_id = ?", new Object[] { -1 })
				.size());
		// Offset 1 and limit 1 over a1 and a2, sorted by the alias, return a2.
		List<Map<String, Object>> page = dao.findBySql(
				"select alipay_shop_name as shopName from box_koubei_shop where shopper_id = ? order by shopName",
				Arrays.<Object>asList(9001), 1, 1);
		assertEquals(1, page.size());
		assertEquals("a2", page.get(0).get("shopName"));
		assertEquals(2, dao.findBySql("select id from box_koubei_shop where shopper_id = ?",
				Arrays.<Object>asList(9001), null, null).size());
	}

	@Test
	public void nativeCountWrapsGroupBy() {
		// Grouping gives one row per shopper, so the wrapped count is 2, not the 3 underlying
		// rows.
		String sql = "select shopper_id, count(*) n from box_koubei_shop where shopper_id in (?, ?) group by shopper_id";
		assertEquals(Integer.valueOf(2), dao.calcData(sql, Arrays.<Object>asList(9001, 9002), null));
	}

	@Test
	public void finderPagesNativeSqlAndHql() {
		// The same named parameter is used twice, the second time plus 1, so shoppers 9001 and
		// 9002 both match.
		Finder finder = new Finder("");
		finder.setParam("shopperId", 9001);
		finder.append("select alipay_shop_name as shopName from box_koubei_shop where shopper_id = :shopperId "
				+ "or shopper_id = :shopperId + 1 order by shopName");
		// Page 2 of size 2 starts at offset 2; of the rows a1, a2, b1 only b1 remains, while the
		// total counts all three.
		Pagination pagination = dao.findBySql4Page(finder, 2, 2);
		assertEquals(3, pagination.getTotalCount());
		assertEquals(1, pagination.getList().size());
		assertEquals("b1", ((Map) pagination.getList().get(0)).get("shopName"));

		Finder hql = new Finder("from KoubeiShop where shopperId = :shopperId order by alipayShopName desc");
		hql.setParam("shopperId", 9001);
		// Descending order puts a2 first, and the count without the order by sees both 9001 shops.
		Pagination entities = dao.find(hql, 1, 1);
		assertEquals(2, entities.getTotalCount());
		assertEquals("a2", ((KoubeiShop) entities.getList().get(0)).getAlipayShopName());
	}

	@Test
	public void deleteAndUpdate() {
		KoubeiShop shop = dao.findByField("alipayShopId", "T-a1");
		shop.setAlipayShopName("renamed");
		dao.update(shop);
		// The flush writes the new name, so the native update can match on it.
		sessionFactory.getCurrentSession().flush();
		assertEquals(Integer.valueOf(1), dao.excuteUpdate("update box_koubei_shop set is_online = ? where alipay_shop_name = ?",
				new Object[] { "1", "renamed" }));
		// deleteById returns the instance held in the session, the same object as shop.
		assertEquals(shop, dao.deleteById(shop.getId()));
		assertTrue(dao.selectByHql("from KoubeiShop where alipayShopId = ?", Arrays.<Object>asList("T-a1")).isEmpty());
	}
}
