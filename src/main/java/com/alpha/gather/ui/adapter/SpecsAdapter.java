/*
 * RecyclerView adapter built on EasyAdapter that lists product spec options by their key text. The
 * selection is held by the inherited EasyAdapter state, and binding marks the row whose position
 * matches getSingleSelected.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ProductItem;
import com.hz.android.easyadapter.EasyAdapter;

import java.util.List;

public class SpecsAdapter extends EasyAdapter<SpecsAdapter.MyViewHolder> {
    Context context;
    List<ProductItem.KeyValue> list;

    public SpecsAdapter(Context context, List<ProductItem.KeyValue> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void whenBindViewHolder(MyViewHolder holder, int position) {
        TextView nameView = holder.nameView;

        holder.nameView.setText(list.get(position).getKey());

        // Container and name are both set in each branch because holders are reused; without the
        // false branch, a recycled holder would keep the previous row's highlight.
        if (getSingleSelected() == position) {
            holder.containerView.setSelected(true);
            nameView.setSelected(true);
        } else {
            holder.containerView.setSelected(false);
            nameView.setSelected(false);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML root's layout parameters are not applied.
        View itemView = View.inflate(context, R.layout.dialog_item_specs, null);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since there is no null check here.
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View containerView;
        TextView nameView;

        public MyViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
            nameView = (TextView) itemView.findViewById(R.id.nameView);
        }
    }
}
