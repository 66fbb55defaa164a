/*
 * Reads the extension row of a shop from box_shopper_extend and maps it into ShopperExtend using
 * the inherited complexQuery.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ShopperExtendDao;
import com.zaltatro.entity.ShopperExtend;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ShopperExtendDaoImpl extends BaseDaoImpl<ShopperExtend> implements ShopperExtendDao{
	@Override
	public ShopperExtend findShopperExtendByShopperId(Integer shopperId) {
		String sql="select * from box_shopper_extend s where s.shopper_id=? ";
		List<ShopperExtend> ses = super.complexQuery(sql, new Object[]{shopperId}, ShopperExtend.class);
		// Returns a row only when exactly one matches; none or several give null.
		if(ses!=null&&ses.size()==1)
		{
			return ses.get(0);
		}
		return null;
	}
	
}
