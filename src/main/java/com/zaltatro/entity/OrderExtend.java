/*
 * JPA entity for box_order_extend, holding extra data for an order: a job number and employee
 * name, a source code and the guide's job number. It is tied to its order only by the unique
 * orderNum string, not by a JPA association, so loading an Order does not load this row, and
 * callers must look it up by number. Field access is declared, so the provider bypasses the
 * getters and setters.
 */
package com.zaltatro.entity;

import com.zaltatro.entity.shopper.Shopper;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "box_order_extend")
@Access(AccessType.FIELD)
public class OrderExtend implements Serializable {
	private static final long serialVersionUID = -169337453883224360L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;
	
	@Column(name = "order_num", unique = true)
	private String orderNum;
	
	@ManyToOne
	@JoinColumn(name = "shopper_id")
	private Shopper shopper;
	
	@Column(name = "job_num")
	private String jobNum;
	
	/**
	 * The varchar(16) limit exists only in the generated DDL; this class does not shorten longer
	 * names before saving.
	 */
	@Column(name = "employee_name", columnDefinition = "varchar(16)")
	private String employeeName;
	
	/**
	 * Primitive int initialised to 0, so it never reads null, and a NULL in the column cannot be
	 * loaded into it.
	 */
	@Column(name = "source", columnDefinition = "int(11) default 0")
	private int source = 0;
	
	/***工号
	 * 
	 * 导购销售时对应的导购工号
	 * 
	 */
	@Column(name = "guide_job_num", columnDefinition = "varchar(255)")
	private String guideJobJum;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public Shopper getShopper() {
		return shopper;
	}

	public void setShopper(Shopper shopper) {
		this.shopper = shopper;
	}

	public String getJobNum() {
		return jobNum;
	}

	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public String getGuideJobJum() {
		return guideJobJum;
	}

	public void setGuideJobJum(String guideJobJum) {
		this.guideJobJum = guideJobJum;
	}
	
}
