package com.zaltatro.dao;

import com.zaltatro.utils.PageBean;
import com.zaltatro.entity.third.ThirdDiscount;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface ThirdDiscountDao extends BaseDao<ThirdDiscount> {
	
	public Serializable saveThirdDiscount(ThirdDiscount thirdDiscount);
	public ThirdDiscount findThirdDiscount(Integer shooperId, String campId);
	public List<Map<String , Object>> countByShopperId(String shopId, int currentPage, int end);
	/**
	 * 根据菜单选项查询营销活动
	 * @param shopperId
	 * @param status
	 * @param keyword
	 * @param type
	 * @param begin
	 * @param end
	 * @param pageBean
	 * @return
	 */
	public PageBean findActiveList(Integer shopperId,String status,String keyword,Integer type,Integer begin,Integer end,PageBean pageBean);
	
	/**
	 * 将用户选择的套餐信息保存
	 * @param id
	 * @param shopId
	 * @param status
	 * @param itemType
	 * @return
	 */
	public Integer saveSuitGoods(Serializable id,String shopId,String status ,String itemType);
	
	/**
	 * 将用户选择的门店信息保存
	 * @param id
	 * @param shopId
	 * @param status
	 * @return
	 */
	public Integer saveSuitShop(Long id,String shopId,String status);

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

	public String findAlipayShopId(Integer shopperId);
	
	public List<Map<String , Object>> listSingleDiscount4BindQRcode(String shopId);

    List<Map<String, Object>> listDiscountGoods(String shopId, Integer pageSize, String shopperId);

	List<Map<String, Object>> listSingleDiscount4BindQRcodeV2(String shopId);

	List<Map<String,Object>> listKoubeiItems(String shopId);

    List<Map<String,Object>> listDiscountByShopperId(String shopId);
    
    List<Map<String,Object>> listKoubeiCateringItemTickets(String shopId);

	List<Map<String, Object>> listSingleDiscount(String shopId);

}
