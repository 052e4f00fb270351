/*
 * ListView adapter for products grouped into lists. Each outer row hosts an XListViewForScrollView
 * whose items are that group's products, drawn by a ShopClassInfoAdapter. Data arrives through
 * setCommonData, which replaces the groups and refreshes the list; until then there are no rows.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alpha.gather.R;
import com.alpha.gather.entity.ValueBean;
import com.alpha.gather.ui.view.XListViewForScrollView;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

public class StickAdapter extends BaseAdapter {
    private Context mContext;
    private List<List<ValueBean>> mCommonData;

    public StickAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCommonData(List<List<ValueBean>> mCommonData) {
        this.mCommonData = mCommonData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommonData == null ? 0 : mCommonData.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommonData == null ? null : mCommonData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_mearch_shop_product_parant, parent, false);
        }
        XListViewForScrollView mListView = XBaseViewHolder.get(convertView, R.id.mRecycle);
        // A new inner adapter is made on every bind, so a recycled row always shows the group at
        // its current position, not the group it last held.
        ShopClassInfoAdapter mInfoAdapter = new ShopClassInfoAdapter(mCommonData.get(position), mContext);
        mListView.setAdapter(mInfoAdapter);
        return convertView;
    }
}
