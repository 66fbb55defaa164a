/*
 * Maps one external marketing campaign in the box_third_campaign table. The external identifier,
 * name, type and status are strings kept apart from the local generated id. The columnDefinition
 * widths apply to schema generation, and values longer than the declared width do not fit the
 * column. Ownership is a bare shopperPid, and the accessors copy values through unchanged.
 */
package com.zaltatro.entity.third;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 第三方（口碑）营销活动
 */
@Entity
@Table(name = "box_third_campaign")
@Access(AccessType.FIELD)
public class ThirdCampaign implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The local id is generated by the database and is independent of campId.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * ThirdDiscount rows carry the same camp_id column, so discounts and campaigns are matched by
	 * this string, not by the local id.
	 */
	@Column(name = "camp_id", columnDefinition = "varchar(64)")
	private String campId;

	@Column(name = "camp_name", columnDefinition = "varchar(64)")
	private String campName;

	@Column(name = "camp_type", columnDefinition = "varchar(32)")
	private String campType;

	/**
	 * Status is free text, not an enum, so comparisons must match the stored spelling exactly.
	 */
	@Column(name = "camp_status", columnDefinition = "varchar(32)")
	private String campStatus;

	/**
	 * No check here ensures that startTime precedes endTime, and either may be null.
	 */
	@Column(name = "start_time")
	private Date startTime;

	@Column(name = "end_time")
	private Date endTime;

	/**
	 * Only shopperPid is stored, unlike ThirdDiscount, which keeps both shopperId and shopperPid.
	 */
	@Column(name = "shopper_pid")
	private Integer shopperPid;

	@Column(name = "crowd_restriction", columnDefinition = "varchar(64)")
	private String crowdRestriction;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCampId() {
		return campId;
	}

	public void setCampId(String campId) {
		this.campId = campId;
	}

	public String getCampName() {
		return campName;
	}

	public void setCampName(String campName) {
		this.campName = campName;
	}

	public String getCampType() {
		return campType;
	}

	public void setCampType(String campType) {
		this.campType = campType;
	}

	public String getCampStatus() {
		return campStatus;
	}

	public void setCampStatus(String campStatus) {
		this.campStatus = campStatus;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Integer getShopperPid() {
		return shopperPid;
	}

	public void setShopperPid(Integer shopperPid) {
		this.shopperPid = shopperPid;
	}

	public String getCrowdRestriction() {
		return crowdRestriction;
	}

	public void setCrowdRestriction(String crowdRestriction) {
		this.crowdRestriction = crowdRestriction;
	}
}
