/*
 * JPA entity for one row of box_order: a purchase with its number, prices, payment and dispense
 * status, promotion and subsidy amounts, and links to the Shopper and Machine it belongs to. Its
 * Item lines hang off it as a cascaded, eagerly loaded collection, so loading an Order loads all
 * its items, and saving or deleting it does the same to them. Field access is declared, so the
 * provider bypasses the getters and setters. No method derives any amount: totals, discounts and
 * refunds are stored exactly as callers set them.
 */
package com.zaltatro.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaltatro.entity.machine.Machine;
import com.zaltatro.entity.shopper.Shopper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "box_order")
@Access(AccessType.FIELD)
public class Order implements Serializable {
	/**
	 * Fixed serialization id; altering it makes previously serialized orders fail to deserialize.
	 */
	private static final long serialVersionUID = 9046692756143236075L;

	/**
	 * Generated by the database's identity column, so it is null until the order has been
	 * persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	/**
	 * The unique flag adds a database constraint when the schema is generated from these
	 * annotations, so a repeated orderNum then fails at flush instead of updating the earlier
	 * order.
	 */
	@Column(name = "order_num", unique = true)
	private String orderNum;

	@Column(name = "total_prices")
	private Double totalPrices;
	
	@Column(name = "original_price", columnDefinition="double(20,2)")
	private Double originalPrice;

	@Column(name = "order_date")
	private Date orderDate;

	@Column(name = "table_num", columnDefinition="varchar(32)")
	private String tableNum;

	@Column(name = "pay_status")
	private Integer payStatus;

	/**
	 * Java initializers like this one and those on isRid and ridPrice apply only to new instances;
	 * a loaded row overwrites them with the stored value, which may be null.
	 */
	@Column(name = "pay_model")
	private Integer payModel = 0;

	@Column(name = "is_print")
	private Integer isPrint;

	@Column(name = "is_out")
	private Integer isOut;

	/*
	 * 0: 出货成功完成 1： 出货异常 2： 出货订单部分完成 3： 正在出货 4： 退款
	 */
	@Column(name = "order_seq")
	private Integer orderSeq;

	@Column(name = "total_pay")
	private Double totalPay;

	@Column(name = "back_pay")
	private Double backPay;

	@Column(name = "back_nopay")
	private Double backNoPay;

	@Column(name = "update_desc")
	private String updateDesc;

	/**
	 * Field and column names differ here and on userId (custom_ali): JPQL queries must use the
	 * field names tradeNo and userId, native SQL the column names.
	 */
	@Column(name = "trade_num")
	private String tradeNo;

	// 自助机支付宝用户id
	@Column(name = "custom_ali")
	private String userId;

	@Column(name = "partner_id")
	private String partnerId;

	@Column(name = "is_exception")
	private Integer isException;
	
	@Column(name="promotion_type", columnDefinition="int(11)")
	private Integer promotionType;
	
	// 支付时间
	@Column(name="pay_time", columnDefinition="datetime")
	private Date payTime;
	
	@Column(name="is_rid", columnDefinition="int(1)")
	private Integer isRid = 0;		// 0:未使用贫困补助， 1:使用贫困补助

	@Column(name="rid_price", columnDefinition="double(20,2)")
	private Double ridPrice = 0.0;	// 使用的补助金额
	
	@ManyToOne
	@JoinColumn(name = "shopper_id")
	private Shopper shopper;

	@ManyToOne
	@JoinColumn(name = "machine_id")
	private Machine machine;
	
	@Column(name = "custom_id", columnDefinition="varchar(32)")
	private String customId;
	
	@Column(name = "custom_name", columnDefinition="varchar(64)")
	private String customName;
	
	/**
	 * The not null default 0 in the DDL is not applied by Java: the fields are wrappers, so a null
	 * set here is written as null rather than replaced by the default.
	 */
	@Column(name = "is_discount", columnDefinition = "int(5) not null default 0")
	private Integer isDiscount;				//促销商品 0:无折扣,1:商品折扣,2,整单折扣
	
	@Column(name = "discount_amount", columnDefinition = "double(20,2) not null default 0.0")
	private Double discountAmount;			//折扣金额
	
	//促销价格
	@Column(name = "promotion_price",  columnDefinition = "double(20,2) default 0.0")
	private double promotionPrice;
	
