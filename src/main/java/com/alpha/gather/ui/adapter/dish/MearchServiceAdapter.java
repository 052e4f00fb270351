/*
 * Binds merchant service functions into rows that pair a type name, shown in the bt_pay view, with
 * its description.
 */
package com.alpha.gather.ui.adapter.dish;

import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MerchantDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MearchServiceAdapter extends BaseQuickAdapter<MerchantDetail.FunctionListBean,BaseViewHolder> {

    public MearchServiceAdapter(List<MerchantDetail.FunctionListBean> data) {
        super(R.layout.layout_item_merch_service,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetail.FunctionListBean item) {
        TextView bt_pay = helper.getView(R.id.bt_pay);
        TextView textView = helper.getView(R.id.textView);

        // bt_pay only receives text here; no click handling is attached to it.
        bt_pay.setText(item.getTypeName());
        textView.setText(item.getDesc());
    }
}
