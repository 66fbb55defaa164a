/*
 * Maps one stock-out order header in the box_fmcg_stock_out table and extends FmcgEntity. The
 * sending and receiving shoppers are bare Integer ids rather than mapped associations. The
 * matching stock-in order is referenced only by its stockInNum string, so keeping the two
 * documents linked is up to callers. The accessors copy each field through unchanged.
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
 * 快消出库单：从shopper_id_out发往shopper_id_in，对方入库单为stock_in_num；明细在box_fmcg_stock_out_detail；status为-1表示已删除
 */
@Entity
@Table(name = "box_fmcg_stock_out")
@Access(AccessType.FIELD)
public class FmcgStockOut extends FmcgEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * The database generates the id on insert, so it is null on a new object until it is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "stock_out_num")
	private String stockOutNum;

	/**
	 * Both shopper columns are plain ids, so loading a stock-out never triggers a Shopper query
	 * and never checks that either shopper exists.
	 */
	@Column(name = "shopper_id_out")
	private Integer shopperIdOut;

	@Column(name = "shopper_id_in")
	private Integer shopperIdIn;

	/**
	 * This is a text reference with no foreign-key mapping, so a number that matches no stock-in
	 * order is not detected here.
	 */
	@Column(name = "stock_in_num")
	private String stockInNum;

	/**
	 * The totals are stored, not derived from the detail table, and must be rewritten whenever the
	 * details change.
	 */
	@Column(name = "total_quantity")
	private BigDecimal totalQuantity;

	@Column(name = "total_amount")
	private BigDecimal totalAmount;

	@Column(name = "total_cost")
	private BigDecimal totalCost;

	@Column(name = "operator")
	private String operator;

	@Column(name = "remark")
	private String remark;

	/**
	 * A row with -1 stays in the table, so listings must exclude it explicitly.
	 */
	@Column(name = "status")
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStockOutNum() {
		return stockOutNum;
	}

	public void setStockOutNum(String stockOutNum) {
		this.stockOutNum = stockOutNum;
	}

	public Integer getShopperIdOut() {
		return shopperIdOut;
	}

	public void setShopperIdOut(Integer shopperIdOut) {
		this.shopperIdOut = shopperIdOut;
	}

	public Integer getShopperIdIn() {
		return shopperIdIn;
	}

	public void setShopperIdIn(Integer shopperIdIn) {
		this.shopperIdIn = shopperIdIn;
	}

	public String getStockInNum() {
		return stockInNum;
	}

	public void setStockInNum(String stockInNum) {
		this.stockInNum = stockInNum;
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

	public void setStatus(Integer status) {
		this.status = status;
	}
}
