/*
 * Styles GollageProListEntity.SettingListBean values as tabs, drawing the tab at
 * SingleChoiceAdapter's selected position differently from the rest.
 */
package com.alpha.gather.ui.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.GollageProListEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollageTabAdapter extends SingleChoiceAdapter<GollageProListEntity.SettingListBean, BaseViewHolder> {

    public CollageTabAdapter(List<GollageProListEntity.SettingListBean> data) {
        super(R.layout.item_collage_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GollageProListEntity.SettingListBean item) {
        int position = helper.getAdapterPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getValues());
        // The selected tab gets white bold text on bg_orange_low, and the others get f9bd2d normal
        // text on bg_corn_white_8. Both branches reset all three attributes, because recycled rows
        // would otherwise keep the earlier tab's look.
        if (position == getSelected()) {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.white));
            tv_title.setBackgroundResource(R.drawable.bg_orange_low);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.f9bd2d));
            tv_title.setBackgroundResource(R.drawable.bg_corn_white_8);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }


}
