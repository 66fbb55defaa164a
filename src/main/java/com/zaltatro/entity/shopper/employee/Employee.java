/*
 * Maps one employee of a shop in the box_shopper_employee table. Ownership is held in two plain
 * Integer ids, parentId and shopperId, with no mapped associations, so callers choose which column
 * to query by. Login, job and position fields are plain columns. The accessors copy values through
 * unchanged.
 */
package com.zaltatro.entity.shopper.employee;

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
 * 商家员工：总店员工parentId为总店且shopperId为空，分店员工shopperId为分店；mark为-1时有效
 */
@Entity
@Table(name = "box_shopper_employee")
@Access(AccessType.FIELD)
public class Employee implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database's identity column supplies the id on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "name")
	private String name;

	@Column(name = "job_num")
	private String jobNum;

	@Column(name = "phone")
	private String phone;

	@Column(name = "password")
	private String password;

	/**
	 * To list a head store's own staff, query by parentId and require a null shopperId; a branch's
	 * staff are found by shopperId.
	 */
	@Column(name = "parent_id")
	private Integer parentId;

	@Column(name = "shopper_id")
	private Integer shopperId;

	/**
	 * A new Employee has a null mark, which is not -1, so it counts as inactive until mark is set.
	 */
	@Column(name = "mark")
	private Integer mark;

	/**
	 * The numeric position and positionName are stored separately, and nothing here keeps the name
	 * in step with the number.
	 */
	@Column(name = "position")
	private Integer position;

	@Column(name = "position_name")
	private String positionName;

	@Column(name = "roster")
	private Integer roster;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJobNum() {
		return jobNum;
	}

	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getShopperId() {
		return shopperId;
	}

	public void setShopperId(Integer shopperId) {
		this.shopperId = shopperId;
	}

	public Integer getMark() {
		return mark;
	}

	public void setMark(Integer mark) {
		this.mark = mark;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public Integer getRoster() {
		return roster;
	}

	public void setRoster(Integer roster) {
		this.roster = roster;
	}
}
