/*
 * Integration tests for the category, goods, order-extend and third-goods link DAOs. Helpers build
 * shoppers, categories, and goods with one size row per given price, saving each in the test's
 * session. The menu test adds off-shelf, per-shop price and shelf rows with native SQL and then
 * checks the menu built for a branch shop. The other tests check lookup by name, CRUD where
 * deleting one goods leaves another's category and machine links intact, and an upsert that keeps
 * its id.
 */
package com.zaltatro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.OrderExtend;
import com.zaltatro.entity.RelGoodsThird;
import com.zaltatro.entity.goods.Goods;
import com.zaltatro.entity.goods.Size;
import com.zaltatro.entity.goods.category.Category;
import com.zaltatro.entity.machine.Machine;
import com.zaltatro.entity.shopper.Shopper;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class GoodsDaoTest extends DaoTestBase {

	@Autowired
	private CategoryDao categoryDao;
	@Autowired
	private GoodsDao goodsDao;
	@Autowired
	private OrderExtendDao orderExtendDao;
	@Autowired
	private RelGoodsThirdDao relGoodsThirdDao;

	/**
	 * A null parent gives a shop with no parent; passing one makes a branch of it, as the menu
	 * test does.
	 */
	private Shopper shop(Shopper parent) {
		Shopper shopper = new Shopper();
		shopper.setParent(parent);
		save(shopper);
		return shopper;
	}

	private Category category(Shopper shopper, String name) {
		Category category = new Category();
		category.setShopperId(shopper.getId());
		category.setName(name);
		save(category);
		return category;
	}

	/**
	 * Each price becomes a Size whose type is "S" plus the price, so 5.0 gives "S5.0"; the sizes
	 * are saved after the goods so they can reference it.
	 */
	private Goods goods(Shopper shopper, String name, Category category, double... prices) {
		Goods goods = new Goods();
		goods.setName(name);
		goods.setShopper(shopper);
		goods.setStart(1);
		goods.setStatus(0);
		if (category != null) {
			goods.getCategories().add(category);
		}
		goodsDao.insert(goods);
		for (double price : prices) {
			Size size = new Size();
			size.setGoods(goods);
			size.setPrice(price);
			size.setType("S" + price);
			save(size);
		}
		return goods;
	}

	@Test
	public void categoryByName() {
		Shopper shop = shop(null);
		category(shop, "Drinks");
		Category food = category(shop, "Food");
		// The same name under another shopper checks that the lookup is limited to the given shop.
		category(shop(null), "Food");
		Map<String, Object> found = categoryDao.findByName(shop.getId(), "Food");
		// The native query returns the id as a BigInteger, so the expected value is converted.
		assertEquals(BigInteger.valueOf(food.getId()), found.get("id"));
		assertEquals("Food", found.get("name"));
		assertNull(categoryDao.findByName(shop.getId(), "Toys"));
	}

	@Test
	public void menuTreeOfABranchShop() {
		Shopper head = shop(null);
		Shopper branch = shop(head);
		Category tea = category(head, "Tea");
		Category empty = category(head, "Empty");
		Category off = category(head, "Off");
		// The Off category is taken off the shelf for the branch only.
		sql("insert into box_category_offshelves (category_id, shopper_id) values (?, ?)", off.getId(), branch.getId());
		Goods green = goods(head, "green tea", tea, 5.0, 7.0);
		goods(head, "milk", tea, 3.0);
		goods(head, "black tea", off, 4.0);
		// The branch's own price 6.5 replaces the 7.0 size of green tea; the next insert gives
		// another branch of the same head a price of 4.
		sql("insert into box_size_extends (size_id, shopper_id, price) select id, ?, 6.5 from box_size where goods_id = ? and price = 7",
				branch.getId(), green.getId());
		sql("insert into box_size_extends (size_id, shopper_id, price) select id, ?, 4 from box_size where goods_id = ?",
				shop(head).getId(), green.getId());
		// Only green tea is put on the branch's shelf.
		sql("insert into box_shelves (goods_id, shopper_id, is_valid) values (?, ?, 1)", green.getId(), branch.getId());

		// Two categories come back, Tea and one with no matching goods; Tea lists two entries,
		// both green tea.
		List<Map<String, Object>> menu = categoryDao.queryByGoodsName(branch, "tea");
		assertEquals(2, menu.size());
		Map<String, Object> first = menu.get(0).get("name").equals("Tea") ? menu.get(0) : menu.get(1);
		List<Map<String, Object>> goodsList = (List<Map<String, Object>>) first.get("goodList");
		assertEquals(2, goodsList.size());
		double sum = 0;
		for (Map<String, Object> g : goodsList) {
			assertEquals("green tea", g.get("name"));
			assertEquals("1", g.get("isShelf").toString());
			List<Map<String, Object>> sizes = (List<Map<String, Object>>) g.get("sizes");
			sum += ((Number) sizes.get(0).get("price")).doubleValue();
		}
		// The first size prices add to 11.5, that is 5.0 plus the branch's 6.5: the 7.0 base price
		// would give 12, and the other branch's 4 would give 9.
		assertEquals(11.5, sum, 0.001);
		Map<String, Object> other = first == menu.get(0) ? menu.get(1) : menu.get(0);
		assertTrue(((List) other.get("goodList")).isEmpty());
		// A shopper with no id is refused with IllegalStateException.
		try {
			categoryDao.queryByGoodsName(new Shopper(), "tea");
			fail("a shop without id is refused");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void goodsAndOrderExtendCrud() {
		Shopper shop = shop(null);
		Goods goods = goods(shop, "cola", null, 2.5);
		// Clearing the session makes selectOne read from the database, so sizes reflects the saved
		// Size row.
		sessionFactory.getCurrentSession().clear();
		Goods loaded = goodsDao.selectOne(goods.getId());
		assertEquals("cola", loaded.getName());
		assertEquals(1, loaded.getSizes().size());
		loaded.setName("diet cola");
		goodsDao.update(loaded);
		assertEquals(1, goodsDao.selectByHql("from Goods where name = ?", Arrays.<Object>asList("diet cola")).size());
		goodsDao.deleteById(goods.getId());
		assertNull(goodsDao.selectOne(goods.getId()));
		Category shared = category(shop, "Drinks");
		Machine machine = new Machine();
		save(machine);
		Goods linked = goods(shop, "tea", shared), other = goods(shop, "milk", shared);
		linked.getMachines().add(machine);
		other.getMachines().add(machine);
		// Both goods share the category and the machine before one of them is deleted.
		sessionFactory.getCurrentSession().flush();
		goodsDao.deleteById(linked.getId());
		sessionFactory.getCurrentSession().flush();
		sessionFactory.getCurrentSession().clear();
		// After clearing, the surviving goods still has its one category and one machine link.
		assertEquals(1, goodsDao.selectOne(other.getId()).getCategories().size());
		assertEquals(1, goodsDao.selectOne(other.getId()).getMachines().size());

		OrderExtend extend = new OrderExtend();
		extend.setOrderNum("X-1");
		extend.setShopper(shop);
		extend.setJobNum("007");
		orderExtendDao.insert(extend);
		// findByField takes the property name orderNum, not a column name.
		assertEquals("007", orderExtendDao.findByField("orderNum", "X-1").getJobNum());
		assertNull(orderExtendDao.findByField("orderNum", "X-2"));
	}

	@Test
	public void goodsLinkToThirdGoods() {
		RelGoodsThird rel = new RelGoodsThird();
		rel.setShopperId(11L);
		rel.setShopperPid(10L);
		rel.setGoodsId(5L);
		rel.setThirdGoodsId(900L);
		// Saving the same object again after changing its third goods id updates the row and
		// returns the same id.
		Integer id = relGoodsThirdDao.saveOrUpdateRelGoodsThird(rel);
		rel.setThirdGoodsId(901L);
		assertEquals(id, relGoodsThirdDao.saveOrUpdateRelGoodsThird(rel));
		sessionFactory.getCurrentSession().flush();
		sessionFactory.getCurrentSession().clear();
		// Flush and clear make the lookup read 901 from the table.
		assertEquals(Long.valueOf(901), relGoodsThirdDao.findRelGoodsThird(11L, 10L, 5L).getThirdGoodsId());
		// Another goods id finds nothing.
		assertNull(relGoodsThirdDao.findRelGoodsThird(11L, 10L, 6L));
	}
}
