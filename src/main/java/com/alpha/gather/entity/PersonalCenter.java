/*
 * Holds one account's personal-center and statistics payload as a flat set of fields, built from a
 * JSON string by objectFromData and then read through getters. Gson fills each field whose name
 * matches a JSON key, package-private ones included. A field whose key is absent keeps its initial
 * value: null for strings, 0 or false for primitives, and an empty list for the six chart series.
 * Counts are int or long, while money, points and many order tallies are text, so callers parse
 * those before doing arithmetic. Java serialization of the object works only while every list
 * stored through a setter is itself serializable.
 */
package com.alpha.gather.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so Gson uses the implicit no-argument one, which runs the
 * field initializers below; that is why merchantNum and applyMerchantNum start at 0 and the lists
 * start empty after parsing.
 */
public class PersonalCenter implements Serializable {


    private String profilePic;//头像
    private String username;//用户名
    private String phoneNum;//电话
    /**
     * Int counts read 0 both for a real zero and for a missing key, so a getter cannot tell the
     * two apart.
     */
    private int favoriteMerchantNum;//收藏商家数量
    private int favoriteProductNum;//收藏商品数量

    /**
     * Points are text, e.g. "1200", so summing allPoint and point needs parsing first and a null
     * check for a missing key.
     */
    private String allPoint;//全部积分
    private String point;//积分

    /**
     * The offline and online blocks mirror each other: an int order count followed by money and
     * received points as text. offlineNoComment has no online counterpart.
     */
    private int offlineOrderNum;
    private String offlineTotalMoney;
    private String offlineReceivePoint;
    private String offlineNoComment;//待评论

    private int onlineOrderNum;
    private String onlineTotalMoney;

    private String onlineReceivePoint;
   /**
    * From here to currentMonthMemberNum the fields have no access modifier, so classes in this
    * package can read or write them directly without the setters. Gson still fills them because it
    * maps every non-static, non-transient field regardless of visibility.
    */
   int todayOrderNum;//今日订单数
   /**
    * Each period pairs an int order count with money as text, so for example 3 orders and "128.50"
    * need different handling when shown or compared.
    */
   String todayOrderMoney;// 今日交易额
   int todayMemberNum;//今日新增会员数
   int yesterdayOrderNum;//昨日订单数
   String yesterdayOrderMoney;// 昨日交易额
   int yesterdayMemberNum;//昨日新增会员数
   int currentMonthOrderNum;//本月订单数
   String currentMonthOrderMoney;// 本月交易额
   int currentMonthMemberNum;//本月新增会员数


    /**
     * The three member and merchant totals are long, unlike the int counts elsewhere, so putting
     * them into an int needs an explicit cast; the 0L initializer equals the default for long.
     */
    private long merchantNum = 0L;//商家会员数
    private long applyMerchantNum = 0L;//申请商户数
    private String amount;
    private long memberNum;//普通会员
    /**
     * The six lists start as empty ArrayLists, so a reader can loop over them without a null check
     * when the JSON omits them; a JSON null for the key, or null passed to a setter, still
     * replaces one with null.
     */
    List<String> category=new ArrayList<>();//此参数为X轴值 1 2 3  4……
    /**
     * Index i in each value list is meant to pair with index i in category, but nothing here
     * checks equal lengths: with 4 labels and 3 amounts, the fourth label has no amount. Elements
     * are boxed Float, so a JSON null element unboxes into a NullPointerException.
     */
    List<Float> amountValue=new ArrayList<>();//交易额金额列表
    List<Float> memberNumValue=new ArrayList<>();//新增会员列表
    List<Float> newCustomerValue=new ArrayList<>();//新客数列表
    List<Float> oldCustomerValue=new ArrayList<>();//老客数列表
    List<Float> otherCustomerValue=new ArrayList<>();//其它数量列表


    /**
     * Award totals are text like the money fields, null when the key is missing.
     */
    private String allAward;
    private String currentMonthAward;
    private String award;
    /**
     * Gson matches this to the JSON key iron; isIron only follows the boolean getter convention.
     */
    private boolean iron;
    /**
     * Package-private like the statistics fields above, and read through isCanUserAward.
     */
    boolean canUserAward;

