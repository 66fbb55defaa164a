/*
 * Persists InterfaceInvoke entities through the inherited BaseDaoImpl methods.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.InterfaceInvokeDao;
import com.zaltatro.entity.invoke.InterfaceInvoke;

import org.springframework.stereotype.Repository;

@Repository
public class InterfaceInvokeDaoImpl extends BaseDaoImpl<InterfaceInvoke> implements InterfaceInvokeDao {

	/**
	 * Gives the base class the name dbForApi, where the other DAOs here use its default
	 * constructor.
	 */
	public InterfaceInvokeDaoImpl(){
		super("dbForApi");
	}
	
}
