/*
 * Builds a list in which each row holds a grid of activities. Every row takes one inner
 * List<ActivityListBean> and hands it to a fresh BuniessActivityListAdapter on the row's
 * XGridViewForScrollView. Outer rows are recycled, but the inner adapter is replaced on every
 * bind.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alpha.gather.R;
import com.alpha.gather.entity.ActivityListBean;
import com.alpha.gather.ui.view.XGridViewForScrollView;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

public class BuniessListAdapter extends BaseAdapter {
    private Context mContext;
    private List<List<ActivityListBean>> datas;

    public BuniessListAdapter(Context context, List<List<ActivityListBean>> list) {
        this.mContext = context;
        this.datas = list;
    }

    @Override
    public int getCount() {
        // A null outer list is shown as zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buniess_active_list, null);
        }
        List<ActivityListBean> item = datas.get(position);
        XGridViewForScrollView grid = XBaseViewHolder.get(convertView, R.id.mGrid);
        // A null or empty inner list hides the grid with GONE, so the row takes no grid space. A
        // recycled row keeps its earlier adapter but stays hidden until a non-empty list arrives.
        if (item != null && item.size() > 0) {
            BuniessActivityListAdapter buniessActivityListAdapter = new BuniessActivityListAdapter(mContext, item);
            grid.setAdapter(buniessActivityListAdapter);
            grid.setVisibility(View.VISIBLE);
        } else {
            grid.setVisibility(View.GONE);
        }

        return convertView;
    }
}
