/*
 * Sends a request to add a target to the member's favorites and reports the outcome to the
 * attached view. The constructor builds a MemberModel. addFavorite passes that model an Observer
 * and hands the returned subscription to addSubscription from the base presenter. The Observer's
 * callbacks return early once isViewAttach is false.
 */
package com.alpha.gather.mvp.presenter.collection;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.AddCollectContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class AddCollectPresenter extends BasePresenter<AddCollectContract.View> implements AddCollectContract.Presenter{
    /**
     * Built in the constructor, so it already exists when addFavorite runs.
     */
    MemberModel memberModel;

    public AddCollectPresenter(AddCollectContract.View view) {
        super(view);
        memberModel = new MemberModel();
    }

    @Override
    public void addFavorite(String targetId, String type) {
        addSubscription(memberModel.addFavorite(targetId, type, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.favoriteFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                // Only a body status of exactly 200 is success. For example, 200 sends the
                // ValueItem body to favorite, while 404 or 500 goes to favoriteFail, the same
                // callback used for a thrown error.
                if (valueItemBaseResponse.getStatus() == 200){
                    view.favorite(valueItemBaseResponse.getBody());
                }else {
                    view.favoriteFail();
                }
            }
        }));
    }
}
