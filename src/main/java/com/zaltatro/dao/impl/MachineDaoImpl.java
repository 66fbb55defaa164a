/*
 * Queries the cash-register machines in box_machine for a shop. A shopper with a parent is treated
 * as a sub-shop that sees only its own machines. A shopper without a parent also sees machines of
 * shops whose parent_id is its id. findMachineByShopperId applies this scope and then picks one
 * machine, preferring a cash register over a plain cashier desk.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.MachineDao;
import com.zaltatro.entity.machine.Machine;
import com.zaltatro.entity.shopper.Shopper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MachineDaoImpl extends BaseDaoImpl<Machine> implements MachineDao {

	@Override
	public List<Map<String, Object>> findAllMachine(Integer shopperId) {
		List<Object> params = new ArrayList<Object>();
		params.add(shopperId);
		// Returns the id and name of every machine of the shop, whatever its state.
		String sql = "SELECT " +
						 "m.id id," +
						 "m.name name " +
					 "from " +
					 	 "box_machine m " +
					 "where " +
					 	 "m.shopper_id=?";
		return this.findBySql(sql, params, null, null);
	}

	@Override
	public List<Map<String, Object>> findUseableMachine(Shopper shopper, Long machineId) {
		String queryString = "";
		Object[] params;
		// A sub-shop must own the machine itself. A head shop accepts it if it belongs to the head
		// shop or one of its child shops. Either way the machine must be in state 1, and an empty
		// list means it is not usable.
		if(null != shopper.getParent()) {
			queryString = "SELECT id FROM box_machine WHERE id=? and shopper_id=? and state=1";
			params = new Object[] {machineId, shopper.getId()};
		} else {
			queryString = "SELECT "
							+ "m.id "
							+ "FROM box_machine m "
							+ "WHERE m.id=?  "
							+ "and m.shopper_id in(select s.id from box_shopper s where s.parent_id=? or s.id=?)  "
							+ "and m.state=1";
			
			// The shop id fills both the parent_id and the id placeholders of the subquery.
			params = new Object[] {machineId, shopper.getId(), shopper.getId()};
		}
		return this.findBySql(queryString, params);
	}

	@Override
	public Map<String, Object> findMachineByShopperId(Integer shopperId, Integer parentId) {
		String queryString = "";
		Object[] params;
		// A set parentId means a sub-shop, so only its own machines are searched.
		if (null != parentId) {
			queryString = "select id,cash,cashier_desk cashierDesk FROM box_machine WHERE shopper_id = ?";
			params = new Object[] {shopperId};
		}else {
			queryString = "select m.id,m.cash,m.cashier_desk cashierDesk FROM box_machine m  "
					+ "WHERE m.shopper_id in(select s.id from box_shopper s where s.parent_id=? or s.id=?)";
			params = new Object[] {shopperId, shopperId};
		}
		
		Map<String, Object> machine = null;
		List<Map<String, Object>> machines = this.findBySql(queryString, params);
		// Cash registers are scanned across the whole list before any cashier desk is considered.
		// For rows [{cash:1... no: for rows [{cash:0, cashierDesk:1}, {cash:1, cashierDesk:0}],
		// the second row is returned. If neither flag is 1 on any row, null is returned. Values
		// are compared through toString, so both numeric and string columns match "1".
		if(machines !=null && machines.size() >0){
			//先找现金收银台
			for(Map<String, Object> tempMachine : machines){
				if(tempMachine.get("cash") != null && "1".equals(tempMachine.get("cash").toString())){
					machine = tempMachine;
					break;
				}
			}
			//如果没有现金收银台，再找普通收银台
			if(machine == null){
				for(Map<String, Object> tempMachine : machines){
					if(tempMachine.get("cashierDesk") != null && "1".equals(tempMachine.get("cashierDesk").toString())){
						machine = tempMachine;
						break;
					}
				}
			}
		}
		return machine;
	}
	
	/**
	 * @Title: 获取该店铺所有收银机
	 * @Description: 获取该店铺所有收银机
	 * @param shopperId
	 * @return List<Map<String,Object>> {id:收银机id, name:收银机名称}
	 */
	@Override
	public List<Map<String, Object>> getMachines(Integer shopperId) {
		StringBuffer sql = new StringBuffer(" select m.id,m.`name` from box_machine m where m.shopper_id=? ");
		List<Map<String, Object>> list = this.findBySql(sql.toString(), new Object[] {shopperId});
		return list;
	}

	@Override
	public Map<String, Object> findMachineById(Long machineId) {
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT machine.id,shopper.id shopperId,shopper.parent_id shopperParentId ");
		sql.append(" FROM box_machine machine ");
		sql.append(" LEFT JOIN box_shopper shopper on shopper.id = machine.shopper_id");
		sql.append(" WHERE machine.id = ? ");
		
		Object[] params = new Object[]{machineId};
		
		List<Map<String, Object>> machines = this.findBySql(sql.toString(), params);
		// The left join keeps the machine row even without a matching shopper, leaving shopperId
		// and shopperParentId null. If no machine has the id, null is returned.
		if (machines != null && !machines.isEmpty()) {
			return machines.get(0);
		}
		return null;
	}

}
