/*
 * Holds one sellable item as a row of box_koubei_item, pairing string identifiers (itemId,
 * requestId, categoryId, skuId, merchantPid) with the Integer goodsId and shopperPid, plus title,
 * texts, images, prices, stock, validity and sale-start data. JPA reads and writes the private
 * fields directly through field access. The getters and setters only copy values in and out with
 * no checks, conversion or defaults, so any consistency between fields, such as price against
 * originalPrice, must be kept by callers.
 */
package com.zaltatro.entity.third;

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

/**
 * 口碑商品对象
 */
@Entity
@Table(name = "box_koubei_item")
@Access(AccessType.FIELD)
public class KoubeiItem implements Serializable{

    /**
     * Fixed so serialized instances stay readable after recompiling while the fields stay
     * compatible; a static field like this is never mapped as a column.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据库主键
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id",length = 11)
    private Integer id;

    /**
     * 口碑端商品的id
     */
    @Column(name = "item_id",columnDefinition = "varchar(64)")
    private String itemId;

    /**
     * 请求id
     */
    @Column(name = "request_id",columnDefinition = "varchar(64)")
    private String requestId;

    /**
     * 商品类型
     */
    @Column(name = "item_type",columnDefinition = "varchar(20)")
    private String itemType;

    /**
     * 商品状态
     */
    @Column(name = "item_status",columnDefinition = "varchar(20)")
    private String itemStatus;
    /**
     * 商品标题
     */
    @Column(name = "subject",columnDefinition = "varchar(40)")
    private String subject;
    /**
     * 商品重量
     */
    @Column(name = "weight",length = 11)
    private Integer weight;

    /**
     * 商品描述
     */
    @Column(name = "descriptions",columnDefinition = "varchar(1000)")
    private String descriptions;

    /**
     * 卖家商家的pid
     */
    @Column(name = "shopper_pid",length = 11)
    private Integer shopperPid;

    /**
     * 商家商户pid
     */
    @Column(name = "merchant_pid",columnDefinition = "varchar(64)")
    private String merchantPid;

    /**
     * 创建时间
     */
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 定价模式
     */
    @Column(name = "price_mode",columnDefinition = "varchar(16)")
    private String priceMode;


    /**
     * 可销售的商品数
     */
    @Column(name = "inventory",length = 20)
    private Integer inventory;

    /**
     * 销售开始时间
     */
    @Column(name = "gmt_start")
    private Date gmtStart;

    /**
     * 商品封面图片
     */
    @Column(name = "cover",columnDefinition = "varchar(100)")
    private String cover;

    /**
     * 商品图片详情
     */
    @Column(name = "picture_details",columnDefinition = "varchar(500)")
    private String pictureDetails;

    /**
     * 商品价格
     */
    @Column(name = "price",columnDefinition = "double(20,2)")
    private Double price;

    /**
     * 商品原价
     */
    @Column(name = "original_price",columnDefinition = "double(20,2)")
    private Double originalPrice;

    /**
     * 商品详情链接
     */
    @Column(name = "item_detail_url",columnDefinition = "varchar(200)")
    private String itemDetailUrl;

    /**
     * 有效期
     */
    @Column(name = "validity_period",columnDefinition = "int(11)")
    private Integer validityPeriod;

    /**
     * 购买须知
     */
    @Column(name = "buyer_notes",columnDefinition = "varchar(3000)")
    private String buyerNotes;

    /**
     * 是否支持预约
     */
    @Column(name = "support_book",columnDefinition = "varchar(2)")
    private String supportBook;

    /**
     * 类目id
     */
    @Column(name = "category_id",columnDefinition = "varchar(64)")
    private String categoryId;

    /**
     * 操作角色
     */
    @Column(name = "op_role",columnDefinition = "varchar(20)")
    private String opRole;

    /**
     * 授权码
     */
    @Column(name = "auth_code",columnDefinition = "varchar(64)")
    private String authCode;

    /**
     * 商品id
     */
    @Column(name = "goods_id",length = 11)
    private Integer goodsId;

    /**
     * 商品skuId
     */
    @Column(name = "sku_id",columnDefinition = "varchar(64)")
    private String skuId;

    /**
     * 套餐内容
     */
    @Column(name = "package_notes",columnDefinition = "varchar(1000)")
    private String packageNotes;

    /**
     * 备注信息
     */
    @Column(name = "memo",columnDefinition = "varchar(120)")
    private String memo;


    /**
     * 商家介绍
     */
    @Column(name = "merchant_introduction",columnDefinition = "varchar(2000)")
    private String merchantIntroduction;


    /**
     * 最新公告
     */
    @Column(name = "latest_notice",columnDefinition = "varchar(120)")
    private String latestNotice;

