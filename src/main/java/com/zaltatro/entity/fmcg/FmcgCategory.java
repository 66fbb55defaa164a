/*
 * JPA entity for table box_fmcg_category, describing a category node by name, parentId and depth.
 * It does not extend FmcgEntity, so it maps its own version column and has no create or modify
 * time.
 */
package com.zaltatro.entity.fmcg;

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
 * 快消商品分类
 */
@Entity
@Table(name = "box_fmcg_category")
@Access(AccessType.FIELD)
public class FmcgCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "name")
	private String name;

	/**
	 * parentId and depth are stored independently; nothing here derives one from the other, so
	 * changing parentId does not update depth.
	 */
	@Column(name = "parent_id")
	private Integer parentId;

	@Column(name = "depth")
	private Integer depth;

	@Column(name = "version")
	private Integer version;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
}
