/*
 * Loads the personal-center screen's data from two models: profile and award-graph data from
 * UserModel, merchant tab names from MemberModel. The three requests share no state, so they can
 * be issued in any order, and each is registered with addSubscription. Every callback returns
 * early when isViewAttach is false. Each request has one success method, given the body on status
 * 200, and one failure method, used both for stream errors and for any other status.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.PersonalCenter;
import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.benefit.BenefitTabName;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.MineContract;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.mvp.model.UserModel;

import java.util.List;

import rx.Observer;

public class MinePersenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Both models live as long as the presenter; nothing else is shared between the requests.
     */
    UserModel userModel = new UserModel();
    MemberModel memberModel = new MemberModel();

    public MinePersenter(MineContract.View view) {
        super(view);
    }

    @Override
    public void getPersonalCenter() {
        // On status 200 the PersonalCenter body goes to showPersonalCenter; any other status is
        // handled the same way as a stream error, through loadPersonFail.
        addSubscription(userModel.getPersonalCenter(new Observer<BaseResponse<PersonalCenter>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadPersonFail();
            }

            @Override
            public void onNext(BaseResponse<PersonalCenter> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.showPersonalCenter(response.getBody());
                } else {
                    view.loadPersonFail();
                }
            }
        }));
    }

    @Override
    public void getAwardGraph(String dateType) {
        // dateType is forwarded unchanged, and the list of SimpleProfitItem values goes to
        // showAwardGraph exactly as received.
        addSubscription(userModel.getAwardGraph(dateType, new Observer<BaseResponse<List<SimpleProfitItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadAwardGraphFail();
            }

            @Override
            public void onNext(BaseResponse<List<SimpleProfitItem>> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.showAwardGraph(response.getBody());
                } else {
                    view.loadAwardGraphFail();
                }
            }
        }));
    }

    @Override
    public void getMerchantTabList() {
        // Tab names come from MemberModel rather than UserModel, the only request in this class
        // that uses it.
        addSubscription(memberModel.getMerchantTabList(new Observer<BaseResponse<List<BenefitTabName>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.getMerchantTabListFail();
            }

            @Override
            public void onNext(BaseResponse<List<BenefitTabName>> response) {
                if (!isViewAttach()) {
                    return;
                }
                // The early return takes the place of an else branch, so only a non-200 status
                // reaches getMerchantTabListFail below.
                if (response.getStatus() == 200) {
                    view.getMerchantTabListSuccess(response.getBody());
                    return;
                }
                view.getMerchantTabListFail();
            }
        }));
    }
}
