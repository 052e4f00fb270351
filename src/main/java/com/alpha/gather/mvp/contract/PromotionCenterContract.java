/*
 * Backs a promotion screen with two loads. getAwardGraph takes a timestamp and answers through
 * showAwardGraph, and getShareInfo takes nothing and answers through showShareInfo. loadFail is
 * the single failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.AwardGraphBean;
import com.alpha.gather.entity.ShareInfoEntity;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface PromotionCenterContract {

    interface View extends IBaseView {

        void loadFail();

        void showAwardGraph(AwardGraphBean awardGraph);

        void showShareInfo(ShareInfoEntity shareInfo);

    }

    interface Presenter extends IBasePresenter {

        void getAwardGraph(String timestamp);

        void getShareInfo();

    }
}
