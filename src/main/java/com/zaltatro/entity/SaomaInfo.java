/*
 * JPA entity for table box_saoma_info, holding a ucode string and an Integer state under a
 * generated id.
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
 * 扫码信息：按ucode查找、更新状态、删除
 */
@Entity
@Table(name = "box_saoma_info")
@Access(AccessType.FIELD)
public class SaomaInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * No unique constraint is declared on ucode, so a lookup by ucode can return more than one
	 * row.
	 */
	@Column(name = "ucode")
	private String ucode;

	/**
	 * Integer wrapper: it may be null and should be compared with equals.
	 */
	@Column(name = "state")
	private Integer state;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUcode() {
		return ucode;
	}

	public void setUcode(String ucode) {
		this.ucode = ucode;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
