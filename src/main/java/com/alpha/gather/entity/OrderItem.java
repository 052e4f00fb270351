/*
 * Models one mall order as a list row, parsed from server JSON by Gson through objectFromData. The
 * String constants are the status texts the server puts in logisticsType; getIntOrderStatus turns
 * that text into an OrderType code, and getItemType returns that code so a multi-type adapter can
 * give each status its own layout. Several statuses, such as NO_RETURN, NO_CONFIRM_CHANGE and
 * NO_CHANGE, have no case and end up with the pending-payment code.
 */
package com.alpha.gather.entity;

import com.alpha.gather.entity.response.ValueItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderItem implements MultiItemEntity, Serializable {
    /**
     * 所有订单类型
     */
    public static final String ALL = "ALL";
    /**
     * 待付款
     */
    public static final String WAIT_PAYMENT = "NO_PAID";
    /**
     * 待发货
     */
    public static final String WAIT_DELIVER_GOODS = "NO_DELIVERED";
    /**
     * 待收货
     */
    public static final String WAIT_RECEIVE_GOODS = "NO_RECEIPT";
    /**
     * 待评价
     */
    public static final String WAIT_EVALUATE = "NO_COMMENT";
    /**
     * 订单完成
     */
    public static final String COMPLETE = "FINISHED";
    /**
     * 已取消
     */
    public static final String CANCELLED = "CANCELED";

    /**
     * 退货审核
     */
    public static final String WAIT_CONFIRM_RETURN_GOODS = "NO_CONFIRM_RETURN";

    /**
     * 已退货
     */
    public static final String RETURNED_GOODS = "CONFIRM_RETURN";

    public static final String NO_RETURN = "NO_RETURN";

    /**
     * 待确认退换货
     */
    public static final String NO_CONFIRM_CHANGE = "NO_CONFIRM_CHANGE";
    /**
     * 已换货
     */
    public static final String NO_CHANGE = "NO_CHANGE";

    /**
     * 退货订单类型
     */
    public static final String NO_CONFIRM_RETURN = "NO_CONFIRM_RETURN";

    /**
     * logisticsId : null
     * logisticsName : null
     * point : 100
     * orderNum : 100002020113011235
     * id : 2aa69f1d486f6ce60148702e87782834
     * totalMoney : 169.8
     * merchantName : 平台公司
     * createAt : 1606707315000
     * pic : null
     * orderTypeName : 商品订单
     * productName : ["太太乐鸡精味精调味品全家福礼包调味料生抽老抽组合装套装厨房"]
     * logisticsType : NO_PAID
     * pics : ["https://m.360buyimg.com/nnw/jfs/t1/92504/23/4992/22168/5fcf60d2E0ed77a12/f3ca75ca725448dc.jpg!q70.jpg"]
     * merchantId : 4028468f609a69bb016098e504670001
     * productList : [{"productName":"太太乐鸡精味精调味品全家福礼包调味料生抽老抽组合装套装厨房","pic":"https://m.360buyimg.com/nnw/jfs/t1/92504/23/4992/22168/5fcf60d2E0ed77a12/f3ca75ca725448dc.jpg!q70.jpg","price":169.8,"amount":1}]
     * productTotalMoney : 169.8
     * productTotal : 1
     */

    private String logisticsId;
    private String logisticsName;
    /**
     * Read from a JSON number into a long; it is 0 when the key is absent.
     */
    private long createAt;
    private String id;
    private String totalMoney;
    private String merchantName;
    private String pic;
    private String orderTypeName;
    private String logisticsType;
    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives: an ArrayList for an array
     * like the sample, a String for text, or null; callers must check the runtime type before
     * using it. productName is handled the same way.
     */
    private Object pics;
    private String merchantId;
    private String receivePoint;
    /**
     * Also typed Object, so a JSON number such as 169.8 arrives as a Double, while a quoted value
     * stays a String.
     */
    private Object productTotalMoney;
    private int productTotal;
    private Object productName;
    /**
     * The class has a no-argument constructor, so Gson runs this initializer and a response
     * without productList leaves an empty list; an explicit JSON null or setProductList(null)
     * still stores null.
     */
    private List<ValueItem> productList = new ArrayList<>();
    /**
     * Stored as a String, though getPoint hands it back typed as Object, so callers cast it or
     * call toString.
     */
    private String point;
    private String orderNum;
    private String payTime;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public static OrderItem objectFromData(String str) {

        // Uses the same reflection mapping as the other entities: JSON keys must match field
        // names, and malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(str, OrderItem.class);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public Object getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getReceivePoint() {
        return receivePoint;
    }

    public void setReceivePoint(String receivePoint) {
        this.receivePoint = receivePoint;
    }

    public Object getProductTotalMoney() {
        return productTotalMoney;
    }

    public void setProductTotalMoney(Object productTotalMoney) {
        this.productTotalMoney = productTotalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public Object getPics() {
        return pics;
    }

    public void setPics(Object pics) {
        this.pics = pics;
    }

    public List<ValueItem> getProductList() {
        return productList;
    }

    public void setProductList(List<ValueItem> productList) {
        this.productList = productList;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Switching on a String calls its hashCode, so logisticsType must be non-null here or a
     * NullPointerException is thrown. Example: NO_RECEIPT matches WAIT_RECEIVE_GOODS and yields 3,
     * while NO_CHANGE matches no case and yields 1.
     */
    public int getIntOrderStatus() {
        switch (getLogisticsType()) {
            case WAIT_PAYMENT:
                return OrderType.WAIT_PAYMENT;
            case WAIT_DELIVER_GOODS:
                return OrderType.WAIT_DELIVER_GOODS;
            case WAIT_RECEIVE_GOODS:
                return OrderType.WAIT_RECEIVE_GOODS;
            case WAIT_EVALUATE:
                return OrderType.WAIT_EVALUATE;
            case COMPLETE:
                return OrderType.COMPLETE;
            case CANCELLED:
                return OrderType.CANCELLED;
            // NO_CONFIRM_RETURN holds this same text, so an order set with that constant also
            // lands here and yields 7.
            case WAIT_CONFIRM_RETURN_GOODS:
                return OrderType.WAIT_CONFIRM_RETURN_GOODS;
            case RETURNED_GOODS:
                return OrderType.RETURNED_GOODS;
            // Any other text, including ALL, NO_RETURN, NO_CONFIRM_CHANGE and NO_CHANGE, falls
            // back to the pending-payment code 1.
            default:
                return OrderType.WAIT_PAYMENT;
        }
    }

    @Override
    public int getItemType() {
        // Recomputed from logisticsType on every call, so changing the status with
        // setLogisticsType changes the row kind the adapter sees.
        return getIntOrderStatus();
    }

    /**
     * Int codes 1 to 8, one for each status that getIntOrderStatus maps; they are the only values
     * getItemType can return.
     */
    public static class OrderType {
        /**
         * 待付款
         */
        public static final int WAIT_PAYMENT = 1;
        /**
         * 待发货
         */
        public static final int WAIT_DELIVER_GOODS = 2;
        /**
         * 待收货
         */
        public static final int WAIT_RECEIVE_GOODS = 3;
        /**
         * 待评价
         */
        public static final int WAIT_EVALUATE = 4;
        /**
         * 订单完成
         */
        public static final int COMPLETE = 5;
        /**
         * 已取消
         */
        public static final int CANCELLED = 6;

        /**
         * 待退货审核
         */
        public static final int WAIT_CONFIRM_RETURN_GOODS = 7;

        /**
         * 已退货
         */
        public static final int RETURNED_GOODS = 8;
    }
}
