/*
 * Shows each county entry nested under AreaEntity.CityListBean as a one-line text row holding its
 * county name, in the area text row layout it shares with the province and city adapters.
 */
package com.alpha.gather.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.AreaEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaThreeAdapter extends BaseQuickAdapter<AreaEntity.CityListBean.CountyListBean, BaseViewHolder> {
    public AreaThreeAdapter(List<AreaEntity.CityListBean.CountyListBean> data) {
        super(R.layout.item_area_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity.CityListBean.CountyListBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getCountyName());
    }
}
