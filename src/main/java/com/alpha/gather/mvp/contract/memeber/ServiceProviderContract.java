/*
 * Pairs a presenter request carrying four strings, an area id, a name, a phone and a remark, with
 * view callbacks: the raw JSONObject on success, or one of two argument-less callbacks otherwise.
 */
package com.alpha.gather.mvp.contract.memeber;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import org.json.JSONObject;

public interface ServiceProviderContract {
    interface View extends IBaseView{
        void applyTradingAreaSuccess(JSONObject result);
        void applyTradingAreaFail();
        void applyTradingAreaIntercept();
    }
    interface Presenter extends IBasePresenter{
        void applyTradingArea(String tradingAreaId,String beName,String bePhone,String remark);
    }
}
