/*
 * Scan result whose type decides how data is read: data is kept as an unparsed JSON element, and
 * the caller turns it into CouponInfo, DeskInfo or another class matching the type. The nested
 * classes exist only as targets for that second step; user and action come back alongside them.
 */
package com.alpha.gather.entity.pay;

import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.User;
import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * 扫码结果: type 决定 data 的内容(pay 付款商家, coupon_package 券包, desk/deskPay 桌台, msg 提示)
 */
public class ScanResponse {
    private String type;
    private String msg;
    /**
     * 按 type 不同结构不同, 保留原始 JSON, 由调用方 toString() 后再解析成对应类
     */
    private JsonElement data;
    private User user;
    private KeyValusEntity action;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }

    public User getUser() {
        return user;
    }

    public KeyValusEntity getAction() {
        return action;
    }

    /**
     * 扫到的券包
     */
    public static class CouponInfo implements Serializable {
        /**
         * A coupon package scan contributes only this id.
         */
        private String couponPackageId;

        public String getCouponPackageId() {
            return couponPackageId;
        }
    }

    /**
     * 扫到的桌台
     */
    public static class DeskInfo implements Serializable {
        private String deskId;
        private String seatNum;
        private String orderNum;
        /**
         * Desk status stays as the raw text received.
         */
        private String offlineDeskStatus;

        public String getDeskId() {
            return deskId;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOfflineDeskStatus() {
            return offlineDeskStatus;
        }
    }
}
