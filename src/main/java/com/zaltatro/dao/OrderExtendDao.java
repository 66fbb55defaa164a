/*
 * Declares OrderExtend access with only the inherited BaseDao operations and no extra queries.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.OrderExtend;

public interface OrderExtendDao extends BaseDao<OrderExtend> {

}
