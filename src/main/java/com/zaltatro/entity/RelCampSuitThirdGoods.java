/*
 * JPA entity for box_rel_camp_suit_third_goods, one row per link between a local goodsId, a
 * thirdGoodsId and a campId, scoped by shopperId and shopperPid. All the ids are plain columns
 * rather than associations, so nothing is loaded or checked against other tables through this
 * class, and keeping them consistent falls to the callers. Field access is declared, so the
 * provider bypasses the accessors.
 */
package com.zaltatro.entity;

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
 * 商品和 camp_id suit_id 关系映射
 *
 */
@Entity
@Table(name = "box_rel_camp_suit_third_goods")
@Access(AccessType.FIELD)
public class RelCampSuitThirdGoods implements Serializable {

	private static final long serialVersionUID = 4657333232896910863L;
	/**
	 * Generated by the identity column on insert, so a new link has a null id until it is
	 * persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", columnDefinition="int(11)")
	private Long id;
	
	@Column(name = "goods_id", columnDefinition="int(11)")
	private Long goodsId;
	
	@Column(name = "third_goods_id", columnDefinition="varchar(32)")
	private String thirdGoodsId;
	
	@Column(name = "camp_id", columnDefinition="varchar(32)")
	private String campId;
	
	@Column(name = "shopper_id", columnDefinition="int(11)")
	private Long shopperId;
	
	@Column(name = "shopper_pid", columnDefinition="int(11)")
	private Long shopperPid;
	
	/**
	 * createTime is not set automatically; it stays null unless a caller assigns it before saving.
	 */
	@Column(name="create_time", columnDefinition="datetime")
	private Date createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public String getThirdGoodsId() {
		return thirdGoodsId;
	}

	public void setThirdGoodsId(String thirdGoodsId) {
		this.thirdGoodsId = thirdGoodsId;
	}

	public String getCampId() {
		return campId;
	}

	public void setCampId(String campId) {
		this.campId = campId;
	}

	public Long getShopperPid() {
		return shopperPid;
	}

	public void setShopperPid(Long shopperPid) {
		this.shopperPid = shopperPid;
	}

	public Long getShopperId() {
		return shopperId;
	}

	public void setShopperId(Long shopperId) {
		this.shopperId = shopperId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
