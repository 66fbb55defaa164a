/*
 * Maps one row of the box_fmcg_standard_goods table as a barcode-keyed goods record. Field access
 * means the persistence provider reads and writes the fields directly. It holds no logic: each
 * getter returns its field and each setter stores its argument unchanged. Choosing the newest row
 * for a barcode is left to callers.
 */
package com.zaltatro.entity.fmcg;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 标准商品库(按条码)：version越大越新
 */
@Entity
@Table(name = "box_fmcg_standard_goods")
@Access(AccessType.FIELD)
public class FmcgStandardGoods implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id through an identity column on insert, so a new object has a null
	 * id until it is persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * The mapping declares no unique constraint on code, so several rows can share one barcode and
	 * differ only by version.
	 */
	@Column(name = "code")
	private String code;

	@Column(name = "name")
	private String name;

	/**
	 * BigDecimal keeps the price exact. Use compareTo to compare prices, because equals also
	 * checks scale: 2.0 and 2.00 are compareTo-equal but not equals-equal.
	 */
	@Column(name = "price")
	private BigDecimal price;

	@Column(name = "img_path")
	private String imgPath;

	@Column(name = "size")
	private String size;

	@Column(name = "category_id")
	private Integer categoryId;

	@Column(name = "is_weight")
	private Integer isWeight;

	/**
	 * version is a boxed Double. To find the newest row, compare the values numerically, and check
	 * for null first, because unboxing a null version throws NullPointerException.
	 */
	@Column(name = "version")
	private Double version;

	@Column(name = "modify_time")
	private Date modifyTime;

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

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public Integer getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public Integer getIsWeight() {
		return isWeight;
	}

	public void setIsWeight(Integer isWeight) {
		this.isWeight = isWeight;
	}

	/**
	 * Returns the stored value as is, including null for a row whose version column is empty.
	 */
	public Double getVersion() {
		return version;
	}

	public void setVersion(Double version) {
		this.version = version;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
}
