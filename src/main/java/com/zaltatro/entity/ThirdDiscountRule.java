/*
 * JPA entity for table box_third_discount_rule, holding a generated id and a customType code.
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
 * 营销券规则
 */
@Entity
@Table(name = "box_third_discount_rule")
@Access(AccessType.FIELD)
public class ThirdDiscountRule implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * This class does not define the values customType may take. As an Integer it may be null, and
	 * == between two Integer objects compares identity, so use equals.
	 */
	@Column(name = "custom_type")
	private Integer customType;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCustomType() {
		return customType;
	}

	public void setCustomType(Integer customType) {
		this.customType = customType;
	}
}
