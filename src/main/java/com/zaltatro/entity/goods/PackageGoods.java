/*
 * JPA entity for table box_package_goods. Each row links one Goods through the goods_id foreign
 * key and has an identity id that the database generates on insert.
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
 * 套餐商品所含的商品
 */
@Entity
@Table(name = "box_package_goods")
@Access(AccessType.FIELD)
public class PackageGoods implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * Many-to-one, so the same goods may appear in several rows, and it is loaded eagerly by the
	 * JPA default.
	 */
	@ManyToOne
	@JoinColumn(name = "goods_id")
	private Goods goods;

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
}
