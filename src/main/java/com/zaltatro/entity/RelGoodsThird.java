/*
 * JPA entity for table box_rel_goods_third. Each row pairs a local goodsId with a thirdGoodsId for
 * one shopperId and shopperPid.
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
 * 商品与第三方平台商品（口碑商品）的关联
 */
@Entity
@Table(name = "box_rel_goods_third")
@Access(AccessType.FIELD)
public class RelGoodsThird implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * All four references are Long columns, while the row's own id is Integer. They are plain
	 * values, not associations, so no referenced row is checked or loaded.
	 */
	@Column(name = "shopper_id")
	private Long shopperId;

	@Column(name = "shopper_pid")
	private Long shopperPid;

	@Column(name = "goods_id")
	private Long goodsId;

	/**
	 * No unique constraint is declared here, so one goodsId may be linked to several thirdGoodsId
	 * values.
	 */
	@Column(name = "third_goods_id")
	private Long thirdGoodsId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Long getShopperId() {
		return shopperId;
	}

	public void setShopperId(Long shopperId) {
		this.shopperId = shopperId;
	}

	public Long getShopperPid() {
		return shopperPid;
	}

	public void setShopperPid(Long shopperPid) {
		this.shopperPid = shopperPid;
	}

	public Long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public Long getThirdGoodsId() {
		return thirdGoodsId;
	}

	public void setThirdGoodsId(Long thirdGoodsId) {
		this.thirdGoodsId = thirdGoodsId;
	}
}
