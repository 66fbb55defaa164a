/*
 * JPA entity for table box_intercept_applications, listing application names with a status flag
 * that decides whether each one is intercepted.
 */
package com.zaltatro.entity;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 拦截的应用：status为1时拦截
 */
@Entity
@Table(name = "box_intercept_applications")
@Access(AccessType.FIELD)
public class InterceptApplications implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * No unique constraint is declared on app_name, so the same name may appear in several rows
	 * with different statuses.
	 */
	@Column(name = "app_name")
	private String appName;

	/**
	 * Nullable Integer; a null status is not equal to 1.
	 */
	@Column(name = "status")
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
