/*
 * Shows a list of ValueItem pairs with BaseQuickAdapter, one item_detail_ row each. convert writes
 * the key into keyView and the value into valueView, unchanged and with no formatting.
 */
package com.alpha.gather.ui.adapter.mall;

import com.alpha.gather.R;
import com.alpha.gather.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailItemAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    public DetailItemAdapter(List<ValueItem> data) {
        super(R.layout.item_detail_, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        helper.setText(R.id.keyView, item.getKey());
        helper.setText(R.id.valueView, item.getValue());
    }
}
