/*
 * Shows one online month-salary point record. initWidget sets the inherited state view to loading,
 * creates WebstoreMonthSalaryPresenter with this fragment as its view, and requests the record for
 * integralItem's id. Results come back through the contract methods showMonthSalary and
 * loadMonthSalaryFail, and both of them end the loading state.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.integral.WebstorePromotion;
import com.alpha.gather.mvp.contract.integral.WebstoreMonthSalaryContract;
import com.alpha.gather.mvp.presenter.integral.WebstoreMonthSalaryPresenter;
import com.github.nukc.stateview.StateView;

public class IntegralMonthSalaryFragment extends BaseIntegralDetailFragment implements WebstoreMonthSalaryContract.View {
    TextView valueView;
    TextView timeView;
    TextView totalMoneryView;
    TextView receivePointView;

    WebstoreMonthSalaryPresenter presenter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mStateView = (StateView) findView(R.id.stateView);
        mStateView.showLoading();
        presenter = new WebstoreMonthSalaryPresenter(this);
        presenter.getPointRecordOfOnlineMonthSalary(integralItem.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_month_salary;
    }

    @Override
    public void showMonthSalary(WebstorePromotion data) {
        // A non-null record is shown in four fields, and totalMoneryView is filled from
        // getOriginValue. A null record shows the empty state.
        if (data != null) {
            mStateView.showContent();
            valueView.setText(data.getValue());
            timeView.setText(data.getTime());
            totalMoneryView.setText(data.getOriginValue());
            receivePointView.setText(data.getReceivePoint());
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void loadMonthSalaryFail() {
        mStateView.showEmpty();
    }
}
