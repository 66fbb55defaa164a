/*
 * Request body for fetching the Alipay H5 promo template list. It carries the operator context,
 * partner id, request number and an array of Alipay shop ids, and fastjson reads and writes each
 * field under the snake_case key named in its JSONField annotation, so partnerId travels as
 * partner_id and shopIds as shop_ids.
 */
package com.zaltatro.entity.Mgs;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.api.domain.PromoOperatorInfo;

import java.io.Serializable;

/***
 * 获取支付宝H5活动模板列表 请求
 */
public class PromTemplateRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    /***
     * 操作人员信息
     */
    @JSONField(name = "operator_context")
    private PromoOperatorInfo operatorContext;

    /***
     * 支付宝id
     */
    @JSONField(name = "partner_id")
    private String partnerId;

    /***
     * 请求id
     */
    @JSONField(name = "out_request_no")
    private String outRequestNo;
    /***
     * 支付宝门店id数组
     */
    @JSONField(name = "shop_ids")
    private String[] shopIds;

    public PromoOperatorInfo getOperatorContext() {
        return operatorContext;
    }

    public void setOperatorContext(PromoOperatorInfo operatorContext) {
        this.operatorContext = operatorContext;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getOutRequestNo() {
        return outRequestNo;
    }

    public void setOutRequestNo(String outRequestNo) {
        this.outRequestNo = outRequestNo;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made to it by a caller show up in
     * this request.
     */
    public String[] getShopIds() {
        return shopIds;
    }

    public void setShopIds(String[] shopIds) {
        this.shopIds = shopIds;
    }
}
