/*
 * JPA entity for table box_fmcg_goods_conversion, linking a larger-unit goods id to a smaller-unit
 * goods id with an integer multiplier. It does not extend FmcgEntity, so it has no timestamps or
 * version.
 */
package com.zaltatro.entity.fmcg;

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
 * 商品单位换算：大单位商品(goods_id) = conversion_quantity × 小单位商品(ref_goods_id)
 */
@Entity
@Table(name = "box_fmcg_goods_conversion")
@Access(AccessType.FIELD)
public class FmcgGoodsConversion implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "goods_id")
	private Integer goodsId;

	@Column(name = "ref_goods_id")
	private Integer refGoodsId;

	/**
	 * Worked example: with conversionQuantity 12, three units of goodsId equal 3 × 12 = 36 units
	 * of refGoodsId, and 36 small units convert back to 36 / 12 = 3. As an Integer it holds only
	 * whole multipliers and may be null.
	 */
	@Column(name = "conversion_quantity")
	private Integer conversionQuantity;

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

	public Integer getRefGoodsId() {
		return refGoodsId;
	}

	public void setRefGoodsId(Integer refGoodsId) {
		this.refGoodsId = refGoodsId;
	}

	public Integer getConversionQuantity() {
		return conversionQuantity;
	}

	public void setConversionQuantity(Integer conversionQuantity) {
		this.conversionQuantity = conversionQuantity;
	}
}
