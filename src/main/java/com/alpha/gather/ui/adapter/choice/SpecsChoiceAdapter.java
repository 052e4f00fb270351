/*
 * Single-choice list of product specs. Each row shows the spec's key, and the row whose adapter
 * position equals getSelected() has both its container and its name view put in the selected
 * state.
 */
package com.alpha.gather.ui.adapter.choice;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.ui.adapter.SingleChoiceAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商品规格单选：显示规格名（key），选中项的容器和文字处于selected状态
 */
public class SpecsChoiceAdapter extends SingleChoiceAdapter<ProductItem.KeyValue, BaseViewHolder> {

    public SpecsChoiceAdapter(List<ProductItem.KeyValue> data) {
        super(R.layout.dialog_item_specs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItem.KeyValue item) {
        int position = helper.getAdapterPosition();
        View containerView = helper.getView(R.id.containerView);
        TextView nameView = helper.getView(R.id.nameView);
        nameView.setText(item.getKey());
        // 两个分支都要设置，复用的行不会留着上一次的选中状态
        boolean selected = position == getSelected();
        containerView.setSelected(selected);
        nameView.setSelected(selected);
    }
}
