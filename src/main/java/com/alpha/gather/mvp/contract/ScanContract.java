/*
 * Handles what a scan leads to. The Presenter has two requests, each taking a single String. The
 * View has one callback per kind of result (merchant, person info, desk, teamCollage, coupon), a
 * message callback, a consume-detail callback, and two failure callbacks, scanFail and
 * scanFailNew.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.ScanEntity;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.ScanResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ScanContract {

    interface View extends IBaseView {

        void scanFail();

        void showScan(ScanMerchant scanMerchant);

        void scanPeopleInfo(ScanEntity info);

        void showRecomendMsg(String msg);

        void showConsumeDetail();

        /**
         * desk and showCouponInfo receive nested types of ScanResponse rather than top-level
         * entities.
         */
        void desk(ScanResponse.DeskInfo deskInfo);

        void scanFailNew();

        void teamCollage(KeyValusEntity entity);

        void showCouponInfo(ScanResponse.CouponInfo couponInfo);

    }

    /**
     * Both requests take one raw String, and the kind of result is conveyed by which View method
     * receives it.
     */
    interface Presenter extends IBasePresenter {
        //开始扫码
        void offlinePayDetail(String string);

        //扫码用户信息
        void scanPeopleInfo(String string);
    }
}
