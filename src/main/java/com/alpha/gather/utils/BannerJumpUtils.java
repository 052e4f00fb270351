/*
 * Turns a HomeBanner into navigation by matching its type string and passing its body along as the
 * target URL or ID. jumpBanner serves in-app banner taps through each screen's start method.
 * jumpPush serves notifications through the startNew or redirectToNextNewActivity variants and
 * falls back to MainActivity when there is no type. For a typed push, it also reports the message
 * record as read through MerchantModel once the switch ends.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.mvp.model.MerchantModel;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.ui.activity.ProductDetailActivity;
import com.alpha.gather.ui.activity.StoredetailsActivity;
import com.alpha.gather.ui.activity.WebActivity;
import com.alpha.gather.ui.activity.collage.CollageListActivity;
import com.alpha.gather.ui.activity.coupon.CouponGiftActivity;
import com.alpha.gather.ui.activity.cousumgold.ConsumerGoldDetailActivity;
import com.alpha.gather.ui.activity.merchant.info.MerchantInfoActivity;
import com.alpha.gather.ui.activity.merchant.info.MerchantProInfoActivity;
import com.alpha.gather.ui.activity.person.MsgListActivity;

/**
 * 首页Banner跳转工具类
 */

public class BannerJumpUtils {

    /**
     * A null banner or an empty type does nothing, and a type matching no case also falls through
     * without navigating.
     */
    public static void jumpBanner(Context context, final HomeBanner homeBanner) {
        if (homeBanner == null) {
            return;
        }
        if (TextUtils.isEmpty(homeBanner.getType())) {
            return;
        }
        switch (homeBanner.getType()) {
            case "URL":
                WebActivity.start(context, "", homeBanner.getBody());
                break;
            case "ONLINE_MERCHANT":
                StoredetailsActivity.start(context, homeBanner.getBody());
                break;
            case "OFFLINE_MERCHANT":
                MerchantInfoActivity.start(context, homeBanner.getBody(), "");
                break;
            case "ONLINE_PRODUCT":
                ProductDetailActivity.start(context, homeBanner.getBody());
                break;
            case "OFFLINE_PRODUCT":
                // The banner path passes the banner title as the third argument, while the push
                // path passes an empty string.
                MerchantProInfoActivity.start(context, homeBanner.getBody(), homeBanner.getTitle());
                break;
            case "COUPON_PACKAGE":
                // The 0L and false are fixed arguments passed the same way in both paths.
                CouponGiftActivity.start(context, homeBanner.getBody(), 0L,false);
                break;
            case "VIRTUAL_MONEY":
                ConsumerGoldDetailActivity.start(context);
                break;
            case "MSG_LIST":
                IntentUtil.redirectToNextActivity(context, MsgListActivity.class);
                break;
            case "TEAM_PRODUCT_LIST":
                // The body travels under the key "setId", so the receiving list screen has to read
                // that same key. Only banner taps handle this type.
                Bundle bundle = new Bundle();
                bundle.putString("setId",homeBanner.getBody());
                IntentUtil.redirectToNextActivity(context, CollageListActivity.class,bundle);
                break;
        }
    }

    public static void jumpPush(Context context, final HomeBanner homeBanner) {
        if (homeBanner == null) {
            return;
        }
        // With no type, the main screen opens and no read report is sent.
        if (TextUtils.isEmpty(homeBanner.getType())) {
            IntentUtil.redirectToNextNewActivity(context, MainActivity.class);
        } else {
            // The push switch has no TEAM_PRODUCT_LIST case. Such a push navigates nowhere but
            // still reaches the read report below.
            switch (homeBanner.getType()) {
                case "URL":
                    WebActivity.startNew(context, "", homeBanner.getBody());
                    break;
                case "ONLINE_MERCHANT":
                    StoredetailsActivity.startNew(context, homeBanner.getBody());
                    break;
                case "OFFLINE_MERCHANT":
                    MerchantInfoActivity.startNew(context, homeBanner.getBody(), "");
                    break;
                case "ONLINE_PRODUCT":
                    ProductDetailActivity.startNew(context, homeBanner.getBody());
                    break;
                case "OFFLINE_PRODUCT":
                    MerchantProInfoActivity.startNew(context, homeBanner.getBody(), "");
                    break;
                case "COUPON_PACKAGE":
                    CouponGiftActivity.startNew(context, homeBanner.getBody(), 0L,false);
                    break;
                case "VIRTUAL_MONEY":
                    IntentUtil.redirectToNextNewActivity(context, ConsumerGoldDetailActivity.class);
                    break;
                case "MSG_LIST":
                    IntentUtil.redirectToNextNewActivity(context, MsgListActivity.class);
                    break;
            }

            // Runs for every non-empty type, matched or not, and sends the record ID rather than
            // the body.
            new MerchantModel().readMemberMsgReceiveS(homeBanner.getRecordId());
        }


    }
}
