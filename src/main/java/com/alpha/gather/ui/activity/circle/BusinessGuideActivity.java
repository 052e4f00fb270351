/*
 * Shows the intro screen for becoming a trading-area provider. initWidget sets the title and asks
 * MemberModel for the trading-area edit info. When the reply arrives, tvInfo shows the order
 * amount between two string resources and the protocol HTML is kept. The next button passes that
 * HTML to BusinessIndexActivity.
 */
package com.alpha.gather.ui.activity.circle;

import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.BuniessCiecleXieYiEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

import rx.Observer;

public class BusinessGuideActivity extends BaseToolBarActivity {


    TextView btNext;
    TextView tvInfo;
    /**
     * Stays null until a reply with a body arrives, so tapping next earlier sends a null "info"
     * extra.
     */
    private String htmlInfo;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("成为商圈服务商");
        // Errors and completion are ignored, so on failure tvInfo keeps its layout text and
        // htmlInfo stays null.
        new MemberModel().getTradingAreaEditInfo(new Observer<BaseResponse<BuniessCiecleXieYiEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<BuniessCiecleXieYiEntity> buniessCiecleXieYiEntityBaseResponse) {
                if (buniessCiecleXieYiEntityBaseResponse.getBody() != null) {
                    // Builds the text as shangquan_info, then the amount from the body, then
                    // shangquan_info_to, with no separators added.
                    tvInfo.setText(getString(R.string.shangquan_info) + buniessCiecleXieYiEntityBaseResponse.getBody().getAttractInvestmentOrderMoney() + getString(R.string.shangquan_info_to));
                    htmlInfo = buniessCiecleXieYiEntityBaseResponse.getBody().getTradingAreaProtocol();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_guide;
    }

    public void onNextClick() {
        Intent intent = new Intent(this, BusinessIndexActivity.class);
        // The "info" key must match the one BusinessIndexActivity reads in getData.
        intent.putExtra("info", htmlInfo);
        startActivity(intent);
    }
}
