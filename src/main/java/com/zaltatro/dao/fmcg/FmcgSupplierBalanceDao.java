package com.zaltatro.dao.fmcg;

import com.zaltatro.dao.BaseDao;
import com.zaltatro.entity.fmcg.FmcgSupplierBalance;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

/**
 * 供应商结算DAO
 */
public interface FmcgSupplierBalanceDao extends BaseDao<FmcgSupplierBalance>{

	/**
	 * 获取供应商结算列表
	 * @param page
	 * @param shopper
	 * @param supplierName
	 * @param balanceType
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public PageBean findSupplierSettlementList(PageBean page, Shopper shopper, String supplierName,
			Integer balanceType, String startDate, String endDate);


	/**
	 * 保存供应商结算
	 * @param fmcgSupplierBalance
	 */
	public void saveFmcgSupplierBalance(FmcgSupplierBalance fmcgSupplierBalance);

	/**
	 * Looks up balance rows by the Integer stock-in id. FmcgSupplierDao.findSupplierBalanceInfo
	 * keys on the String stockInNum instead.
	 */
	public List<Map<String, Object>> findSupplierBalance(Integer stockInId);
}
