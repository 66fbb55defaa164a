/*
 * JPA entity for one row of box_koubei_shop, linking an external shop record (alipayShopId,
 * alipayShopName, alipayUserId) to local shopper ids and carrying its online, display and audit
 * state. It is a passive holder: every field has a plain getter and setter, and no method computes
 * anything. @Access(AccessType.FIELD) makes the provider read and write the fields directly, so
 * logic added to a getter or setter is bypassed when rows are loaded or saved. The
 * columnDefinition strings matter only when the provider generates the schema; they do not check
 * values at runtime.
 */
package com.zaltatro.entity;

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
 * 口碑门店
 *
 */
@Entity
@Table(name = "box_koubei_shop")
@Access(AccessType.FIELD)
public class KoubeiShop implements Serializable {
	/**
	 * Fixed serialization id; changing it breaks deserialization of instances serialized before
	 * the change.
	 */
	private static final long serialVersionUID = 1686220018101465905L;
	
	/**
	 * Filled by the identity column on insert, so a new instance has a null id until it is
	 * persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", columnDefinition = "bigint(20)")
	private Integer id;
	
	@Column(name = "alipay_shop_id", columnDefinition="varchar(32)")
	private String alipayShopId;
	
	@Column(name = "alipay_shop_name", columnDefinition="varchar(50)")
	private String alipayShopName;
	
	@Column(name = "alipay_user_id", columnDefinition="varchar(32)")
	private String alipayUserId;
	
	@Column(name = "shopper_pid", columnDefinition = "int(11)")
	private Integer shopperPid;
	
	@Column(name = "shopper_id", columnDefinition = "int(11)")
	private Integer shopperId;
	
	/**
	 * createTime is not filled automatically; it stays null unless a caller assigns it before
	 * saving.
	 */
	@Column(name = "create_time", columnDefinition="datetime")
	private Date createTime;
	
	/**
	 * isOnline, isShow and auditStatus are free strings with no allowed values set in this class,
	 * so any comparison must match exactly what the writers stored, case included.
	 */
	@Column(name = "is_online", columnDefinition="varchar(4)")
	private String isOnline;
	
	@Column(name = "is_show", columnDefinition="varchar(4)")
	private String isShow;
	
	@Column(name = "audit_status", columnDefinition="varchar(32)")
	private String auditStatus;
	
	@Column(name = "audit_desc", columnDefinition="varchar(1000)")
	private String auditDesc;
	
	@Column(name = "store_category_id", columnDefinition="varchar(32)")
	private String storeCategoryId;
	
	/**
	 * contactNumber and notifyMobile are kept as text rather than numbers, so leading zeros and
	 * separators survive unchanged.
	 */
	@Column(name = "contact_number", columnDefinition="varchar(512)")
	private String contactNumber;
	
	@Column(name = "notify_mobile", columnDefinition="varchar(512)")
	private String notifyMobile;
	
	@Column(name = "platform", columnDefinition="varchar(32)")
	private String platform;
	
	/**
	 * applyId and createChannel are copied as given; this class neither generates nor checks them.
	 */
	@Column(name = "apply_id", columnDefinition="varchar(64)")
	private String applyId;
	
	@Column(name = "create_channel", columnDefinition="varchar(64)")
	private String createChannel;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAlipayShopId() {
		return alipayShopId;
	}

	public void setAlipayShopId(String alipayShopId) {
		this.alipayShopId = alipayShopId;
	}

	public String getAlipayShopName() {
		return alipayShopName;
	}

	public void setAlipayShopName(String alipayShopName) {
		this.alipayShopName = alipayShopName;
	}

	public String getAlipayUserId() {
		return alipayUserId;
	}

	public void setAlipayUserId(String alipayUserId) {
		this.alipayUserId = alipayUserId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(String isOnline) {
		this.isOnline = isOnline;
	}

	public String getIsShow() {
		return isShow;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getAuditDesc() {
		return auditDesc;
	}

	public void setAuditDesc(String auditDesc) {
		this.auditDesc = auditDesc;
	}

	public Integer getShopperPid() {
		return shopperPid;
	}

	public void setShopperPid(Integer shopperPid) {
		this.shopperPid = shopperPid;
	}

	public String getStoreCategoryId() {
		return storeCategoryId;
	}

	public void setStoreCategoryId(String storeCategoryId) {
		this.storeCategoryId = storeCategoryId;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getNotifyMobile() {
		return notifyMobile;
	}

	public void setNotifyMobile(String notifyMobile) {
		this.notifyMobile = notifyMobile;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getApplyId() {
		return applyId;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getCreateChannel() {
		return createChannel;
	}

	public void setCreateChannel(String createChannel) {
		this.createChannel = createChannel;
	}

	public Integer getShopperId() {
		return shopperId;
	}

	public void setShopperId(Integer shopperId) {
		this.shopperId = shopperId;
	}
	
}
