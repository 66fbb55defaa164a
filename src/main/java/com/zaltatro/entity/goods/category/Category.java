/*
 * Maps one product category of a shop in the box_category table. The hierarchy is built from a
 * parentId column holding a bare Long and a depth column, not from mapped associations. Each tree
 * walk therefore needs one lookup per level. The field named sortCode is bound to the sort_index
 * column.
 */
package com.zaltatro.entity.goods.category;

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
 * 商家的商品分类（id为BIGINT，CategoryDaoImpl按BigInteger读取）；sortCode即sort_index列
 */
@Entity
@Table(name = "box_category")
@Access(AccessType.FIELD)
public class Category implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This id is a Long. Long.equals against a BigInteger is always false even for the same
	 * number, so convert with longValue() before comparing.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	@Column(name = "name")
	private String name;

	@Column(name = "shopper_id")
	private Integer shopperId;

	/**
	 * The parent is a raw id, so nothing prevents it from naming a missing category or the row
	 * itself.
	 */
	@Column(name = "parent_id")
	private Long parentId;

	@Column(name = "deep")
	private Integer deep;

	@Column(name = "sort_index")
	private Integer sortCode;

	/**
	 * The flag is stored as an Integer code, not a Boolean, and a new object holds null until it
	 * is set.
	 */
	@Column(name = "is_discount")
	private Integer isDiscount;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getShopperId() {
		return shopperId;
	}

	public void setShopperId(Integer shopperId) {
		this.shopperId = shopperId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getDeep() {
		return deep;
	}

	public void setDeep(Integer deep) {
		this.deep = deep;
	}

	public Integer getSortCode() {
		return sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	public Integer getIsDiscount() {
		return isDiscount;
	}

	public void setIsDiscount(Integer isDiscount) {
		this.isDiscount = isDiscount;
	}
}
