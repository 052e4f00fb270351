/*
 * Collects summary figures for a merchant circle: today, yesterday and current-month takings,
 * order counts and new members, plus list fields for chart series and customer flow. category
 * holds the horizontal-axis labels, and the Float lists hold series values. Nothing here ties the
 * lengths of the Float lists to the length of category, so code that reads them by index must
 * check the sizes itself. Every field has a plain getter and setter that store values unchanged.
 */
package com.alpha.gather.entity.areamerchant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商户圈
 */

public class CircleMerchantStat implements Serializable {

    /**
     * Money totals are Strings and counts are ints, so the two cannot be combined without parsing.
     * The ints default to 0 and the Strings to null until set.
     */
    String todayOrderMoney;//今日实收金额

    int todayOrderNum;//今日实收笔数

    int todayMemberNum;//今日新增会员

    String yesterdayOrderMoney;//昨日实收金额

    int yesterdayOrderNum;//昨日实收笔数

    int yesterdayMemberNum;//昨日新增会员

    String currentMonthOrderMoney;//本月实收金额

    int currentMonthOrderNum;//本月实收笔数

    int currentMonthMemberNum;//本月新增会员

    String merchantName;//商户圈商户名

    /**
     * Each list starts as its own empty ArrayList, so a fresh instance never returns null from
     * these getters.
     */
    List<String> category = new ArrayList<>();//横坐标时间群

    /**
     * The series use Float, while the single-period amounts use String, so a chart value and a
     * headline total for the same period may differ in type and precision.
     */
    List<Float> amountValue = new ArrayList<>();//实收金额数组

    List<Float> memberNumValue = new ArrayList<>();//新增会员数据

    /*--------------------客流统计---------------------*/

    List<Float> newCustomerValue = new ArrayList<>();//新客流量

    /**
     * newCustomerValue, oldCustomerValue and otherCustomerValue are three separate series, and no
     * total across them is computed here.
     */
    List<Float> oldCustomerValue = new ArrayList<>();//老客流量

    List<Float> otherCustomerValue = new ArrayList<>();//其他客流量

    public String getTodayOrderMoney() {
        return todayOrderMoney;
    }

    public void setTodayOrderMoney(String todayOrderMoney) {
        this.todayOrderMoney = todayOrderMoney;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public int getTodayMemberNum() {
        return todayMemberNum;
    }

    public void setTodayMemberNum(int todayMemberNum) {
        this.todayMemberNum = todayMemberNum;
    }

    public String getYesterdayOrderMoney() {
        return yesterdayOrderMoney;
    }

    public void setYesterdayOrderMoney(String yesterdayOrderMoney) {
        this.yesterdayOrderMoney = yesterdayOrderMoney;
    }

    public int getYesterdayOrderNum() {
        return yesterdayOrderNum;
    }

    public void setYesterdayOrderNum(int yesterdayOrderNum) {
        this.yesterdayOrderNum = yesterdayOrderNum;
    }

    public int getYesterdayMemberNum() {
        return yesterdayMemberNum;
    }

    public void setYesterdayMemberNum(int yesterdayMemberNum) {
        this.yesterdayMemberNum = yesterdayMemberNum;
    }

    public String getCurrentMonthOrderMoney() {
        return currentMonthOrderMoney;
    }

    public void setCurrentMonthOrderMoney(String currentMonthOrderMoney) {
        this.currentMonthOrderMoney = currentMonthOrderMoney;
    }

    public int getCurrentMonthOrderNum() {
        return currentMonthOrderNum;
    }

    public void setCurrentMonthOrderNum(int currentMonthOrderNum) {
        this.currentMonthOrderNum = currentMonthOrderNum;
    }

    public int getCurrentMonthMemberNum() {
        return currentMonthMemberNum;
    }

    public void setCurrentMonthMemberNum(int currentMonthMemberNum) {
        this.currentMonthMemberNum = currentMonthMemberNum;
    }

    public List<String> getCategory() {
        return category;
    }

    /**
     * Each list setter stores the given reference in place of the initial empty list. Passing null
     * makes the matching getter return null from then on.
     */
    public void setCategory(List<String> category) {
        this.category = category;
    }

    public List<Float> getAmountValue() {
        return amountValue;
    }

    public void setAmountValue(List<Float> amountValue) {
        this.amountValue = amountValue;
    }

    public List<Float> getMemberNumValue() {
        return memberNumValue;
    }

    public void setMemberNumValue(List<Float> memberNumValue) {
        this.memberNumValue = memberNumValue;
    }

    public List<Float> getOldCustomerValue() {
        return oldCustomerValue;
    }

    public void setOldCustomerValue(List<Float> oldCustomerValue) {
        this.oldCustomerValue = oldCustomerValue;
    }

    public List<Float> getOtherCustomerValue() {
        return otherCustomerValue;
    }

    public void setOtherCustomerValue(List<Float> otherCustomerValue) {
        this.otherCustomerValue = otherCustomerValue;
    }

    public List<Float> getNewCustomerValue() {
        return newCustomerValue;
    }

    public void setNewCustomerValue(List<Float> newCustomerValue) {
        this.newCustomerValue = newCustomerValue;
    }

    /**
     * merchantName is the one text field that is not an amount, and it reads null if it was never
     * set.
     */
    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
