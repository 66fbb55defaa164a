/*
 * Maps one row of box_crowd_group through JPA: a crowd group identifier and name, a pam code,
 * value, operator, name, description and type, a shop id, a validity flag and two timestamps. Each
 * column is a private field behind a plain getter and setter. No method derives, checks or
 * defaults a value, so what the caller sets is exactly what the persistence provider writes.
 */
package com.zaltatro.entity.crowd;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "box_crowd_group")
public class CrowdGroup implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7606614809794098341L;
    /**
     * Surrogate key filled by the database identity column on insert, so it stays null on a new
     * object until the row is written.
     */
    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    @Column(name="id", unique=true, nullable=false, length=10)
    private Integer id;
    /**
     * The only non-nullable column besides the key; it carries no unique constraint, so this
     * mapping lets several rows share one crowdGroupId.
     */
    @Column(name="crowd_group_id", nullable=false, length=256)
    private String crowdGroupId;
    @Column(name="crowd_group_name", nullable=true, length=1000)
    private String crowdGroupName;
    @Column(name="pam_code", nullable=true, length=32)
    private String pamCode;
    @Column(name="pam_value", nullable=true, length=256)
    private String pamValue;
    @Column(name="pam_opt", nullable=true, length=11)
    private String pamOpt;
    /**
     * JPA applies length only to string columns, so length=10 here and on isValid has no effect on
     * a generated schema.
     */
    @Column(name="shop_id", nullable=true, length=10)
    private Integer shopId;
    /**
     * Nothing in this class fills createTime or modifyTime; callers set both before saving or they
     * persist as null.
     */
    @Column(name="create_time", nullable=true)
    private Date createTime;
    @Column(name="modify_time", nullable=true)
    private Date modifyTime;
    @Column(name="pam_name", nullable=true, length=100)
    private String pamName;
    @Column(name="pam_description", nullable=true, length=1000)
    private String pamDescription;
    /**
     * Boxed and nullable, so code that unboxes getIsValid() into an int throws
     * NullPointerException for rows where the column is null.
     */
    @Column(name="is_valid", nullable=true, length=10)
    private Integer isValid;
    @Column(name="pam_type", nullable=true, length=1)
    private String pamType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCrowdGroupId() {
        return crowdGroupId;
    }

    public void setCrowdGroupId(String crowdGroupId) {
        this.crowdGroupId = crowdGroupId;
    }

    public String getCrowdGroupName() {
        return crowdGroupName;
    }

    public void setCrowdGroupName(String crowdGroupName) {
        this.crowdGroupName = crowdGroupName;
    }

    public String getPamCode() {
        return pamCode;
    }

    public void setPamCode(String pamCode) {
        this.pamCode = pamCode;
    }

    public String getPamValue() {
        return pamValue;
    }

    public void setPamValue(String pamValue) {
        this.pamValue = pamValue;
    }

    public String getPamOpt() {
        return pamOpt;
    }

    public void setPamOpt(String pamOpt) {
        this.pamOpt = pamOpt;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPamName() {
        return pamName;
    }

    public void setPamName(String pamName) {
        this.pamName = pamName;
    }

    public String getPamDescription() {
        return pamDescription;
    }

    public void setPamDescription(String pamDescription) {
        this.pamDescription = pamDescription;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public String getPamType() {
        return pamType;
    }

    public void setPamType(String pamType) {
        this.pamType = pamType;
    }
}
