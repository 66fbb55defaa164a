/*
 * Mapped superclass giving entity subclasses an Integer primary key in column id. The database
 * assigns the key on insert, so a new instance keeps a null id until it is persisted.
 */
package com.zaltatro.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * 账户基类：为子类（如管理员Administrator）提供主键
 */
@MappedSuperclass
public abstract class Account implements Serializable {
	private static final long serialVersionUID = 1L;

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
