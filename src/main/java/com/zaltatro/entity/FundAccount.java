/*
 * Holds one shopper's money, score and contract totals as a JPA entity on box_fund_account, with
 * state read and written through fields. The one-to-one link stores the shopper's id in this
 * table's shopper_id column, so this side owns the relation. Amount and score totals are Double
 * wrappers that start null in Java, while the quota and flag fields are int primitives that start
 * at 0. No method computes or reconciles these totals; each getter returns the stored value and
 * each setter replaces it, so any balance arithmetic happens in callers.
 */
package com.zaltatro.entity;

import com.zaltatro.entity.shopper.Shopper;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * 资金帐户
 */
@Entity
@Table(name = "box_fund_account")
@Access(AccessType.FIELD)
public class FundAccount implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 8917497732437154569L;

	/**
	 * Generated by the database on insert; null for an account that has not been persisted.
	 */
	@Id @GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * The default eager fetch for one-to-one means loading an account also loads its Shopper.
	 */
	@OneToOne
	@JoinColumn(name = "shopper_id")
	private Shopper shopper;

	/**
	 * 充值累计
	 */
	@Column(name = "total_amount_topup", columnDefinition = "double(10,2) default '0.00'")
	private Double totalAmountTopup;

	/**
	 * 总赠送
	 */
	@Column(name = "total_amount_giving", columnDefinition = "double(10,2) default '0.00'")
	private Double totalAmountGiving;

	/**
	 * 推荐奖励总额
	 */
	@Column(name = "total_amount_recommended", columnDefinition = "double(10,2) default '0.00'")
	private Double totalAamountRecommended;

	/**
	 * 已提现消费
	 */
	@Column(name = "total_amount_withdrawal_consume", columnDefinition = "double(10,2) default '0.00'")
	private Double totalAmountWithdrawalConsume;

	/**
	 * 未提现消费
	 */
	@Column(name = "total_amount_not_withdrawal_consume", columnDefinition = "double(10,2) default '0.00'")
	private Double totalAmountNotWithdrawalConsume;

	/**
	 * 总提现金额
	 */
	@Column(name = "total_amount_withdrawal", columnDefinition = "double(10,2) default '0.00'")
	private Double totalAmountWithdrawal;

	/**
	 * 累计营业额
	 */
	@Column(name = "total_turnover", columnDefinition = "double(10,2) default '0.00'")
	private Double totalTurnover;

	/**
	 * 活动补贴累计
	 */
	@Column(name = "total_amount_activity", columnDefinition = "double(10,2) default '0.00'")
	private Double totalAmountActivity;

	/**
	 * 未提现金额
	 */
	@Column(name = "not_withdrawal_amount", columnDefinition = "double(10,2) default '0.00'")
	private Double notWithdrawalAmount;

	/**
	 * 合计积分
	 */
	@Column(name = "total_score", columnDefinition = "double(10,2) default '0.00'")
	private Double totalScore;

	/**
	 * 可用积分
	 */
	@Column(name = "available_score", columnDefinition = "double(10,2) default '0.00'")
	private Double availableScore;

	/**
	 * 冻结金额
	 */
	@Column(name = "amount_frozen", columnDefinition = "double(10,2) default '0.00'")
	private Double amountFrozen;

	/**
	 * 可用余额
	 */
	@Column(name = "withdrawal_amount", columnDefinition = "double(10,2) default '0.00'")
	private Double withdrawalAmount;

	/**
	 * 是否赠送 吧台 —— 1, 无此权限 —— 0
	 */
	@Column(name = "is_giving", columnDefinition = "int(2) default '0'")
	private int isGiving;

	/**
	 * 商户级别
	 */
	@Column(name = "level", columnDefinition = "int(11) default '0'")
	private int level;

	/**
	 * 短信类别
	 */
	@Column(name = "msg_type", columnDefinition = "int(2) default '0'")
	private int msgType;

	/**
	 * 短信额度
	 */
	@Column(name = "msg_count", columnDefinition = "int(11) default '0'")
	private int msgCount;

	/**
	 * 合同到期时间
	 */
	@Column(name = "expiration_date")
	private Date expirationDate;

	/**
	 * 方案数量
	 */
	@Column(name = "plan_count", columnDefinition = "int(11) default '0'")
	private int planCount;

	/**
	 * 套餐数量
	 */
	@Column(name = "combo_count", columnDefinition = "int(11) default '0'")
	private int comboCount;

	/**
	 * 创建时间
	 */
	@Column(name = "create_time")
	private Date createTime;


	/**
	 * 密码
	 */
	@Column(name = "password")
	private String password;

	/**
	 * 计算成功时间
	 */
	@Column(name = "calculated_success_Time")
	private Date calculatedSuccessTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Unlike Coupon, no JSONField annotation hides this getter, so fastjson output of an account
	 * includes the Shopper.
	 */
	public Shopper getShopper() {
		return shopper;
	}

	public void setShopper(Shopper shopper) {
		this.shopper = shopper;
	}

	/**
	 * Columns are double(10,2), so values round to two decimals in the database while the Java
	 * Double may hold more; 0.1 + 0.2 gives 0.30000000000000004 in memory and 0.30 once stored and
	 * reloaded.
	 */
	public Double getTotalAmountTopup() {
		return totalAmountTopup;
	}

	public void setTotalAmountTopup(Double totalAmountTopup) {
		this.totalAmountTopup = totalAmountTopup;
	}

	public Double getTotalAmountGiving() {
		return totalAmountGiving;
	}

	public void setTotalAmountGiving(Double totalAmountGiving) {
		this.totalAmountGiving = totalAmountGiving;
	}

	/**
	 * Getter and setter keep the field's spelling, so the JSON property is totalAamountRecommended
	 * while the column stays total_amount_recommended.
	 */
	public Double getTotalAamountRecommended() {
		return totalAamountRecommended;
	}

	public void setTotalAamountRecommended(Double totalAamountRecommended) {
		this.totalAamountRecommended = totalAamountRecommended;
	}

	public Double getTotalAmountWithdrawalConsume() {
		return totalAmountWithdrawalConsume;
	}

	public void setTotalAmountWithdrawalConsume(Double totalAmountWithdrawalConsume) {
		this.totalAmountWithdrawalConsume = totalAmountWithdrawalConsume;
	}

	public Double getTotalAmountNotWithdrawalConsume() {
		return totalAmountNotWithdrawalConsume;
	}

	public void setTotalAmountNotWithdrawalConsume(Double totalAmountNotWithdrawalConsume) {
		this.totalAmountNotWithdrawalConsume = totalAmountNotWithdrawalConsume;
	}

	public Double getTotalAmountWithdrawal() {
		return totalAmountWithdrawal;
	}

	public void setTotalAmountWithdrawal(Double totalAmountWithdrawal) {
		this.totalAmountWithdrawal = totalAmountWithdrawal;
	}

	public Double getTotalTurnover() {
		return totalTurnover;
	}

	public void setTotalTurnover(Double totalTurnover) {
		this.totalTurnover = totalTurnover;
	}

	public Double getTotalAmountActivity() {
		return totalAmountActivity;
	}

	public void setTotalAmountActivity(Double totalAmountActivity) {
		this.totalAmountActivity = totalAmountActivity;
	}

	public Double getNotWithdrawalAmount() {
		return notWithdrawalAmount;
	}

	public void setNotWithdrawalAmount(Double notWithdrawalAmount) {
		this.notWithdrawalAmount = notWithdrawalAmount;
	}

	public Double getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(Double totalScore) {
		this.totalScore = totalScore;
	}

	public Double getAvailableScore() {
		return availableScore;
	}

	public void setAvailableScore(Double availableScore) {
		this.availableScore = availableScore;
	}

	/**
	 * Held as its own column; nothing here subtracts the frozen amount from withdrawalAmount or
	 * any other total.
	 */
	public Double getAmountFrozen() {
		return amountFrozen;
	}

	public void setAmountFrozen(Double amountFrozen) {
		this.amountFrozen = amountFrozen;
	}

	public Double getWithdrawalAmount() {
		return withdrawalAmount;
	}

	public void setWithdrawalAmount(Double withdrawalAmount) {
		this.withdrawalAmount = withdrawalAmount;
	}

	/**
	 * Primitive int, so it can never be null; a new account reads 0 here, matching the column
	 * default.
	 */
	public int getIsGiving() {
		return isGiving;
	}

	public void setIsGiving(int isGiving) {
		this.isGiving = isGiving;
	}

	/**
	 * An int(11) column with default 0; any meaning of particular levels lives outside this class.
	 */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	/**
	 * Quota stored as an int with no lower bound checked here, so a setter call can store a
	 * negative count.
	 */
	public int getMsgCount() {
		return msgCount;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	/**
	 * No columnDefinition here, so the JPA provider picks the column type for this date when
	 * generating schema.
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public int getPlanCount() {
		return planCount;
	}

	public void setPlanCount(int planCount) {
		this.planCount = planCount;
	}

	public int getComboCount() {
		return comboCount;
	}

	public void setComboCount(int comboCount) {
		this.comboCount = comboCount;
	}

	/**
	 * createTime is not filled automatically; no lifecycle callback or timestamp annotation sets
	 * it, so callers must set it before persisting if it is wanted.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Returns the column value exactly as stored; this class applies no hashing or encoding on
	 * either get or set.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Like the other dates, a java.util.Date that is null until a caller sets it.
	 */
	public Date getCalculatedSuccessTime() {
		return calculatedSuccessTime;
	}

	public void setCalculatedSuccessTime(Date calculatedSuccessTime) {
		this.calculatedSuccessTime = calculatedSuccessTime;
	}
}
