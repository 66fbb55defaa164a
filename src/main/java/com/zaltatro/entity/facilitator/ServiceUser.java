/*
 * JPA entity for table box_service_user that maps only a database-generated Integer id. No other
 * column of a row is loaded or written through this class.
 */
package com.zaltatro.entity.facilitator;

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
 * 服务商用户（激活合同服务）：设备通过contract_id绑定
 */
@Entity
@Table(name = "box_service_user")
@Access(AccessType.FIELD)
public class ServiceUser implements Serializable {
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
