/*
 * Loads one page of a shop's reservation orders through MemberModel and gives the view the plain
 * order list. The page number and size are passed straight to the model, so paging is driven by
 * the caller. Errors are split into Intercept and Fail via ExceptonUtil.isInterceptException. A
 * reply with status 200 is unwrapped, and any other status is reported as Fail.
 */
package com.alpha.gather.mvp.presenter.dish;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.dish.BookOrderItem;
import com.alpha.gather.entity.dish.BookOrderItemData;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.dish.OnlineBookOrderContract;
import com.alpha.gather.mvp.model.MemberModel;

import java.util.List;

import rx.Observer;

public class OnlineBookOrderPresenter extends BasePresenter<OnlineBookOrderContract.View> implements OnlineBookOrderContract.Presenter {
    MemberModel memberModel = new MemberModel();

    public OnlineBookOrderPresenter(OnlineBookOrderContract.View view) {
        super(view);
    }

    @Override
    public void getReserveOrderList(String shopId,int currentPage,int pageSize) {
        // currentPage and pageSize are not checked here; values such as zero reach the model
        // unchanged.
        addSubscription(memberModel.getReserveOrderList(shopId,currentPage,pageSize,new Observer<BaseResponse<BookOrderItemData>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                if(ExceptonUtil.isInterceptException(e)){
                    view.getReserveOrderListIntercept();
                }else {
                    view.getReserveOrderListFail();
                }
            }

            @Override
            public void onNext(BaseResponse<BookOrderItemData> response) {
                if(!isViewAttach()){
                    return;
                }
                if(response.getStatus() == 200){
                    // Unwraps the BookOrderItemData body so that the view receives only the list
                    // from getData, not the wrapper object.
                    List<BookOrderItem> bookOrderItemList = response.getBody().getData();
                    view.getReserveOrderListSuccess(bookOrderItemList);
                }else {
                    view.getReserveOrderListFail();
                }
            }
        }));
    }
}
