/*
 * Backs a ListView column of category headers. getView builds a centred TextView showing each
 * entry's key, and setSelectedPosition moves a single highlight that getView reads on every
 * redraw. The adapter keeps the caller's list rather than a copy, so later changes to that list
 * show once the adapter is notified.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.DataProductEntity;

import java.util.List;

public class HeadListAdapter extends BaseAdapter {


    private Context mContext;

    private List<DataProductEntity> mHeadDatas;

    /**
     * Index of the highlighted header. It starts at 0, so the first row is highlighted before
     * setSelectedPosition is ever called.
     */
    private int mSelectedPosition = 0;

    public HeadListAdapter(Context context, List<DataProductEntity> data) {
        this.mContext = context;
        this.mHeadDatas = data;
    }

    @Override
    public int getCount() {
        return mHeadDatas == null ? 0 : mHeadDatas.size();
    }

    @Override
    public DataProductEntity getItem(int i) {
        return mHeadDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored and a new TextView is built on every call, so no
        // styling from another row can carry over.
        TextView textView = new TextView(mContext);
        textView.setText(mHeadDatas.get(i).getKey());
        textView.setHeight(150);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        if (i == mSelectedPosition) {
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(mContext.getResources().getColor(R.color.f9bd2d));
        } else {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        return textView;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Returning early on an unchanged index avoids a needless full redraw of every header.
        if (mSelectedPosition == selectedPosition) {
            return;
        }
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
