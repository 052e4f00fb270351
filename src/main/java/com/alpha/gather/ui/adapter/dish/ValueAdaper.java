/*
 * Binds key/value pairs into two-text rows, with the key in keyView and the value in valueView. It
 * keeps no state and sets no listeners.
 */
package com.alpha.gather.ui.adapter.dish;

import com.alpha.gather.R;
import com.alpha.gather.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ValueAdaper extends BaseQuickAdapter<ValueItem,BaseViewHolder> {

    public ValueAdaper(List<ValueItem> data) {
        super(R.layout.item_value_key,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {

        helper.setText(R.id.keyView,item.getKey());
        helper.setText(R.id.valueView,item.getValue());
    }
}
