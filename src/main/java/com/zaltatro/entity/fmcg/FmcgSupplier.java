/*
 * Maps one supplier record in the box_fmcg_supplier table, owned by a shopper through a bare
 * shopperId, and extends FmcgEntity. Contact fields are free text. The two rebate points are
 * BigDecimal percentages that callers apply to amounts. The class computes nothing; the accessors
 * store and return values as given.
 */
package com.zaltatro.entity.fmcg;

import com.zaltatro.entity.base.FmcgEntity;

import java.math.BigDecimal;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 快消供应商：status 0为有效；返点为百分数
 */
@Entity
@Table(name = "box_fmcg_supplier")
@Access(AccessType.FIELD)
public class FmcgSupplier extends FmcgEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * The id is assigned by the database's identity column on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * The owning shopper is kept as a plain id, so lookups by shopper compare integers and load no
	 * Shopper.
	 */
	@Column(name = "shopper_id")
	private Integer shopperId;

	@Column(name = "supplier_name")
	private String supplierName;

	@Column(name = "contact_name")
	private String contactName;

	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "address")
	private String address;

	/**
	 * As percentages, a point of 3.5 applied to 200.00 gives 200.00 × 3.5 / 100 = 7.00.
	 * BigDecimal.divide needs a scale or rounding mode whenever the quotient does not terminate,
	 * for example dividing by 3.
	 */
	@Column(name = "distribution_rebate_point")
	private BigDecimal distributionRebatePoint;

	/**
	 * This is held separately from the distribution point; nothing here relates the two values or
	 * bounds them to 0–100.
	 */
	@Column(name = "regular_rebate_point")
	private BigDecimal regularRebatePoint;

	/**
	 * Because only 0 marks a usable supplier, selection lists must filter on status = 0. A new
	 * object holds null, which does not count as 0.
	 */
	@Column(name = "status")
	private Integer status;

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

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public BigDecimal getDistributionRebatePoint() {
		return distributionRebatePoint;
	}

	public void setDistributionRebatePoint(BigDecimal distributionRebatePoint) {
		this.distributionRebatePoint = distributionRebatePoint;
	}

	public BigDecimal getRegularRebatePoint() {
		return regularRebatePoint;
	}

	public void setRegularRebatePoint(BigDecimal regularRebatePoint) {
		this.regularRebatePoint = regularRebatePoint;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
