/*
 * Holds one reservation order parsed from JSON: order number, merchant, diner count, reservation
 * time, money and points. Its string reserveStatus is mapped by getIntStatus to a numeric row
 * type, and getItemType reports that number. The status strings and the OrderType numbers are kept
 * as two parallel sets of constants. objectFromData builds an instance straight from a JSON string
 * with Gson.
 */
package com.alpha.gather.entity.dish;

import com.alpha.gather.entity.MultipleItem;
import com.google.gson.Gson;

import java.util.List;

public class BookOrderItem extends MultipleItem {
    private int id;

    private String orderNum;  //订单编号
    private String merchantId;//商家ID
    private String merchantName;

    private String offlineType;  // 下单方式
    public static final String REFUND = "REFUND"; //已退款的订单状态
    public static final String SUCCESS = "SUCCESS";//完成订单
    public static final String CONFIRM ="CONFIRM";//达到消费点
    /**
     * Has no case in getIntStatus, so an item with this status falls into the default branch and
     * gets type 1.
     */
    public static final String ALL = "ALL";
    public static final String PAY_SUCCESS="PAY_SUCCESS";//预约中
    /**
     * Maps reserveStatus to 1–4 in two steps, first to an index 0–3 (or -1 if unknown), then from
     * that index to the OrderType number. For example, "REFUND" gives temp 2, and the second
     * switch turns that into 3, which is OrderType.REFUND. reserveStatus must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    public int getIntStatus() {

        int temp;
        switch (getReserveStatus()) {

            case PAY_SUCCESS:
                temp= 0;
                break;
            case CONFIRM:
                temp= 1;
                break;
            case REFUND:
                temp= 2;
                break;
            case SUCCESS:
                temp= 3;
                break;
            default:
                temp= -1;
                break;
        }
        // Indexes 1–3 are shifted up by one here. Index 0 (PAY_SUCCESS) and -1 (any unknown
        // status) both fall through to the final return of 1, so they cannot be told apart.
        switch (temp) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
        }
        return 1;
    }

    /**
     * Numbers that getIntStatus returns for each status string. They also serve as the values
     * getItemType reports.
     */
    public static class OrderType {
        public static final int PAY_SUCCESS= 1;
        public static final int CONFIRM = 2;
        public static final int REFUND = 3;
        public static final int SUCCESS = 4;
    }

    private String pic;//商品图片
    private int dinerNum;// 用餐人数

    private String dineAt;//预约时间

    private int productTotal;// 总商品数

    private String totalMoney;//实付

    private String receivePoint;//获得积分

    private String deliverTime; //送达时间

    /**
     * Creates a new Gson for each call and fills fields by matching JSON keys to field names.
     * Malformed JSON raises JsonSyntaxException.
     */
    public static BookOrderItem objectFromData(String str) {

        return new Gson().fromJson(str, BookOrderItem.class);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOfflineType() {
        return offlineType;
    }

    public void setOfflineType(String offlineType) {
        this.offlineType = offlineType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getDinerNum() {
        return dinerNum;
    }

    public void setDinerNum(int dinerNum) {
        this.dinerNum = dinerNum;
    }

    public String getDineAt() {
        return dineAt;
    }

    public void setDineAt(String dineAt) {
        this.dineAt = dineAt;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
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

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    private List<String> pics;//商品图片

    /**
     * This is the only constructor. It sets the status so getItemType can classify the item as
     * soon as it is built.
     */
    public BookOrderItem(String reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    public String getReserveStatusName() {
        return reserveStatusName;
    }

    public void setReserveStatusName(String reserveStatusName) {
        this.reserveStatusName = reserveStatusName;
    }

    public String getReserveStatus() {
        return reserveStatus;
    }

    public void setReserveStatus(String reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    String reserveStatusName;
    String reserveStatus;

    /**
     * The row type is derived from reserveStatus on every call, so changing the status with
     * setReserveStatus changes the type too.
     */
    @Override
    public int getItemType() {
        return getIntStatus();
    }
}
