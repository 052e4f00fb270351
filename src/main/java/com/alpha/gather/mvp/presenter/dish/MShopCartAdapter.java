/*
 * Binds a list of ShopCartItem objects to rows of layout_m_shop_cart_item through the
 * BaseQuickAdapter base class.
 */
package com.alpha.gather.mvp.presenter.dish;

import com.alpha.gather.R;
import com.alpha.gather.entity.dish.ShopCartItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MShopCartAdapter extends BaseQuickAdapter<ShopCartItem, BaseViewHolder> {

    public MShopCartAdapter(List<ShopCartItem> list) {
        super(R.layout.layout_m_shop_cart_item, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShopCartItem item) {
        viewHolder.setText(R.id.productNameView, item.getProductName());
        viewHolder.setText(R.id.numView, "X" + item.getNum());
        viewHolder.setText(R.id.priceView, "¥" + item.getPrice());
    }
}
