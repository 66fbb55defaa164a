/*
 * Maps one external coupon item in the box_third_discount table, tied to a campaign through the
 * shared campId string rather than an association. It stores rates and amounts as Doubles, two
 * separate start/end time ranges, owner ids, and shop and goods names flattened into long strings.
 * The class performs no calculation or validation; every accessor copies its field through
 * unchanged.
 */
package com.zaltatro.entity.third;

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
 * 第三方（口碑）卡券
 */
@Entity
@Table(name = "box_third_discount")
@Access(AccessType.FIELD)
public class ThirdDiscount implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This id is a Long, unlike the Integer id of ThirdCampaign; the database generates it on
	 * insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	/**
	 * Campaign membership is matched by this text against ThirdCampaign.campId; no foreign key is
	 * declared in the mapping.
	 */
	@Column(name = "camp_id", columnDefinition = "varchar(64)")
	private String campId;

	@Column(name = "item_id", columnDefinition = "varchar(64)")
	private String itemId;

	@Column(name = "item_type", columnDefinition = "varchar(32)")
	private String itemType;

	@Column(name = "item_status", columnDefinition = "varchar(32)")
	private String itemStatus;

	@Column(name = "subject", columnDefinition = "varchar(64)")
	private String subject;

	/**
	 * The rate and amounts are Doubles, so arithmetic is binary floating point; for example, 0.1 ×
	 * 3 yields 0.30000000000000004, not 0.3.
	 */
	@Column(name = "discount_rate")
	private Double discountRate;

	@Column(name = "value_amount")
	private Double valueAmount;

	@Column(name = "price")
	private Double price;

	/**
	 * Each of these is a nullable Double, so unboxing a missing value into a double throws
	 * NullPointerException.
	 */
	@Column(name = "min_cost")
	private Double minCost;

	@Column(name = "threshold_amount")
	private Double thresholdAmount;

	@Column(name = "max_amount")
	private Double maxAmount;

	/**
	 * The mode is stored as received text, limited to 32 characters by the column definition.
	 */
	@Column(name = "multi_use_mode", columnDefinition = "varchar(32)")
	private String multiUseMode;

	/**
	 * Both flags are Integer codes rather than Booleans, and a new object holds null in each.
	 */
	@Column(name = "is_single_discount")
	private Integer isSingleDiscount;

	@Column(name = "is_package_discount")
	private Integer isPackageDiscount;

	/**
	 * The count is a stored number; this class never changes it, so it holds whatever value was
	 * last set.
	 */
	@Column(name = "taken_cnt")
	private Integer takenCnt;

	@Column(name = "image_id", columnDefinition = "varchar(64)")
	private String imageId;

	/**
	 * Two separate start/end pairs are kept. Nothing here checks that each start precedes its end
	 * or that the two ranges agree.
	 */
	@Column(name = "gmt_start")
	private Date gmtStart;

	@Column(name = "gmt_end")
	private Date gmtEnd;

	@Column(name = "item_info_start_time")
	private Date itemInfoStartTime;

	@Column(name = "item_info_end_time")
	private Date itemInfoEndTime;

	/**
	 * A plain Integer; its unit is not stated anywhere in the mapping.
	 */
	@Column(name = "write_off_validity_period")
	private Integer writeOffValidityPeriod;

	/**
	 * Both owner ids are bare Integers with no association, so neither is checked against the
	 * shopper table.
	 */
	@Column(name = "shopper_id")
	private Integer shopperId;

	@Column(name = "shopper_pid")
	private Integer shopperPid;

	/**
	 * Each name list is flattened into one varchar(1000) string, so the joined text must stay
	 * within 1000 characters, with whatever separator the writer chose.
	 */
	@Column(name = "shop_name_list", columnDefinition = "varchar(1000)")
	private String shopNameList;

	@Column(name = "goods_name_list", columnDefinition = "varchar(1000)")
	private String goodsNameList;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCampId() {
		return campId;
	}

	public void setCampId(String campId) {
		this.campId = campId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemStatus() {
		return itemStatus;
	}

	public void setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Double getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(Double discountRate) {
		this.discountRate = discountRate;
	}

	public Double getValueAmount() {
		return valueAmount;
	}

	public void setValueAmount(Double valueAmount) {
		this.valueAmount = valueAmount;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getMinCost() {
		return minCost;
	}

	public void setMinCost(Double minCost) {
		this.minCost = minCost;
	}

	public Double getThresholdAmount() {
		return thresholdAmount;
	}

	public void setThresholdAmount(Double thresholdAmount) {
		this.thresholdAmount = thresholdAmount;
	}

	public Double getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(Double maxAmount) {
		this.maxAmount = maxAmount;
	}

	public String getMultiUseMode() {
		return multiUseMode;
	}

	public void setMultiUseMode(String multiUseMode) {
		this.multiUseMode = multiUseMode;
	}

	public Integer getIsSingleDiscount() {
		return isSingleDiscount;
	}

	public void setIsSingleDiscount(Integer isSingleDiscount) {
		this.isSingleDiscount = isSingleDiscount;
	}

	public Integer getIsPackageDiscount() {
		return isPackageDiscount;
	}

	public void setIsPackageDiscount(Integer isPackageDiscount) {
		this.isPackageDiscount = isPackageDiscount;
	}

	public Integer getTakenCnt() {
		return takenCnt;
	}

	public void setTakenCnt(Integer takenCnt) {
		this.takenCnt = takenCnt;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public Date getGmtStart() {
		return gmtStart;
	}

	public void setGmtStart(Date gmtStart) {
		this.gmtStart = gmtStart;
	}

	public Date getGmtEnd() {
		return gmtEnd;
	}

	public void setGmtEnd(Date gmtEnd) {
		this.gmtEnd = gmtEnd;
	}

	public Date getItemInfoStartTime() {
		return itemInfoStartTime;
	}

	public void setItemInfoStartTime(Date itemInfoStartTime) {
		this.itemInfoStartTime = itemInfoStartTime;
	}

	public Date getItemInfoEndTime() {
		return itemInfoEndTime;
	}

	public void setItemInfoEndTime(Date itemInfoEndTime) {
		this.itemInfoEndTime = itemInfoEndTime;
	}

	public Integer getWriteOffValidityPeriod() {
		return writeOffValidityPeriod;
	}

	public void setWriteOffValidityPeriod(Integer writeOffValidityPeriod) {
		this.writeOffValidityPeriod = writeOffValidityPeriod;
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

	public String getShopNameList() {
		return shopNameList;
	}

	public void setShopNameList(String shopNameList) {
		this.shopNameList = shopNameList;
	}

	public String getGoodsNameList() {
		return goodsNameList;
	}

	public void setGoodsNameList(String goodsNameList) {
		// Stores the string as given; splitting it back into names is left to the reader.
		this.goodsNameList = goodsNameList;
	}
}
