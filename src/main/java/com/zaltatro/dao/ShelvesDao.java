/*
 * Declares Shelves access with only the inherited BaseDao operations and no extra queries.
 */
package com.zaltatro.dao;

import com.zaltatro.entity.Shelves;

public interface ShelvesDao extends BaseDao<Shelves> {
	
	

}
