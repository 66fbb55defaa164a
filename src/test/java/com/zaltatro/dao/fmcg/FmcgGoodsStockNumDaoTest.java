/*
 * Checks a goods stock DAO against a database. Its insert, update and saveOrUpdate calls stamp a
 * version counter and create and modify times. Its stock lookup and paged listing filter rows by
 * goods, shop and parent shop. Every stock entity comes from one helper, and the session is
 * flushed before raw SQL or listing queries read the table. The listing totals count rows from the
 * inherited fixture as well as the one added here.
 */
package com.zaltatro.dao.fmcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zaltatro.entity.fmcg.FmcgGoodsStockNum;
import com.zaltatro.utils.PageBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FmcgGoodsStockNumDaoTest extends FmcgGoodsRows {

	@Autowired
	private FmcgGoodsStockNumDao dao;

	/**
	 * Builds an unsaved stock row for a goods and shop, always under parent shop 9101, with a
	 * whole-number quantity.
	 */
	private FmcgGoodsStockNum stock(int goodsId, int shopperId, int quantity) {
		FmcgGoodsStockNum n = new FmcgGoodsStockNum();
		n.setGoodsId(goodsId);
		n.setShopperId(shopperId);
		n.setShopperPid(9101);
		n.setStockQuantity(new BigDecimal(quantity));
		return n;
	}

	@Test
	public void auditStampsOnInsertUpdateAndSaveOrUpdate() {
		FmcgGoodsStockNum n = stock(9302, 9102, 5);
		dao.insert(n);
		// Insert starts the version at 1, and each later update or saveOrUpdate adds one (1, then
		// 2, then 3), while the create time keeps its first value.
		assertEquals(Integer.valueOf(1), n.getVersion());
		Date created = n.getCreateTime();
		assertNotNull(created);
		assertNotNull(n.getModifyTime());
		dao.update(n);
		assertEquals(Integer.valueOf(2), n.getVersion());
		dao.saveOrUpdate(n);
		assertEquals(Integer.valueOf(3), n.getVersion());
		assertEquals(created, n.getCreateTime());
		// A null version restarts at 1 on update instead of failing, so the stored row ends at
		// version 1 after three writes.
		n.setVersion(null);
		dao.update(n);
		assertEquals(Integer.valueOf(1), n.getVersion());
		// Without an id, saveOrUpdate inserts and stamps the row the way insert does.
		FmcgGoodsStockNum fresh = stock(9302, 9101, 1);
		dao.saveOrUpdate(fresh);
		assertNotNull(fresh.getId());
		assertNotNull(fresh.getCreateTime());
		assertEquals(Integer.valueOf(1), fresh.getVersion());
		sessionFactory.getCurrentSession().flush();
		Map<String, Object> row = dao.findBySql("select version, create_time, modify_time from box_fmcg_goods_stock_num where id = ?",
				new Object[] { n.getId() }).get(0);
		assertEquals(1, row.get("version"));
		assertNotNull(row.get("create_time"));
		assertNotNull(row.get("modify_time"));
	}

	@Test
	public void stockNumbers() {
		FmcgGoodsStockNum n = stock(9302, 9102, 5);
		dao.addGoodsStockNum(n);
		n.setStockQuantity(new BigDecimal(8));
		dao.updateGoodsStockNum(n);
		sessionFactory.getCurrentSession().flush();
		assertEquals(Integer.valueOf(2), dao.getFmcgGoodsStockNum(9302, 9102).getVersion());
		assertNull(dao.getFmcgGoodsStockNum(9302, 9999));

		PageBean page = new PageBean();
		// Listing fills the page passed in, so page holds the result rows after the call. With
		// shop 9102 given, 10L with 1L keeps two rows and 10L alone keeps one.
		assertEquals(Integer.valueOf(4), dao.listGoodsStock(page, null, null, null, 9101, null, null, null).getTotalRow());
		assertEquals("branch", ((java.util.Map) page.getPageList().get(0)).get("shopperName"));
		assertEquals(Integer.valueOf(2), dao.listGoodsStock(new PageBean(), "690001", null, null, 9101, null, null, null).getTotalRow());
		assertEquals(Integer.valueOf(2), dao.listGoodsStock(new PageBean(), null, "cola", 9201, 9101, 9102, null, null).getTotalRow());
		assertEquals(Integer.valueOf(2), dao.listGoodsStock(new PageBean(), null, null, null, 9101, 9102, 10L, 1L).getTotalRow());
		assertEquals(Integer.valueOf(1), dao.listGoodsStock(new PageBean(), null, null, null, 9101, 9102, 10L, null).getTotalRow());
		PageBean all = new PageBean();
		// A page size of 0 returns every matching row, four here, but leaves totalRow at 0.
		all.setPageSize(0);
		assertEquals(4, dao.listGoodsStock(all, null, null, null, 9101, null, null, null).getPageList().size());
		assertEquals(Integer.valueOf(0), all.getTotalRow());
	}
}
