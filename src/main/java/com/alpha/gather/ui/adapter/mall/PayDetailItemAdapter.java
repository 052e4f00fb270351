/*
 * Lists key and amount rows in item_pay_detail, putting the ¥ sign before each value and hiding
 * the divider of the last row.
 */
package com.alpha.gather.ui.adapter.mall;

import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayDetailItemAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    public PayDetailItemAdapter(List<ValueItem> data) {
        super(R.layout.item_pay_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        int pos = helper.getAdapterPosition();
        View view = helper.getView(R.id.lineView);
        // With three items the row at position 2 equals 3 - 1 and hides its divider. INVISIBLE
        // keeps the row height the same as the others. The else branch turns the divider back on
        // when a recycled last row is reused higher up.
        if(pos == getItemCount()-1){
            view.setVisibility(View.INVISIBLE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.keyView, item.getKey());
        helper.setText(R.id.valueView, "\u00A5"+item.getValue());
    }
}
