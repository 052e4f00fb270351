/*
 * Shows each AreaEntity.CityListBean as a one-line text row holding its city name, in the area
 * text row layout it shares with the province and county adapters.
 */
package com.alpha.gather.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.AreaEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaTwoAdapter extends BaseQuickAdapter<AreaEntity.CityListBean, BaseViewHolder> {
    public AreaTwoAdapter(List<AreaEntity.CityListBean> data) {
        super(R.layout.item_area_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity.CityListBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getCityName());
    }
}