    /**
     * 可用期
     */
    @Column(name = "available_periods",columnDefinition = "varchar(300)")
    private String availablePeriods;
    /**
     * 不可用期
     */
    @Column(name = "unavailable_periods",columnDefinition = "varchar(200)")
    private String unavailablePeriods;

    /**
     * 商品类型
     */
    @Column(name = "goods_type",columnDefinition = "int(1)")
    private Integer goodsType;


    /**
     * id is the local primary key, set by the database identity column on insert and null before
     * that; itemId is a separate string column with no unique constraint in this mapping.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * requestId is stored as given; nothing in the class generates it or checks it for duplicates.
     */
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * itemType, itemStatus, priceMode and opRole are free-text columns rather than enums, so any
     * string a caller sets is stored unchanged.
     */
    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * shopperPid is an Integer while merchantPid is a varchar(64) String; the class neither
     * converts between them nor relates them.
     */
    public Integer getShopperPid() {
        return shopperPid;
    }

    public void setShopperPid(Integer shopperPid) {
        this.shopperPid = shopperPid;
    }

    public String getMerchantPid() {
        return merchantPid;
    }

    public void setMerchantPid(String merchantPid) {
        this.merchantPid = merchantPid;
    }

    /**
     * Returns the stored Date object itself, so changing it through the result changes this
     * entity's createTime; getGmtStart behaves the same way.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * inventory is a nullable Integer, so null and 0 stay distinct; nothing in the class
     * decrements it or checks it against sales.
     */
    public Integer getInventory() {
        return inventory;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public Date getGmtStart() {
        return gmtStart;
    }

    public void setGmtStart(Date gmtStart) {
        this.gmtStart = gmtStart;
    }

    /**
     * cover and pictureDetails are plain strings of up to 100 and 500 characters in the generated
     * schema; the setters check neither length nor format.
     */
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPictureDetails() {
        return pictureDetails;
    }

    public void setPictureDetails(String pictureDetails) {
        this.pictureDetails = pictureDetails;
    }

    /**
     * price and originalPrice are independent Doubles. Where the table was built from this
     * definition each keeps two decimals, so 19.999 is stored as 20.00 and 19.994 as 19.99.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getItemDetailUrl() {
        return itemDetailUrl;
    }

    public void setItemDetailUrl(String itemDetailUrl) {
        this.itemDetailUrl = itemDetailUrl;
    }

    /**
     * validityPeriod is a plain Integer; the class attaches no time unit to it and never compares
     * it with gmtStart.
     */
    public Integer getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(Integer validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public String getBuyerNotes() {
        return buyerNotes;
    }

    public void setBuyerNotes(String buyerNotes) {
        this.buyerNotes = buyerNotes;
    }

    /**
     * supportBook is a string of at most two characters in the generated schema rather than a
     * Boolean, so its values are whatever callers store.
     */
    public String getSupportBook() {
        return supportBook;
    }

    public void setSupportBook(String supportBook) {
        this.supportBook = supportBook;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getOpRole() {
        return opRole;
    }

    public void setOpRole(String opRole) {
        this.opRole = opRole;
    }

    /**
     * authCode is stored and returned as plain text in a varchar(64) column; the class applies no
     * transformation to it.
     */
    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * goodsId is an Integer and skuId a string; both are plain columns with no join or association
     * mapping, so loading this entity fetches nothing beyond its own row.
     */
    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * The memo setter sits apart from getMemo further down; both use the single memo field, capped
     * at 120 characters in the generated schema.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * availablePeriods and unavailablePeriods are kept as unparsed text of up to 300 and 200
     * characters; the class never checks whether they overlap.
     */
    public String getAvailablePeriods() {
        return availablePeriods;
    }

    public void setAvailablePeriods(String availablePeriods) {
        this.availablePeriods = availablePeriods;
    }

    public String getUnavailablePeriods() {
        return unavailablePeriods;
    }

    public void setUnavailablePeriods(String unavailablePeriods) {
        this.unavailablePeriods = unavailablePeriods;
    }

    /**
     * Static accessor for the serialization constant; because it is static it is neither a bean
     * property nor a mapped value.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getLatestNotice() {
        return latestNotice;
    }

    public void setLatestNotice(String latestNotice) {
        this.latestNotice = latestNotice;
    }

    public String getPackageNotes() {
        return packageNotes;
    }

    public void setPackageNotes(String packageNotes) {
        this.packageNotes = packageNotes;
    }

    public String getMerchantIntroduction() {
        return merchantIntroduction;
    }

    public void setMerchantIntroduction(String merchantIntroduction) {
        this.merchantIntroduction = merchantIntroduction;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * goodsType is an int(1) Integer column separate from the string itemType; the two are set
     * independently and never reconciled here.
     */
    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }
}
