/*
 * Searches online merchants through WebStoreModel and passes the matching list to the store list
 * view. keyword, sortType, page and pageSize are forwarded unchanged to the model. On status 200
 * the list body goes to showWebStoreList, and a transport error or any other status calls
 * getWebStoreListFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.WebStoreListContract;
import com.alpha.gather.mvp.model.WebStoreModel;

import java.util.List;

import rx.Observer;

public class WebStoreListPresenter extends BasePresenter<WebStoreListContract.View> implements WebStoreListContract.Presenter {

    WebStoreModel webStoreModel = new WebStoreModel();

    public WebStoreListPresenter(WebStoreListContract.View view) {
        super(view);
    }

    @Override
    public void getOnlineMerchantList(String keyword, String sortType,int page,int pageSize) {
        addSubscription(webStoreModel.getOnlineMerchantList(keyword, sortType, page,pageSize,new Observer<BaseResponse<List<WebStoreDetail>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors skip the view entirely when isViewAttach() is false; otherwise they end
                // in getWebStoreListFail.
                if (!isViewAttach()) return;
                view.getWebStoreListFail();
            }

            @Override
            public void onNext(BaseResponse<List<WebStoreDetail>> listBaseResponse) {
                if (!isViewAttach()) return;
                 // An empty list with status 200 counts as success and goes to showWebStoreList,
                 // not getWebStoreListFail.
                 if (listBaseResponse.getStatus()==200){
                     view.showWebStoreList(listBaseResponse.getBody());
                 }else {
                     view.getWebStoreListFail();
                 }
            }
        }));
    }
}
