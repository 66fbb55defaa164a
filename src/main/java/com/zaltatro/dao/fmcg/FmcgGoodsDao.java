package com.zaltatro.dao.fmcg;

import com.zaltatro.constant.Pagination;
import com.zaltatro.dao.BaseDao;
import com.zaltatro.entity.fmcg.FmcgGoods;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.List;
import java.util.Map;

/**
 * Fmcg商品Dao接口
 */
public interface FmcgGoodsDao extends BaseDao<FmcgGoods>{
	/**
	 * 查寻商户茗下所有（可分页查询）
	 * @param shopperPid
	 * @param pageNum
	 * @return
	 */
	public Pagination findAllGoodsByShopperId(Integer shopperId,Integer shopperPid, Integer pageNum,Integer pageSize,String startTime,String endTime,Integer version);
	/**
	 * 查找同一商户下古版本号之后的所有商品（可分页）
	 * @param version
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	public Pagination findAllGoodsByVersion(Double version,Integer pageNum,Integer pageSize);
	/**
	 * 查询商品动销情况（根据类别信息列出该类别下所有小类详情）
	 * @param categoryId
	 * @param shopperId
	 * @param date
	 * @return
	 */
	public List<Map<String, Object>>findDetailsInAmountByCategory(Integer categoryId,Integer shopperId,String date);
	/**
	 * 查询商品动销情况（根据订单编号查询该订单下所有商品详情）
	 * @param orderNum
	 * @return
	 */
	public List<Map<String, Object>> findDetailsInAmountByOrder(String orderNum);
	/**
	 * 查询给定供应商及其下属商品信息
	 * @param shopperId
	 * @param supplierName 供应商名称
	 * @param contactName 联系人
	 * @return
	 */
	public List<Map<String, Object>> findAllSupplier(Integer shopperId,String supplierName,String contactName);
	/**
	 * 查询当前系统中所有分类
	 * @return
	 */
	public List<Map<String, Object>> findAllCategory();
	/**
	 * Lists all unit names. No parameter ties the result to a shopper, unlike findFmcgGoodsUnit,
	 * which takes a shopperId.
	 */
	public List<Map<String, Object>> findAllUnitName();
	/**
	 * 查询商品入库情况
	 * @param shopperId 商户id
	 * @param shopperPid 上级商户id
	 * @param code 商品编码
	 * @param name 商品名称
	 * @param startDate 开始日期
	 * @param endDate 结束日期
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination queryGoodsListByStockIn(Integer shopperId,Integer shopperPid,String code,String name,String startDate,String endDate,Integer page,Integer rows);
	/**
	 * 查询商品盘库情况
	 * @param shopperId
	 * @param shopperPid
	 * @param code
	 * @param name
	 * @param categoryId 类别id
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination findGoodsListByCheck(Integer shopperId,Integer shopperPid,String code,String name,String categoryId,Integer page,Integer rows);
	/**查询盘库详情
	 * @param shopperId
	 * @param code
	 * @param name
	 * @param startDate
	 * @param endDate
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination queryCheckDetailList(Integer shopperId,String code,String name,String startDate,String endDate,Integer page,Integer rows);
	/**
	 * 查询货架存货预警明细
	 * @param shopperId
	 * @param shopperPid
	 * @param code
	 * @param name
	 * @return
	 */
	public Pagination findGoodsListByManage(Integer shopperId,Integer shopperPid,String code,String name,Integer page,Integer rows);
	/**
	 * Lookup by a single id that returns a list. Callers must handle zero rows or several rows
	 * rather than expecting exactly one.
	 */
	public List<Map<String, Object>> findByManage(Integer id);
	
	//动销分析接口
	/**
	 * 查询销售总额（根据支付类型分组）
	 * @param shopperId
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public Pagination findAmountByPayModel(Integer shopperId,String startDate,String endDate,Integer page,Integer rows);
	/**
	 * 获取商品类别信息列表
	 * @param shopperId
	 * @param categoryId
	 * @param startDate
	 * @param endDate
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination findAmountByCategory(Integer shopperId,String categoryId,String startDate,String endDate,Integer page,Integer rows);
	/**
	 * 查询商品动销情况（根据类别信息列出该类别下所有小类详情）
	 * @param categoryId
	 * @param shopperId
	 * @param startDate
	 * @param endDate
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination findDetailsInAmountByCategory(Integer categoryId,Integer shopperId,String startDate,String endDate, Integer page, Integer rows);
	/**
	 * Takes the same filters as the paged findDetailsInAmountByCategory, but no page or rows. The
	 * single map it returns therefore covers the whole filtered range, not one page. Keep both
	 * filter sets in step so the summary matches the listed rows.
	 */
	public Map<String,Object> findDetailsInAmountSumByCategory(Integer categoryId,Integer shopperId,String startDate,String endDate);
	/**
	 * 根据商品数据列出远端订单数据详情
	 * @param shopperId
	 * @param code 商品编码（比如条形码）
	 * @param goodsName 商品名称
	 * @param startDate 起始日期
	 * @param endDate 结束日期
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination findAmountByGoods(String code,String goodsName,Integer shopperId,String startDate,String endDate,Integer page,Integer rows);
	/**
	 * 根据别的参数查询所有订单信息
	 * @param shopId 商铺id
	 * @param orderNum 订单号
	 * @param startDate 起始日期
	 * @param endDate 截至日期
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination findAmountByOrder(Integer shopId,String orderNum, String startDate,String endDate,Integer page,Integer rows);
	/**
	 * 根据订单编号查询该订单下所有商品详情(分页)
	 * @param orderNum
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination findDetailsInAmountByOrder(String orderNum,Integer page,Integer rows);
	/**
	 * Unpaged companion of findDetailsInAmountByOrder(orderNum, page, rows). The single map covers
	 * every item of the order rather than the current page, so both must use the same orderNum.
	 */
	public Map<String,Object> findDetailsInAmountSumByOrder(String orderNum);
	/**
	 * 根据订单编号查询当前订单信息
	 * @return
	 */
	public Map<String, Object> findOrderByNum(String orderNum);
	/**
	 * 根据订单编号查询当前电子发票信息
	 * @param orderNum
	 * @return
	 */
	public Map<String,Object> findElectronicTradeByOrderNum(String orderNum);
		
