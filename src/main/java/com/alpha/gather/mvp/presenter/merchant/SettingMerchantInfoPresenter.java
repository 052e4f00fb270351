/*
 * Drives a merchant settings screen. It loads industry types, uploads a logo and two separate
 * groups of images, fetches a merchant's current edit data and submits an edited MerchantReq.
 * Merchant data goes through MerchantModel and uploads go through FileModel. Every request's
 * subscription is registered with addSubscription. Each method starts its own independent request,
 * and every callback that touches the view first checks isViewAttach(). Success paths require
 * status 200.
 */
package com.alpha.gather.mvp.presenter.merchant;

import com.alpha.gather.entity.FileResponse;
import com.alpha.gather.entity.IndustryType;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.req.MerchantReq;
import com.alpha.gather.entity.req.MerchantSettingResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.merchant.SettingMerchantInfoContract;
import com.alpha.gather.mvp.model.FileModel;
import com.alpha.gather.mvp.model.MerchantModel;

import java.io.File;
import java.util.List;

import rx.Observer;

public class SettingMerchantInfoPresenter extends BasePresenter<SettingMerchantInfoContract.View> implements SettingMerchantInfoContract.Presenter {
    /**
     * Serves the industry list, the merchant edit data and the edit submission.
     */
    MerchantModel merchantModel = new MerchantModel();
    /**
     * Serves both the single-file and the multi-file uploads.
     */
    FileModel fileModel = new FileModel();

    public SettingMerchantInfoPresenter(SettingMerchantInfoContract.View view) {
        super(view);
    }

    @Override
    public void getIndustryInfo() {
        // getIndustryInfoNotall is the model call used here; the resulting list goes to
        // showIndustryInfoList only when the status is 200.
        addSubscription(merchantModel.getIndustryInfoNotall(new Observer<BaseResponse<List<IndustryType>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<IndustryType>> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.showIndustryInfoList(response.getBody());
                }
            }
        }));
    }

    @Override
    public void uploadLogo(File file) {
        // Uploads one file and returns a single FileResponse to logoUploadSuccess; a non-200
        // status and a thrown error both end in logoUploadFail.
        addSubscription(fileModel.uploadFile(file, new Observer<BaseResponse<FileResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.logoUploadFail();
            }

            @Override
            public void onNext(BaseResponse<FileResponse> response) {
                if(!isViewAttach()){
                    return;
                }
                // Example: a status of 200 with a FileResponse body calls logoUploadSuccess with
                // that body, while a status of 413 would call logoUploadFail.
                if(response.getStatus()==200){
                    view.logoUploadSuccess(response.getBody());
                }else{
                    view.logoUploadFail();
                }
            }
        }));
    }

    @Override
    public void uploadFileArray(List<File> fileList) {
        // The whole list goes up in one request, and the reply is one List<FileResponse> rather
        // than one callback per file; the results go to the merchant-photo callbacks.
        addSubscription(fileModel.uploadFileArray(fileList, new Observer<BaseResponse<List<FileResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.uploadMerPhotoFail();
            }

            @Override
            public void onNext(BaseResponse<List<FileResponse>> response) {
                if(!isViewAttach()){
                    return;
                }
                if(response.getStatus()==200){
                    view.uploadMerPhotoSucess(response.getBody());
                }else{
                    view.uploadMerPhotoFail();
                }
            }
        }));
    }

    @Override
    public void uploadFileArray2(List<File> fileList) {
        // This uses the same model call as uploadFileArray, and only the view callbacks differ, so
        // these results reach uploadMerQualifSucess or uploadMerQualifFail and the two image
        // groups never share a callback.
        addSubscription(fileModel.uploadFileArray(fileList, new Observer<BaseResponse<List<FileResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.uploadMerQualifFail();
            }

            @Override
            public void onNext(BaseResponse<List<FileResponse>> response) {
                if(!isViewAttach()){
                    return;
                }
                if(response.getStatus()==200){
                    view.uploadMerQualifSucess(response.getBody());
                }else{
                    view.uploadMerQualifFail();
                }
            }
        }));
    }

    @Override
    public void editIronMerchant(MerchantReq reqBean) {
        // Submits the edited merchant; a 200 response passes its ValueItem to
        // showEditOfflineMerchant.
        addSubscription(merchantModel.editIronMerchant(reqBean, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                // Errors that ExceptonUtil.isInterceptException recognises get their own callback,
                // showEditOfflinentercept; every other error, like a non-200 response, reaches
                // showEditOfflineMerchantFail.
                if(ExceptonUtil.isInterceptException(e)){
                    view.showEditOfflinentercept();
                }else{
                    view.showEditOfflineMerchantFail();
                }

            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if(!isViewAttach()){
                    return;
                }
                // The attach check runs before this status test, so a response arriving after
                // detachment calls neither branch.
                if(response.getStatus()==200){
                    view.showEditOfflineMerchant(response.getBody());
                }else{
                    view.showEditOfflineMerchantFail();
                }
            }
        }));
    }

    @Override
    public void getOfflineMerchantEditInfo(String merchantId) {
        // Loads the MerchantSettingResponse for this merchantId; status 200 leads to
        // showGetMerchantEditInfo, and any other status or error leads to
        // showGetMerchantEditInfFail.
        addSubscription(merchantModel.getOfflineMerchantEditInfo(merchantId, new Observer<BaseResponse<MerchantSettingResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.showGetMerchantEditInfFail();
            }

            @Override
            public void onNext(BaseResponse<MerchantSettingResponse> response) {
                if(!isViewAttach()){
                    return;
                }
                if(response.getStatus()==200){
                    view.showGetMerchantEditInfo(response.getBody());
                }else{
                    view.showGetMerchantEditInfFail();
                }
            }
        }));
    }

}
