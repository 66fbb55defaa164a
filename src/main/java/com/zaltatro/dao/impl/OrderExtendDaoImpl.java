package com.zaltatro.dao.impl;

import com.zaltatro.dao.OrderExtendDao;
import com.zaltatro.entity.OrderExtend;

import org.springframework.stereotype.Repository;

/**
 * 订单扩展Dao
 */
@Repository
public class OrderExtendDaoImpl extends BaseDaoImpl<OrderExtend> implements OrderExtendDao {

}
