/*
 * Binds each service entry to a row showing its name, creation time, phone number and the number
 * of merchants it submitted.
 */
package com.alpha.gather.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.BuniessServiceMagEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessMangerServiceAdapter extends BaseQuickAdapter<BuniessServiceMagEntity.DataBean, BaseViewHolder> {

    public BusinessMangerServiceAdapter(List<BuniessServiceMagEntity.DataBean> data) {
        super(R.layout.item_business_manger_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuniessServiceMagEntity.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_numb = helper.getView(R.id.tv_num);
        tv_name.setText(item.getName());
        tv_time.setText(item.getCreateTime());
        tv_phone.setText(item.getPhoneNum());
        // The count follows a fixed label, and concatenation turns the number into text, so
        // setText gets a string rather than a resource id.
        tv_numb.setText("推荐商家(家)" + item.getSubmitMerchantNum());

    }
}
