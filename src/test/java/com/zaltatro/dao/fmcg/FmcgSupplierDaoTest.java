/*
 * Exercises the supplier DAO and the supplier balance DAO against rows that are rebuilt before
 * each test. The rows are one shop with suppliers Alpha and Beta at status 0 and Gamma at status
 * 1, plus a second Alpha under another shopper id, so every query must be scoped to the shop. The
 * first test covers the paged supplier lists, exact-name lookup and the duplicate-name checks for
 * add and edit. The second saves three stock-ins and two payments against IN1, then checks the
 * settlement and balance queries. Both tests rely on the session being flushed so that the DAO's
 * queries see the saved rows.
 */
package com.zaltatro.dao.fmcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.DaoTestBase;
import com.zaltatro.constant.Pagination;
import com.zaltatro.entity.fmcg.FmcgStockIn;
import com.zaltatro.entity.fmcg.FmcgSupplier;
import com.zaltatro.entity.fmcg.FmcgSupplierBalance;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FmcgSupplierDaoTest extends DaoTestBase {

	@Autowired
	private FmcgSupplierDao dao;
	@Autowired
	private FmcgSupplierBalanceDao balanceDao;

	/**
	 * A new Shopper for each test instance; it is saved in rows(), and its generated id scopes
	 * every query.
	 */
	private Shopper shop = new Shopper();
	private FmcgSupplier alpha, beta;

	/**
	 * Saves the supplier immediately through the DAO with a fixed rebate point of 5, so the
	 * returned entity already carries its generated id.
	 */
	private FmcgSupplier supplier(Integer shopperId, String name, String contact, int status) {
		FmcgSupplier s = new FmcgSupplier();
		s.setShopperId(shopperId);
		s.setSupplierName(name);
		s.setContactName(contact);
		s.setRegularRebatePoint(new BigDecimal("5"));
		s.setStatus(status);
		dao.saveFmcgSupplier(s);
		return s;
	}

	/**
	 * Only builds the stock-in; the caller saves it, which lets the settlement test save several
	 * in one call.
	 */
	static FmcgStockIn stockIn(String num, Integer shopperId, Integer supplierId, int status, int balanceStatus, String cost) {
		FmcgStockIn in = new FmcgStockIn();
		in.setStockInNum(num);
		in.setShopperIdIn(shopperId);
		in.setSupplierId(supplierId);
		in.setStatus(status);
		in.setBalanceStatus(balanceStatus);
		in.setTotalCost(new BigDecimal(cost));
		in.setOperator("Zhang");
		return in;
	}

	@Before
	public void rows() {
		shop.setNick("shopA");
		save(shop);
		alpha = supplier(shop.getId(), "Alpha", "Li", 0);
		beta = supplier(shop.getId(), "Beta", "Wang", 0);
		supplier(shop.getId(), "Gamma", "Li", 1);
		// Same name and contact as Alpha but under another shopper id; no count below includes it,
		// which shows the queries filter by shop.
		supplier(shop.getId() + 1000, "Alpha", "Li", 0);
		// Flushes so the DAO's queries, not only the session cache, see the four suppliers.
		sessionFactory.getCurrentSession().flush();
	}

	@Test
	public void supplierListsAndNameChecks() {
		assertNotNull(alpha.getId());
		// "a" occurs in Alpha, Beta and Gamma, yet the expected total is 2: Gamma (status 1) and
		// the other shop's Alpha are left out.
		Pagination byName = dao.supplierQuery(shop.getId(), "a", null, 1, 10);
		assertEquals(2, byName.getTotalCount());
		// Both Alpha and Gamma have contact "Li"; only Alpha is expected.
		Pagination byContact = dao.supplierQuery(shop.getId(), null, "Li", 1, 10);
		assertEquals("Alpha", ((Map) byContact.getList().get(0)).get("supplierName"));
		assertEquals(1, byContact.getTotalCount());

		PageBean page = dao.findFmcgSupplierList(new PageBean(), shop, null, "Wang");
		assertEquals(Integer.valueOf(1), page.getTotalRow());
		assertEquals(beta.getId(), ((Map) page.getPageList().get(0)).get("id"));
		// A blank name is expected to apply no name filter, giving the shop's two status-0
		// suppliers.
		assertEquals(Integer.valueOf(2), dao.findFmcgSupplierList(new PageBean(), shop, " ", null).getTotalRow());

		List<Map<String, Object>> exact = dao.findFmcgSupplierList(shop.getId(), "Alpha");
		assertEquals(1, exact.size());
		assertEquals(alpha.getId(), exact.get(0).get("supplier_id"));
		// This lookup matches the whole name, and it returns null rather than an empty list when
		// nothing matches.
		assertNull(dao.findFmcgSupplierList(shop.getId(), "Alp"));

		// Returns the map of the same-named supplier in the shop, or an empty map if there is
		// none.
		assertEquals(alpha.getId(), dao.addSupplierIsExist(shop, "Alpha").get("id"));
		assertTrue(dao.addSupplierIsExist(shop, "Nobody").isEmpty());
		// The edit check ignores the supplier being edited: Alpha keeping its own name finds
		// nothing, while renaming Beta to "Alpha" finds Alpha.
		assertTrue(dao.editSupplierIsExist(shop, alpha.getId(), "Alpha").isEmpty());
		assertEquals(alpha.getId(), dao.editSupplierIsExist(shop, beta.getId(), "Alpha").get("id"));
	}

	/**
	 * Records one payment against a stock-in number; the save is expected to stamp the balance
	 * time itself.
	 */
	private void pay(String num, String totalPay, String rebate) {
		FmcgSupplierBalance b = new FmcgSupplierBalance();
		b.setStockInNum(num);
		b.setTotalPay(new BigDecimal(totalPay));
		b.setRegularRebateAmount(rebate == null ? null : new BigDecimal(rebate));
		balanceDao.saveFmcgSupplierBalance(b);
		assertNotNull(b.getBalanceTime());
	}

	@Test
	public void settlement() {
		FmcgStockIn in1 = stockIn("IN1", shop.getId(), alpha.getId(), 1, 1, "100");
		// IN1 (status 1, balance status 1) and IN2 (both 0) belong to Alpha, and IN3 belongs to
		// Beta.
		save(in1, stockIn("IN2", shop.getId(), alpha.getId(), 0, 0, "50"), stockIn("IN3", shop.getId(), beta.getId(), 1, 0, "10"));
		// Two payments on IN1, 30 and 20, and only the first carries a rebate amount.
		pay("IN1", "30", "5");
		pay("IN1", "20", null);
		sessionFactory.getCurrentSession().flush();

		// Alpha has two stock-ins; passing 1 as the third argument keeps only IN1, the one with
		// balance status 1.
		assertEquals(2, dao.supplierBalanceQuery(shop.getId(), alpha.getId(), null, null, null, 1, 10).getTotalCount());
		Pagination settled = dao.supplierBalanceQuery(shop.getId(), alpha.getId(), 1, null, null, 1, 10);
		assertEquals(1, settled.getTotalCount());
		assertNotNull(((Map) settled.getList().get(0)).get("balanceTime"));

		Map<String, Object> info = dao.findSupplierBalanceInfo("IN1").get(0);
		// compareTo ignores scale, so 100 and 100.00 are equal. sumTotalPay is 30 + 20 = 50.
		assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) info.get("totalCost")));
		assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) info.get("sumTotalPay")));
		// An unknown number gives null, not an empty list.
		assertNull(dao.findSupplierBalanceInfo("NONE"));
		assertEquals(Integer.valueOf(2), dao.findBalanceDetail(new PageBean(), shop, "IN1").getTotalRow());
		// Expected to be 1 for IN1, where one of the two payments has a rebate amount, and 0 for
		// IN2, which has no payments.
		assertEquals(1, ((Number) dao.findRebatePointUsed("IN1").get("RebatePointUsed")).intValue());
		assertEquals(0, ((Number) dao.findRebatePointUsed("IN2").get("RebatePointUsed")).intValue());

		// " Alp " is expected to be trimmed and matched as part of a name. Of Alpha's stock-ins
		// only IN1, the one with status 1, comes back.
		PageBean list = balanceDao.findSupplierSettlementList(new PageBean(), shop, " Alp ", null, null, null);
		assertEquals(Integer.valueOf(1), list.getTotalRow());
		assertEquals(in1.getId(), ((Map) list.getPageList().get(0)).get("stockInId"));
		assertEquals("IN1", balanceDao.findSupplierBalance(in1.getId()).get(0).get("stock_in_num"));
		// Unlike findSupplierBalanceInfo, an unknown id gives an empty list here.
		assertTrue(balanceDao.findSupplierBalance(-1).isEmpty());
	}
}
