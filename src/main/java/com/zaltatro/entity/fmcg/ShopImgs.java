/*
 * Maps one entry of a shop's image library in the box_shop_imgs table. The same class stands for
 * both pictures and folders, so readers must test imageUrl before treating a row as an image.
 * Owner ids and folder names are plain columns with no associations or tree mapping. The accessors
 * only copy values through.
 */
package com.zaltatro.entity.fmcg;

import java.io.Serializable;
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
 * 商家图片库：图片(image_url非空)或文件夹(dir)
 */
@Entity
@Table(name = "box_shop_imgs")
@Access(AccessType.FIELD)
public class ShopImgs implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database generates the id on insert; it is null on an unsaved object.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * Both owner columns are bare Integers; filtering a library by shop compares these values
	 * directly.
	 */
	@Column(name = "shopper_id")
	private Integer shopperId;

	@Column(name = "shopper_pid")
	private Integer shopperPid;

	/**
	 * Folders are identified by this text alone, so renaming a folder means updating every row
	 * that carries the old name.
	 */
	@Column(name = "dir")
	private String dir;

	/**
	 * Two separate URL columns are stored; nothing in this class keeps them in step when one
	 * changes.
	 */
	@Column(name = "image_url")
	private String imageUrl;

	@Column(name = "image_url_local")
	private String imageUrlLocal;

	@Column(name = "origin_name")
	private String originName;

	/**
	 * No annotation fills createTime automatically, so it stays null unless a caller sets it
	 * before saving.
	 */
	@Column(name = "create_time")
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrlLocal() {
		return imageUrlLocal;
	}

	public void setImageUrlLocal(String imageUrlLocal) {
		this.imageUrlLocal = imageUrlLocal;
	}

	public String getOriginName() {
		return originName;
	}

	public void setOriginName(String originName) {
		this.originName = originName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
