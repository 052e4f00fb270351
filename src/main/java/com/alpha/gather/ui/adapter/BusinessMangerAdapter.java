/*
 * Shows one row per merchant with its name, order count, member count and amount, and opens
 * CircleMerchantDetailActivity for that merchant's id when the row is tapped.
 */
package com.alpha.gather.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.AreaMerchantItemNewEntity;
import com.alpha.gather.ui.activity.person.CircleMerchantDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessMangerAdapter extends BaseQuickAdapter<AreaMerchantItemNewEntity.DataBean, BaseViewHolder> {

    public BusinessMangerAdapter(List<AreaMerchantItemNewEntity.DataBean> data) {
        super(R.layout.item_business_manger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AreaMerchantItemNewEntity.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_jyl_num = helper.getView(R.id.tv_jyl_num);
        TextView tv_yonghu_num = helper.getView(R.id.tv_yonghu_num);
        TextView tv_totla_num = helper.getView(R.id.tv_totla_num);
        tv_name.setText(item.getMerchantName());
        // Appending an empty string turns each value into text, so setText never gets a bare
        // number that it would read as a string resource id.
        tv_jyl_num.setText(item.getOrderCount() + "");
        tv_yonghu_num.setText(item.getMember() + "");
        tv_totla_num.setText(item.getAmount() + "");
        // The listener is set again on each bind and replaces the one from the row's earlier item.
        // The click casts mContext to Activity, so the list must sit in an Activity context.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleMerchantDetailActivity.start((Activity) mContext, item.getMerchantId());
            }
        });

    }
}
