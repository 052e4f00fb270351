/*
 * Loads pages of notices through NoticeModel and hands them to the view. getNoticeList forwards
 * pageNo and pageSize unchanged, registers its Observer with addSubscription, and returns early
 * from each callback when isViewAttach is false. On status 200 the list body goes to
 * showNoticeList, and a stream error or any other status calls loadFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.NoticeItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.NoticeContract;
import com.alpha.gather.mvp.model.NoticeModel;

import java.util.List;

import rx.Observer;

public class NoticePresenter extends BasePresenter<NoticeContract.View> implements NoticeContract.Presenter {

    NoticeModel noticeModel =new NoticeModel();

    public NoticePresenter(NoticeContract.View view) {
        super(view);
    }

    @Override
    public void getNoticeList(int pageNo, int pageSize) {
        addSubscription(noticeModel.getNoticeList(pageNo, pageSize, new Observer<BaseResponse<List<NoticeItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<List<NoticeItem>> listBaseResponse) {
               if(!isViewAttach()){
                   return;
               }
               // The list is passed as received, with no null or empty check, so an empty page
               // reaches showNoticeList like any other page.
               if(listBaseResponse.getStatus()==200){
                   List<NoticeItem> noticeItemList=listBaseResponse.getBody();
                   view.showNoticeList(noticeItemList);
               }else {
                   view.loadFail();
               }
            }
        }));
    }
}