	// 入库/盘点
	/**
	 * 根据参数在库存总账表中查询入库信息
	 * @param shopperId
	 * @param stockInNum
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public Pagination queryStockIn(Integer shopperId,String stockInNum,String startDate,String endDate,Integer page,Integer rows);
	/**
	 * 查询入库/盘库详情
	 * @param stockInNum
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination queryStockInDetail(String stockInNum,Integer page,Integer rows);
	/**
	 * 查询盘点信息列表
	 * @param shopperId
	 * @param checkNum
	 * @param startDate
	 * @param endDate
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination queryCheck(Integer shopperId,String checkNum,String startDate,String endDate,Integer page,Integer rows);
	/**
	 * 查询指定盘点详情信息列表
	 * @param checkNum
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination queryCheckDetail(String checkNum,Integer page,Integer rows);
	/**
	 * 根据条件查找供应商结算明细表
	 * @param stockInNum
	 * @param page
	 * @param rows
	 * @return
	 */
	public Pagination querySupplierBalance(String stockInNum,Integer page,Integer rows);
	/**
	 * Looks up goods by code, scoped by both shopper id and parent shopper id in the same way as
	 * queryGoodsListByStockIn. It returns a list, so a code matching several rows is possible.
	 */
	public List<Map<String, Object>> findMinUnitGoodsInfo(Integer shopperId,Integer shopperPid,String code);
	
	/**
	 * 按分页按条件查找商品
	 * @param pageBean 分页参数实体
	 * @param shopper 商户实体
	 * @param goods 查询参数，code,codeType,status,goodsName,categoryId
	 * @param source 
	 * @return
	 */
	public PageBean findFmcgGoods(PageBean pageBean,Shopper shopper,FmcgGoods goods,String source);
	/**
	 * Overload without the source argument. The shared filters (code, codeType, status, goodsName,
	 * categoryId) appear in both forms, so a change to one filter belongs in both.
	 */
	public PageBean findFmcgGoods(PageBean pageBean,Shopper shopper,FmcgGoods goods);
	/**
	 * 根据id查找该商品所有规格
	 * @param shopperId
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsUnit(Integer shopperId);
	/**
	 * 根据id查找该商品的规格价格信息
	 * @param id
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsPrice(Integer id);
	/**
	 * 根据标准库编码查找所有该编码下的商品
	 * @param code
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsByStandardCode(String code);
	/**
	 * 根据merchantpid和商品码寻找fmcggoods
	 * @param shopper
	 * @param code
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsByCode(Shopper shopper,String code);
	/**
	 * 根据shopperpid搜寻商品
	 * @param shopperPId
	 * @param code	商品编码
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsByShopperPId(Integer shopperPId,String code);
	
	/**
	 * 根据ConversionGoodsId查找商品
	 * @param conversionGoodsId
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsByConversionGoodsId(Integer conversionGoodsId);
	
	/**
	 * 根据返回值复写逻辑删除fmcg_goods
	 * @param goodsId
	 * @return
	 */
	public Integer deleteFmcgGoods(Integer goodsId);
	/**
	 * 若goodsId和shopperId相符，返回goodsId
	 * @param shopperId
	 * @param goodsId
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsByGoodsId(Integer shopperId,Integer goodsId);
	/**
	 * Matches on goods name together with size for the given Shopper. It takes the whole Shopper
	 * rather than an id, like findFmcgGoodsByCode, and returns a list.
	 */
	public List<Map<String, Object>> findFmcgGoodsByNameSize(Shopper shopper,String goodsName,String size);
	/**
	 * Looks up units by name alone. No shopper parameter narrows the result.
	 */
	public List<Map<String, Object>> findFmcgGoodsUnitByName(String unitName);
	
	/**
	 * 根据参数查找商品规格实体
	 * @param paramsMap
	 * @return
	 */
	public List<Map<String, Object>> findFmcgGoodsByParams(Map<String, Object> paramsMap,Shopper shopper);
	
}
