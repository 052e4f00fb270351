/*
 * Fills one record row per DataBean with its times, hit text and creation time. It also shows the
 * prize text with its leading characters recolored. An empty or null prize clears the money view
 * instead, so a recycled row never keeps an earlier row's amount.
 */
package com.alpha.gather.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PingInfoListAdapter extends BaseQuickAdapter<PinTuanOrderEntity.DataBean, BaseViewHolder> {
    public PingInfoListAdapter(List<PinTuanOrderEntity.DataBean> data) {
        super(R.layout.item_pin_recode_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanOrderEntity.DataBean item) {
        TextView tv_ci_shu  =helper.getView(R.id.tv_ci_shu);
        TextView tv_state   =helper.getView(R.id.tv_state);
        TextView tv_time    =helper.getView(R.id.tv_time);
        TextView tv_money   =helper.getView(R.id.tv_money);

        tv_ci_shu.setText(item.getTimes());
        tv_state.setText(item.getHitShow());
        tv_time.setText(item.getCreateAt());
        // TextUtils.isEmpty is true for both null and the empty string, so the SpannableString is
        // only built from real text.
        if(!TextUtils.isEmpty(item.getAwardTeamPrize())){
            SpannableString spannableString=new SpannableString(item.getAwardTeamPrize());
            // Only characters 0 to 3 are recolored, or the whole text when it is shorter.
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#333334")),
                    0, Math.min(4, spannableString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span travels with the text into the view, and the characters past the span keep
            // the view's own color.
            tv_money.setText(spannableString);

        }else{
            tv_money.setText("");
        }
    }
}
