/*
 * Maps box_interface_invoke through nothing but its generated id. Persisting an instance inserts a
 * row whose only value set from Java is the generated key.
 */
package com.zaltatro.entity.invoke;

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
 * 接口调用记录（dbForApi库）
 */
@Entity
@Table(name = "box_interface_invoke")
@Access(AccessType.FIELD)
public class InterfaceInvoke implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
