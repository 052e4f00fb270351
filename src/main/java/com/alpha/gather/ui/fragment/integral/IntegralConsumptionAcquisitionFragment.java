/*
 * Shows the detail of one points record for a product purchase. initWidget reads the item through
 * the base class and asks ConsumptGetPresenter for the record by the item's id, with a loading
 * state shown meanwhile. The presenter answers through showProductBuy or loadProductBuyFail, which
 * switch the state view to content or to empty.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.integral.IntegralProductBuy;
import com.alpha.gather.mvp.contract.integral.ConsumptGetContract;
import com.alpha.gather.mvp.presenter.integral.ConsumptGetPresenter;
import com.github.nukc.stateview.StateView;

public class IntegralConsumptionAcquisitionFragment extends BaseIntegralDetailFragment implements ConsumptGetContract.View {


    TextView getPointView;
    TextView timeView;
    TextView orderidView;
    TextView orderMoneyView;
    TextView pointPayView;
    TextView pointRateView;
    TextView merchantPhoneView;
    TextView merchantNameView;

    ConsumptGetPresenter consumptGetPresenter;


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // The state view is looked up here rather than injected, and it has to be set before the
        // request because both callbacks switch it.
        mStateView = (StateView)findView(R.id.stateView);
        mStateView.setLoadingResource(R.layout.state_view_loading);

        consumptGetPresenter = new ConsumptGetPresenter(this);
        // integralItem is filled by super.initWidget from the "INTEGRAL_ITEM" argument, so that
        // call must come first.
        consumptGetPresenter.pointRecordOfProductBuy(integralItem.getId());
        mStateView.showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_consumption_acquisition;
    }

    @Override
    public void showProductBuy(IntegralProductBuy integralProductBuy) {
        // A null record shows the empty state. Otherwise the content is shown and the eight values
        // are copied into the injected text views.
        if(integralProductBuy == null){
            mStateView.showEmpty();
        }else{
            mStateView.showContent();
            getPointView.setText(integralProductBuy.getValue());
            timeView.setText(integralProductBuy.getTime());
            orderidView.setText(integralProductBuy.getOrderNum());
            orderMoneyView.setText(integralProductBuy.getTotalMoney());
            pointPayView.setText(integralProductBuy.getPayPoint());
            pointRateView.setText(integralProductBuy.getPointRate());
            merchantPhoneView.setText(integralProductBuy.getMerchantPhoneNum());
            merchantNameView.setText(integralProductBuy.getMerchantName());
        }

    }

    @Override
    public void loadProductBuyFail() {
            // A failure shows the same empty state as a null record, so the two look alike on
            // screen.
            mStateView.showEmpty();
    }
}
