/*
 * Serializable record of one points or promotion entry. It is read from JSON through
 * objectFromData and exposed through plain getters and setters with no logic of their own. Apart
 * from level, every value arrives and stays as a string (money, points, rates, time, consumer
 * details). So no value is parsed, checked or formatted here, and a missing JSON key simply leaves
 * its field null.
 */
package com.alpha.gather.entity.integral;

import com.alpha.gather.entity.MultipleItem;
import com.google.gson.Gson;

import java.io.Serializable;

public class MemberPromotion extends MultipleItem implements Serializable {

    /**
     * Uses long rather than int, so ids beyond the int range survive deserialisation.
     */
    private long id;
    private String pic;
    private String pointType;
    private String pointTypeName;
    private String value;
    private String time;
    private String merchantType;
    /**
     * The only int field besides the long id. An absent JSON key leaves it at 0, not null.
     */
    private int level;
    private String totalMoney;

    private String receivePoint;
    private String originRate;
    private String originValue;

    private String consumerPhoneNum;
    private String consumerUsername;

    /**
     * Builds a new Gson per call and maps JSON keys to the field names as written, so renaming a
     * field breaks the mapping. Malformed JSON raises JsonSyntaxException.
     */
    public static MemberPromotion objectFromData(String str) {

        return new Gson().fromJson(str, MemberPromotion.class);
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getPointTypeName() {
        return pointTypeName;
    }

    public void setPointTypeName(String pointTypeName) {
        this.pointTypeName = pointTypeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public String getOriginRate() {
        return originRate;
    }

    public void setOriginRate(String originRate) {
        this.originRate = originRate;
    }

    public String getOriginValue() {
        return originValue;
    }

    public void setOriginValue(String originValue) {
        this.originValue = originValue;
    }

    public String getConsumerPhoneNum() {
        return consumerPhoneNum;
    }

    public void setConsumerPhoneNum(String consumerPhoneNum) {
        this.consumerPhoneNum = consumerPhoneNum;
    }

    public String getConsumerUsername() {
        return consumerUsername;
    }

    public void setConsumerUsername(String consumerUsername) {
        this.consumerUsername = consumerUsername;
    }

}
