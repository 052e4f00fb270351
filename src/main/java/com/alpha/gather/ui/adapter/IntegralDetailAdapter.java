/*
 * Binds key/value pairs into item_integral_detail rows and styles the first row as a heading. That
 * row gets larger black key text, larger value text and a visible divider. Every later row gets
 * smaller grey key text, smaller value text and no divider.
 */
package com.alpha.gather.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.KeyValues;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntegralDetailAdapter extends BaseQuickAdapter<KeyValues, BaseViewHolder> {

    public IntegralDetailAdapter(List<KeyValues> data) {
        super(R.layout.item_integral_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValues item) {
        int pos = helper.getAdapterPosition();
        TextView keyView = (TextView) helper.getView(R.id.keyView);
        TextView valueView = (TextView) helper.getView(R.id.valueView);
        View view = helper.getView(R.id.lineView);
        helper.setText(R.id.keyView, item.getKey());
        helper.setText(R.id.valueView, item.getValue());

        // Both branches set text size, key colour and divider visibility, so a recycled row never
        // keeps the heading style. The value's colour is never set here and comes from the layout.
        if (pos == 0) {
            keyView.setTextSize(15);
            keyView.setTextColor(keyView.getContext().getResources().getColor(R.color.black));
            valueView.setTextSize(15);
            view.setVisibility(View.VISIBLE);
        } else {
            keyView.setTextSize(12);
            keyView.setTextColor(keyView.getContext().getResources().getColor(R.color.color_5f5f5f));
            valueView.setTextSize(12);
            view.setVisibility(View.GONE);
        }
    }


}
