/*
 * JPA entity for one row of box_shop_employee_position: a named position tied to a shop and a
 * parent shop, with a value, a state, a type id and several flag columns. Because @Id is placed on
 * a field, JPA uses field access by default. The id has no generator, so the caller must set it
 * before persisting a new row.
 */
package com.zaltatro.entity.auth;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "box_shop_employee_position")
public class ShopEmployeePosition implements Serializable {
    private static final long serialVersionUID = 1046101394105827701L;

    /**
     * With no GeneratedValue, a second position with an existing id either fails on persist or
     * overwrites the stored row on merge.
     */
    @Id
    @Column(name = "id")
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "shop_id")
    private Integer shopId;

    @Column(name = "shop_pid")
    private Integer shopPid;

    @Column(name = "value")
    private Integer value;

    @Column(name = "state")
    private Integer state;

    /**
     * The flag columns use mixed types. isGuide is a String, isAdmin and isParent are Booleans,
     * and isShop and isDesk are Integers, so each must be compared in its own type and each may be
     * null.
     */
    @Column(name = "is_guide")
    private String isGuide;

    @Column(name = "is_admin")
    private Boolean isAdmin;

    @Column(name = "merchant_type")
    private Integer merchantType;

    @Column(name = "is_parent")
    private Boolean isParent;

    @Column(name = "is_shop")
    private Integer isShop;

    @Column(name = "is_desk")
    private Integer isDesk;

    /**
     * typeId is a String, while the other id columns in this class are Integers.
     */
    @Column(name = "type_id")
    private String typeId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getShopPid() {
        return shopPid;
    }

    public void setShopPid(Integer shopPid) {
        this.shopPid = shopPid;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(String isGuide) {
        this.isGuide = isGuide;
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public Boolean getIsParent() {
        return isParent;
    }

    public void setIsParent(Boolean isParent) {
        this.isParent = isParent;
    }

    public Integer getIsShop() {
        return isShop;
    }

    public void setIsShop(Integer isShop) {
        this.isShop = isShop;
    }

    public Integer getIsDesk() {
        return isDesk;
    }

    public void setIsDesk(Integer isDesk) {
        this.isDesk = isDesk;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
