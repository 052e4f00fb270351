/*
 * Carries an order id together with a WechatPayReq, both set through the only constructor, plus a
 * separate value string that stays null until setValue is called.
 */
package com.alpha.gather.entity.pay;

import java.io.Serializable;

public class PlaceOrderResponse implements Serializable {

	String id;
	WechatPayReq unified;

	public PlaceOrderResponse(String id, WechatPayReq unified) {
		this.id = id;
		this.unified = unified;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WechatPayReq getUnified() {
		return unified;
	}

	public void setUnified(WechatPayReq unified) {
		this.unified = unified;
	}

	private String value;
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
