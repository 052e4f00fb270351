/*
 * Gathers several merchant-settings requests behind one presenter and their outcomes on one view:
 * uploading a logo file or lists of files, loading the edit data for a merchant id, submitting a
 * MerchantReq edit, and loading the industry list. Most of these requests have a matching success
 * and failure callback on the view, and the edit submission also has a third argument-less
 * callback. Uploads report back FileResponse values, one for the logo and a list for each
 * file-list upload.
 */
package com.alpha.gather.mvp.contract.merchant;

import com.alpha.gather.entity.FileResponse;
import com.alpha.gather.entity.IndustryType;
import com.alpha.gather.entity.req.MerchantReq;
import com.alpha.gather.entity.req.MerchantSettingResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.io.File;
import java.util.List;

public interface SettingMerchantInfoContract {
    interface View extends IBaseView {
        void logoUploadSuccess(FileResponse result);

        void logoUploadFail();

        void uploadMerQualifSucess(List<FileResponse> result);

        void uploadMerQualifFail();

        void uploadMerPhotoSucess(List<FileResponse> result);

        void uploadMerPhotoFail();

        void showEditOfflineMerchant(ValueItem result);

        void showEditOfflineMerchantFail();

        void showEditOfflinentercept();

        void showGetMerchantEditInfFail();

        void showGetMerchantEditInfo(MerchantSettingResponse result);

        /**
         * The industry list is the only result here declared without a failure callback beside it.
         */
        void showIndustryInfoList(List<IndustryType> result);

    }

    interface Presenter extends IBasePresenter {
        void uploadLogo(File photo);

        void uploadFileArray(List<File> request);

        /**
         * Has the same signature as uploadFileArray, so callers tell the two apart only by name.
         */
        void uploadFileArray2(List<File> request);

        void editIronMerchant(MerchantReq request);

        void getOfflineMerchantEditInfo(String merId);

        void getIndustryInfo();
    }
}
