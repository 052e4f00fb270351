/*
 * Shows one merchant-referral point record. initWidget gives the inherited state view the
 * state_view_loading layout, creates MerchantPromotionPresenter with this fragment as its view,
 * requests the record for integralItem's id, and then shows loading. Results come back through the
 * contract methods showMerchantReferral and loadMerchantReferralFail, which leave the state view
 * on content or on empty.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.integral.MerchantPromotion;
import com.alpha.gather.mvp.contract.integral.MerchantPromotionContract;
import com.alpha.gather.mvp.presenter.integral.MerchantPromotionPresenter;
import com.github.nukc.stateview.StateView;

public class IntegralMerchantPromotionFragment extends BaseIntegralDetailFragment implements MerchantPromotionContract.View {
    TextView merchantPointView;
    TextView timeView;
    TextView totalMoneryView;
    TextView bonusRateView;
    TextView bonusNumView;
    TextView transIntegralView;
    TextView merchantPhoneView;
    TextView merchantNameView;

    MerchantPromotionPresenter merchantPromotionPresenter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mStateView = (StateView) findView(R.id.stateView);
        // The custom loading layout is set before showLoading so that the first loading state uses
        // it.
        mStateView.setLoadingResource(R.layout.state_view_loading);
        merchantPromotionPresenter = new MerchantPromotionPresenter(this);
        merchantPromotionPresenter.getPointRecordOfMerchantReferral(integralItem.getId());
        mStateView.showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_merchant_promotion;
    }


    @Override
    public void showMerchantReferral(MerchantPromotion data) {
        if (data == null) {
            mStateView.showEmpty();
            return;
        }
        // The record's fields map onto bonus names here: originRate goes to bonusRateView,
        // originValue to bonusNumView, and receivePoint to transIntegralView.
        merchantPointView.setText(data.getValue());
        timeView.setText(data.getTime());
        totalMoneryView.setText(data.getTotalMoney());
        bonusRateView.setText(data.getOriginRate());
        bonusNumView.setText(data.getOriginValue());
        transIntegralView.setText(data.getReceivePoint());

        merchantPhoneView.setText(data.getMerchantPhoneNum());
        merchantNameView.setText(data.getMerchantName());
        // Content is shown only after every field has been filled.
        mStateView.showContent();
    }

    @Override
    public void loadMerchantReferralFail() {
        mStateView.showEmpty();
    }
}
