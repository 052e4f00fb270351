/*
 * Binds one product line of a desk order into a compact row: name, price, 'x' followed by the
 * quantity, and two optional parts, the operator in parentheses and the specification.
 * DianSureProductAdapter creates it for the nested list of each order round.
 */
package com.alpha.gather.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.DeskOrderEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DianSureProRecyAdapter extends BaseQuickAdapter<DeskOrderEntity.OrderItemListBean.ProductItemListBean,BaseViewHolder> {
    public DianSureProRecyAdapter(List<DeskOrderEntity.OrderItemListBean.ProductItemListBean> data) {
        super(R.layout.item_dian_can_product_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskOrderEntity.OrderItemListBean.ProductItemListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView mTvShenFen = helper.getView(R.id.tv_shen_fen);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvSpec = helper.getView(R.id.tv_spec);

        tvName.setText(item.getProductName());
        // Both optional views are set to VISIBLE or GONE on every bind, so a recycled row never
        // keeps an earlier item's operator or spec. Operator 'A' shows as '(A)'.
        if (!TextUtils.isEmpty(item.getOperator())) {
            mTvShenFen.setText("(" + item.getOperator() + ")");
            mTvShenFen.setVisibility(View.VISIBLE);
        } else {
            mTvShenFen.setVisibility(View.GONE);
        }
        tvMoney.setText(item.getOriginPrice());
        // Quantity 2 shows as 'x2'; the price string is shown unchanged.
        tvNum.setText("x" + item.getNum());
        if (!TextUtils.isEmpty(item.getSpecification())) {
            tvSpec.setText(item.getSpecification());
            tvSpec.setVisibility(View.VISIBLE);
        } else {
            tvSpec.setVisibility(View.GONE);
        }
    }
}
