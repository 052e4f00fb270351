/*
 * Renders order key/value rows. The row keyed 订单总价 gets a highlight colour for its value. When the
 * adapter was built with state NO_HIT, that row also reveals the tv_dec note beneath it. Every
 * other keyed row uses the standard dark text and hides the note. The state string is fixed at
 * construction.
 */
package com.alpha.gather.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.KeyValusEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KeyValueOrderAdapter  extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {
private String state;
    public KeyValueOrderAdapter(List<KeyValusEntity> data,String state) {
        super(R.layout.item_ping_key_info, data);
        this.state=state;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        TextView tv_state = (TextView) helper.getView(R.id.tv_info);
        TextView tv_dec = (TextView) helper.getView(R.id.tv_dec);
        textView.setText(item.getKey());
        tv_state.setText(item.getValue());
        // Rows with an empty key skip all the styling below, so they keep the layout's or the
        // recycled view's colour and note visibility.
        if (!TextUtils.isEmpty(item.getKey())  ) {

            if(TextUtils.equals("订单总价",item.getKey())){
                tv_state.setTextColor(Color.parseColor("#d24228"));
                if(!TextUtils.isEmpty(state)&&TextUtils.equals(state,"NO_HIT")){
                    tv_dec.setVisibility(View.VISIBLE);
                }else {
                    tv_dec.setVisibility(View.GONE);
                }

            }else {
                tv_state.setTextColor(Color.parseColor("#333334"));
                tv_dec.setVisibility(View.GONE);
            }
        }
    }

}
