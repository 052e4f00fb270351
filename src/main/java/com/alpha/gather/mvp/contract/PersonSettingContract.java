/*
 * Uploads a profile picture: editProfilePic takes a File, and the View gets either showProfilePic
 * with a ValueItem or setProfilePicFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.io.File;

public interface PersonSettingContract {

    interface View extends IBaseView {
        void showProfilePic(ValueItem data);

        void setProfilePicFail();

    }

    interface Presenter extends IBasePresenter {
        void editProfilePic(File file);
    }
}
