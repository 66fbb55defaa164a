/*
 * Maps a device to box_machine, keeping its money balances, per-denomination note and coin counts,
 * state and creation date, plus links to its shopper, its service contract and the dining areas
 * bound to it. Balances are Double columns, while the per-channel and per-denomination counters
 * are Integer columns that start at 0 on new objects. The dining-area link is owned by
 * DiningArea's machine field, so an area must point at the machine for machine_id to be stored.
 */
package com.zaltatro.entity.machine;

import com.zaltatro.entity.facilitator.ServiceUser;
import com.zaltatro.entity.shopper.Shopper;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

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
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * 设备实体类
 */
@Entity
@Table(name = "box_machine")
@Access(AccessType.FIELD)
public class Machine implements Serializable {
	private static final long serialVersionUID = -2121594858216693L;
	
	/**
	 * IDENTITY key, null until the row is inserted; unlike Goods and DiningArea it is a Long.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;
	/**
	 * 名称
	 */
	@Column(name = "name")
	private String name;
	/**
	 * 余额
	 */
	@Column(name = "balance")
	private Double balance;
	/**
	 * 电子余额
	 */
	@Column(name = "e_balance")
	private Double elecBlance;
	/**
	 * 初始化零钱余额
	 */
	@Column(name = "init_Balance")
	private Double initBalance;
	/**
	 * 1元硬币个数
	 */
	@Column(name = "one_yuan")
	private Integer oneYuan = 0;
	/**
	 * 5元纸币张数
	 */
	@Column(name = "five_yuan")
	private Integer fiveYuan = 0;
	/**
	 * 10元纸币张数
	 */
	@Column(name = "ten_yuan")
	private Integer tenYuan = 0;
	/**
	 * 20元纸币张数
	 */
	@Column(name = "twenty_yuan")
	private Integer twentyYuan = 0;
	/**
	 * 50元纸币张数
	 */
	@Column(name = "fifty_yuan")
	private Integer fiftyYuan = 0;
	/**
	 * 100元纸币张数
	 */
	@Column(name = "hundred_yuan")
	private Integer hundredYuan = 0;
	/**
	 * 支付宝余额
	 */
	@Column(name = "alipay")
	private Integer alipay = 0;
	/**
	 * 现金余额
	 */
	@Column(name = "cash")
	private Integer cash = 0;
	/**
	 * 收银台余额
	 */
	@Column(name = "cashier_desk")
	private Integer cashierDesk = 0;
	/**
	 * 状态
	 */
	@Column(name = "state")
	private Integer state;
	/**
	 * 创建时间
	 */
	@Column(name = "create_date",columnDefinition = "datetime")
	private Date createDate;
	/**
	 * 所属商家
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "shopper_id")
	private Shopper shopper;
	/**
	 * 绑定激活合同服务
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "contract_id")
	private ServiceUser serviceUser;
	/**
	 * 绑定的区域
	 */
	@OneToMany(mappedBy = "machine", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	@OrderBy("name")
	private Set<DiningArea> diningArea = new HashSet<>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * balance, elecBlance and initBalance are Doubles with no initializer, so a new machine holds
	 * null in them rather than 0.
	 */
	public Double getBalance() {
		return balance;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

	/**
	 * Backed by the e_balance column.
	 */
	public Double getElecBlance() {
		return elecBlance;
	}

	public void setElecBlance(Double elecBlance) {
		this.elecBlance = elecBlance;
	}

	public Double getInitBalance() {
		return initBalance;
	}

	public void setInitBalance(Double initBalance) {
		this.initBalance = initBalance;
	}

	/**
	 * Denomination fields hold counts, not amounts: three five-yuan notes are stored as fiveYuan =
	 * 3, and their value is 3 times 5, that is 15.
	 */
	public Integer getOneYuan() {
		return oneYuan;
	}

	public void setOneYuan(Integer oneYuan) {
		this.oneYuan = oneYuan;
	}

	public Integer getFiveYuan() {
		return fiveYuan;
	}

	public void setFiveYuan(Integer fiveYuan) {
		this.fiveYuan = fiveYuan;
	}

	public Integer getTenYuan() {
		return tenYuan;
	}

	public void setTenYuan(Integer tenYuan) {
		this.tenYuan = tenYuan;
	}

	public Integer getTwentyYuan() {
		return twentyYuan;
	}

	public void setTwentyYuan(Integer twentyYuan) {
		this.twentyYuan = twentyYuan;
	}

	public Integer getFiftyYuan() {
		return fiftyYuan;
	}

	public void setFiftyYuan(Integer fiftyYuan) {
		this.fiftyYuan = fiftyYuan;
	}

	public Integer getHundredYuan() {
		return hundredYuan;
	}

	public void setHundredYuan(Integer hundredYuan) {
		this.hundredYuan = hundredYuan;
	}

	/**
	 * state has no initializer, so it is null until set.
	 */
	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}


	/**
	 * Lazy many-to-one, so this may return a proxy that needs an open persistence context before
	 * its fields can be read.
	 */
	public Shopper getShopper() {
		return shopper;
	}

	public void setShopper(Shopper shopper) {
		this.shopper = shopper;
	}

	/**
	 * alipay, cash and cashierDesk are whole-number Integer columns starting at 0, unlike the
	 * Double balance fields.
	 */
	public Integer getAlipay() {
		return alipay;
	}

	public void setAlipay(Integer alipay) {
		this.alipay = alipay;
	}

	public Integer getCash() {
		return cash;
	}

	public void setCash(Integer cash) {
		this.cash = cash;
	}

	public Integer getCashierDesk() {
		return cashierDesk;
	}

	public void setCashierDesk(Integer cashierDesk) {
		this.cashierDesk = cashierDesk;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Joined through the contract_id column and fetched lazily.
	 */
	public ServiceUser getServiceUser() {
		return serviceUser;
	}

	public void setServiceUser(ServiceUser serviceUser) {
		this.serviceUser = serviceUser;
	}

	/**
	 * Inverse side of DiningArea.machine, read lazily and ordered by area name. CascadeType.ALL
	 * means removing a machine through JPA also removes its bound areas, and with them their child
	 * areas through DiningArea's own cascade.
	 */
	public Set<DiningArea> getDiningArea() {
		return diningArea;
	}

	/**
	 * Replacing the set does not rewrite machine_id on any area; each DiningArea's setMachine
	 * controls that column.
	 */
	public void setDiningArea(Set<DiningArea> diningArea) {
		this.diningArea = diningArea;
	}

}