    /**
     * Referral counts come as all, direct and indirect for member, offline and online, with online
     * adding other. Nothing here checks that all equals the sum of the parts, e.g. 5 against 3
     * plus 2.
     */
    private int memberReferrerAll;//全部推荐数订单
    private int memberReferrerDirect;//直接推荐数
    private int memberReferrerIndirect;//间接推荐数
    private int offlineReferrerAll;//线下全部
    private int offlineReferrerDirect;//线下直接
    private int offlineReferrerIndirect;//线下间接
    private int onlineReferrerAll;//线上全部
    private int onlineReferrerDirect;//线上直接
    private int onlineReferrerIndirect;//线上间接
    private int onlineReferrerOther;//线上其他

    /**
     * Package-private reserve block, shaped like the offline and online blocks: an int count, then
     * money and points as text.
     */
    int reserveOrderNum;//预定订单
    String reserveTotalMoney;//预定订单金额
    String reserveReceivePoint;//预约积分额度

    /**
     * validCouponNum is a package-private int while virtualMoney is text, so only the coupon count
     * reads 0 when absent.
     */
    int validCouponNum;//优惠券
    private String virtualMoney;//虚拟金币


    /**
     * Though signSequenceNum counts sign-ins, it is text, so compare it numerically only after
     * parsing.
     */
    private String signSequenceNum;//签到次数
    private String teamMoney;// 团队总额
    private String teamPrize;//团队奖金


    /**
     * These order-status badges are text, not int, so an absent key yields null rather than 0;
     * check for null before parsing any of them.
     */
    private String refundNum;//退款
    private String cartNum;//购物车
    private String noReceiptNum;//待收货
    private String noPayNum;//待付款
    private String noCommentNum;//待评价

    /**
     * Stays false both for an explicit false and for a missing key.
     */
    private boolean signDone;
    private String bookNum;//有待预约
    private String mailNum;//待邮寄
    private String groupNum;//待参团

    private String deliveryNum;//待发货
    private String reachNum;//已到店
    /**
     * Package-private; read through isTradingArea.
     */
    boolean tradingArea;

    /**
     * Team progress counts are text as well, null when missing.
     */
    private String teamNoStartNum;// 未开始
    private String teamNoDeliveredNum; // 未发货
    private String teamNoReceiptNum;// 未收货
    private String teamFinishedNum;// 已经完成

