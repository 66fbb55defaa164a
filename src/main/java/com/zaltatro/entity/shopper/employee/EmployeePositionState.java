/*
 * Records which actions one position may perform, as a row of box_employee_position_state tied to
 * that position by positionId. Five settings are Integer flags in tinyint(1) columns; the rest are
 * a whole-number discount amount, a rounding-off type and a Double custom rounding amount. The
 * class only stores and returns these values through field access, so the meaning of each number
 * is decided by the code that reads it.
 */
package com.zaltatro.entity.shopper.employee;

import com.zaltatro.entity.base.SilverEntity;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 员工职位的权限状态
 */
@Entity
@Table(name = "box_employee_position_state")
@Access(AccessType.FIELD)
public class EmployeePositionState extends SilverEntity{
    private static final long serialVersionUID = 1L;

    /**
     * The database identity column assigns this on insert; it stays null until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id",length = 11)
    private Integer id;
    //职位id
    @Column(name = "position_id",length = 11)
    private Integer positionId;
    /**
     * Like the other tinyint(1) flags, isClear is a nullable Integer, so null, 0, 1 or any other
     * int is accepted; the entity enforces no allowed set of values.
     */
    @Column(name = "is_clear",columnDefinition = "tinyint(1)")
    private Integer isClear;
    //是否能修改挂单
    @Column(name = "is_modify_guadan",columnDefinition = "tinyint(1)")
    private Integer isModifyGuadan;
    //优惠额度
    @Column(name = "discount_amount",columnDefinition = "int(1)")
    private Integer discountAmount;
    //设置抹零类型
    @Column(name = "is_rid_type",columnDefinition = "int(1)")
    private Integer isRidType;
    //自定义设置抹零额度
    @Column(name = "custom_value",columnDefinition = "double(20,2)")
    private Double customValue;
    //是否取消会员
    @Column(name = "cancell_member",columnDefinition = "tinyint(1)")
    private Integer cancellMember;
    //是否允许支付宝退款
    @Column(name = "is_alipay_refund",columnDefinition = "tinyint(1)")
    private Integer isAlipayRefund;
    //是否允许员工后台登录
    @Column(name = "is_login_background",columnDefinition = "tinyint(1)")
    private Integer isLoginBackground;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIsClear() {
        return isClear;
    }

    public void setIsClear(Integer isClear) {
        this.isClear = isClear;
    }

    public Integer getIsModifyGuadan() {
        return isModifyGuadan;
    }

    public void setIsModifyGuadan(Integer isModifyGuadan) {
        this.isModifyGuadan = isModifyGuadan;
    }

    /**
     * discountAmount is an Integer, so it holds whole numbers only; in int(1) the 1 is a display
     * width, not a limit on size.
     */
    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Integer getIsRidType() {
        return isRidType;
    }

    public void setIsRidType(Integer isRidType) {
        this.isRidType = isRidType;
    }

    /**
     * Where the table was built from this definition, customValue keeps two decimals, so 0.456 is
     * stored as 0.46; nothing here ties it to the type held in isRidType.
     */
    public Double getCustomValue() {
        return customValue;
    }

    public void setCustomValue(Double customValue) {
        this.customValue = customValue;
    }

    public Integer getCancellMember() {
        return cancellMember;
    }

    public void setCancellMember(Integer cancellMember) {
        this.cancellMember = cancellMember;
    }

    public Integer getIsAlipayRefund() {
        return isAlipayRefund;
    }

    public void setIsAlipayRefund(Integer isAlipayRefund) {
        this.isAlipayRefund = isAlipayRefund;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public Integer getIsLoginBackground() {
        return isLoginBackground;
    }

    public void setIsLoginBackground(Integer isLoginBackground) {
        this.isLoginBackground = isLoginBackground;
    }
}
