/*
 * Maps a dining area to box_dining_area, forming a tree in which each area points to its parent
 * and lists its children, and may be bound to one Machine. The pid column stores the parent's uid
 * string rather than its numeric id. Children are written through each child's parent field and
 * cascade with their parent, while puid is held only in memory.
 */
package com.zaltatro.entity.machine;

import com.alibaba.fastjson.annotation.JSONField;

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
import javax.persistence.Transient;

/**
 * 餐饮区域实体类
 */
@Entity
@Table(name = "box_dining_area")
@Access(AccessType.FIELD)
public class DiningArea implements Serializable{
	private static final long serialVersionUID = 5931069690501445835L;
	/**
	 * IDENTITY key assigned by the database on insert; the tree links use uid instead, so children
	 * never reference this id.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;
	/**
	 * 区域唯一识别ID
	 */
	@Column(name = "uid")
	private String  uid;
	/**
	 * 区域名称
	 */
	@Column(name = "name")
	private String name;
	/**
	 * 人数
	 */
	@Column(name = "person_num")
	private Integer personNum;
	/**
	 * 创建时间
	 */
	@Column(name = "create_time", columnDefinition = "datetime")
	private Date createTime;
	/**
	 * 是否有效
	 */
	@Column(name = "is_valid")
	private Integer isValid = 1;
	/**
	 * 是否能重复开台
	 */
	@Column(name = "repeat_open")
	private Integer repeatOpen = 0;
	/**
	 * 所属店铺
	 */
	@Column(name = "shop_id")
	private Integer shopId;
	/**
	 * 所属店铺下级id
	 */
	@Column(name = "shop_p_id")
	private Integer shopPid;
	/**
	 * 父区域
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "pid", referencedColumnName="uid")
	private DiningArea parent;
	/**
	 * 子区域
	 */
	@OneToMany(mappedBy = "parent", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@OrderBy("name")
	private Set<DiningArea> children = new HashSet<>();
	/**
	 * 父区域（冗余）
	 */
	@Transient
	private String puid;
	/**
	 * 绑定设备
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "machine_id")
	private Machine machine;
	/**
	 * 口碑绑定桌码
	 */
	@Column(name = "koubei_table_no", length=128)
	private String koubeiTableNo;
	

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Children store this value in their pid column, so changing the uid of an area that has
	 * children leaves their pid pointing at the old value.
	 */
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getPersonNum() {
		return personNum;
	}

	public void setPersonNum(Integer personNum) {
		this.personNum = personNum;
	}

	/**
	 * New areas start valid, with isValid set to 1 by its field initializer.
	 */
	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * New areas start with repeatOpen at 0 from the field initializer.
	 */
	public Integer getRepeatOpen() {
		return repeatOpen;
	}

	public void setRepeatOpen(Integer repeatOpen) {
		this.repeatOpen = repeatOpen;
	}

	/**
	 * Kept out of JSON while getChildren is not, so serializing an area walks down the tree
	 * without following each child back up to its parent.
	 */
	@JSONField(serialize = false, deserialize = false)
	public DiningArea getParent() {
		return parent;
	}

	/**
	 * pid is written from this side; adding an area to a parent's children without calling
	 * setParent stores no link.
	 */
	public void setParent(DiningArea parent) {
		this.parent = parent;
	}

	/**
	 * CascadeType.ALL makes saving or removing an area do the same to all its descendants; the set
	 * is read lazily, ordered by name.
	 */
	public Set<DiningArea> getChildren() {
		return children;
	}

	public void setChildren(Set<DiningArea> children) {
		this.children = children;
	}

	/**
	 * Kept out of JSON, which also keeps a serialized Machine's areas from leading back to the
	 * machine.
	 */
	@JSONField(serialize = false, deserialize = false)
	public Machine getMachine() {
		return machine;
	}

	public void setMachine(Machine machine) {
		this.machine = machine;
	}
	/**
	 * Not persisted, so it is null after every load until set.
	 */
	public String getPuid() {
	    return puid;
	}

	public void setPuid(String puid) {
	    this.puid = puid;
	}
	public String getKoubeiTableNo() {
		return koubeiTableNo;
	}

	public void setKoubeiTableNo(String koubeiTableNo) {
		this.koubeiTableNo = koubeiTableNo;
	}

}
