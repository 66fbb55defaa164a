/*
 * Maps box_third_campaign_publish_channel through only a generated id. Saving an instance sets no
 * other column from Java.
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
 * 营销活动投放渠道
 */
@Entity
@Table(name = "box_third_campaign_publish_channel")
@Access(AccessType.FIELD)
public class ThirdCampaignPublishChannel implements Serializable {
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
