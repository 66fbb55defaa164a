/*
 * Maps one row of box_coupon as a JPA entity whose state is read and written through its fields,
 * while the public getters and setters serve callers and fastjson. Two many-to-one links point at
 * Shopper rows, the owning shopper and a chain parent, through the shopper_id and
 * shopper_parent_id foreign keys held in this table. Both Shopper getters are excluded from
 * fastjson in either direction, so JSON output carries only the scalar columns. No method here
 * checks or derives values; every getter returns the field as stored and every setter overwrites
 * it.
 */
package com.zaltatro.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaltatro.entity.shopper.Shopper;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="box_coupon")
@Access(AccessType.FIELD)
public class Coupon implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * The database assigns the key on insert, so id stays null on a new coupon until it is
	 * persisted and flushed.
	 */
	@Id @GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="id", columnDefinition="int(11)")
	private Integer id;
	//代金券品牌的id
	@Column(name="within_id", columnDefinition="int(11)")
	private Integer withinId;
	//商户id
	@ManyToOne
	@JoinColumn(name="shopper_id")
	private Shopper shopper;
	
	// 如果是当前商户创建了连锁店的中心门店，则该属性为中心门店id
	@ManyToOne()
	@JoinColumn(name = "shopper_parent_id")
	private Shopper shopperParent;

	//代金券名字
	@Column(name="coupon_name", columnDefinition="varchar(32)")
	private String couponName;
	//优惠分类id
	@Column(name="privilege_within_id", columnDefinition="int(11)")
	private Integer privilegeWithinId;
	//优惠分类的子Id
	@Column(name="privilege_type_within_id_sub", columnDefinition="int(11)")
	private Integer privilegeTypeWithIdSub;
	//优惠比率一
	@Column(name="x", columnDefinition="double(11,2)")
	private Double x;
	//优惠比率二
	@Column(name="y", columnDefinition="double(11,2)")
	private Double y;
	//优惠比率三
	@Column(name="z", columnDefinition="varchar(32)")
	private String z;
	//优先级
	@Column(name="priority", columnDefinition="int(11)")
	private Integer priority;
	//是否支持连锁
	@Column(name="is_chain" ,columnDefinition="int(2) default 0")
    private Integer isChain;
	//是否支持分享
	@Column(name="is_share", columnDefinition="int(2)")
	private Integer isShare;
	//代金券的创建时间
	@Column(name="create_time", columnDefinition="datetime")
	private Date createTime;
	//代金券有效期的开始时间
	@Column(name="start_time", columnDefinition="datetime")
	private Date startTime;
	//代金券有效期的结束时间
	@Column(name="end_time", columnDefinition="datetime")
	private Date endTime;
	/**
	 * Wrapper fields such as this start null in Java; the default in columnDefinition only shapes
	 * the generated schema, so an insert writes whatever the field holds.
	 */
	@Column(name="is_platform", columnDefinition="int(1) default 0")
	private Integer isPlatform;
	/**
	 * Nothing in this class ties remain to quantity or decrements either; any link between them is
	 * kept by callers.
	 */
	@Column(name="quantity", columnDefinition="int(11)")
	private Integer quantity;
	@Column(name="remain", columnDefinition="int(11)")
	private Integer remain;
	@Column(name="mark", columnDefinition="int(1)")
	private Integer mark;
	@Column(name="log", columnDefinition="varchar(500)")
	private String log;
	/**
	 * The field, column, getter and setter all share the spelling describetion, so renaming any
	 * one changes the JSON property or the column mapping.
	 */
	@Column(name="describetion", columnDefinition="varchar(255)")
	private String describetion;
	// 后台查询优惠券时拼接的id
	@Column(name = "unique_name", columnDefinition = "varchar(100)")
	private String uniqueName;
	/**
	 * The spelling reciveCount carries through to the getter and setter, so fastjson names the
	 * JSON property reciveCount as well.
	 */
	@Column(name = "recive_count", columnDefinition = "int(11) default 0" )
	private Integer reciveCount;
	@Column(name ="use_count"  , columnDefinition = "int(11) default 0")
	private Integer useCount;

	/**
	 * Plain integer column rather than a relation, unlike shopperParent, so no Shopper or Coupon
	 * is loaded or checked for it.
	 */
	@Column(name ="id_created_by_parent", columnDefinition = "int(11)" )
	private Integer idCreatedByParent;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getWithinId() {
		return withinId;
	}
	public void setWithinId(Integer withinId) {
		this.withinId = withinId;
	}
	
	/**
	 * Excluded from fastjson serialization and deserialization, so the linked Shopper never
	 * appears in or is read from coupon JSON; JPA still fills the field directly.
	 */
	@JSONField(serialize = false, deserialize = false)
	public Shopper getShopper() {
		return shopper;
	}
	public void setShopper(Shopper shopper) {
		this.shopper = shopper;
	}

	/**
	 * Same exclusion as getShopper, so the chain parent is left out of JSON both ways.
	 */
	@JSONField(serialize = false, deserialize = false)
	public Shopper getShopperParent() {
		return shopperParent;
	}
	public void setShopperParent(Shopper shopperParent) {
		this.shopperParent = shopperParent;
	}

	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public Integer getPrivilegeWithinId() {
		return privilegeWithinId;
	}
	public void setPrivilegeWithinId(Integer privilegeWithinId) {
		this.privilegeWithinId = privilegeWithinId;
	}
	public Integer getPrivilegeTypeWithIdSub() {
		return privilegeTypeWithIdSub;
	}
	public void setPrivilegeTypeWithIdSub(Integer privilegeTypeWithIdSub) {
		this.privilegeTypeWithIdSub = privilegeTypeWithIdSub;
	}
	/**
	 * x and y are doubles with two decimals in the schema while z is text, so any numeric use of z
	 * needs parsing by the caller.
	 */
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
	public String getZ() {
		return z;
	}
	public void setZ(String z) {
		this.z = z;
	}
	public Integer getPriority() {
		return priority;
	}
	public void setPriority(Integer priority) {
		this.priority = priority;
	}
	public Integer getIsChain() {
		return isChain;
	}
	public void setIsChain(Integer isChain) {
		this.isChain = isChain;
	}
	public Integer getIsShare() {
		return isShare;
	}
	public void setIsShare(Integer isShare) {
		this.isShare = isShare;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public Integer getIsPlatform() {
		return isPlatform;
	}
	public void setIsPlatform(Integer isPlatform) {
		this.isPlatform = isPlatform;
	}
	public Integer getQuantity() {
		return quantity;
	}
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
	public Integer getRemain() {
		return remain;
	}
	public void setRemain(Integer remain) {
		this.remain = remain;
	}
	public Integer getMark() {
		return mark;
	}
	public void setMark(Integer mark) {
		this.mark = mark;
	}
	public String getLog() {
		return log;
	}
	public void setLog(String log) {
		this.log = log;
	}
	public String getDescribetion() {
		return describetion;
	}
	public void setDescribetion(String describetion) {
		this.describetion = describetion;
	}
	public String getUniqueName() {
		return uniqueName;
	}
	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}
	public Integer getReciveCount() {
		return reciveCount;
	}

	public void setReciveCount(Integer reciveCount) {
		this.reciveCount = reciveCount;
	}

	public Integer getUseCount() {
		return useCount;
	}

	public void setUseCount(Integer useCount) {
		this.useCount = useCount;
	}

	/**
	 * Setter precedes getter here; the order does not matter to JPA because the mapping comes from
	 * the field annotations.
	 */
	public void setIdCreatedByParent(Integer idCreatedByParent) {
		this.idCreatedByParent = idCreatedByParent;
	}

	public Integer getIdCreatedByParent() {
		return idCreatedByParent;
	}
}
