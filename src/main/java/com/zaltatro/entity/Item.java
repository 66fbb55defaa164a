/*
 * Maps one line of an order to box_item as a JPA entity, storing the goods' id, name, image and
 * prices alongside the purchase price and count. Each item points at its Order through order_id
 * and owns a set of ItemProp rows linked back through their item field. Cascading all operations
 * to itemProps means persisting, merging or removing an item does the same to its props, and eager
 * fetching loads them together with the item.
 */
package com.zaltatro.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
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
import javax.persistence.Table;

@Entity
@Table(name = "box_item")
@Access(AccessType.FIELD)
public class Item implements Serializable {
	
	private static final long serialVersionUID = -5250380625816952838L;
	/**
	 * Key generated by the database on insert and typed Long, unlike the Integer keys of the other
	 * entities here.
	 */
	@Id @GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;
	@Column(name = "buy_price")
	private Double buyPrice;
	@Column(name = "original_price", columnDefinition="double(20,2)")
	private Double originalPrice;
	/**
	 * Count is a Double, so fractional quantities such as 1.5 can be stored; the getter and setter
	 * keep the buyConut spelling.
	 */
	@Column(name = "buy_count")
	private Double buyConut;
	/**
	 * Java name type maps to column size_type, so JPQL queries use type while native SQL uses
	 * size_type.
	 */
	@Column(name = "size_type")
	private String type;

	@Column(name = "prop_desc", columnDefinition="varchar(128)")
	private String propdesc;

	@Column(name = "goods_desc")
	private String goodsDesc;

	@Column(name = "is_print", columnDefinition="tinyint(1) default 0")
	private int isPrint;

	@Column(name="num", columnDefinition = "tinyint(3) default 0")
	private int num;

	/**
	 * The not null rule is enforced only by the database at flush, not by this class.
	 */
	@Column(name = "goods_id", columnDefinition="int(11) not null")
	private Integer goodsId;

	@Column(name = "goods_img", columnDefinition="varchar(520) not null")
	private String goodsImg;

	@Column(name = "goods_name", columnDefinition="varchar(64) not null")
	private String goodsName;

	@Column(name = "prop_price", columnDefinition="double(20,2)")
	private Double propPrice;
	@Column(name="promotion_type", columnDefinition="int(11)")
	private Integer promotionType;

	@ManyToOne
	@JoinColumn(name = "order_id")
	private Order order;

	/**
	 * Starts as an empty set so getItemProps returns an empty set rather than null on a new item;
	 * the ItemProp side holds the foreign key because mappedBy points at its item field.
	 */
	@OneToMany(mappedBy="item", cascade= CascadeType.ALL, fetch=FetchType.EAGER)
	private Set<ItemProp> itemProps = new HashSet<ItemProp>(0);

	/**
	 * isWeight and isBack start at 0 in Java, so a new item stores 0 for both unless set.
	 */
	@Column(name="is_weight" , columnDefinition = "int(10)")
	private Integer isWeight = 0;

	// 退货标记
	@Column(name="is_back" , columnDefinition= "int(10)")
	private Integer isBack = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getBuyPrice() {
		return buyPrice;
	}

	public void setBuyPrice(Double buyPrice) {
		this.buyPrice = buyPrice;
	}

	public Double getBuyConut() {
		return buyConut;
	}

	public void setBuyConut(Double buyConut) {
		this.buyConut = buyConut;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * Hidden from fastjson both ways, so item JSON carries no Order and the order is not rebuilt
	 * from JSON.
	 */
	@JSONField(serialize = false, deserialize = false)
	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public String getPropdesc() {
		return propdesc;
	}

	public void setPropdesc(String propdesc) {
		this.propdesc = propdesc;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public int getIsPrint() {
		return isPrint;
	}

	public void setIsPrint(int isPrint) {
		this.isPrint = isPrint;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(Double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public Set<ItemProp> getItemProps() {
		return itemProps;
	}

	public void setItemProps(Set<ItemProp> itemProps) {
		this.itemProps = itemProps;
	}

	public Double getPropPrice() {
		return propPrice;
	}

	public void setPropPrice(Double propPrice) {
		this.propPrice = propPrice;
	}

	public Integer getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(Integer promotionType) {
		this.promotionType = promotionType;
	}

	public Integer getIsWeight() {
		return isWeight;
	}

	public void setIsWeight(Integer isWeight) {
		this.isWeight = isWeight;
	}

	public Integer getIsBack() {
		return isBack;
	}

	public void setIsBack(Integer isBack) {
		this.isBack = isBack;
	}
}
