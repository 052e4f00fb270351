/*
 * Uploads a new profile picture through UserModel and reports the outcome to the settings view.
 * editProfilePic hands the file and an RxJava Observer to the model and registers the returned
 * subscription with addSubscription. The Observer then calls showProfilePic with the response body
 * on status 200, or setProfilePicFail otherwise.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.PersonSettingContract;
import com.alpha.gather.mvp.model.UserModel;

import java.io.File;

import rx.Observer;

public class PersonSettingPresenter extends BasePresenter<PersonSettingContract.View>  implements PersonSettingContract.Presenter {


    /**
     * Created with the presenter and used for the upload request.
     */
    UserModel userModel=new UserModel();

    public PersonSettingPresenter(PersonSettingContract.View view) {
        super(view);
    }


    @Override
    public void editProfilePic(File file) {
        addSubscription(userModel.editProfilePic(file, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Errors and non-200 statuses both end in setProfilePicFail. The early return
                // means no view method runs at all when isViewAttach() is false.
                if (!isViewAttach()) return;
                view.setProfilePicFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                if (valueItemBaseResponse.getStatus()==200){

                    view.showProfilePic(valueItemBaseResponse.getBody());

                }else {
                    view.setProfilePicFail();
                }

            }
        }));

    }
}
