/*
 * Deletes, finds and updates SaomaInfo records by ucode through HQL on the current Hibernate
 * session. updateState builds on findByUcode, so when several records share a ucode, only the
 * newest by id has its state changed.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.SaomaInfoDao;
import com.zaltatro.entity.SaomaInfo;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 所有消息推送表  包括散码推送消息
 */
@Repository
public class SaomaInfoDaoImpl extends BaseDaoImpl<SaomaInfo> implements SaomaInfoDao{

	/**
	 * 根据ucode删除扫码信息
	 * @param ucode
	 * @return 是否删除了记录
	 */
	@Override
	public boolean deleteByUcode(String ucode){
		StringBuffer hql = new StringBuffer();
		hql.append(" delete from SaomaInfo s where s.ucode=? ");
		Query qy = getSession().createQuery(hql.toString());
		qy.setParameter(0, ucode);
		// executeUpdate runs a bulk delete of every row with this ucode and returns how many rows
		// were removed.
		int result = qy.executeUpdate();
		if(result>0){
			return true;
		}else{
			return false;
		}
	}
			
	/**
	 * 根据ucode查找 SaomaInfo
	 * @param ucode
	 * @return 最新一条记录，不存在时为null
	 */
	@Override
	public SaomaInfo findByUcode(String ucode){
		StringBuffer hql = new StringBuffer();
		// Ordering by id descending puts the newest record first.
		hql.append("  from SaomaInfo s where s.ucode=? order by s.id desc ");
		Query qy = getSession().createQuery(hql.toString());
		qy.setParameter(0, ucode);
		List list = qy.list();
		if(list!=null && list.size()>0){
			return (SaomaInfo)list.get(0);
		}
		return null;
	}
	
	/**
	 * 根据ucode更新状态
	 * @param ucode
	 * @return 更新后的记录，不存在时为null
	 */
	@Override
	public SaomaInfo updateState(String ucode,Integer state){
		SaomaInfo saomaInfo = findByUcode(ucode);
		if(saomaInfo!=null){
			saomaInfo.setState(state);
			update(saomaInfo);
		}
		return saomaInfo;
	}
	
	
	
}
