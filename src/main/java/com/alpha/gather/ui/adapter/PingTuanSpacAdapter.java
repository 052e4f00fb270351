/*
 * Shows each KeyValusEntity's value as a tag and highlights the row whose adapter position matches
 * the stored position. setSelect stores a new position and rebinds every row, so at most one tag
 * is highlighted. The initial value of -1 matches no row, so all tags start unselected.
 */
package com.alpha.gather.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.KeyValusEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PingTuanSpacAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {
    public PingTuanSpacAdapter(List<KeyValusEntity> data) {
        super(R.layout.item_ping_space, data);
    }

    private int position;
    {
        position =-1;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getValue());

        // Both looks are applied on every bind, so a recycled view loses the highlight of the row
        // it showed before.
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
     * Any int is accepted; a value outside the list simply highlights nothing.
     */
    public void setSelect(int position){
        this.position=position;
        notifyDataSetChanged();
    }
}
