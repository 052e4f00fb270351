/*
 * Fetches one reservation order's detail by numeric id through MemberModel and delivers the
 * BookOrderDetail body to the view. The Observer routes an error to the Intercept or Fail callback
 * via ExceptonUtil.isInterceptException. It routes a reply to Success only for status 200, and to
 * Fail otherwise. Results arriving after the view detaches are ignored, and onCompleted is empty.
 */
package com.alpha.gather.mvp.presenter.dish;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.dish.BookOrderDetail;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.dish.OnlineBookOrderDetailContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class OnlineBookOrderDetailPresenter extends BasePresenter<OnlineBookOrderDetailContract.View> implements OnlineBookOrderDetailContract.Presenter {
    MemberModel memberModel = new MemberModel();

    public OnlineBookOrderDetailPresenter(OnlineBookOrderDetailContract.View view) {
        super(view);
    }

    @Override
    public void getReserveOrderDetail(int orderId) {
        addSubscription(memberModel.getReserveOrderDetail(orderId,new Observer<BaseResponse<BookOrderDetail>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                // Errors are split before the view sees them: intercept errors get their own
                // callback, and everything else is a plain failure.
                if(ExceptonUtil.isInterceptException(e)){
                    view.getReserveOrderDetailIntercept();
                }else {
                    view.getReserveOrderDetailFail();
                }
            }

            @Override
            public void onNext(BaseResponse<BookOrderDetail> response) {
                if(!isViewAttach()){
                    return;
                }
                if(response.getStatus() == 200){
                    // The body is forwarded as is, unlike OnlineBookOrderPresenter, which extracts
                    // the inner data list.
                    view.getReserveOrderDetailSuccess(response.getBody());
                }else {
                    view.getReserveOrderDetailFail();
                }
            }
        }));
    }
}
