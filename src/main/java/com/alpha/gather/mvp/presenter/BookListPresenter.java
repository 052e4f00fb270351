/*
 * Backs a reservation order screen with five MemberModel calls: page through a member's reserve
 * orders, load one order's detail, cancel an order, and the receipt and comment actions on an
 * order. Each call is independent and reports success through its own view callback. Every
 * failure, whether a transport error or a non-200 status, goes to the shared onFail, so the view
 * cannot tell which request failed from that callback alone. The three action calls get a
 * ValueItem body that is not passed on. The view receives a no-argument callback and must request
 * the list or detail again if it needs fresh data.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.BookOrderDetailEntity;
import com.alpha.gather.entity.BookOrderEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BookListContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class BookListPresenter extends BasePresenter<BookListContract.View> implements BookListContract.Presenter {

    /**
     * The single model behind all five requests; each call opens its own subscription through
     * addSubscription.
     */
    MemberModel memberModel = new MemberModel();

    public BookListPresenter(BookListContract.View view) {
        super(view);
    }

    /**
     * currPage goes to getReserveOrderListNew unchanged. Where page numbering starts and how many
     * orders make up a page are decided by the model and server.
     */
    @Override
    public void getReserveOrderList(String memberId, int currPage) {
        addSubscription(memberModel.getReserveOrderListNew(memberId, currPage, new Observer<BaseResponse<BookOrderEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returns early on a detached view so a late error does not reach a destroyed
                // screen.
                if (isViewAttach() == false) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.onFail();
                } else {
                    view.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse<BookOrderEntity> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // The status is compared in string form: 200 becomes "200" and the page entity is
                // shown, while any other value such as 500 becomes "500" and ends in onFail.
                if ("200".equals(response.getStatus() + "")) {
                    view.getReserveOrderList(response.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getReserveOrderDetail(String orderId) {
        // The detail is looked up by order id alone, without the member id that the list and
        // cancel calls take.
        addSubscription(memberModel.getReserveOrderDetailNew(orderId, new Observer<BaseResponse<BookOrderDetailEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.onFail();
                } else {
                    view.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse<BookOrderDetailEntity> response) {
                if (isViewAttach() == false) {
                    return;
                }
                if ("200".equals(response.getStatus() + "")) {
                    // The full detail entity from the body is handed to the view on success.
                    view.getReserveOrderDetail(response.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void cancelReserveOrder(String memberId, String orderId) {
        // Cancelling needs both the member id and the order id.
        addSubscription(memberModel.cancelReserveOrder(memberId, orderId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.onFail();
                } else {
                    view.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (isViewAttach() == false) {
                    return;
                }
                if ("200".equals(response.getStatus() + "")) {
                    // The ValueItem body is not used; success is signalled by a no-argument
                    // callback.
                    view.cancelReserveOrder();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void receiptMemberReserveOrder(String orderId) {
        // Takes only the order id, like the detail lookup.
        addSubscription(memberModel.receiptMemberReserveOrder(orderId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.onFail();
                } else {
                    view.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (isViewAttach() == false) {
                    return;
                }
                if ("200".equals(response.getStatus() + "")) {
                    // As with cancel, only the fact of success reaches the view, not the response
                    // body.
                    view.receiptMemberReserveOrder();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void commentReserveOrder(String orderId, String orderStars, String orderContent) {
        // orderStars and orderContent are passed as strings unchanged, so any numeric conversion
        // or range check of the rating happens outside this presenter.
        addSubscription(memberModel.commentReserveOrder(orderId, orderStars, orderContent, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.onFail();
                } else {
                    view.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (isViewAttach() == false) {
                    return;
                }
                if ("200".equals(response.getStatus() + "")) {
                    // A 200 status calls commentReserveOrder with no arguments. The view gets no
                    // copy of the stored comment.
                    view.commentReserveOrder();
                } else {
                    view.onFail();
                }
            }
        }));
    }
}
