/*
 * Fetches one page of a member's favorites, filtered by type and category, and forwards the raw
 * JSON body to the view. getFavoriteList passes all five arguments unchanged to a MemberModel
 * built in the constructor, together with an Observer, and registers the subscription through
 * addSubscription. Nothing reaches the view once isViewAttach is false.
 */
package com.alpha.gather.mvp.presenter.collection;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.collection.FavoriteListContract;
import com.alpha.gather.mvp.model.MemberModel;
import com.google.gson.JsonObject;

import rx.Observer;

public class FavoriteListPresenter extends BasePresenter<FavoriteListContract.View> implements FavoriteListContract.Presenter{
    MemberModel memberModel;

    public FavoriteListPresenter(FavoriteListContract.View view) {
        super(view);
        memberModel = new MemberModel();
    }

    @Override
    public void getFavoriteList(String memberId, String type, String category, int page, int pageSize) {
        // page and pageSize are not range-checked here, so zero or negative values reach the model
        // as given.
        addSubscription(memberModel.getFavoriteList(memberId, type, category, page, pageSize, new Observer<BaseResponse<JsonObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.getFavoriteListFail();
            }

            @Override
            public void onNext(BaseResponse<JsonObject> jsonObjectBaseResponse) {
                if (!isViewAttach()) return;
                // The body stays an untyped JsonObject, and reading it is left to the view. Any
                // status other than 200 goes to the same failure callback as a thrown error.
                if (jsonObjectBaseResponse.getStatus() == 200){
                    view.getFavoriteListSuccess(jsonObjectBaseResponse.getBody());
                }else {
                    view.getFavoriteListFail();
                }
            }
        }));
    }
}
