/*
 * Mapped superclass that adds create_time, modify_time and version columns to each entity
 * extending it. It declares no id, so every subclass maps its own.
 */
package com.zaltatro.entity.base;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * 快消实体基类：创建时间、修改时间和版本号由FmcgBaseDaoImpl维护
 */
@MappedSuperclass
public abstract class FmcgEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "create_time")
	private Date createTime;

	@Column(name = "modify_time")
	private Date modifyTime;

	@Column(name = "version")
	private Integer version;

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
}
