/*
 * Checks that fastjson writes PromTemplateRequest and PromoPublicRequest with the Alipay API's
 * snake_case keys, including the nested Alipay domain objects.
 */
package com.zaltatro.entity.Mgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.domain.IntelligentPromo;
import com.alipay.api.domain.PromoOperatorInfo;
import com.alipay.api.domain.PromoPageInfo;

import org.junit.Test;

/** The Alipay request beans serialize with the field names of the Alipay API. */
public class MgsRequestJsonTest {

	@Test
	public void requestsUseAlipayFieldNames() {
		PromoOperatorInfo operator = new PromoOperatorInfo();
		operator.setOperatorId("op1");
		PromTemplateRequest template = new PromTemplateRequest();
		template.setOperatorContext(operator);
		template.setPartnerId("2088");
		template.setOutRequestNo("R1");
		template.setShopIds(new String[] { "A1", "A2" });
		// The bean is written to JSON text and parsed back, so the keys checked are the names as
		// serialized.
		JSONObject json = JSON.parseObject(JSON.toJSONString(template));
		assertEquals("2088", json.getString("partner_id"));
		assertEquals("R1", json.getString("out_request_no"));
		assertEquals("A2", json.getJSONArray("shop_ids").getString(1));
		assertTrue(json.containsKey("operator_context"));
		// Exactly four keys, so no other property is written. Unset (null) properties are omitted
		// because fastjson skips nulls by default.
		assertEquals(4, json.size());

		PromoPublicRequest publish = new PromoPublicRequest();
		publish.setPageInfo(new PromoPageInfo());
		publish.setTemplateCode("T1");
		publish.setPromoId("P1");
		publish.setOutRequestNo("R2");
		publish.setPromo(new IntelligentPromo());
		json = JSON.parseObject(JSON.toJSONString(publish));
		assertEquals("T1", json.getString("template_code"));
		assertEquals("P1", json.getString("promo_id"));
		assertEquals("R2", json.getString("out_request_no"));
		// Five keys: the empty PromoPageInfo and IntelligentPromo are still written, as objects.
		assertEquals(5, json.size());
		assertTrue(json.containsKey("page_info") && json.containsKey("promo"));
	}
}
