/*
 * Shows each string as a count row, written into tv_num followed by a fixed unit suffix.
 */
package com.alpha.gather.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoicePeoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChoicePeoAdapter(List<String> data) {
        super(R.layout.item_choice_peo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView num = helper.getView(R.id.tv_num);
        num.setText(item + "人");
    }
}
