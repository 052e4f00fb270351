/*
 * Plain RecyclerView adapter for recommended merchants. Each row shows a picture, a name and a
 * distance, and tapping a row opens MerchantDetailsActivity for that merchant. The list and the
 * Context are stored as passed in, and the Context is cast to Activity on a tap. BaseHolder looks
 * up the three views once per inflated row.
 */
package com.alpha.gather.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity;
import com.alpha.gather.utils.GlideUtil;

import java.util.List;

public class RecycleHomeAdapter extends RecyclerView.Adapter<RecycleHomeAdapter.BaseHolder> {

    private List<RecommendMerchantItem> list;
    private Context mContext;

    public RecycleHomeAdapter(Context mContext, List<RecommendMerchantItem> list){
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent skips the parent's layout params, so the root layout_width
        // and layout_height of the item layout are not applied.
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_atronize, null));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        RecommendMerchantItem item = list.get(position);
        GlideUtil.showLegueItemImage(item.getPic(),holder.ivPic);
        // A missing or empty distance is shown as ＜0m instead of a bare symbol.
        if (!TextUtils.isEmpty(item.getDistanceStr())){
            holder.tvJuli.setText("＜"+item.getDistanceStr());
        } else {
            holder.tvJuli.setText("＜"+"0m");
        }
        holder.tvTitle.setText(item.getName());
        // The lambda captures this bind's item, so a tap opens the merchant most recently bound to
        // this holder.
        holder.itemView.setOnClickListener(v->{
            // The cast throws ClassCastException if the adapter was built with a Context that is
            // not an Activity.
            MerchantDetailsActivity.start((Activity) mContext,item.getMerchantId(),item.getName());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return  list==null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes whenever rows shift.
        return position;
    }

    public class BaseHolder extends RecyclerView.ViewHolder{
        protected ImageView ivPic;
        protected TextView tvTitle;
        protected TextView tvJuli;

        public BaseHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.mImageView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
        }
    }
}
