/*
 * JPA entity for table box_menu, describing one menu entry by its name, icon, url, two Integer
 * flags and the id of its parent entry.
 */
package com.zaltatro.entity.auth;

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
 * 菜单：二级菜单的parentId为其一级菜单
 */
@Entity
@Table(name = "box_menu")
@Access(AccessType.FIELD)
public class Menu implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "name")
	private String name;

	@Column(name = "icon")
	private String icon;

	@Column(name = "url")
	private String url;

	/**
	 * isNew and isStar are Integer columns rather than booleans. They may be null, so unboxing
	 * them directly can throw NullPointerException.
	 */
	@Column(name = "is_new")
	private Integer isNew;

	@Column(name = "is_star")
	private Integer isStar;

	/**
	 * The hierarchy lives only in this id: no parent or children association is mapped, so
	 * building the menu tree means grouping entries by parentId in a query or in code.
	 */
	@Column(name = "parent_id")
	private Integer parentId;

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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getIsNew() {
		return isNew;
	}

	public void setIsNew(Integer isNew) {
		this.isNew = isNew;
	}

	public Integer getIsStar() {
		return isStar;
	}

	public void setIsStar(Integer isStar) {
		this.isStar = isStar;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
}
