/*
 * Shows a list of product groups, each row holding a nested list view bound to one group. The desk
 * id and order number given at construction are passed to every child DianProductListAdapter.
 * setCommonData replaces the whole group list and refreshes the rows.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alpha.gather.R;
import com.alpha.gather.entity.ProductItemsBean;
import com.alpha.gather.ui.view.XListViewForScrollView;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

public class DianCanProductAdapter extends BaseAdapter{


    private List<List<ProductItemsBean>> mCommonData;
    private Context mContext;
    private String deskId;
    private String orderNum;

    public DianCanProductAdapter(Context context,String deskId,String orderNum) {
        mContext = context;
        this.deskId =deskId;
        this.orderNum =orderNum;
    }

    public void setCommonData(List<List<ProductItemsBean>> commonData) {
        mCommonData = commonData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommonData==null?0:mCommonData.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommonData==null?null:mCommonData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.layout_item_mearch_shop_product_parant, parent, false);
        }
        XListViewForScrollView mRecycle = XBaseViewHolder.get(convertView, R.id.mRecycle);

        // A new child adapter is built on every getView, so quantity state lives in the
        // ProductItemsBean objects, not in an adapter. mCommonData is read unchecked here; this is
        // reached only when getCount is above 0, which requires data to have been set.
        mRecycle.setAdapter(new DianProductListAdapter(mCommonData.get(position), mContext,deskId,orderNum));

        return convertView;
    }
}
