/*
 * Backs the merchant detail screen with two models: MerchantModel for merchant detail, pay detail
 * and the reserve-product catalogue and cart, and PayModel for resolving a scanned offline-payment
 * code. Each method builds an Observer, registers it with addSubscription and, in every callback,
 * returns early when isViewAttach is false. Only status 200 forwards data to the view. Apart from
 * getMerchantDetail, which uses loadFial and showMerchantDetail(null), every failure path in the
 * class, including the cart and catalogue requests, ends in the view's scanFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.ProductInfoEntity;
import com.alpha.gather.entity.ReserveProductListEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.ScanResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.MerchantDetailContract;
import com.alpha.gather.mvp.model.MerchantModel;
import com.alpha.gather.mvp.model.PayModel;
import com.google.gson.Gson;

import rx.Observer;

public class MerchantDetailPresenter extends BasePresenter<MerchantDetailContract.View> implements MerchantDetailContract.Presenter {

    /**
     * Both models are created with the presenter; merchantModel serves every request except
     * offlinePayDetail, which alone uses payModel.
     */
    MerchantModel merchantModel= new MerchantModel();
    PayModel payModel= new PayModel();

    public MerchantDetailPresenter(MerchantDetailContract.View view) {
        super(view);
    }

    @Override
    public void getMerchantDetail(String merchantId,double lon,double lat,int luckyType) {
        // merchantId, lon, lat and luckyType pass unchanged to the model; a stream error calls
        // loadFial, while a non-200 status yields showMerchantDetail(null), so the view gets two
        // distinct failure signals.
        addSubscription(merchantModel.getMerchantDetail(merchantId,lon,lat,luckyType,new Observer<BaseResponse<MerchantDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
            view.loadFial();
            }

            @Override
            public void onNext(BaseResponse<MerchantDetail> detail) {
                if(!isViewAttach()){
                    return;
                }
                if(detail.getStatus()==200){
                    view.showMerchantDetail(detail.getBody());
                }else {
                    view.showMerchantDetail(null);
                }
            }
        }));
    }

    @Override
    public void offlinePayDetail(String qrcode) {
        // Resolves a scanned QR code string into merchant payment details via PayModel.
        addSubscription(payModel.offlinePayDetail(qrcode, new Observer<BaseResponse<ScanResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.scanFail();
            }

            @Override
            public void onNext(BaseResponse<ScanResponse> scan) {
                if(!isViewAttach()){
                    return;
                }
                // Success needs three things in turn: status 200, a non-null ScanResponse body,
                // and a non-null ScanMerchant parsed from its data; failing any one falls through
                // to scanFail below.
                if(scan.getStatus()==200){
                    ScanResponse response=scan.getBody();
                    if(response!=null){
                        // A fresh Gson parses the text produced by getData().toString() as JSON
                        // into ScanMerchant, so that text must be a JSON object whose fields match
                        // ScanMerchant; malformed text makes fromJson throw instead of returning a
                        // value.
                        Gson gson=new Gson();
                        ScanMerchant merchant=gson.fromJson(response.getData().toString(),ScanMerchant.class);
                        if(merchant!=null){
                            view.showScan(merchant);
                            // Returning here keeps the fall-through scanFail below from also
                            // firing after a successful scan.
                            return;
                        }
                    }
                }
                view.scanFail();
            }
        }));
    }

    @Override
    public void payDetail(String scanMid) {
        // Unlike offlinePayDetail, the model already yields a typed ScanMerchant, so no Gson step
        // is needed; both methods report through the same showScan and scanFail pair.
        addSubscription(merchantModel.payDetail(scanMid, new Observer<BaseResponse<ScanMerchant>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.scanFail();
            }

            @Override
            public void onNext(BaseResponse<ScanMerchant> scan) {
                if(!isViewAttach()){
                    return;
                }
                if(scan.getStatus()==200){
                    ScanMerchant merchant = scan.getBody();
                    if(merchant!=null){
                        view.showScan(merchant);
                        return;
                    }
                }
                // Reached for a non-200 status or a null body, since the success branch returns
                // early.
                view.scanFail();
            }
        }));
    }

    @Override
    public void getReserveProductList(String merchantId) {
        // The catalogue, cart and product-detail requests all report every failure through
        // scanFail, so the view cannot tell from that callback alone which request failed.
        addSubscription(merchantModel.getReserveProductList(merchantId,new Observer<BaseResponse<ReserveProductListEntity>>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.scanFail();
            }

            @Override
            public void onNext(BaseResponse<ReserveProductListEntity> scan) {
                if(!isViewAttach()){
                    return;
                }
                if(scan.getStatus()==200&&scan!=null){
                    // The ReserveProductListEntity body is passed on without a null check.
                    view.getReserveProductList(scan.getBody());
                }
                else {
                    view.scanFail();
                }
            }
        }));
    }

    @Override
    public void getReserveCart(String merchantId) {
        // Fetches the merchant's reserve cart; on status 200 the ShopCartEntity body goes to
        // getReserveCart without a null check.
        addSubscription(merchantModel.getReserveCart(merchantId,new Observer<BaseResponse<ShopCartEntity>>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.scanFail();
            }

            @Override
            public void onNext(BaseResponse<ShopCartEntity> scan) {
                if(!isViewAttach()){
                    return;
                }
                if(scan.getStatus()==200&&scan!=null){
                    view.getReserveCart(scan.getBody());
                }
                else {
                    view.scanFail();
                }
            }
        }));
    }

    @Override
    public void editReserveCart(String productId, String quantity, String merchantId) {
        // productId, quantity and merchantId are sent as strings; on status 200 the ValueItem body
        // is discarded and editReserveCart is called with no data.
        addSubscription(merchantModel.editReserveCart(productId,quantity,merchantId,new Observer<BaseResponse<ValueItem>>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.scanFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> scan) {
                if(!isViewAttach()){
                    return;
                }
                if(scan.getStatus()==200&&scan!=null){
                    view.editReserveCart();
                }
                else {
                    view.scanFail();
                }
            }
        }));
    }

    @Override
    public void clearReserveCart(String merchantId) {
        // As with editing, clearReserveCart is only told that status 200 came back; the response
        // body is not passed on.
        addSubscription(merchantModel.clearReserveCart(merchantId,new Observer<BaseResponse<ValueItem>>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.scanFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> scan) {
                if(!isViewAttach()){
                    return;
                }
                if(scan.getStatus()==200&&scan!=null){
                    view.clearReserveCart();
                }
                else {
                    view.scanFail();
                }
            }
        }));
    }

    @Override
    public void getReserveProductDetail(String productId) {
        // Looks up one reserve product by productId and hands its ProductInfoEntity to
        // getReserveProductDetail on status 200.
        addSubscription(merchantModel.getReserveProductDetail(productId,new Observer<BaseResponse<ProductInfoEntity>>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.scanFail();
            }

            @Override
            public void onNext(BaseResponse<ProductInfoEntity> scan) {
                if(!isViewAttach()){
                    return;
                }
                if(scan.getStatus()==200&&scan!=null){
                    view.getReserveProductDetail(scan.getBody());
                }
                else {
                    view.scanFail();
                }
            }
        }));
    }
}
