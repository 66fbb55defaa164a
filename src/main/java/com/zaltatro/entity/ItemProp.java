/*
 * JPA entity for table box_item_prop that attaches a property row to an item through the item_id
 * foreign key, with a Long generated id.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 订单项的属性
 */
@Entity
@Table(name = "box_item_prop")
@Access(AccessType.FIELD)
public class ItemProp implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	/**
	 * Under JPA defaults a to-one association is fetched eagerly, so loading a property also loads
	 * its Item.
	 */
	@ManyToOne
	@JoinColumn(name = "item_id")
	private Item item;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Item getItem() {
		return item;
	}

	public void setItem(Item item) {
		this.item = item;
	}
}
