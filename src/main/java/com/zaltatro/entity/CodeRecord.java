/*
 * JPA entity for table box_code_record, storing a code issued to a mobile number together with an
 * expiry time and a state flag.
 */
package com.zaltatro.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 验证码记录：state为1时有效
 */
@Entity
@Table(name = "box_code_record")
@Access(AccessType.FIELD)
public class CodeRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "code")
	private String code;

	@Column(name = "mobile")
	private String mobile;

	/**
	 * Expiry moment stored as java.util.Date. Nothing in this class compares it with the current
	 * time, so a record whose state still marks it valid may already be past this time.
	 */
	@Column(name = "invalid_time")
	private Date invalidTime;

	/**
	 * Compare with equals rather than ==, since this is an Integer wrapper and may be null.
	 */
	@Column(name = "state")
	private Integer state;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Date getInvalidTime() {
		return invalidTime;
	}

	public void setInvalidTime(Date invalidTime) {
		this.invalidTime = invalidTime;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
