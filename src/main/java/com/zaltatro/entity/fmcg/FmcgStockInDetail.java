/*
 * Maps one line of box_fmcg_stock_in_detail: a goods id with its sale and cost prices, current,
 * incoming and available quantities, incoming sale and cost amounts, a large-unit goods id, a
 * remark and a clear flag. Each line points to its stock-in header through a many-to-one join on
 * stock_in_num rather than on the header's primary key. Accessors only copy values, and no
 * quantity or amount is recalculated here.
 */
package com.zaltatro.entity.fmcg;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "box_fmcg_stock_in_detail")
public class FmcgStockInDetail implements Serializable {
    private static final long serialVersionUID = 4220445987446577595L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * Owning side of the link: the stock_in_num written for this row is read from the referenced
     * header's stock_in_num, so that header column must be unique for each detail to resolve to
     * one header. Under JPA's default eager fetch for many-to-one, loading a detail also loads its
     * header, and setting stockIn to null writes a null stock_in_num.
     */
    @ManyToOne
    @JoinColumn(name = "stock_in_num", referencedColumnName = "stock_in_num")
    private FmcgStockIn stockIn;

    /**
     * goodsId and largeUnitGoodsId are separate plain ids, and neither is mapped as a
     * relationship.
     */
    @Column(name = "goods_id")
    private Integer goodsId;

    @Column(name = "sale_price")
    private BigDecimal salePrice;

    @Column(name = "cost_price")
    private BigDecimal costPrice;

    /**
     * Quantities are BigDecimal, so fractional stock such as 2.5 is kept exactly.
     * stockQuantityCurrent, stockQuantityIn and availableQuantity are each set by the caller and
     * never derived from one another here.
     */
    @Column(name = "stock_quantity_current")
    private BigDecimal stockQuantityCurrent;

    @Column(name = "stock_quantity_in")
    private BigDecimal stockQuantityIn;

    /**
     * Not computed from price and quantity: a sale price of 3.50 and a quantity of 4 give a
     * stockAmountIn of 14.00 only if the caller sets it so, and the same holds for
     * stockCostAmountIn.
     */
    @Column(name = "stock_amount_in")
    private BigDecimal stockAmountIn;

    @Column(name = "stock_cost_amount_in")
    private BigDecimal stockCostAmountIn;

    @Column(name = "large_unit_goods_id")
    private Integer largeUnitGoodsId;

    @Column(name = "remark")
    private String remark;

    @Column(name = "available_quantity")
    private BigDecimal availableQuantity;

    /**
     * Nullable Integer flag; unboxing getIsClear() on an unset row throws NullPointerException.
     */
    @Column(name = "is_clear")
    private Integer isClear;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public FmcgStockIn getStockIn() {
        return stockIn;
    }

    public void setStockIn(FmcgStockIn stockIn) {
        this.stockIn = stockIn;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getStockQuantityCurrent() {
        return stockQuantityCurrent;
    }

    public void setStockQuantityCurrent(BigDecimal stockQuantityCurrent) {
        this.stockQuantityCurrent = stockQuantityCurrent;
    }

    public BigDecimal getStockQuantityIn() {
        return stockQuantityIn;
    }

    public void setStockQuantityIn(BigDecimal stockQuantityIn) {
        this.stockQuantityIn = stockQuantityIn;
    }

    public BigDecimal getStockAmountIn() {
        return stockAmountIn;
    }

    public void setStockAmountIn(BigDecimal stockAmountIn) {
        this.stockAmountIn = stockAmountIn;
    }

    public BigDecimal getStockCostAmountIn() {
        return stockCostAmountIn;
    }

    public void setStockCostAmountIn(BigDecimal stockCostAmountIn) {
        this.stockCostAmountIn = stockCostAmountIn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(BigDecimal availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public Integer getIsClear() {
        return isClear;
    }

    public void setIsClear(Integer isClear) {
        this.isClear = isClear;
    }

    public Integer getLargeUnitGoodsId() {
        return largeUnitGoodsId;
    }

    public void setLargeUnitGoodsId(Integer largeUnitGoodsId) {
        this.largeUnitGoodsId = largeUnitGoodsId;
    }
}
