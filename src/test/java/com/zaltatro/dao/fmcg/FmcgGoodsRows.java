/*
 * Shared fixture for the fmcg goods tests. Before each test it inserts two shops, two categories,
 * two units, four goods with per-shop prices and stock, and one unit conversion. Subclasses can
 * load a shop as a Hibernate entity with shopper.
 */
package com.zaltatro.dao.fmcg;

import com.zaltatro.DaoTestBase;
import com.zaltatro.entity.shopper.Shopper;

import org.junit.Before;

/**
 * Goods of two shops: head shop 9101 (cola 9301, its case of 12 9302, deleted tea 9304) and its branch 9102
 * (chips 9303). Both shops price and stock the cola.
 */
public abstract class FmcgGoodsRows extends DaoTestBase {

	@Before
	public void goodsOfTwoShops() {
		// The branch's parent_id 9101 is the shopper_pid the goods rows and queries use.
		sql("insert into box_shopper (id, parent_id, nick) values (9101, null, 'hq'), (9102, 9101, 'branch')");
		sql("insert into box_fmcg_category (id, name, parent_id, depth, version) values (9201, 'drinks', 0, 1, 1), (9202, 'snacks', 0, 1, 1)");
		sql("insert into box_fmcg_unit (unit_code, unit_name) values ('u1', 'bottle'), ('u2', 'case')");
		// Base prices are cola 3, case 34 and chips 5; the old tea's status -1 marks it deleted.
		sql("insert into box_fmcg_goods (id, code, name, category_id, type, size, unit_code, price, vip_price, shopper_id, shopper_pid, status, modify_time) values"
				+ " (9301, '690001', 'cola', 9201, 0, '330ml', 'u1', 3, 2.8, 9101, 9101, 0, '2020-01-01'),"
				+ " (9302, '690002', 'cola case', 9201, 0, '12x330ml', 'u2', 34, 32, 9101, 9101, 0, '2019-01-01'),"
				+ " (9303, '690003', 'chips', 9202, 0, '70g', 'u1', 5, 4.5, 9102, 9101, 0, '2020-01-01'),"
				+ " (9304, '690004', 'old tea', 9201, 0, '500ml', 'u1', 4, null, 9101, 9101, -1, '2020-01-01')");
		// Per-shop overrides of the cola's base price 3: head shop 3.2 and branch 3.5. The
		// branch's modify time falls in the window the sync test asks about.
		sql("insert into box_fmcg_goods_price (goods_id, modify_price, modify_vip_price, shopper_id, shopper_pid, modify_time) values"
				+ " (9301, 3.2, 3, 9101, 9101, '2020-01-01'), (9301, 3.5, 3.3, 9102, 9101, '2020-06-01')");
		sql("insert into box_fmcg_goods_stock_num (goods_id, shopper_id, shopper_pid, stock_quantity) values"
				+ " (9301, 9101, 9101, 100), (9301, 9102, 9101, 20), (9303, 9102, 9101, 7)");
		sql("insert into box_fmcg_goods_conversion (goods_id, ref_goods_id, conversion_quantity) values (9302, 9301, 12)");
	}

	/**
	 * Loads the shop through the current Hibernate session, so the rows from goodsOfTwoShops are
	 * visible; Session.get returns null for an unknown id.
	 */
	protected Shopper shopper(int id) {
		return (Shopper) sessionFactory.getCurrentSession().get(Shopper.class, id);
	}
}
