package com.zaltatro.dao.fmcg;

import com.zaltatro.constant.Pagination;
import com.zaltatro.dao.BaseDao;
import com.zaltatro.entity.fmcg.FmcgSupplier;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

/**
 * 供应者DAO
 */
public interface FmcgSupplierDao extends BaseDao<FmcgSupplier>{
	/**
	 * 查询供應商(分页)
	 * @param shopperId 商户ID
	 * @param name 供应商名称
	 * @param contactName 联系人
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public Pagination supplierQuery(Integer shopperId,String name,String contactName,Integer pageNo,Integer pageSize);
	/**
	 * 查询结算表和供应商信息表中数据
	 * @param shopperId 商户ID
	 * @param supplierId 供应商ID
	 * @param balanceType 结算状态
	 * @param startTime 起始日期
	 * @param endTime 截至日期
	 * @param pageNo 
	 * @param pageSize
	 * @return
	 */
	public Pagination supplierBalanceQuery(Integer shopperId,Integer supplierId,Integer balanceType,String startTime,String endTime,Integer pageNo,Integer pageSize);
	
	/**
	 * 查询一个供应商的结算明细
	 * @param stockInNum
	 * @return
	 */
	public List<Map<String, Object>> findSupplierBalanceInfo(String stockInNum);
	
	/**
	 * Paged supplier list for the given Shopper, filtered by supplier name and contact name. The
	 * overload below takes a shopperId and no contactName, and returns a plain List with no paging
	 * arguments.
	 */
	public PageBean findFmcgSupplierList(PageBean page, Shopper shopper, String supplierName, String contactName);
	
	/**
	 * 保存供应商信息
	 * @param fmcgSupplier
	 */
	public void saveFmcgSupplier(FmcgSupplier fmcgSupplier);
	
	/**
	 * Unpaged overload keyed by shopperId. It has no contactName filter, so its result can be
	 * wider than the paged form for the same name.
	 */
	public List<Map<String, Object>> findFmcgSupplierList(Integer shopperId, String supplierName);
	
	/**
	 * 供应商是否已经存在
	 * @param shopper
	 * @param supplierName
	 * @return
	 */
	public Map<String, Object> addSupplierIsExist(Shopper shopper, String supplierName);
	/**
	 * 编辑时供应商是否存在
	 * @param shopper
	 * @param supplierId
	 * @param supplierName
	 * @return
	 */
	public Map<String, Object> editSupplierIsExist(Shopper shopper, Integer supplierId, String supplierName);
	/**
	 * 分页结算供应商
	 * @param page 
	 * @param shopper
	 * @param stockInNum
	 * @return
	 */
	public  PageBean findBalanceDetail(PageBean page,Shopper shopper,String stockInNum);
	/**
	 * Keyed by stockInNum, like findBalanceDetail and findSupplierBalanceInfo. It returns one map
	 * rather than a list.
	 */
	public  Map<String, Object> findRebatePointUsed(String stockInNum);
}
