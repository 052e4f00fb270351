/*
 * Serves as the shared base for list rows shown by a multi-type adapter, holding the int codes
 * that name each row kind. getItemType here returns 0, so a subclass reports its kind by
 * overriding it with one of these codes, as OfflineConsumptionItem does with
 * TYPE_OFFLINE_CONSUMPTION. Serializable lets rows be written out as objects along with their
 * fields.
 */
package com.alpha.gather.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultipleItem implements MultiItemEntity, Serializable {
    /**
     * Used for ExpandableItemAdapter
     * 积分模块
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    /**
     * 积分商品单个数据
     */
    public static final int TYPE_INTEGRAL_ITEM = 21;

    /**
     * 公告通知单个数据
     */
    public static final int TYPE_NOTICE_ITEM = 20;

    /**
     * 线下消费单个数据
     */
    public static final int TYPE_OFFLINE_CONSUMPTION = 22;

    /**
     * 会员权益单个数据
     */
    public static final int TYPE_MEMBER_ITEM = 23;

    /**
     * 优惠福利单个数据
     */
    public static final int TYPE_BENEFIT_ITEM = 24;

    /**
     * 公司信息单个数据
     */
    public static final int TYPE_BUSINESS_FIRM_ITEM = 25;

    /**
     * 优惠福利详情
     */
    public static final int TYPE_BENEFIT_ITEM_DETAIL_LIS = 30;

    /**
     * 线下消费创建成为商家申请单个数据
     */
    public static final int TYPE_COMMIT_MERCHANT_APPLYING = 42;

    /**
     * 线下消费成为商家详情
     */
    public static final int TYPE_MERCHANT_VERIFY_DETAIL = 43;

    /**
     * 线下消费成为商家申请点击了上线定向推广单个数据
     */
    public static final int TYPE_COMMIT_MERCHANT_ONLINE = 41;
    /**
     * 商城业务地区商家 单个数据
     */
    public static final int TYPE_AREA_MERCHANT = 50;

    @Override
    public int getItemType() {
        // No constant in this class equals 0, so a row whose class does not override this gets a
        // kind that none of these codes names.
        return 0;
    }


    /**
     * The hex codes start at 0x1111 (4369), well above the small decimal codes, and every value in
     * the class is distinct, so any of them can share one adapter.
     */
    public static final int MINE_BOOK_LIST = 0x1111;
    public static final int EVALUATE_INFO_LIST = 0x2222;
    public static final int MSG_INFO_LIST = 0x3333;

    public static final int PIN_TUAN_RECODE_LIST = 0x6666;
    public static final int PIN_TUAN_LIST = 0x4444;
    public static final int PIN_TUAN_INVITE_LIST = 0x7777;

    public static final int PIN_TUAN_ORDER_LIST = 0x5555;
    public static final int COUPON = 60;
    public static final int REWARD_ITEM = 80;
    public static final int MALL_LABEL_ITEM = 81;
    public static final int MERCHANT_COUSUMER = 70;

    public static final int COUPON_PACK_ITEM = 61;
    public static final int COUPON_SELECT = 62;
    public static final int EVALUATE = 85;


}
