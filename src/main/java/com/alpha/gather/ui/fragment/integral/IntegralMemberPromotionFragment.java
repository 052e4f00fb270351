/*
 * Shows one member-referral point record using a presenter. initWidget sets the inherited state
 * view to loading, creates MemberPromotionPresenter with this fragment as its view, and requests
 * the record for integralItem's id. Results come back through the contract methods
 * showMemberReferral and loadMemberReferralFail, and each of them ends the loading state.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.integral.MemberPromotion;
import com.alpha.gather.mvp.contract.integral.MemberPromotionContract;
import com.alpha.gather.mvp.presenter.integral.MemberPromotionPresenter;
import com.github.nukc.stateview.StateView;

public class IntegralMemberPromotionFragment extends BaseIntegralDetailFragment implements MemberPromotionContract.View {

    TextView valueView;
    TextView timeView;
    TextView totalMoneryView;
    TextView jiangjinRateView;
    TextView originValueView;
    TextView receivePointView;

    TextView merchantPhoneView;
    TextView merchantNameView;
    View llMerchantPhoneView;
    View llMerchantNameView;

    MemberPromotionPresenter presenter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mStateView = (StateView) findView(R.id.stateView);
        mStateView.showLoading();

        presenter = new  MemberPromotionPresenter(this);
        presenter.getPointRecordOfMemberReferral(integralItem.getId());
    }



    @Override
    public void showMemberReferral(MemberPromotion data) {
        // A null record counts as no data, so the empty state is shown instead of blank fields.
        if (data == null){
            mStateView.showEmpty();
            return;
        }
        mStateView.showContent();
        valueView.setText(data.getValue());
        timeView.setText(data.getTime());
        totalMoneryView.setText(data.getTotalMoney());
        jiangjinRateView.setText(data.getOriginRate());
        originValueView.setText(data.getOriginValue());
        receivePointView.setText(data.getReceivePoint());

        // Only level 1 fills the merchant phone and name rows, and it fills them with the
        // consumer's phone number and username. Any other level, such as 2, hides both rows with
        // GONE so they take no space.
        if (data.getLevel() == 1){
            merchantPhoneView.setText(data.getConsumerPhoneNum());
            merchantNameView.setText(data.getConsumerUsername());
        } else {
            llMerchantPhoneView.setVisibility(View.GONE);
            llMerchantNameView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMemberReferralFail() {
        mStateView.showEmpty();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_member_promotion;
    }

}
