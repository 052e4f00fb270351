/*
 * Loads the list of area entries from MemberModel and passes it to the view's getAreaInfo
 * callback. Transport errors and non-200 statuses both end in loadFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.AreaEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.AreaContract;
import com.alpha.gather.mvp.model.MemberModel;

import java.util.List;

import rx.Observer;

public class AreaPresenter extends BasePresenter<AreaContract.View> implements AreaContract.Presenter {
    /**
     * The only model this presenter calls; getAreaInfo fetches the area list through it.
     */
    MemberModel consumeModel = new MemberModel();

    public AreaPresenter(AreaContract.View view) {
        super(view);
    }


    @Override
    public void getAreaInfo() {
        addSubscription(consumeModel.getAreaInfo(new Observer<BaseResponse<List<AreaEntity>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Skips the view when it has been detached before the request finished.
                if (isViewAttach() == false) {
                    return;
                }

                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<List<AreaEntity>> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // A 200 status passes the body list straight through. With any other status the
                // body is discarded and loadFail is called.
                if (response.getStatus() == 200) {
                    view.getAreaInfo(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

}
