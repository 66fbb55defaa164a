/*
 * JPA entity for table box_fmcg_goods describing a sellable item: code, name, category, type,
 * size, unit, three prices, image path, brand, origin, description, the owning shopperId and
 * shopperPid, and a status. It extends FmcgEntity, so rows also carry create_time, modify_time and
 * version. Status acts as a soft-delete flag rather than rows being removed.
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
 * 快消商品：总店(shopper_id = shopper_pid)或分店的商品，status 0正常 -1删除
 */
@Entity
@Table(name = "box_fmcg_goods")
@Access(AccessType.FIELD)
public class FmcgGoods extends FmcgEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * No unique constraint is declared on code here, so the same code may occur in several rows.
	 */
	@Column(name = "code")
	private String code;

	@Column(name = "name")
	private String name;

	/**
	 * A plain Integer column, not a mapped association, so loading goods loads no category and no
	 * reference is checked here.
	 */
	@Column(name = "category_id")
	private Integer categoryId;

	@Column(name = "type")
	private Integer type;

	@Column(name = "size")
	private String size;

	@Column(name = "unit_code")
	private String unitCode;

	/**
	 * price, vipPrice and activePrice are separate nullable BigDecimal values, and choosing which
	 * one applies is not done here. Compare them with compareTo, because equals also weighs scale,
	 * so 9.9 and 9.90 differ under equals.
	 */
	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "vip_price")
	private BigDecimal vipPrice;

	@Column(name = "active_price")
	private BigDecimal activePrice;

	@Column(name = "img_path")
	private String imgPath;

	@Column(name = "brand")
	private String brand;

	@Column(name = "origin")
	private String origin;

	@Column(name = "description")
	private String description;

	/**
	 * A head-store item has shopperId equal to shopperPid, for example both 7. Nothing in this
	 * class enforces that equality, so it depends on the code that writes the row.
	 */
	@Column(name = "shopper_id")
	private Integer shopperId;

	@Column(name = "shopper_pid")
	private Integer shopperPid;

	/**
	 * Soft-delete flag: a removed item keeps its row with status -1, so listings must filter on
	 * status 0. A null status matches neither value.
	 */
	@Column(name = "status")
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(BigDecimal vipPrice) {
		this.vipPrice = vipPrice;
	}

	public BigDecimal getActivePrice() {
		return activePrice;
	}

	public void setActivePrice(BigDecimal activePrice) {
		this.activePrice = activePrice;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
