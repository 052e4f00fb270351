/*
 * Shows each key/value entry in an item_zhifu_order_info row, with the key in tv_title and the
 * value in tv_info. No conditional styling is applied, so the row's look comes entirely from that
 * layout.
 */
package com.alpha.gather.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.KeyValusEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KeyValueZhiFuAdapter  extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {

    public KeyValueZhiFuAdapter(List<KeyValusEntity> data) {
        super(R.layout.item_zhifu_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        TextView tv_state = (TextView) helper.getView(R.id.tv_info);

        textView.setText(item.getKey());
        tv_state.setText(item.getValue());

    }

}
