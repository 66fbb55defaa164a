package com.zaltatro.dao;

import com.zaltatro.utils.PageBean;
import com.zaltatro.entity.third.ThirdDiscount;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * saveSuitGoods takes the discount id as Serializable, while saveSuitShop takes it as Long.
 */
public interface ThirdDiscountDao extends BaseDao<ThirdDiscount> {
	
	/**
	 * Returns the generated id as Serializable, like BaseDao.insert.
	 */
	public Serializable saveThirdDiscount(ThirdDiscount thirdDiscount);
	/**
	 * Returns a single discount for a shopper and item id.
	 */
	public ThirdDiscount findThirdDiscount(Integer shopperId, String itemId);
	/**
	 * The two flags are primitive int, so null cannot be passed. findActiveList takes the same
	 * flags as Integer.
	 */
	public List<Map<String , Object>> countByShopperId(String item_type, int is_single_discount, int is_package_discount);
	/**
	 * 根据菜单选项查询营销活动
	 * @param shopperPid
	 * @param itemStatus
	 * @param itemType
	 * @param isSingleDiscount
	 * @param isPackageDiscount
	 * @param isSubCommission
	 * @param pageBean
	 * @return
	 */
	public PageBean findActiveList(Integer shopperPid,String itemStatus,String itemType,Integer isSingleDiscount,Integer isPackageDiscount,Integer isSubCommission,PageBean pageBean);
	
	/**
	 * 将用户选择的套餐信息保存
	 * @param thirdDiscountId
	 * @param camp_id
	 * @param goods_id
	 * @param goods_code
	 * @return
	 */
	public Integer saveSuitGoods(Serializable thirdDiscountId,String camp_id,String goods_id ,String goods_code);
	
	/**
	 * 将用户选择的门店信息保存
	 * @param thirdDiscountId
	 * @param camp_id
	 * @param shop_id
	 * @return
	 */
	public Integer saveSuitShop(Long thirdDiscountId,String camp_id,String shop_id);

	/**
	 * 根据卡券ID查询用户选择的套餐信息
	 * @param Id
	 * @return
	 */
 	public Map<String , Object> findSuitGoods(Long Id);
 	
 	/**
 	 * 根据卡券ID查询用户选择的门店信息
 	 *
 	 * @param Id
 	 * @return
 	 */
 	public Map<String, Object> findSuitShop(Long Id);

 	/**
 	 * 根据营销活动ID查询卡卷
 	 *
 	 * @param campId
 	 * @return
 	 */
 	public List<ThirdDiscount> findByCampId(String campId);

	/**
	 * Takes an Integer shopper id and returns the shop id as a String.
	 */
	public String findAlipayShopId(Integer shopperId);
	
	public List<Map<String , Object>> listSingleDiscount4BindQRcode(String shopId);

    /**
     * goodsIdList is one String, not a List.
     */
    List<Map<String, Object>> listDiscountGoods(String shopperType, Integer shopperId, String goodsIdList);

	/**
	 * Same signature as listSingleDiscount4BindQRcode.
	 */
	List<Map<String, Object>> listSingleDiscount4BindQRcodeV2(String shopId);

	/**
	 * Same name and argument as KoubeiItemDao.listKoubeiItems, but declared on a different DAO.
	 */
	List<Map<String,Object>> listKoubeiItems(String shopId);

    List<Map<String,Object>> listDiscountByShopperId(String shopId);
    
    List<Map<String,Object>> listKoubeiCateringItemTickets(String shopId);

	List<Map<String, Object>> listSingleDiscount(String shopId);

}