    /**
     * Builds a new Gson on each call and maps str by field name. A null or empty str returns null
     * rather than an object. Malformed JSON, or a wrong-typed value such as text where an int
     * field expects a number, throws JsonSyntaxException, so callers check both before using
     * getters.
     */
    public static PersonalCenter objectFromData(String str) {

        return new Gson().fromJson(str, PersonalCenter.class);
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getFavoriteMerchantNum() {
        return favoriteMerchantNum;
    }

    public void setFavoriteMerchantNum(int favoriteMerchantNum) {
        this.favoriteMerchantNum = favoriteMerchantNum;
    }

    public int getFavoriteProductNum() {
        return favoriteProductNum;
    }

    public void setFavoriteProductNum(int favoriteProductNum) {
        this.favoriteProductNum = favoriteProductNum;
    }

    public String getAllPoint() {
        return allPoint;
    }

    public void setAllPoint(String allPoint) {
        this.allPoint = allPoint;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * An int, so 0 when absent; compare with getOfflineTotalMoney, which returns null instead.
     */
    public int getOfflineOrderNum() {
        return offlineOrderNum;
    }

    public void setOfflineOrderNum(int offlineOrderNum) {
        this.offlineOrderNum = offlineOrderNum;
    }

    public String getOfflineTotalMoney() {
        return offlineTotalMoney;
    }

    public void setOfflineTotalMoney(String offlineTotalMoney) {
        this.offlineTotalMoney = offlineTotalMoney;
    }

    public String getOfflineReceivePoint() {
        return offlineReceivePoint;
    }

    public void setOfflineReceivePoint(String offlineReceivePoint) {
        this.offlineReceivePoint = offlineReceivePoint;
    }

    public int getOnlineOrderNum() {
        return onlineOrderNum;
    }

    public void setOnlineOrderNum(int onlineOrderNum) {
        this.onlineOrderNum = onlineOrderNum;
    }

    public String getOnlineTotalMoney() {
        return onlineTotalMoney;
    }

    public void setOnlineTotalMoney(String onlineTotalMoney) {
        this.onlineTotalMoney = onlineTotalMoney;
    }

    public String getOnlineReceivePoint() {
        return onlineReceivePoint;
    }

    public void setOnlineReceivePoint(String onlineReceivePoint) {
        this.onlineReceivePoint = onlineReceivePoint;
    }

    public String getAllAward() {
        return allAward;
    }

    public void setAllAward(String allAward) {
        this.allAward = allAward;
    }


    public String getCurrentMonthAward() {
        return currentMonthAward;
    }

    public void setCurrentMonthAward(String currentMonthAward) {
        this.currentMonthAward = currentMonthAward;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public int getMemberReferrerAll() {
        return memberReferrerAll;
    }

    public void setMemberReferrerAll(int memberReferrerAll) {
        this.memberReferrerAll = memberReferrerAll;
    }

    public int getMemberReferrerDirect() {
        return memberReferrerDirect;
    }

    public void setMemberReferrerDirect(int memberReferrerDirect) {
        this.memberReferrerDirect = memberReferrerDirect;
    }

    public int getMemberReferrerIndirect() {
        return memberReferrerIndirect;
    }

    public void setMemberReferrerIndirect(int memberReferrerIndirect) {
        this.memberReferrerIndirect = memberReferrerIndirect;
    }

    public int getOfflineReferrerAll() {
        return offlineReferrerAll;
    }

    public void setOfflineReferrerAll(int offlineReferrerAll) {
        this.offlineReferrerAll = offlineReferrerAll;
    }

    public int getOfflineReferrerDirect() {
        return offlineReferrerDirect;
    }

    public void setOfflineReferrerDirect(int offlineReferrerDirect) {
        this.offlineReferrerDirect = offlineReferrerDirect;
    }

    public int getOfflineReferrerIndirect() {
        return offlineReferrerIndirect;
    }

    public void setOfflineReferrerIndirect(int offlineReferrerIndirect) {
        this.offlineReferrerIndirect = offlineReferrerIndirect;
    }

    public int getOnlineReferrerAll() {
        return onlineReferrerAll;
    }

    public void setOnlineReferrerAll(int onlineReferrerAll) {
        this.onlineReferrerAll = onlineReferrerAll;
    }

    public int getOnlineReferrerDirect() {
        return onlineReferrerDirect;
    }

    public void setOnlineReferrerDirect(int onlineReferrerDirect) {
        this.onlineReferrerDirect = onlineReferrerDirect;
    }

    public int getOnlineReferrerIndirect() {
        return onlineReferrerIndirect;
    }

    public void setOnlineReferrerIndirect(int onlineReferrerIndirect) {
        this.onlineReferrerIndirect = onlineReferrerIndirect;
    }

    public int getOnlineReferrerOther() {
        return onlineReferrerOther;
    }

    public void setOnlineReferrerOther(int onlineReferrerOther) {
        this.onlineReferrerOther = onlineReferrerOther;
    }

    /**
     * Returns false both for an explicit false and for a missing iron key.
     */
    public boolean isIron() {
        return iron;
    }

    public void setIron(boolean iron) {
        this.iron = iron;
    }

    /**
     * Returns 0 for a missing key because of the 0L initializer, the same as a real zero.
     */
    public long getMerchantNum() {
        return merchantNum;
    }

    public void setMerchantNum(long merchantNum) {
        this.merchantNum = merchantNum;
    }

    public long getApplyMerchantNum() {
        return applyMerchantNum;
    }

    public void setApplyMerchantNum(long applyMerchantNum) {
        this.applyMerchantNum = applyMerchantNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(long memberNum) {
        this.memberNum = memberNum;
    }

    public boolean isCanUserAward() {
        return canUserAward;
    }

    public void setCanUserAward(boolean canUserAward) {
        this.canUserAward = canUserAward;
    }

    public boolean isTradingArea() {
        return tradingArea;
    }

    public void setTradingArea(boolean tradingArea) {
        this.tradingArea = tradingArea;
    }

    /**
     * Returns money as the received text; no rounding or formatting happens here.
     */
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

    /**
     * Reads the package-private field; code in this package may also change it directly, so the
     * value can differ from the last setter call.
     */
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

    /**
     * Returns the live list, not a copy, so adding or removing labels through it changes what
     * every holder of this entity sees.
     */
    public List<String> getCategory() {
        return category;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show here;
     * passing null replaces the empty default with null.
     */
    public void setCategory(List<String> category) {
        this.category = category;
    }

    /**
     * Like getCategory, returns the stored list itself; the same holds for the other five series
     * getters.
     */
    public List<Float> getAmountValue() {
        return amountValue;
    }

    /**
     * Replacing one series does not resize the others, so set all series together to keep indexes
     * paired with category.
     */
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

    public int getReserveOrderNum() {
        return reserveOrderNum;
    }

    public void setReserveOrderNum(int reserveOrderNum) {
        this.reserveOrderNum = reserveOrderNum;
    }

    public String getReserveTotalMoney() {
        return reserveTotalMoney;
    }

    public void setReserveTotalMoney(String reserveTotalMoney) {
        this.reserveTotalMoney = reserveTotalMoney;
    }

    public String getReserveReceivePoint() {
        return reserveReceivePoint;
    }

    public void setReserveReceivePoint(String reserveReceivePoint) {
        this.reserveReceivePoint = reserveReceivePoint;
    }

    public int getValidCouponNum() {
        return validCouponNum;
    }

    public void setValidCouponNum(int validCouponNum) {
        this.validCouponNum = validCouponNum;
    }

    public String getVirtualMoney() {
        return virtualMoney;
    }

    public void setVirtualMoney(String virtualMoney) {
        this.virtualMoney = virtualMoney;
    }

    /**
     * Returns the raw text, or null when refundNum was missing, as with the other badge getters
     * below.
     */
    public String getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }

    public String getCartNum() {
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public String getNoReceiptNum() {
        return noReceiptNum;
    }

    public void setNoReceiptNum(String noReceiptNum) {
        this.noReceiptNum = noReceiptNum;
    }

    public String getNoPayNum() {
        return noPayNum;
    }

    public void setNoPayNum(String noPayNum) {
        this.noPayNum = noPayNum;
    }

    public String getNoCommentNum() {
        return noCommentNum;
    }

    public void setNoCommentNum(String noCommentNum) {
        this.noCommentNum = noCommentNum;
    }

    public String getOfflineNoComment() {
        return offlineNoComment;
    }

    public void setOfflineNoComment(String offlineNoComment) {
        this.offlineNoComment = offlineNoComment;
    }

    public boolean isSignDone() {
        return signDone;
    }

    public void setSignDone(boolean signDone) {
        this.signDone = signDone;
    }

    public String getBookNum() {
        return bookNum;
    }

    public void setBookNum(String bookNum) {
        this.bookNum = bookNum;
    }

    public String getMailNum() {
        return mailNum;
    }

    public void setMailNum(String mailNum) {
        this.mailNum = mailNum;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getReachNum() {
        return reachNum;
    }

    public void setReachNum(String reachNum) {
        this.reachNum = reachNum;
    }

    public String getSignSequenceNum() {
        return signSequenceNum;
    }

    public void setSignSequenceNum(String signSequenceNum) {
        this.signSequenceNum = signSequenceNum;
    }

    public String getTeamMoney() {
        return teamMoney;
    }

    public void setTeamMoney(String teamMoney) {
        this.teamMoney = teamMoney;
    }

    public String getTeamPrize() {
        return teamPrize;
    }

    public void setTeamPrize(String teamPrize) {
        this.teamPrize = teamPrize;
    }

    /**
     * The four team getters return text or null, never a default number.
     */
    public String getTeamNoStartNum() {
        return teamNoStartNum;
    }

    public void setTeamNoStartNum(String teamNoStartNum) {
        this.teamNoStartNum = teamNoStartNum;
    }

    public String getTeamNoDeliveredNum() {
        return teamNoDeliveredNum;
    }

    public void setTeamNoDeliveredNum(String teamNoDeliveredNum) {
        this.teamNoDeliveredNum = teamNoDeliveredNum;
    }

    public String getTeamNoReceiptNum() {
        return teamNoReceiptNum;
    }

    public void setTeamNoReceiptNum(String teamNoReceiptNum) {
        this.teamNoReceiptNum = teamNoReceiptNum;
    }

    public String getTeamFinishedNum() {
        return teamFinishedNum;
    }

    public void setTeamFinishedNum(String teamFinishedNum) {
        this.teamFinishedNum = teamFinishedNum;
    }
}
