/*
 * Shows a list of key and value pairs, one row per pair, writing the key and the value as text
 * into two views of the same row layout.
 */
package com.alpha.gather.ui.adapter;

import com.alpha.gather.R;
import com.alpha.gather.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailListAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {
   public OrderDetailListAdapter(List<ValueItem> data) {
        super(R.layout.item_ordre_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        helper.setText(R.id.keyView,item.getKey());
        helper.setText(R.id.valueView,item.getValue());
    }
}
