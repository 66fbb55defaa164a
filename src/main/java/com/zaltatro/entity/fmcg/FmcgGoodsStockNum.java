/*
 * JPA entity for table box_fmcg_goods_stock_num, holding the stock quantity of one goods id for a
 * shopperId and shopperPid. Through FmcgEntity it also carries create_time, modify_time and
 * version.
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
 * 商品在某个商家的库存数量
 */
@Entity
@Table(name = "box_fmcg_goods_stock_num")
@Access(AccessType.FIELD)
public class FmcgGoodsStockNum extends FmcgEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * No unique constraint on goodsId and shopperId is declared here, so nothing in this mapping
	 * stops two stock rows for the same goods at the same shopper.
	 */
	@Column(name = "goods_id")
	private Integer goodsId;

	@Column(name = "shopper_id")
	private Integer shopperId;

	@Column(name = "shopper_pid")
	private Integer shopperPid;

	/**
	 * BigDecimal, so fractional quantities such as 2.5 are possible. Nothing here forbids negative
	 * values, and a missing quantity reads as null, not zero.
	 */
	@Column(name = "stock_quantity")
	private BigDecimal stockQuantity;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public Integer getShopperId() {
		return shopperId;
	}

	public void setShopperId(Integer shopperId) {
		this.shopperId = shopperId;
	}

	public Integer getShopperPid() {
		return shopperPid;
	}

	public void setShopperPid(Integer shopperPid) {
		this.shopperPid = shopperPid;
	}

	public BigDecimal getStockQuantity() {
		return stockQuantity;
	}

	public void setStockQuantity(BigDecimal stockQuantity) {
		this.stockQuantity = stockQuantity;
	}
}
