/*
 * JPA entity for one row of box_shopper_extend, holding extra data about a shopper: fee ratio,
 * contact, shop location, Alipay H5 payment parameters, a push key and description, and business
 * settings. Field access is declared, so the provider reads and writes the fields directly, and
 * the getters and setters serve only application code. The id is generated by the database on
 * insert. Every mapped field is a wrapper type with no nullable=false, so unset values are stored
 * and read back as NULL.
 */
package com.zaltatro.entity;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * shopper 拓展信息
 */
@Entity
@Table(name = "box_shopper_extend")
@Access(AccessType.FIELD)
public class ShopperExtend implements Serializable {

    private static final long serialVersionUID = -3044352689574910420L;

    /**
     * With IDENTITY generation, id stays null on a new entity until the insert runs and the
     * database assigns the value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;
    /**
     * 收款提成比例
     */
    @Column(name = "fees", columnDefinition = "double")
    private Double fees;

    /**shopper的qq*/
    @Column(name = "qq", columnDefinition = "varchar(250)")
    private String qq;
    /**
     * shopper的id
     */
    @Column(name = "shopper_id", columnDefinition = "int(11)")
    private Integer shopperId;
    /**
     * 店铺的经纬度
     */
    @Column(name = "x")
    private Double x;
    /**
     * y is paired with x as the shop's coordinates. Neither has a columnDefinition, so their SQL
     * type comes from the provider's default for Double.
     */
    @Column(name = "y")
    private Double y;
    /**
     * 店铺定位的地址(高德)
     */
    @Column(name = "locate_address")
    private String locateAddress;

    /**
     * templateUid, isMatch and softName have no DDL type of their own, so they use provider
     * defaults: templateUid and softName as strings, and isMatch as a nullable Integer rather than
     * a Boolean.
     */
    @Column(name = "template_uid")
    private String templateUid;

    @Column(name = "is_match")
    private Integer isMatch;

    @Column(name = "soft_name")
    private String softName;

    ///////以下字段为代理商的支付宝支付参数，当通过支付宝H5支付下单时调用这些参数
    /**
     * 支付宝appId
     */
    @Column(name = "alipay_app_id", columnDefinition = "varchar(32)")
    private String alipayAppId;
    /**
     * hbFqNum and hbFqSellerPercent are stored as varchar(16) text rather than numbers, so any
     * numeric use must parse them and must handle null.
     */
    @Column(name = "hb_fq_num", columnDefinition = "varchar(16)")
    private String hbFqNum;
    @Column(name = "hb_fq_seller_percent", columnDefinition = "varchar(16)")
    private String hbFqSellerPercent;
    /**
     * 支付宝私钥
     */
    @Column(name = "alipay_private_key", columnDefinition = "varchar(1000)")
    private String alipayPrivateKey;
    /**
     * 支付宝公钥
     */
    @Column(name = "alipay_public_key", columnDefinition = "varchar(300)")
    private String alipayPublicKey;
    /**
     * 支付宝配置的公钥
     */
    @Column(name = "alipay_alipay_public_key", columnDefinition = "varchar(300)")
    private String alipayAlipayPublickey;
    /** 店铺中心用户使用写入门店id*/
    @Column(name = "alipay_store_id", columnDefinition = "varchar(32)")
    private String alipayStoreId;
    /**
     * 极光key
     */
    @Column(name = "msg_key")
    private String key;

    /**
     * 极光对应的描述
     */
    @Column(name = "description")
    private String description;

    /**
     * 图片地址
     */
    @Column(name = "img_url")
    private String img_url;

    /*是否开通幻青连*/
    @Column(name = "connection")
    private String connection;


//用于营业管理
    //人均消费
    @Column(name = "person_consume", length = 50)
    private String personConsume;
    //提供的服务
    @Column(name = "provided_service", length = 200)
    private String providedService;
    //营业时间
    @Column(name = "business_time", length = 11)
    private String businessTime;
    //是否强制更新
    @Column(name = "is_force_update", length = 1)
    private Integer isForceUpdate;
    //原积分比例
    @Column(name = "original_proportion", length = 1)
    private Integer originalProportion;
    //赠送积分比例
    @Column(name = "give_proportion", length = 1)
    private Integer giveProportion;

