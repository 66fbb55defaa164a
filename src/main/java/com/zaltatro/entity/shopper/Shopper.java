/*
 * Maps one merchant account in the box_shopper table, with login, profile, image and type fields.
 * A branch points to its head store through a self-referencing many-to-one association on
 * parent_id, fetched lazily. All other fields are plain columns that the accessors copy through
 * unchanged. No field is filled automatically except the generated id.
 */
package com.zaltatro.entity.shopper;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 商家（总店或分店）：分店的parent为其总店
 */
@Entity
@Table(name = "box_shopper")
@Access(AccessType.FIELD)
public class Shopper implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database's identity column generates the id, so it is null until the shopper is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * With LAZY fetch, the parent's state is loaded only when first read, and that read needs an
	 * open persistence context; reading it after the context closes may fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "parent_id")
	private Shopper parent;

	@Column(name = "username")
	private String username;

	@Column(name = "password")
	private String password;

	@Column(name = "nick")
	private String nick;

	/**
	 * Activity is an Integer code rather than a Boolean, and a new object holds null here.
	 */
	@Column(name = "is_active")
	private Integer isActive;

	@Column(name = "alipay_user_id")
	private String alipayUserId;

	@Column(name = "contact_phone")
	private String contactPhone;

	@Column(name = "head_img")
	private String headImg;

	@Column(name = "back_ground_img")
	private String backGroundImg;

	@Column(name = "min_logo")
	private String minLogo;

	@Column(name = "description")
	private String description;

	@Column(name = "address")
	private String address;

	/**
	 * Nothing in the mapping sets createTime, so it stays null unless a caller assigns it before
	 * saving.
	 */
	@Column(name = "create_time")
	private Date createTime;

	/**
	 * These four column names are camelCase, unlike the snake_case columns above, and must match
	 * the table exactly as written.
	 */
	@Column(name = "typeId")
	private String typeId;

	@Column(name = "typeId1")
	private String typeId1;

	@Column(name = "typeId2")
	private String typeId2;

	@Column(name = "typeId3")
	private String typeId3;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * This may return an uninitialised proxy rather than a loaded Shopper; its fields are fetched
	 * on first access.
	 */
	public Shopper getParent() {
		return parent;
	}

	public void setParent(Shopper parent) {
		this.parent = parent;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public Integer getIsActive() {
		return isActive;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}

	public String getAlipayUserId() {
		return alipayUserId;
	}

	public void setAlipayUserId(String alipayUserId) {
		this.alipayUserId = alipayUserId;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getBackGroundImg() {
		return backGroundImg;
	}

	public void setBackGroundImg(String backGroundImg) {
		this.backGroundImg = backGroundImg;
	}

	public String getMinLogo() {
		return minLogo;
	}

	public void setMinLogo(String minLogo) {
		this.minLogo = minLogo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeId1() {
		return typeId1;
	}

	public void setTypeId1(String typeId1) {
		this.typeId1 = typeId1;
	}

	public String getTypeId2() {
		return typeId2;
	}

	public void setTypeId2(String typeId2) {
		this.typeId2 = typeId2;
	}

	public String getTypeId3() {
		return typeId3;
	}

	public void setTypeId3(String typeId3) {
		this.typeId3 = typeId3;
	}
}
