/*
 * Declares ServiceOrder lookups per shop, returning a store id String or column maps.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.ServiceOrder;

import java.util.Map;

public interface ServiceOrderDao extends BaseDao<ServiceOrder> {

	String findAlipayStoreIdByShopper(Integer shopperId);

	/**
	 * Takes shopperId as a String, while the other two methods take an Integer.
	 */
	public Map<String,Object> getServicemarketInfo(String shopperId,String serviceCode);

	Map<String,Object> getServiceOrderInfoByShoperId(Integer shoperId);

}
