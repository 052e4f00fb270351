/*
 * Turns a scanned short code into an action for the scan view. offlinePayDetail asks PayModel for
 * a ScanResponse whose type string chooses the branch: payment merchant, message, coupon package,
 * desk, virtual money or team, and each branch reaches a different view method. scanPeopleInfo is
 * a separate lookup with its own failure callback. Any user carried in the response is stored
 * through SharedPreferenceManager before the branch runs.
 */
package com.alpha.gather.mvp.presenter;

import android.util.Log;

import com.alpha.gather.entity.ScanEntity;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.ScanResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.ScanContract;
import com.alpha.gather.mvp.model.PayModel;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.gson.Gson;

import rx.Observer;

public class ScanPresenter extends BasePresenter<ScanContract.View> implements ScanContract.Presenter {

    /**
     * A single PayModel used by both lookups.
     */
    PayModel payModel= new PayModel();

    public ScanPresenter(ScanContract.View view) {
        super(view);
    }

    @Override
    public void offlinePayDetail(String shortId) {
        addSubscription(payModel.offlinePayDetail(shortId, new Observer<BaseResponse<ScanResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors go to scanFail and are also written out with Log.i.
                if (!isViewAttach())return;
                view.scanFail();
                Log.i("ppp", "onError: ");
            }

            @Override
            public void onNext(BaseResponse<ScanResponse> scanMerchantBaseResponse) {
                if (!isViewAttach())return;
                if (scanMerchantBaseResponse.getStatus()==200){
                    ScanResponse scanMerchant=scanMerchantBaseResponse.getBody();
                    // The user is saved before dispatching on type, so it is stored even when the
                    // type later leads to scanFail. A null body skips both the save and the
                    // dispatch.
                    User user=scanMerchant != null ? scanMerchant.getUser() : null;
                    if (user != null) {
                        SharedPreferenceManager.saveUser(user);
                    }
                    if (scanMerchant!=null) {
                       // In the parsing branches, getData() is turned into a string with toString
                       // and parsed by Gson into the class that matches the type. For example,
                       // type pay yields a ScanMerchant that is passed to showScan.
                       if (scanMerchant.getType().equals("pay")){
                           ScanMerchant scanMerchant1=  new Gson().fromJson( scanMerchant.getData()
                                   .toString(),ScanMerchant.class);
                           view.showScan(scanMerchant1);
                       }else if (scanMerchant.getType().equals("msg")){
                           view.showRecomendMsg(scanMerchant.getMsg());
                       }else if (scanMerchant.getType().equals("coupon_package")){
                           ScanResponse.CouponInfo couponInfo =new Gson().fromJson( scanMerchant.getData()
                                   .toString(),ScanResponse.CouponInfo.class);
                           view.showCouponInfo(couponInfo);
                       }else if (scanMerchant.getType().equals("desk")){
                           ScanResponse.DeskInfo deskInfo =new Gson().fromJson( scanMerchant.getData()
                                   .toString(),ScanResponse.DeskInfo.class);
                           view.desk(deskInfo);
                       }else if (scanMerchant.getType().equals("deskPay")){
                           ScanResponse.DeskInfo deskInfo =new Gson().fromJson( scanMerchant.getData()
                                   .toString(),ScanResponse.DeskInfo.class);
                           view.desk(deskInfo);
                       }else if (scanMerchant.getType().equals("virtual_money")){
                           view.showConsumeDetail();
                       }else if (scanMerchant.getType().equals("team")){
                           view.teamCollage(scanMerchant.getAction());
                       }else {
                           view.scanFail();
                       }

                    }else {
                        // A status of 200 with a null body is treated as a failed scan.
                        view.scanFail();
                    }
                }else {
                    view.scanFail();
                }
            }
        }));
    }

    @Override
    public void scanPeopleInfo(String shortId) {
        // Uses offlinePayDetailNew rather than offlinePayDetail and reports failures through
        // scanFailNew, so the view can tell this lookup's failures apart from those of
        // offlinePayDetail.
        addSubscription(payModel.offlinePayDetailNew(shortId, new Observer<BaseResponse<ScanEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach())return;
                view.scanFailNew();
            }

            @Override
            public void onNext(BaseResponse<ScanEntity> scanEntityBaseResponse) {
                if (!isViewAttach())return;
                if (scanEntityBaseResponse.getStatus()==200){
                    view.scanPeopleInfo(scanEntityBaseResponse.getBody());
                }else {
                    view.scanFailNew();
                }
            }
        } ));

    }
}