	/**
	 * mappedBy makes Item's order field the owning side, so adding an Item to this list without
	 * setting its order leaves its foreign key unset. The list starts empty, so getItems is
	 * non-null unless setItems was given null.
	 */
	@OneToMany(mappedBy = "order", cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
	private List<Item> items = new ArrayList<>();
	
	@Column(name = "outer_support_id",  columnDefinition = "bigint(20) default 1")
	private Long outerSupportId;
	
	/**
	 * This class neither generates identifyingCode nor checks that it is unique.
	 */
	@Column(name = "identifying_code",  columnDefinition = "int(6)")
	private Integer identifyingCode;			//取货码
	
	/**
	 * thirdPromotionFee and payPlatformPromotionFee are kept apart from discountAmount and
	 * promotionPrice; nothing here adds them up, so any total discount must be computed by the
	 * caller.
	 */
	@Column(name = "third_promotion_fee",  columnDefinition = "double(10,2)")
	private Double thirdPromotionFee;			//第三方优惠金额
	
	@Column(name = "payPlatform_promotion_fee",  columnDefinition = "double(10,2)")
	private Double payPlatformPromotionFee;		//支付平台优惠金额  (例如,支付宝,微信优惠金额)

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public Double getTotalPrices() {
		return totalPrices;
	}

	public void setTotalPrices(Double totalPrices) {
		this.totalPrices = totalPrices;
	}

	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public Integer getPayModel() {
		return payModel;
	}

	public void setPayModel(Integer payModel) {
		this.payModel = payModel;
	}

	public Integer getIsPrint() {
		return isPrint;
	}

	public void setIsPrint(Integer isPrint) {
		this.isPrint = isPrint;
	}

	public Double getTotalPay() {
		return totalPay;
	}

	public void setTotalPay(Double totalPay) {
		this.totalPay = totalPay;
	}

	public Double getBackPay() {
		return backPay;
	}

	public void setBackPay(Double backPay) {
		this.backPay = backPay;
	}

	public Double getBackNoPay() {
		return backNoPay;
	}

	public void setBackNoPay(Double backNoPay) {
		this.backNoPay = backNoPay;
	}

	public String getUpdateDesc() {
		return updateDesc;
	}

	public void setUpdateDesc(String updateDesc) {
		this.updateDesc = updateDesc;
	}

	public Integer getIsOut() {
		return isOut;
	}

	public void setIsOut(Integer isOut) {
		this.isOut = isOut;
	}

	public Integer getOrderSeq() {
		return orderSeq;
	}

	public void setOrderSeq(Integer orderSeq) {
		this.orderSeq = orderSeq;
	}

	/**
	 * On the getter, the annotation makes fastjson skip shopper in both directions: it is not
	 * written to JSON, and an incoming shopper key is not set. The same holds for machine below.
	 */
	@JSONField(serialize = false, deserialize = false)
	public Shopper getShopper() {
		return shopper;
	}

	public void setShopper(Shopper shopper) {
		this.shopper = shopper;
	}

	@JSONField(serialize = false, deserialize = false)
	public Machine getMachine() {
		return machine;
	}

	public void setMachine(Machine machine) {
		this.machine = machine;
	}

	public String getCustomId() {
		return customId;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	/**
	 * Returns the held list itself, so changes made through it are the ones the cascade persists.
	 */
	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public Integer getIsException() {
		return isException;
	}

	public void setIsException(Integer isException) {
		this.isException = isException;
	}

	public Long getOuterSupportId() {
		return outerSupportId;
	}

	public void setOuterSupportId(Long outerSupportId) {
		this.outerSupportId = outerSupportId;
	}

	public String getTableNum() {
		return tableNum;
	}

	public void setTableNum(String tableNum) {
		this.tableNum = tableNum;
	}

	public Double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(Double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public Integer getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(Integer promotionType) {
		this.promotionType = promotionType;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public Integer getIsRid() {
		return isRid;
	}

	public void setIsRid(Integer isRid) {
		this.isRid = isRid;
	}

	public Double getRidPrice() {
		return ridPrice;
	}

	public void setRidPrice(Double ridPrice) {
		this.ridPrice = ridPrice;
	}

	public Integer getIsDiscount() {
		return isDiscount;
	}

	public void setIsDiscount(Integer isDiscount) {
		this.isDiscount = isDiscount;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public double getPromotionPrice() {
		return promotionPrice;
	}

	public void setPromotionPrice(double promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public Integer getIdentifyingCode() {
		return identifyingCode;
	}

	public void setIdentifyingCode(Integer identifyingCode) {
		this.identifyingCode = identifyingCode;
	}

	public Double getThirdPromotionFee() {
		return thirdPromotionFee;
	}

	public void setThirdPromotionFee(Double thirdPromotionFee) {
		this.thirdPromotionFee = thirdPromotionFee;
	}

	public Double getPayPlatformPromotionFee() {
		return payPlatformPromotionFee;
	}

	public void setPayPlatformPromotionFee(Double payPlatformPromotionFee) {
		this.payPlatformPromotionFee = payPlatformPromotionFee;
	}
	
}
