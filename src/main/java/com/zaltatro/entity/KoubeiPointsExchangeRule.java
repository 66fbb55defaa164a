/*
 * JPA entity mapping one row of box_koubei_points_exchange_rule: a campId and accountId with the
 * point value, minimum cost, point limits and rule description of an exchange rule. It holds no
 * logic, since each field is only read and written through a plain getter and setter while the
 * persistence provider fills it from the database. Because @Id sits on a field, the provider uses
 * field access, so a getter or setter may change without altering what is stored. Every mapped
 * column is nullable and uses a wrapper type, so callers must check for null before unboxing any
 * number.
 */
package com.zaltatro.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "box_koubei_points_exchange_rule")
public class KoubeiPointsExchangeRule implements Serializable {

	/**
	 * Fixed so that instances serialized earlier still deserialize; changing it makes those
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -5124988259090359690L;

	/**
	 * Assigned by the database's identity column on insert, so it stays null on a new instance
	 * until the entity is persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false, length = 10)
	private Integer id;
	
	@Column(name = "camp_id", nullable = true, length = 32)
	private String campId;
	
	@Column(name = "account_id", nullable = true, length = 32)
	private String accountId;
	
	@Column(name="point", nullable=true, length=10)
	private Integer point;//代金券额度对应的积分
	
	@Column(name="min_cost", nullable=true)
	private Double minCost;//消费金额满该商铺代金券额度的n倍，则可兑换该代金券及其对应积分
	
	@Column(name="is_superposition", nullable=true, length=10)
	private Integer isSuperposition;//是否支持多倍兑换，以消费满多少倍代金券价值的额度（代金券和对应积分从1份递增至n份）
	
	/**
	 * The three point limits (daily, overall, per trade) are stored exactly as given; this class
	 * does not check them against each other or against point.
	 */
	@Column(name="day_limit_point", nullable=true, length=10)
	private Integer dayLimitPoint;
	
	@Column(name="all_limit_point", nullable=true, length=10)
	private Integer allLimitPoint;
	
	@Column(name="trade_limit_point", nullable=true, length=10)
	private Integer tradeLimitPoint;
	
	@Column(name="rule_desc", nullable=true, length=50)
	private String ruleDesc;
	
	@Column(name="create_time", nullable=true)
	private Date createTime;
	
	/**
	 * ruleType and consumCnt are plain integers here, and nothing in this class limits their range
	 * or sets them by default.
	 */
	@Column(name="rule_type", nullable=true, length=10)
	private Integer ruleType;
	
	@Column(name="consum_cnt", nullable=true)
	private Integer consumCnt;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCampId() {
		return campId;
	}

	public void setCampId(String campId) {
		this.campId = campId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public Integer getPoint() {
		return point;
	}

	public void setPoint(Integer point) {
		this.point = point;
	}

	public Double getMinCost() {
		return minCost;
	}

	public void setMinCost(Double minCost) {
		this.minCost = minCost;
	}

	public Integer getIsSuperposition() {
		return isSuperposition;
	}

	public void setIsSuperposition(Integer isSuperposition) {
		this.isSuperposition = isSuperposition;
	}

	public Integer getDayLimitPoint() {
		return dayLimitPoint;
	}

	public void setDayLimitPoint(Integer dayLimitPoint) {
		this.dayLimitPoint = dayLimitPoint;
	}

	public Integer getAllLimitPoint() {
		return allLimitPoint;
	}

	public void setAllLimitPoint(Integer allLimitPoint) {
		this.allLimitPoint = allLimitPoint;
	}

	public Integer getTradeLimitPoint() {
		return tradeLimitPoint;
	}

	public void setTradeLimitPoint(Integer tradeLimitPoint) {
		this.tradeLimitPoint = tradeLimitPoint;
	}

	public String getRuleDesc() {
		return ruleDesc;
	}

	public void setRuleDesc(String ruleDesc) {
		this.ruleDesc = ruleDesc;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getRuleType() {
		return ruleType;
	}

	public void setRuleType(Integer ruleType) {
		this.ruleType = ruleType;
	}

	public Integer getConsumCnt() {
		return consumCnt;
	}

	public void setConsumCnt(Integer consumCnt) {
		this.consumCnt = consumCnt;
	}
	
}
