/*
 * Loads the data for a points list screen: the point types, one page of point records for a type
 * and time range, and the total for the same filter. Each method passes its arguments and an
 * observer to IntegralModel and hands the returned subscription to addSubscription. The three
 * requests are independent and need no set order. Every callback does nothing once isViewAttach()
 * is false, and failures become view calls instead of exceptions.
 */
package com.alpha.gather.mvp.presenter.integral;

import android.text.TextUtils;

import com.alpha.gather.entity.IntegralItem;
import com.alpha.gather.entity.IntegralTypeItem;
import com.alpha.gather.entity.MyValue;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.integral.IntegralListContract;
import com.alpha.gather.mvp.model.IntegralModel;

import java.util.List;

import rx.Observer;

public class IntegralListPresenter extends BasePresenter<IntegralListContract.View> implements IntegralListContract.Presenter {
    /**
     * One model per presenter, used by all three requests.
     */
    IntegralModel integralModel = new IntegralModel();

    public IntegralListPresenter(IntegralListContract.View view) {
        super(view);
    }

    @Override
    public void getPointTypeList() {
        addSubscription(integralModel.getPointTypeList(new Observer<BaseResponse<List<IntegralTypeItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.getPointTypeListFail();
            }

            @Override
            public void onNext(BaseResponse<List<IntegralTypeItem>> listBaseResponse) {
                if (!isViewAttach()) return;
                // Status 200 sends the type list on unchecked; any other status or an error calls
                // getPointTypeListFail.
                if (listBaseResponse.getStatus() == 200) {
                    view.getPointTypeListSuccess(listBaseResponse.getBody());
                } else {
                    view.getPointTypeListFail();
                }
            }
        }));
    }

    @Override
    public void getPointRecordList(String type, String startTime, String endTime, int pageIndex, int pageSize) {
        // type, startTime and endTime go to the model unchanged, and pageIndex with pageSize
        // choose the page, so the caller must track which page comes next.
        addSubscription(integralModel.getPointRecordList(type, startTime, endTime, pageIndex, pageSize, new Observer<BaseResponse<List<IntegralItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // A transport error passes an empty message, while a non-200 reply passes the
                // server's text or a fallback.
                view.loadPointRecordListFail("");
            }

            @Override
            public void onNext(BaseResponse<List<IntegralItem>> recordListBaseResponse) {
                if (!isViewAttach()) return;
                if (recordListBaseResponse.getStatus() == 200) {
                    view.shoPointRecordList(recordListBaseResponse.getBody());
                } else {
                    String msg = recordListBaseResponse.getMessage();
                    // When the server message is null or empty, a fixed fallback text is shown
                    // instead.
                    if (TextUtils.isEmpty(msg))msg="数据加载失败";
                    view.loadPointRecordListFail(msg);
                }
            }
        }));
    }

    @Override
    public void getPointRecordCount(String type, String startTime, String endTime) {
        // Takes the same type and time filter as the record list, so the count can be shown beside
        // the page it describes.
        addSubscription(integralModel.getPointRecordCount(type, startTime, endTime, new Observer<BaseResponse<MyValue>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Failures are not reported as failures here: an empty string is passed, so the
                // view shows a blank count.
                view.loadPointCount("");
            }

            @Override
            public void onNext(BaseResponse<MyValue> myValueBaseResponse) {
                if (!isViewAttach()) return;
                // Unlike the other callbacks, this one checks the body for null before reading
                // getValue(). For example, a 200 reply with no body yields an empty string, just
                // as a non-200 reply does.
                if (myValueBaseResponse.getStatus() == 200&&myValueBaseResponse.getBody()!=null) {

                    view.loadPointCount(myValueBaseResponse.getBody().getValue());
                } else {
                    view.loadPointCount("");
                }
            }
        }));
    }
}
