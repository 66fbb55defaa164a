/*
 * Reads a shop's latest Alipay authorization, service-market order item and service order. Each
 * method orders by id descending and keeps only the first row, so the newest record wins. An empty
 * result gives null.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ServiceOrderDao;
import com.zaltatro.entity.ServiceOrder;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ServiceOrderDaoImpl extends BaseDaoImpl<ServiceOrder> implements ServiceOrderDao {

	@Override
	public String findAlipayStoreIdByShopper(Integer shopperId) {
		// A null shop id skips the query and yields null.
		if(shopperId!=null){
			StringBuffer sql = new StringBuffer();
			sql.append("select shop_id from box_third_party_authorization ");
			sql.append("where shopper_id=? order by id desc ");
			List<Map<String, Object>> list = this.findBySql(sql.toString(), new Object[] {shopperId});
			if(list!=null && list.size()>0){
				Object alipayStoreId = list.get(0).get("shop_id");
				// The shop_id column value is turned into a String, and a null value stays null.
				return alipayStoreId == null ? null : alipayStoreId.toString();
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	
	
	/**
	 * 查ServicemarketOrderItem
	 * @param shopperId
	 * @param serviceCode
	 */
	@Override
	public Map<String,Object> getServicemarketInfo(String shopperId, String serviceCode){
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT s.id FROM box_servicemarket_order_item s ");
		sql.append(" WHERE ");
		// Orders rejected or cancelled by the merchant or by the ISV are excluded. The first
		// argument is compared with shop_id and the second with commodity_id.
		sql.append(" s.order_status <> 'MERCHANT_REJECTED' ");
		sql.append(" AND s.order_status <> 'MERCHANT_CANCELLED' ");
		sql.append(" AND s.order_status <> 'ISV_REJECTED' ");
		sql.append(" AND s.order_status <> 'ISV_CANCELLED' ");
		sql.append(" AND s.shop_id = ? ");
		sql.append(" AND s.commodity_id = ? ");
		sql.append(" ORDER BY s.id DESC; ");
		List<Map<String, Object>> list = this.findBySql(sql.toString(), new Object[]{shopperId, serviceCode});
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	
	/**
	 * 根据商户Id查询最近一条开通的服务
	 * @param shopperId 商户Id
	 * @return 开通的服务信息集
	 * */
	@Override
	public Map<String,Object> getServiceOrderInfoByShoperId(Integer shopperId){
		StringBuilder sql = new StringBuilder();
		// Returns the start time, end time and version of the newest service order.
		sql.append(" SELECT start_time,end_time,version ");
		sql.append(" FROM box_service_order o WHERE o.shopper_id = ? ORDER BY id DESC ");
		List<Map<String,Object>> list = this.findBySql(sql.toString(), new Object[]{shopperId});
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	} 
	
}
