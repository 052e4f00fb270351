/*
 * Binds a list of plain strings to item_select_logistice rows through BaseQuickAdapter, writing
 * each string unchanged into nameView.
 */
package com.alpha.gather.ui.adapter.mall;

import com.alpha.gather.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectLogisticsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectLogisticsAdapter(List<String> data) {
        super(R.layout.item_select_logistice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.nameView, item);
    }
}
