/*
 * Shows key/value rows in item_book_order_info_pro_pay and makes rows whose key names a phone
 * number or contact method tap-to-call. A tap passes the row's value to PhoneUtil.callPhone, with
 * the adapter context cast to Activity. The adapter therefore has to be used inside an Activity,
 * or the cast fails.
 */
package com.alpha.gather.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.utils.PhoneUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KeyValueAdapter extends BaseQuickAdapter<KeyValusEntity, BaseViewHolder> {

    public KeyValueAdapter(List<KeyValusEntity> data) {
        super(R.layout.item_book_order_info_pro_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValusEntity item) {
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_call);
        textView.setText(item.getKey());
        tv_state.setText(item.getValue());
        // True when the key is non-empty and contains 手机号 or 联系方式. Because && binds tighter than
        // ||, each contains check has its own empty-key guard.
        if (!TextUtils.isEmpty(item.getKey()) && item.getKey().contains("手机号") || !TextUtils.isEmpty(item.getKey()) && item.getKey().contains("联系方式")) {
            imageView.setVisibility(View.VISIBLE);
            helper.itemView.setOnClickListener(view -> PhoneUtil.callPhone((Activity) mContext, item.getValue()));
        } else {
            imageView.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from still dialling the number of the row
            // it showed before.
            helper.itemView.setOnClickListener(null);
        }
    }

}
