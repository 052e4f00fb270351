/*
 * Loads two independent datasets for a benefit tab screen: merchant tab details from MemberModel
 * and award chart points from UserModel. Each call registers its Observer's subscription through
 * addSubscription and ignores results once isViewAttach is false. Each request reports through its
 * own success/fail pair, so a failure in one never signals the other. Neither request depends on
 * the other, and they may be issued in any order.
 */
package com.alpha.gather.mvp.presenter.benefit;

import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.benefit.BenefitTabDetails;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.benefit.BenefitTabDetailContract;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.mvp.model.UserModel;

import java.util.List;

import rx.Observer;

public class BenefitTabDetailPresenter extends BasePresenter<BenefitTabDetailContract.View> implements BenefitTabDetailContract.Presenter {

    public BenefitTabDetailPresenter(BenefitTabDetailContract.View view) {
        super(view);
    }

    /**
     * Two separate models back the two requests; each is created with the presenter and kept for
     * its whole life.
     */
    MemberModel memberModel=new MemberModel();

    UserModel userModel = new UserModel();

    @Override
    public void getMerchantTabDetails(String merchantId) {

        addSubscription(memberModel.getMerchantTabDetails(merchantId,new Observer<BaseResponse<BenefitTabDetails>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if (!isViewAttach()){
                    return;
                }
                view.getMerchantTabDetailsFail();
            }

            @Override
            public void onNext(BaseResponse<BenefitTabDetails> tabDetailsBaseResponse) {

                if(!isViewAttach()){
                    return;
                }
                // Only status 200 counts as success, and the body is forwarded without a null
                // check.
                if (tabDetailsBaseResponse.getStatus() == 200) {
                    view.getMerchantTabDetailsSuccess(tabDetailsBaseResponse.getBody());
                }else {
                    view.getMerchantTabDetailsFail();
                }
            }
        }));

    }

    @Override
    public void getAwardGraph2(String startDate, String endDate) {

        // The start and end date strings are not parsed or validated here; they go to the model
        // exactly as given.
        addSubscription(userModel.getAwardGraph2(startDate,endDate,new Observer<BaseResponse<List<SimpleProfitItem>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if (!isViewAttach()){
                    return;
                }
                view.getAwardGraph2Fail();
            }

            @Override
            public void onNext(BaseResponse<List<SimpleProfitItem>> simpleProfitItemBaseResponse) {

                if(!isViewAttach()){
                    return;
                }
                if (simpleProfitItemBaseResponse.getStatus() == 200) {
                    view.getAwardGraph2Success(simpleProfitItemBaseResponse.getBody());
                }else {
                    view.getAwardGraph2Fail();
                }
            }
        }));

    }
}
