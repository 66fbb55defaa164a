/*
 * Maps rows of the box_supplier_category table through three columns: a generated id, a depth
 * value and a sort order. Only these three columns are mapped, so the provider reads and writes
 * nothing else of each row through this class.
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
 * 供货商的商品分类
 */
@Entity
@Table(name = "box_supplier_category")
@Access(AccessType.FIELD)
public class SupplierCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database's identity column supplies the id on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "deep")
	private Integer deep;

	/**
	 * Unlike Category, which binds sortCode to sort_index, this sortCode is bound to a column
	 * named sort_code.
	 */
	@Column(name = "sort_code")
	private Integer sortCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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
}
