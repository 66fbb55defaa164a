/*
 * JPA entity for table box_alipay_trade_record, one row per recorded trade. It holds trade
 * identifiers, shop and machine references, amounts and descriptive text. Every column is a
 * nullable wrapper or a string, and the mapping declares no constraints on them. Field access
 * means the provider sets the fields directly without calling the setters, so logic added to a
 * setter will not run when a row is loaded.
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
 * 支付宝交易流水：outTradeNo为业务订单号
 */
@Entity
@Table(name = "box_alipay_trade_record")
@Access(AccessType.FIELD)
public class AlipayTradeRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "out_trade_no")
	private String outTradeNo;

	/**
	 * Kept apart from outTradeNo, and neither column declares a unique constraint in this mapping,
	 * so a query by either value can match several rows.
	 */
	@Column(name = "trade_no")
	private String tradeNo;

	@Column(name = "subject")
	private String subject;

	@Column(name = "buyer_email")
	private String buyerEmail;

	/**
	 * buyerId and buyerEmail are independent strings; nothing here requires both to be present.
	 */
	@Column(name = "buyer_id")
	private String buyerId;

	@Column(name = "dynamic_id_type")
	private String dynamicIdType;

	@Column(name = "product_code")
	private String productCode;

	@Column(name = "partner")
	private String partner;

	@Column(name = "seller_id")
	private String sellerId;

	/**
	 * shopperId and shopParentId are plain Integer columns, not associations, so reading them
	 * triggers no extra query. machineId is a Long, so code comparing it with the Integer ids
	 * needs an explicit conversion.
	 */
	@Column(name = "shopper_id")
	private Integer shopperId;

	@Column(name = "shop_parent_id")
	private Integer shopParentId;

	@Column(name = "machine_id")
	private Long machineId;

	/**
	 * operatorId is a String, unlike the numeric shop and machine ids above.
	 */
	@Column(name = "operator_id")
	private String operatorId;

	@Column(name = "order_date")
	private Date orderDate;

	/**
	 * totalFee, receiptAmount and totalPay are Double wrappers. An amount never set reads back as
	 * null, and unboxing it into a double throws NullPointerException.
	 */
	@Column(name = "total_fee")
	private Double totalFee;

	@Column(name = "receipt_amount")
	private Double receiptAmount;

	@Column(name = "total_pay")
	private Double totalPay;

	/**
	 * providers and source are Integer codes whose values this class does not define. Compare them
	 * with equals, because == on Integer objects tests identity outside the cached range of -128
	 * to 127.
	 */
	@Column(name = "providers")
	private Integer providers;

	@Column(name = "version_no")
	private String versionNo;

	@Column(name = "job_num")
	private String jobNum;

	/**
	 * jobNum and guidJobNum are separate string columns, and nothing here keeps them in step.
	 */
	@Column(name = "guid_job_num")
	private String guidJobNum;

	/**
	 * The Java name and the column name differ: JPQL or HQL queries use descText, while native SQL
	 * uses desc_text.
	 */
	@Column(name = "desc_text")
	private String descText;

	@Column(name = "source")
	private Integer source;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBuyerEmail() {
		return buyerEmail;
	}

	public void setBuyerEmail(String buyerEmail) {
		this.buyerEmail = buyerEmail;
	}

	public String getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}

	public String getDynamicIdType() {
		return dynamicIdType;
	}

	public void setDynamicIdType(String dynamicIdType) {
		this.dynamicIdType = dynamicIdType;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public Integer getShopperId() {
		return shopperId;
	}

	public void setShopperId(Integer shopperId) {
		this.shopperId = shopperId;
	}

	public Integer getShopParentId() {
		return shopParentId;
	}

	public void setShopParentId(Integer shopParentId) {
		this.shopParentId = shopParentId;
	}

	public Long getMachineId() {
		return machineId;
	}

	public void setMachineId(Long machineId) {
		this.machineId = machineId;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public Double getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(Double totalFee) {
		this.totalFee = totalFee;
	}

	public Double getReceiptAmount() {
		return receiptAmount;
	}

	public void setReceiptAmount(Double receiptAmount) {
		this.receiptAmount = receiptAmount;
	}

	public Double getTotalPay() {
		return totalPay;
	}

	public void setTotalPay(Double totalPay) {
		this.totalPay = totalPay;
	}

	public Integer getProviders() {
		return providers;
	}

	public void setProviders(Integer providers) {
		this.providers = providers;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public String getJobNum() {
		return jobNum;
	}

	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	public String getGuidJobNum() {
		return guidJobNum;
	}

	public void setGuidJobNum(String guidJobNum) {
		this.guidJobNum = guidJobNum;
	}

	public String getDescText() {
		return descText;
	}

	public void setDescText(String descText) {
		this.descText = descText;
	}

	public Integer getSource() {
		return source;
	}

	public void setSource(Integer source) {
		this.source = source;
	}
}
