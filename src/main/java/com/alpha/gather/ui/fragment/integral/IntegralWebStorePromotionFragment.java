/*
 * Shows one online-store referral point record. initWidget creates WebStorePromotionPresenter with
 * this fragment as its view and requests the record for integralItem's id, and results come back
 * through the contract's showOnlineReferral. Unlike the other fragments in this package, it does
 * not touch a state view, so the fields change only when a non-null record arrives.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.integral.WebstorePromotion;
import com.alpha.gather.mvp.contract.integral.WebStorePromotionContract;
import com.alpha.gather.mvp.presenter.integral.WebStorePromotionPresenter;

public class IntegralWebStorePromotionFragment extends BaseIntegralDetailFragment implements WebStorePromotionContract.View {

    TextView totalPointView;
    TextView timeView;
    TextView totalMoneyView;
    TextView bonusNumView;
    TextView receivePointView;
    TextView merchantPhoneView;
    TextView merchantNameView;

    WebStorePromotionPresenter webStorePromotionPresenter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        webStorePromotionPresenter = new WebStorePromotionPresenter(this);
        webStorePromotionPresenter.getPointRecordOfOnlineReferral(integralItem.getId());
    }

    @Override
    public void showOnlineReferral(WebstorePromotion data) {
        // A null record returns at once and leaves every field unchanged.
        if (data == null){
            return;
        }
        totalPointView.setText(data.getValue());
        timeView.setText(data.getTime());
        // The money text comes from getTotalMoney, and the bonus count comes from getOriginValue.
        totalMoneyView.setText(data.getTotalMoney());
        bonusNumView.setText(data.getOriginValue());
        receivePointView.setText(data.getReceivePoint());

        merchantPhoneView.setText(data.getMerchantPhoneNum());
        merchantNameView.setText(data.getMerchantUserName());
    }

    @Override
    public void loadOnlineReferralFail() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_web_store_promotion;
    }

}