    /**
     * The int(1) definition only shapes the generated DDL; the entity itself applies no range
     * check to this Integer.
     */
    @Column(name = "payment_method", columnDefinition = "int(1)")
    private Integer paymentMethod;


    public String getAlipayStoreId() {
        return alipayStoreId;
    }

    public void setAlipayStoreId(String alipayStoreId) {
        this.alipayStoreId = alipayStoreId;
    }

    /**
     * The field key maps to the msg_key column, so native SQL must use msg_key while JPQL uses the
     * field name key.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The accessors keep the field's underscore name, so the bean property is img_url, the same as
     * the column name.
     */
    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getConnection() {
        return connection;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns null when no ratio is stored, so callers doing arithmetic must check for null before
     * unboxing.
     */
    public Double getFees() {
        return fees;
    }

    public void setFees(Double fees) {
        this.fees = fees;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * shopperId is an int(11) Integer while id is a Long. The two are separate values, and this
     * class declares no JPA relationship to any shopper entity.
     */
    public Integer getShopperId() {
        return shopperId;
    }

    public void setShopperId(Integer shopperId) {
        this.shopperId = shopperId;
    }

    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public String getLocateAddress() {
        return locateAddress;
    }

    public void setLocateAddress(String locateAddress) {
        this.locateAddress = locateAddress;
    }

    public String getTemplateUid() {
        return templateUid;
    }

    public void setTemplateUid(String templateUid) {
        this.templateUid = templateUid;
    }

    public Integer getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(Integer isMatch) {
        this.isMatch = isMatch;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getAlipayAppId() {
        return alipayAppId;
    }

    public void setAlipayAppId(String alipayAppId) {
        this.alipayAppId = alipayAppId;
    }

    /**
     * Returns the key text exactly as stored in the varchar(1000) column; no decoding or parsing
     * happens here.
     */
    public String getAlipayPrivateKey() {
        return alipayPrivateKey;
    }

    public void setAlipayPrivateKey(String alipayPrivateKey) {
        this.alipayPrivateKey = alipayPrivateKey;
    }

    public String getAlipayPublicKey() {
        return alipayPublicKey;
    }

    public void setAlipayPublicKey(String alipayPublicKey) {
        this.alipayPublicKey = alipayPublicKey;
    }

    /**
     * Maps the separate alipay_alipay_public_key column. The property is spelled Publickey with a
     * lower-case k, which sets the accessor names to getAlipayAlipayPublickey and
     * setAlipayAlipayPublickey.
     */
    public String getAlipayAlipayPublickey() {
        return alipayAlipayPublickey;
    }

    public void setAlipayAlipayPublickey(String alipayAlipayPublickey) {
        this.alipayAlipayPublickey = alipayAlipayPublickey;
    }

    public String getPersonConsume() {
        return personConsume;
    }

    public void setPersonConsume(String personConsume) {
        this.personConsume = personConsume;
    }

    public String getProvidedService() {
        return providedService;
    }

    public void setProvidedService(String providedService) {
        this.providedService = providedService;
    }

    /**
     * businessTime is free text limited by its column length of 11 characters, so any time format
     * written here must fit in that length.
     */
    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public Integer getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(Integer isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    /**
     * Under JPA the length attribute applies only to string columns, so for originalProportion and
     * giveProportion, both Integers, the column type comes from the provider default.
     */
    public Integer getOriginalProportion() {
        return originalProportion;
    }

    public void setOriginalProportion(Integer originalProportion) {
        this.originalProportion = originalProportion;
    }

    public Integer getGiveProportion() {
        return giveProportion;
    }

    public void setGiveProportion(Integer giveProportion) {
        this.giveProportion = giveProportion;
    }

    public String getHbFqNum() {
        return hbFqNum;
    }

    public void setHbFqNum(String hbFqNum) {
        this.hbFqNum = hbFqNum;
    }

    public String getHbFqSellerPercent() {
        return hbFqSellerPercent;
    }

    public void setHbFqSellerPercent(String hbFqSellerPercent) {
        this.hbFqSellerPercent = hbFqSellerPercent;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
