/*
 * Maps one row of box_fmcg_supplier_balance: a stock-in number, a balance time, two rebate
 * amounts, a total to pay and an amount paid. Each value is stored as given through plain
 * accessors.
 */
package com.zaltatro.entity.fmcg;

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
@Table(name = "box_fmcg_supplier_balance")
public class FmcgSupplierBalance implements Serializable {
    private static final long serialVersionUID = -4090207829579272538L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * Kept as a bare string, not a mapped relation, so loading a balance loads no stock-in object,
     * and nothing here checks that the number matches one.
     */
    @Column(name = "stock_in_num")
    private String stockInNum;

    @Column(name = "balance_time")
    private Date balanceTime;

    /**
     * The two rebate amounts are kept separately, and no field holds their sum.
     */
    @Column(name = "distribution_rebate_amount")
    private BigDecimal distributionRebateAmount;

    @Column(name = "regular_rebate_amount")
    private BigDecimal regularRebateAmount;

    /**
     * No field holds the difference between these two amounts; a caller needing it computes
     * totalPay.subtract(paidAmount), for example 100.00 − 60.00 = 40.00. Check both for null
     * first, since the mapping allows null in every column.
     */
    @Column(name = "total_pay")
    private BigDecimal totalPay;

    @Column(name = "paid_amount")
    private BigDecimal paidAmount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(Date balanceTime) {
        this.balanceTime = balanceTime;
    }

    public BigDecimal getDistributionRebateAmount() {
        return distributionRebateAmount;
    }

    public void setDistributionRebateAmount(BigDecimal distributionRebateAmount) {
        this.distributionRebateAmount = distributionRebateAmount;
    }

    public BigDecimal getRegularRebateAmount() {
        return regularRebateAmount;
    }

    public void setRegularRebateAmount(BigDecimal regularRebateAmount) {
        this.regularRebateAmount = regularRebateAmount;
    }

    public BigDecimal getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(BigDecimal totalPay) {
        this.totalPay = totalPay;
    }

    public String getStockInNum() {
        return stockInNum;
    }

    public void setStockInNum(String stockInNum) {
        this.stockInNum = stockInNum;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }
}
