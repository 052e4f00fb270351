/*
 * Loads referral data for the member screen through MemberModel: a paged list of members and a
 * referrer count. Each request is wrapped in an Observer and registered with addSubscription.
 * Every callback returns early when isViewAttach is false, and only a response status of 200
 * passes its body on to the view.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.MemberListItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.MemberContract;
import com.alpha.gather.mvp.model.MemberModel;

import java.util.List;

import rx.Observer;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter {

    /**
     * One model instance, created with the presenter, serves both requests.
     */
    MemberModel memberModel=new MemberModel();

    public MemberPresenter(MemberContract.View view) {
        super(view);
    }

    @Override
    public void getMemberReferrerList(String type, String referrerPhone, String sortField, int pageNo, int pageSize) {
        // type, referrerPhone, sortField, pageNo and pageSize are forwarded unchanged; the view
        // receives either the page through showMemeberList or loadMemberListFail, which covers
        // both a stream error and a non-200 status.
        addSubscription(memberModel.getMemberReferrerList(type, referrerPhone, sortField, pageNo, pageSize, new Observer<BaseResponse<List<MemberListItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.loadMemberListFail();
            }

            @Override
            public void onNext(BaseResponse<List<MemberListItem>> memberListItemBaseResponse) {
                if(!isViewAttach()){
                    return;
                }
                if(memberListItemBaseResponse.getStatus()==200){
                    view.showMemeberList(memberListItemBaseResponse.getBody());
                }else{
                    view.loadMemberListFail();
                }
            }
        }));
    }

    @Override
    public void getMemberReferrerCount(String type, String memberId) {
        addSubscription(memberModel.getMemberReferrerCount(type, memberId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error in the count request calls no view method at all.
                if(!isViewAttach()){
                    return;
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if(!isViewAttach()){
                    return;
                }
                // A non-200 status is likewise dropped without any view call, unlike the list
                // request above, which reports it through loadMemberListFail.
                if(valueItemBaseResponse.getStatus()==200){
                    view.showMemberReferrerCount(valueItemBaseResponse.getBody());
                }
            }
        }));
    }
}
