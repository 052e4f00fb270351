/*
 * Binds a list of label strings to item_mall_label rows through BaseQuickAdapter. convert puts
 * each string, unchanged, into labelView.
 */
package com.alpha.gather.ui.adapter.mall;

import com.alpha.gather.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LabelFlexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelFlexAdapter(List<String> data) {
        super(R.layout.item_mall_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.labelView, item);
    }
}
