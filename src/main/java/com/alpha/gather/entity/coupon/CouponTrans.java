/*
 * Bundles a money amount with the list of user coupon ids it goes with. Unlike the String amounts
 * in the other classes, money is a double that defaults to 0.0, while the id list stays null until
 * set.
 */
package com.alpha.gather.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponTrans implements Serializable {
    double money;
    List<Long> userCouponIdList;

    public List<Long> getUserCouponIdList() {
        return userCouponIdList;
    }

    public void setUserCouponIdList(List<Long> userCouponIdList) {
        this.userCouponIdList = userCouponIdList;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
