/*
 * Maps one stock-in order header in the box_fmcg_stock_in table and extends FmcgEntity. Detail
 * rows find their header through the stockInNum string, not through the generated id. Shopper and
 * supplier links are plain Integer columns, so loading this entity loads no related objects.
 * Totals, balance figures and status are set by callers; the accessors copy values through
 * unchanged.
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
 * 快消入库单：明细FmcgStockInDetail按stock_in_num关联；status -1已删除、0未确认、1已确认；balance_status 2已结清
 */
@Entity
@Table(name = "box_fmcg_stock_in")
@Access(AccessType.FIELD)
public class FmcgStockIn extends FmcgEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * The id is generated by the database on insert, so it cannot be used to link details before
	 * the header is saved; the stockInNum string serves that role.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * Detail rows match on this string. Changing it after details are saved leaves them pointing
	 * at a number that no header carries.
	 */
	@Column(name = "stock_in_num")
	private String stockInNum;

	@Column(name = "stock_out_num")
	private String stockOutNum;

	/**
	 * These are stored as bare ids with no association mapping, so nothing here checks that the
	 * supplier or shopper exists.
	 */
	@Column(name = "supplier_id")
	private Integer supplierId;

	@Column(name = "shopper_id_in")
	private Integer shopperIdIn;

	@Column(name = "shopper_pid_in")
	private Integer shopperPidIn;

	/**
	 * The three totals are stored values, not computed from the details. After editing detail
	 * rows, callers must recompute and save them here.
	 */
	@Column(name = "total_quantity")
	private BigDecimal totalQuantity;

	@Column(name = "total_amount")
	private BigDecimal totalAmount;

	@Column(name = "total_cost")
	private BigDecimal totalCost;

	@Column(name = "advance_payment")
	private BigDecimal advancePayment;

	/**
	 * Only the value 2 has a stated meaning. A new object holds null here until a caller sets a
	 * code.
	 */
	@Column(name = "balance_status")
	private Integer balanceStatus;

	@Column(name = "balance_amount")
	private BigDecimal balanceAmount;

	@Column(name = "operator")
	private String operator;

	@Column(name = "remark")
	private String remark;

	/**
	 * Deleted orders keep their row with status -1, so any query meant to list live orders must
	 * filter on status.
	 */
	@Column(name = "status")
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStockInNum() {
		return stockInNum;
	}

	public void setStockInNum(String stockInNum) {
		this.stockInNum = stockInNum;
	}

	public String getStockOutNum() {
		return stockOutNum;
	}

	public void setStockOutNum(String stockOutNum) {
		this.stockOutNum = stockOutNum;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	public Integer getShopperIdIn() {
		return shopperIdIn;
	}

	public void setShopperIdIn(Integer shopperIdIn) {
		this.shopperIdIn = shopperIdIn;
	}

	public Integer getShopperPidIn() {
		return shopperPidIn;
	}

	public void setShopperPidIn(Integer shopperPidIn) {
		this.shopperPidIn = shopperPidIn;
	}

	public BigDecimal getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(BigDecimal totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public BigDecimal getAdvancePayment() {
		return advancePayment;
	}

	public void setAdvancePayment(BigDecimal advancePayment) {
		this.advancePayment = advancePayment;
	}

	public Integer getBalanceStatus() {
		return balanceStatus;
	}

	public void setBalanceStatus(Integer balanceStatus) {
		this.balanceStatus = balanceStatus;
	}

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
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

	/**
	 * Moving an order to -1 is only a field change; its detail rows are not touched by this
	 * setter.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}
}
