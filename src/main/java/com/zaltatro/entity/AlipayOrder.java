/*
 * JPA entity for table box_alipay_order with a database-generated id, the owning shopper and the
 * payment time. Field access means the provider reads and writes the fields directly, bypassing
 * the getters and setters.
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
 * 支付宝订单
 */
@Entity
@Table(name = "box_alipay_order")
@Access(AccessType.FIELD)
public class AlipayOrder implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * Stored as a plain integer column rather than a mapped association, so loading an order never
	 * loads a shopper entity.
	 */
	@Column(name = "shopper_id")
	private Integer shopperId;

	@Column(name = "gmt_payment")
	private Date gmtPayment;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getShopperId() {
		return shopperId;
	}

	public void setShopperId(Integer shopperId) {
		this.shopperId = shopperId;
	}

	public Date getGmtPayment() {
		return gmtPayment;
	}

	public void setGmtPayment(Date gmtPayment) {
		this.gmtPayment = gmtPayment;
	}
}
