/*
 * Holds merchant and payment details as a flat set of fields filled from JSON, such as amounts,
 * points, award, coupon count and payment flags. objectFromData turns a JSON string into an
 * instance with Gson, and the getters and setters read or replace single fields afterward. Money
 * and point figures are kept as the strings received, while clerkId and validCouponNum are ints
 * and three flags are booleans.
 */
package com.alpha.gather.entity.pay;

import com.google.gson.Gson;

import java.io.Serializable;

public class ScanMerchant implements Serializable {

	/**
	 * Package-private, unlike most fields, so classes in this package can read it directly; Gson
	 * still fills it from the key orderNum.
	 */
	String orderNum;
	private String pic;
	private String merchantId;
	private String merchantName;
	private String point;
	private String award;
	/**
	 * Held as an int, so a missing key gives 0, which callers cannot tell apart from a real id of
	 * 0.
	 */
	private int clerkId;
	private String totalMoney;
	private String receivePoint;
	private String payPoint;
	private String payAward;
	private String realPayMoney;
	private boolean setPayPassword;
	private String receiveAllPoint;
	private String serialNo;
	/**
	 * Gson matches this field by its own name, so the JSON key is isPledge, while the accessors
	 * are isPledge() and setPledge().
	 */
	private boolean isPledge;
	private String payType;
	private String reserveId;
	/**
	 * Held as an int, so it reads 0 when the JSON omits it.
	 */
	private int validCouponNum;
	private String miniRemainPoint;
	/**
	 * Protected fields are reachable from subclasses and from this package; Gson fills them the
	 * same way it fills the private ones.
	 */
	protected String virtualMoney;
	protected String virtualMoneyRate;
	String useVirtualMoney;
	/**
	 * Public, like merchantBindAlipay, so other code can read or write it without the accessors.
	 */
	public String id;
	public boolean merchantBindAlipay; // 商户是否绑定支付宝
	private String fromToHere;
	private String userPoint;
	private String teamMoney;

	/**
	 * Builds a fresh Gson on each call. JSON keys absent from the input leave String fields null,
	 * ints at 0 and booleans false, and a malformed string makes Gson throw.
	 */
	public static ScanMerchant objectFromData(String str) {

		return new Gson().fromJson(str, ScanMerchant.class);
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getAward() {
		return award;
	}

	public void setAward(String award) {
		this.award = award;
	}

	public int getClerkId() {
		return clerkId;
	}

	public void setClerkId(int clerkId) {
		this.clerkId = clerkId;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getReceivePoint() {
		return receivePoint;
	}

	public void setReceivePoint(String receivePoint) {
		this.receivePoint = receivePoint;
	}

	public String getPayPoint() {
		return payPoint;
	}

	public void setPayPoint(String payPoint) {
		this.payPoint = payPoint;
	}

	public String getPayAward() {
		return payAward;
	}

	public void setPayAward(String payAward) {
		this.payAward = payAward;
	}

	public String getRealPayMoney() {
		return realPayMoney;
	}

	public void setRealPayMoney(String realPayMoney) {
		this.realPayMoney = realPayMoney;
	}

	/**
	 * The accessor pair for setPayPassword doubles the set prefix: isSetPayPassword reads the
	 * field and setSetPayPassword writes it.
	 */
	public boolean isSetPayPassword() {
		return setPayPassword;
	}

	public void setSetPayPassword(boolean setPayPassword) {
		this.setPayPassword = setPayPassword;
	}

	public String getReceiveAllPoint() {
		return receiveAllPoint;
	}

	public void setReceiveAllPoint(String receiveAllPoint) {
		this.receiveAllPoint = receiveAllPoint;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public boolean isPledge() {
		return isPledge;
	}

	public void setPledge(boolean pledge) {
		isPledge = pledge;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getReserveId() {
		return reserveId;
	}

	public void setReserveId(String reserveId) {
		this.reserveId = reserveId;
	}

	public int getValidCouponNum() {
		return validCouponNum;
	}

	public void setValidCouponNum(int validCouponNum) {
		this.validCouponNum = validCouponNum;
	}

	public String getMiniRemainPoint() {
		return miniRemainPoint;
	}

	public void setMiniRemainPoint(String miniRemainPoint) {
		this.miniRemainPoint = miniRemainPoint;
	}

	public String getVirtualMoney() {
		return virtualMoney;
	}

	public void setVirtualMoney(String virtualMoney) {
		this.virtualMoney = virtualMoney;
	}

	public String getVirtualMoneyRate() {
		return virtualMoneyRate;
	}

	public void setVirtualMoneyRate(String virtualMoneyRate) {
		this.virtualMoneyRate = virtualMoneyRate;
	}

	public String getUseVirtualMoney() {
		return useVirtualMoney;
	}

	public void setUseVirtualMoney(String useVirtualMoney) {
		this.useVirtualMoney = useVirtualMoney;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isMerchantBindAlipay() {
		return merchantBindAlipay;
	}

	public void setMerchantBindAlipay(boolean merchantBindAlipay) {
		this.merchantBindAlipay = merchantBindAlipay;
	}

	public String getFromToHere() {
		return fromToHere;
	}

	public void setFromToHere(String fromToHere) {
		this.fromToHere = fromToHere;
	}

	public String getUserPoint() {
		return userPoint;
	}

	public void setUserPoint(String userPoint) {
		this.userPoint = userPoint;
	}

	public String getTeamMoney() {
		return teamMoney;
	}

	public void setTeamMoney(String teamMoney) {
		this.teamMoney = teamMoney;
	}
}
