/*
 * Maps one size (specification) row in the box_size table, attached to a Goods through a
 * many-to-one on goods_id. JPA fetches many-to-one associations eagerly by default, so loading a
 * Size also loads its Goods. The other fields are plain columns that the accessors copy through
 * unchanged.
 */
package com.zaltatro.entity.goods;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 商品规格：所属商品、排序、是否默认规格、价格
 */
@Entity
@Table(name = "box_size")
@Access(AccessType.FIELD)
public class Size implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * This side owns the goods_id column, so setGoods is what changes the stored link.
	 */
	@ManyToOne
	@JoinColumn(name = "goods_id")
	private Goods goods;

	@Column(name = "sort_code")
	private Integer sortCode;

	/**
	 * New objects start as false in Java. The columnDefinition default of 0 applies only to schema
	 * generation and to inserts that omit the column.
	 */
	@Column(name = "default_size", columnDefinition = "tinyint(1) default 0")
	private Boolean defaultSize = false;

	/**
	 * The price is a Double, so sums are binary floating point; for example, 0.1 + 0.2 yields
	 * 0.30000000000000004, not 0.3.
	 */
	@Column(name = "price")
	private Double price;

	@Column(name = "num")
	private Integer num;

	@Column(name = "type")
	private String type;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	public Integer getSortCode() {
		return sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	public Boolean getDefaultSize() {
		return defaultSize;
	}

	/**
	 * Passing null replaces the false default, and the row is then written with NULL rather than
	 * 0.
	 */
	public void setDefaultSize(Boolean defaultSize) {
		this.defaultSize = defaultSize;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
