/*
 * Feeds a classic AdapterView with ActivityListBean rows, each showing the bean's picture through
 * GlideUtil.load and its name. It keeps the caller's list reference instead of a copy, so changes
 * to that list appear after notifyDataSetChanged.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ActivityListBean;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

public class BuniessActivityListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ActivityListBean> datas;

    public BuniessActivityListAdapter(Context context, List<ActivityListBean> list) {
        this.mContext = context;
        this.datas = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view requests no positions and getItem and getView
        // are not reached.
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
        // Inflates a row only when no recycled view is offered; a reused view is simply rebound
        // with the new position's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buniess_active, null);
        }
        ImageView iv_tag = XBaseViewHolder.get(convertView, R.id.iv_tag);
        TextView tv_title = XBaseViewHolder.get(convertView, R.id.tv_title);
        GlideUtil.load(mContext, datas.get(position).getPic(), iv_tag);
        tv_title.setText(datas.get(position).getName());
        return convertView;
    }
}
