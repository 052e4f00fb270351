/*
 * Shows the same selectable tag list as PingTuanSpacAdapter, on the same row layout, except each
 * row shows the entity's key instead of its value. The stored position starts at -1, so no tag is
 * highlighted. setSelect replaces the position and rebinds every row, so at most one tag stands
 * out.
 */
package com.alpha.gather.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.KeyValusEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PingTuanSpacValuesAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {
    public PingTuanSpacValuesAdapter(List<KeyValusEntity> data) {
        super(R.layout.item_ping_space, data);
    }

    private int position;
    {
        position =-1;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getKey());

        if(position==helper.getAdapterPosition()){
            //选中的背景
            tv_title.setBackgroundResource(R.drawable.bg_orange_line_low);
            tv_title.setTextColor(Color.parseColor("#f9bd2d"));
        }else{
            //未选中的背景
            tv_title.setBackgroundResource(R.drawable.bg_gray_line);
            tv_title.setTextColor(Color.parseColor("#333334"));
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, and that rebind is what clears the previous
     * highlight; refreshing only the new row would leave the old one lit.
     */
    public void setSelect(int position){
        this.position=position;
        notifyDataSetChanged();
    }
}
