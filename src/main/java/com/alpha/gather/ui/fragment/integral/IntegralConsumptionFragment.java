/*
 * Shows the detail of one consumption points record, fetched straight from IntegralModel with an
 * rx Observer rather than through a presenter. initWidget shows the loading state and requests the
 * record for the item's id. onNext fills six text views when the reply has status 200 and a body,
 * and shows the empty state otherwise; onError shows the empty state too.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.MerchantPromotion;
import com.alpha.gather.mvp.model.IntegralModel;
import com.github.nukc.stateview.StateView;

import rx.Observer;

public class IntegralConsumptionFragment extends BaseIntegralDetailFragment {


    TextView valueView;
    TextView timeView;
    TextView orderNumView;
    TextView orderMoneyView;
    TextView merchantPhoneView;
    TextView merchantNameView;



    /**
     * Created with the fragment and used only for the single request made in initWidget.
     */
    IntegralModel integralModel = new IntegralModel();

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // The state view must be found before the request, since either callback switches it.
        mStateView = (StateView)findView(R.id.stateView);
        mStateView.showLoading();
        integralModel.getPointRecordOfConsume(integralItem.getId(), new Observer<BaseResponse<MerchantPromotion>>() {
            // Nothing is done on completion; every outcome is handled in onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returns early once the fragment is flagged destroyed, so a late error does not
                // touch released views.
                if (mIsDestroy){
                    return;
                }
                mStateView.showEmpty();
            }

            @Override
            public void onNext(BaseResponse<MerchantPromotion> merchantPromotionBaseResponse) {
                // Same guard as in onError, for replies that arrive after the fragment is gone.
                if (mIsDestroy){
                    return;
                }
                // Only status 200 counts as success; any other status shows the empty state.
                if(merchantPromotionBaseResponse.getStatus() == 200){
                    mStateView.showContent();
                    MerchantPromotion merchantPromotion = merchantPromotionBaseResponse.getBody();
                    // With status 200 but no body, showContent is followed by showEmpty, so the
                    // screen ends on the empty state.
                    if(merchantPromotion != null){
                        valueView.setText(merchantPromotion.getValue());
                        timeView.setText(merchantPromotion.getTime());
                        orderNumView.setText(merchantPromotion.getOrderNum());
                        orderMoneyView.setText(merchantPromotion.getTotalMoney());
                        merchantPhoneView.setText(merchantPromotion.getMerchantPhoneNum());
                        merchantNameView.setText(merchantPromotion.getMerchantName());
                    }else{
                        mStateView.showEmpty();
                    }
                }else{
                    mStateView.showEmpty();
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_consumption;
    }
}
