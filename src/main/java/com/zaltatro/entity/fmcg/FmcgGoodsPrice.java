/*
 * Maps one row of box_fmcg_goods_price: a goods id, shopperId and shopperPid, and three adjusted
 * prices (regular, VIP, active). Each price is an independent BigDecimal with plain accessors, and
 * nothing computes one price from another.
 */
package com.zaltatro.entity.fmcg;

import com.zaltatro.entity.base.FmcgEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "box_fmcg_goods_price")
public class FmcgGoodsPrice extends FmcgEntity implements Serializable {
    private static final long serialVersionUID = 1012384387913806015L;

    /**
     * Database identity key, assigned on insert and null before then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * No unique constraint is declared, so nothing here stops two price rows for the same goodsId
     * and shopper.
     */
    @Column(name = "goods_id")
    private Integer goodsId;

    /**
     * BigDecimal equality counts scale: new BigDecimal("9.9").equals(new BigDecimal("9.90")) is
     * false while compareTo returns 0, so compare these prices with compareTo. Precision and
     * rounding come from the database column, since none is declared here.
     */
    @Column(name = "modify_price")
    private BigDecimal modifyPrice;

    @Column(name = "modify_vip_price")
    private BigDecimal modifyVipPrice;

    @Column(name = "modify_active_price")
    private BigDecimal modifyActivePrice;

    /**
     * Plain integer ids with no relationship mapping; loading a price never loads a shopper
     * object.
     */
    @Column(name = "shopper_id")
    private Integer shopperId;

    @Column(name = "shopper_pid")
    private Integer shopperPid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public BigDecimal getModifyPrice() {
        return this.modifyPrice;
    }

    public void setModifyPrice(BigDecimal modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    public BigDecimal getModifyVipPrice() {
        return this.modifyVipPrice;
    }

    public void setModifyVipPrice(BigDecimal modifyVipPrice) {
        this.modifyVipPrice = modifyVipPrice;
    }

    public BigDecimal getModifyActivePrice() {
        return this.modifyActivePrice;
    }

    public void setModifyActivePrice(BigDecimal modifyActivePrice) {
        this.modifyActivePrice = modifyActivePrice;
    }

    public Integer getShopperId() {
        return this.shopperId;
    }

    public void setShopperId(Integer shopperId) {
        this.shopperId = shopperId;
    }

    public Integer getShopperPid() {
        return this.shopperPid;
    }

    public void setShopperPid(Integer shopperPid) {
        this.shopperPid = shopperPid;
    }
}
