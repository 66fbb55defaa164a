/*
 * JPA entity for table box_fmcg_check, the header of a stock check: its number, operator, shopper,
 * stored totals, remark and status. It extends FmcgEntity, so each row also carries create_time,
 * modify_time and version, which this class never sets itself.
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
 * 快消盘库单：明细在box_fmcg_check_detail，按check_num关联；status为-1表示已删除
 */
@Entity
@Table(name = "box_fmcg_check")
@Access(AccessType.FIELD)
public class FmcgCheck extends FmcgEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * No unique constraint is declared on check_num in this mapping; detail rows are matched by
	 * this value, not by id.
	 */
	@Column(name = "check_num")
	private String checkNum;

	@Column(name = "operator")
	private String operator;

	@Column(name = "shopper_id")
	private Integer shopperId;

	/**
	 * The totals are stored BigDecimal values, not computed from detail rows here, so they change
	 * only when set. Compare them with compareTo, because BigDecimal.equals also compares scale,
	 * so 5.0 and 5.00 are not equal under equals.
	 */
	@Column(name = "total_quantity")
	private BigDecimal totalQuantity;

	/**
	 * totalQuantityOnline and totalAmountOnline are independent of totalQuantity and totalAmount;
	 * no code here computes one from the other.
	 */
	@Column(name = "total_quantity_online")
	private BigDecimal totalQuantityOnline;

	@Column(name = "total_amount")
	private BigDecimal totalAmount;

	@Column(name = "total_amount_online")
	private BigDecimal totalAmountOnline;

	@Column(name = "remark")
	private String remark;

	/**
	 * Soft-delete marker: deleted checks keep their rows, so queries for live checks must filter
	 * out status -1. A null status is not -1.
	 */
	@Column(name = "status")
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCheckNum() {
		return checkNum;
	}

	public void setCheckNum(String checkNum) {
		this.checkNum = checkNum;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Integer getShopperId() {
		return shopperId;
	}

	public void setShopperId(Integer shopperId) {
		this.shopperId = shopperId;
	}

	public BigDecimal getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(BigDecimal totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	public BigDecimal getTotalQuantityOnline() {
		return totalQuantityOnline;
	}

	public void setTotalQuantityOnline(BigDecimal totalQuantityOnline) {
		this.totalQuantityOnline = totalQuantityOnline;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getTotalAmountOnline() {
		return totalAmountOnline;
	}

	public void setTotalAmountOnline(BigDecimal totalAmountOnline) {
		this.totalAmountOnline = totalAmountOnline;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
