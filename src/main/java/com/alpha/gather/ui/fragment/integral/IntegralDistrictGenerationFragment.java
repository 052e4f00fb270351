/*
 * Shows one area-agent point record. initWidget puts the inherited state view into loading, then
 * asks IntegralModel for the record of integralItem's id. The Observer callbacks switch the state
 * view to content or to empty. The six TextView fields are bound by the matching ViewInjector and
 * are filled only from a status-200 response with a non-null body. Each callback checks the
 * inherited mIsDestroy flag first, so an answer that arrives late leaves the views alone.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.AreaAgent;
import com.alpha.gather.mvp.model.IntegralModel;
import com.github.nukc.stateview.StateView;

import rx.Observer;

public class IntegralDistrictGenerationFragment extends BaseIntegralDetailFragment {
    TextView valueView;
    TextView timeView;
    TextView totalMoneryView;
    TextView jiangjinRateView;
    TextView originValueView;
    TextView receivePointView;
    IntegralModel integralModel = new IntegralModel();


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mStateView = (StateView) findView(R.id.stateView);
        mStateView.showLoading();

        // integralItem is inherited and must be set before initWidget runs, because its id is read
        // here to choose the record.
        integralModel.getPointRecordOfAreaAgent(integralItem.getId(), new Observer<BaseResponse<AreaAgent>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // An error that arrives after the fragment is flagged destroyed is dropped before
                // mStateView is touched.
                if (mIsDestroy) {
                    return;
                }
                mStateView.showEmpty();
            }

            @Override
            public void onNext(BaseResponse<AreaAgent> response) {
                if (mIsDestroy) {
                    return;
                }
                // Status 200 with a body fills the fields and breaks. Status 200 with a null body
                // has no break, so it falls through to default and shows empty, the same as any
                // other status such as 500.
                switch (response.getStatus()){
                    case 200:
                    {
                        AreaAgent body = response.getBody();
                        if (body != null) {
                            mStateView.showContent();
                            valueView.setText(body.getValue());
                            timeView.setText(body.getTime());
                            totalMoneryView.setText(body.getTotalMoney());
                            jiangjinRateView.setText(body.getOriginRate());
                            originValueView.setText(body.getOriginValue());
                            receivePointView.setText(body.getReceivePoint());
                            break;
                        }
                    }

                    default:
                        mStateView.showEmpty();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_district_generation;
    }

}
