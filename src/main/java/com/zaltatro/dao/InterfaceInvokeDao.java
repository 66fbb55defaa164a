/*
 * Declares InterfaceInvoke access with only the inherited BaseDao operations and no extra queries.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.invoke.InterfaceInvoke;

public interface InterfaceInvokeDao extends BaseDao<InterfaceInvoke> {

}
