package com.zaltatro.dao;

import com.zaltatro.entity.machine.Machine;
import com.zaltatro.entity.shopper.Shopper;

import java.util.List;
import java.util.Map;

/**
 * Machine ids are Long and shopper ids are Integer throughout. Keep the two types apart when
 * passing ids.
 */
public interface MachineDao extends BaseDao<Machine> {

	/**
	 * 根据用户id，查询设备（机器）信息
	 * @param shopperId
	 * @return
	 */
	List<Map<String, Object>> findAllMachine(Integer shopperId);

	/**
	 * 查询商家可用的设备
	 * @param shopper
	 * @param id
	 * @return
	 */
	List<Map<String, Object>> findUseableMachine(Shopper shopper, Long id);

	/**
	 * 根据商家id和类型查询设备
	 * @param shopperId
	 * @param type
	 * @return
	 */
	Map<String, Object> findMachineByShopperId(Integer shopperId, Integer type);
	/**
	 * 查询桌台信息
	 * @param shopperId
	 * @return
	 */
	List<Map<String, Object>> getMachines(Integer shopperId);

	/**
	 * Takes a Long machine id and returns a single map.
	 */
	Map<String, Object> findMachineById(Long machineId);

}
