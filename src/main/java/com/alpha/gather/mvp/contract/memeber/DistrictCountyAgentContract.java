/*
 * Pairs an argument-less presenter request with view callbacks: the raw JSONObject result on
 * success, or one of two argument-less callbacks otherwise.
 */
package com.alpha.gather.mvp.contract.memeber;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import org.json.JSONObject;

public interface DistrictCountyAgentContract {
    interface View extends IBaseView{
        void applyAreaAgent(JSONObject result);//申请区县代理
        void applyAreaAgentFail();
        void applyAreaAgentIntercept();
    }
    interface Presenter extends IBasePresenter{
        void applyAreaAgent();
    }
}
