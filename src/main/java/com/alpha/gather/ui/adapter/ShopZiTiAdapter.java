/*
 * Binds each product line of a fetch order's cart to an item_shop_ziti row showing its name,
 * quantity and price. The adapter only displays data and keeps no state beyond the list given to
 * the base adapter.
 */
package com.alpha.gather.ui.adapter;

import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.CreatFetchOrderEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopZiTiAdapter extends BaseQuickAdapter<CreatFetchOrderEntity.CartDtoBean.ProductItemsBean, BaseViewHolder> {
    public ShopZiTiAdapter(List<CreatFetchOrderEntity.CartDtoBean.ProductItemsBean> data) {
        super(R.layout.item_shop_ziti, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreatFetchOrderEntity.CartDtoBean.ProductItemsBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        TextView tv_money = (TextView) helper.getView(R.id.tv_money);

        tv_name.setText(item.getProductName());
        // Quantity gets an "x" prefix and price the yen sign; for example, num 3 and price "12.5"
        // give "x3" and "¥12.5".
        tv_num.setText("x" + item.getNum());
        tv_money.setText("\u00A5" + item.getPrice());
    }
}
