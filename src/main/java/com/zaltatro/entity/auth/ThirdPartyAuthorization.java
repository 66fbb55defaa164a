/*
 * JPA entity for box_third_party_authorization. It links a shopper to a merchant pid, a shop id
 * and a store name, and to a second shop id and store name held in the eleme_ columns, along with
 * create and update timestamps. Field access is explicit, and the id is a bigint assigned by the
 * database on insert.
 */
package com.zaltatro.entity.auth;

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

@Entity
@Table(name = "box_third_party_authorization")
@Access(AccessType.FIELD)
public class ThirdPartyAuthorization implements Serializable{

    private static final long serialVersionUID = 1686220018101465905L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id", columnDefinition = "bigint(20)")
    private Long id;

    /**
     * merchantPid and shopId are kept as varchar(32) strings, while shopperId is an int(11)
     * Integer.
     */
    @Column(name = "merchant_pid", columnDefinition = "varchar(32)")
    private String merchantPid;

    @Column(name = "shop_id", columnDefinition = "varchar(32)")
    private String shopId;

    //商户名称
    @Column(name = "store_name", columnDefinition = "varchar(50)")
    private String storeName;

    @Column(name = "shopper_id", columnDefinition = "int(11)")
    private Integer shopperId;

    /**
     * Nothing in this class fills createTime or updateTime; it has no lifecycle callbacks or
     * generation annotations, so the caller must set both before saving.
     */
    @Column(name = "create_time", columnDefinition = "datetime")
    private Date createTime;

    @Column(name = "update_time", columnDefinition = "datetime")
    private Date updateTime;

    /**
     * elemeShopId and elemeStoreName mirror shopId and storeName and use the same column sizes, 32
     * and 50 characters.
     */
    @Column(name = "eleme_shop_id", columnDefinition = "varchar(32)")
    private String elemeShopId;

    //饿了么商户名称
    @Column(name = "eleme_store_name", columnDefinition = "varchar(50)")
    private String elemeStoreName;

    public String getElemeShopId() {
        return elemeShopId;
    }

    public void setElemeShopId(String elemeShopId) {
        this.elemeShopId = elemeShopId;
    }

    public String getElemeStoreName() {
        return elemeStoreName;
    }

    public void setElemeStoreName(String elemeStoreName) {
        this.elemeStoreName = elemeStoreName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMerchantPid() {
        return merchantPid;
    }

    public void setMerchantPid(String merchantPid) {
        this.merchantPid = merchantPid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getShopperId() {
        return shopperId;
    }

    public void setShopperId(Integer shopperId) {
        this.shopperId = shopperId;
    }

    /**
     * Returns the stored Date instance itself, so changing it through the returned reference also
     * changes the entity's value.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
