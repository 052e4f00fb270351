/*
 * Feeds the personal center through three independent loads, each with its own success and failure
 * callback. getPersonalCenter leads to showPersonalCenter or loadPersonFail, getAwardGraph leads
 * to showAwardGraph or loadAwardGraphFail, and getMerchantTabList leads to
 * getMerchantTabListSuccess or getMerchantTabListFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.PersonalCenter;
import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.benefit.BenefitTabName;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface MineContract {

    interface View extends IBaseView {

        void showPersonalCenter(PersonalCenter personalCenter);

        void loadPersonFail();

        void showAwardGraph(List<SimpleProfitItem> list);

        void loadAwardGraphFail();

        void getMerchantTabListSuccess(List<BenefitTabName> list);

        void getMerchantTabListFail();
    }

    interface Presenter extends IBasePresenter {

        /**
         * graphType is a String chosen by the caller, and the graph comes back as a List of
         * SimpleProfitItem.
         */
        void getAwardGraph(String graphType);

        void getPersonalCenter();

        void getMerchantTabList();
    }
}
