/*
 * Maps one row of box_fmcg_order: order and third-party trade identifiers, machine and shopper
 * ids, payment mode and status codes, price and payment amounts, customer, employee and promotion
 * details, and exception and bill flags. Every column is a private field behind a getter and
 * setter that only copies the value. The class neither derives amounts from one another nor
 * validates codes, so consistency between fields is left to the caller. No column declares
 * nullable or length, so the mapping permits null in every field and string limits come from the
 * table itself.
 */
package com.zaltatro.entity.fmcg;

import com.zaltatro.entity.base.FmcgEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "box_fmcg_order")
public class FmcgOrder extends FmcgEntity implements Serializable {
    private static final long serialVersionUID = -2943500489923852704L;

    /**
     * Database identity key, null until the order row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * orderNum and tradeNo are separate strings with no uniqueness declared, and neither serves as
     * the key.
     */
    @Column(name = "order_num")
    private String orderNum;

    @Column(name = "trade_no")
    private String tradeNo;

    /**
     * orderDate and payTime are independent timestamps; setting one never fills the other.
     */
    @Column(name= "order_date")
    private Date orderDate;

    @Column(name = "machine_id")
    private Integer machineId;

    @Column(name = "shopper_id")
    private Integer shopperId;

    @Column(name = "shopper_pid")
    private Integer shopperPid;

    /**
     * payModel and payStatus hold raw integer codes; this class defines no enum or allowed range,
     * so any integer, or null, is stored as given.
     */
    @Column(name = "pay_model")
    private Integer payModel;

    @Column(name = "pay_status")
    private Integer payStatus;

    /**
     * As far as this class goes, the price and payment amounts below are unrelated: changing
     * totalPrice does not update totalPay, backPay or vipPrice. Compare them with compareTo,
     * because BigDecimal.equals treats 5.0 and 5.00 as different.
     */
    @Column(name = "vip_price")
    private BigDecimal vipPrice;

    @Column(name = "total_price")
    private BigDecimal totalPrice;

    @Column(name = "original_price")
    private BigDecimal originalPrice;

    @Column(name = "total_pay")
    private BigDecimal totalPay;

    @Column(name = "back_pay")
    private BigDecimal backPay;

    /**
     * customId and customName are free strings, set independently of thirdCustomId below.
     */
    @Column(name = "custom_id")
    private String customId;

    @Column(name = "custom_name")
    private String customName;

    /**
     * Boxed Integer; an unset orderSeq reads back as null, not 0.
     */
    @Column(name = "order_seq")
    private Integer orderSeq;

    /**
     * The third* id columns are plain strings, so a value such as "007" keeps its leading zeros,
     * which an integer column would drop.
     */
    @Column(name = "third_seller_id")
    private String thirdSellerId;

    @Column(name = "third_trade_no")
    private String thirdTradeNo;

    @Column(name = "third_custom_id")
    private String thirdCustomId;

    @Column(name = "update_desc")
    private String updateDesc;

    /**
     * isException is an Integer flag, not a boolean; checks must compare it against a number and
     * handle null first.
     */
    @Column(name = "is_exception")
    private Integer isException;

    /**
     * outerSupportId and promotionType are bare integers with no mapped relation or enum.
     */
    @Column(name = "outer_support_id")
    private Integer outerSupportId;

    @Column(name = "promotion_type")
    private Integer promotionType;

    @Column(name = "pay_time")
    private Date payTime;

    /**
     * promotionPrice, thirdPromotionFee and thirdPlatformPromotionFee sit side by side with no sum
     * or check between them; for example, setting the two fees to 2.00 and 1.50 does not set
     * promotionPrice to 3.50.
     */
    @Column(name = "promotion_price")
    private BigDecimal promotionPrice;

    @Column(name = "third_promotion_fee")
    private BigDecimal thirdPromotionFee;

    @Column(name = "third_platform_promotion_fee")
    private BigDecimal thirdPlatformPromotionFee;

    @Column(name = "third_shop_id")
    private String thirdShopId;

    /**
     * jobNum and employeeName are independent strings; changing one leaves the other as it was.
     */
    @Column(name = "job_num")
    private String jobNum;

    @Column(name = "employee_name")
    private String employeeName;

    /**
     * isOutBill, like isException, is a nullable Integer flag, so unboxing getIsOutBill() on an
     * unset row throws NullPointerException.
     */
    @Column(name = "is_out_bill")
    private Integer isOutBill;

    @Column(name = "remarks")
    private String remarks;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public Integer getMachineId() {
        return machineId;
    }

    public void setMachineId(Integer machineId) {
        this.machineId = machineId;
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

    public Integer getPayModel() {
        return payModel;
    }

    public void setPayModel(Integer payModel) {
        this.payModel = payModel;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(BigDecimal totalPay) {
        this.totalPay = totalPay;
    }

    public BigDecimal getBackPay() {
        return backPay;
    }

    public void setBackPay(BigDecimal backPay) {
        this.backPay = backPay;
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

    public Integer getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(Integer orderSeq) {
        this.orderSeq = orderSeq;
    }

    public String getThirdSellerId() {
        return thirdSellerId;
    }

    public void setThirdSellerId(String thirdSellerId) {
        this.thirdSellerId = thirdSellerId;
    }

    public String getThirdTradeNo() {
        return thirdTradeNo;
    }

    public void setThirdTradeNo(String thirdTradeNo) {
        this.thirdTradeNo = thirdTradeNo;
    }

    public String getThirdCustomId() {
        return thirdCustomId;
    }

    public void setThirdCustomId(String thirdCustomId) {
        this.thirdCustomId = thirdCustomId;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public Integer getIsException() {
        return isException;
    }

    public void setIsException(Integer isException) {
        this.isException = isException;
    }

    public Integer getOuterSupportId() {
        return outerSupportId;
    }

    public void setOuterSupportId(Integer outerSupportId) {
        this.outerSupportId = outerSupportId;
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

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public BigDecimal getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(BigDecimal thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public BigDecimal getThirdPlatformPromotionFee() {
        return thirdPlatformPromotionFee;
    }

    public void setThirdPlatformPromotionFee(BigDecimal thirdPlatformPromotionFee) {
        this.thirdPlatformPromotionFee = thirdPlatformPromotionFee;
    }

    public String getThirdShopId() {
        return thirdShopId;
    }

    public void setThirdShopId(String thirdShopId) {
        this.thirdShopId = thirdShopId;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Integer getIsOutBill() {
        return isOutBill;
    }

    public void setIsOutBill(Integer isOutBill) {
        this.isOutBill = isOutBill;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Overwrites remarks outright; nothing here appends to an existing value.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
