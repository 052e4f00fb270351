/*
 * Fetches the latest app version record through MemberModel and reports it to the view. A
 * transport error or a non-200 status ends in showAppVersionFail instead.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.AppVersion;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.AppVersionContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class AppVersionPresenter extends BasePresenter<AppVersionContract.View> implements AppVersionContract.Presenter {
    public AppVersionPresenter(AppVersionContract.View view) {
        super(view);
    }

    /**
     * Field initializers run before the constructor returns, so memberModel is ready even though
     * it is declared after the constructor.
     */
    MemberModel memberModel = new MemberModel();

    @Override
    public void getLastAppVersion() {
        addSubscription(memberModel.getLastAppVersion(new Observer<BaseResponse<AppVersion>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The error is dropped when the view is no longer attached.
                if (isViewAttach() == false) {
                    return;
                }
                view.showAppVersionFail();
            }

            @Override
            public void onNext(BaseResponse<AppVersion> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // Only status 200 counts as success. Any other status goes to the same fail
                // callback as an exception.
                if (response.getStatus() == 200) {
                    view.showAppVersion(response.getBody());
                } else {
                    view.showAppVersionFail();
                }

            }
        }));
    }
}
