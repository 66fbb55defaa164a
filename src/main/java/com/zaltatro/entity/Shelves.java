/*
 * JPA entity for table box_shelves, linking a goods id to a shopper id with an isValid flag.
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
 * 商品上架记录：商品在某个商家是否上架
 */
@Entity
@Table(name = "box_shelves")
@Access(AccessType.FIELD)
public class Shelves implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * goodsId and shopperId are plain Integer columns, not associations. No unique constraint on
	 * the pair is declared, so this mapping does not prevent duplicate rows for one goods and
	 * shopper.
	 */
	@Column(name = "goods_id")
	private Integer goodsId;

	@Column(name = "shopper_id")
	private Integer shopperId;

	/**
	 * Integer wrapper, so it can be null as well as hold a flag value.
	 */
	@Column(name = "is_valid")
	private Integer isValid;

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

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
