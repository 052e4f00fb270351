/*
 * Loads one page of trading-area merchants through MemberModel and passes the list to the view. A
 * 200 reply hands its List of AreaMerchantItem to getTradingAreaMerchantListSucess, and other
 * statuses and errors call getTradingAreaMerchantListFail. Errors flagged by
 * ExceptonUtil.isInterceptException call getTradingAreaMerchantListIntercept instead. Callbacks
 * are skipped when isViewAttach reports false.
 */
package com.alpha.gather.mvp.presenter.member;

import com.alpha.gather.entity.areamerchant.AreaMerchantItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.memeber.AreaMerchantContract;
import com.alpha.gather.mvp.model.MemberModel;

import java.util.List;

import rx.Observer;

public class AreaMerchantPresenter extends BasePresenter<AreaMerchantContract.View> implements AreaMerchantContract.Presenter {

    MemberModel memberModel;

    public AreaMerchantPresenter(AreaMerchantContract.View view) {
        super(view);
        memberModel=new MemberModel();
    }

    @Override
    public void getTradingAreaMerchantList(int page, int pageSize) {
        // Each call creates a new Observer and subscription. Nothing here cancels an earlier page
        // request or tags a reply with its page, so asking for page 1 and then page 2 yields two
        // independent replies.
        addSubscription(memberModel.getTradingAreaMerchantList(page, pageSize, new Observer<BaseResponse<List<AreaMerchantItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)){
                    view.getTradingAreaMerchantListIntercept();
                    return;
                }
                view.getTradingAreaMerchantListFail();
            }

            @Override
            public void onNext(BaseResponse<List<AreaMerchantItem>> listBaseResponse) {
                if (!isViewAttach()){
                 return;
                }
                if (listBaseResponse.getStatus()==200){
                    // The list goes to the view as received, so an empty list with status 200
                    // still counts as success.
                    view.getTradingAreaMerchantListSucess(listBaseResponse.getBody());
                }else {
                    view.getTradingAreaMerchantListFail();
                }
            }
        }));
    }
}
