/*
 * Request body for the Alipay H5 promo page data, holding the operator context, paging info,
 * partner id, template code, request number, the promo payload and a promo id. Each field that has
 * a JSONField annotation is mapped by fastjson to the snake_case key named there. The accessors
 * only read and write the fields.
 */
package com.zaltatro.entity.Mgs;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.api.domain.IntelligentPromo;
import com.alipay.api.domain.PromoOperatorInfo;
import com.alipay.api.domain.PromoPageInfo;

import java.io.Serializable;

/*******
 *   支付宝H5活动页面数据  请求
 ********/
public class PromoPublicRequest  implements Serializable {
	private static final long serialVersionUID = 4230505733993571434L;
	//操作人员信息
	@JSONField(name = "operator_context")
	private PromoOperatorInfo operatorContext;
	//分页信息
	@JSONField(name = "page_info")
	private PromoPageInfo pageInfo;
	//支付宝id
	@JSONField(name = "partner_id")
	private String partnerId;
	//模板code
	@JSONField(name = "template_code")
	private String templateCode;
	// 请求id
	@JSONField(name = "out_request_no")
	private String outRequestNo;
	/*
	 * 活动数据
	 * */
	private IntelligentPromo promo;
	/**
	 * Unlike promo just above, which has no JSONField and so goes under its own field name,
	 * promoId is sent and read as promo_id.
	 */
	@JSONField(name = "promo_id")
	private String promoId;
	
	public PromoOperatorInfo getOperatorContext() {
		return operatorContext;
	}
	public void setOperatorContext(PromoOperatorInfo operatorContext) {
		this.operatorContext = operatorContext;
	}
	public PromoPageInfo getPageInfo() {
		return pageInfo;
	}
	public void setPageInfo(PromoPageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public String getPartnerId() {
		return partnerId;
	}
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}
	public String getTemplateCode() {
		return templateCode;
	}
	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}
	public String getOutRequestNo() {
		return outRequestNo;
	}
	public void setOutRequestNo(String outRequestNo) {
		this.outRequestNo = outRequestNo;
	}
	public IntelligentPromo getPromo() {
		return promo;
	}
	public void setPromo(IntelligentPromo promo) {
		this.promo = promo;
	}
	public String getPromoId() {
		return promoId;
	}
	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}
	/**
	 * Static accessor that only returns the serialVersionUID constant; it plays no part in the
	 * JSON mapping.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
