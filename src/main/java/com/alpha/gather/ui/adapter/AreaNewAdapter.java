/*
 * Shows each AreaEntity as a one-line text row holding its province name, in the same row layout
 * the city and county adapters use.
 */
package com.alpha.gather.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.AreaEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaNewAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {
    public AreaNewAdapter(List<AreaEntity> data) {
        super(R.layout.item_area_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getProvinceName());
    }
}
