/*
 * JPA entity for one row of the box_third_inteligent_promo table, holding a database-generated
 * integer key and a promo identifier string exposed through plain getters and setters.
 */
package com.zaltatro.entity.third;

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
 * 支付宝智能营销活动
 */
@Entity
@Table(name = "box_third_inteligent_promo")
@Access(AccessType.FIELD)
public class ThirdInteligentPromo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database fills the id through an identity column on insert, so a new instance keeps a
	 * null id until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * Schema generation creates this column as varchar of at most 64 characters.
	 */
	@Column(name = "promo_id", columnDefinition = "varchar(64)")
	private String promoId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPromoId() {
		return promoId;
	}

	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}
}
