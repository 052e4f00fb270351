/*
 * Renders a vertical category list from DeskInfoEntity.CategoryBean items, showing each category
 * name with one row marked as current. The current row gets a white frame background and f9bd2d
 * text, while the rest get color_bg and color_333333. setSelectedPosition moves that mark and
 * triggers a redraw.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

public class ClassTextListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DeskInfoEntity.CategoryBean> mHeadDatas;
    /**
     * Starts at 0, so the first category shows as selected before any call; with an empty list no
     * row matches.
     */
    private int mSelectedPosition = 0 ;

    public ClassTextListAdapter(Context context, List<DeskInfoEntity.CategoryBean> list) {
        this.mContext = context;
        this.mHeadDatas = list;
    }

    @Override
    public int getCount() {
        return mHeadDatas == null ? 0 : mHeadDatas.size();
    }

    @Override
    public DeskInfoEntity.CategoryBean getItem(int position) {
        return mHeadDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row keep the layout parameters
            // of its XML root without the inflater adding it to the list itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_class, parent, false);
        }
        TextView tv_name = XBaseViewHolder.get(convertView, R.id.tv_name);
        TextView nav_tv_dot = XBaseViewHolder.get(convertView, R.id.nav_tv_dot);
        FrameLayout fra = XBaseViewHolder.get(convertView,R.id.fra);
        tv_name.setText(mHeadDatas.get(position).getCategoryName());
        if (position == mSelectedPosition){
            fra.setBackgroundColor(Color.WHITE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.f9bd2d));
        }else {
            fra.setBackgroundColor(mContext.getResources().getColor(R.color.color_bg));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        return convertView;
    }

    public void setSelectedPosition(int position) {
        // Selecting the current row again returns early and skips notifyDataSetChanged, which
        // avoids a full redraw.
        if (mSelectedPosition == position) {
            return;
        }
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }
}
