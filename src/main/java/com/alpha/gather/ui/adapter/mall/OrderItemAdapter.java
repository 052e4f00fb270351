/*
 * Renders the products of one mall order in content_my_order rows through BaseQuickAdapter, the
 * same layout and text format MallOrderAdapter uses for its product rows. convert loads the
 * picture with a placeholder resource. It then writes the name, the specification after the prefix
 * 规格, the quantity after X and the price after the ¥ sign.
 */
package com.alpha.gather.ui.adapter.mall;

import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.mall.MallOrderItem;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<MallOrderItem.ProductBean, BaseViewHolder> {

    public OrderItemAdapter(List<MallOrderItem.ProductBean> data) {
        super(R.layout.content_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderItem.ProductBean item) {
        ImageView imgView = helper.getView(R.id.imgView);
        GlideUtil.showImgDef(item.getPic(), R.mipmap.img_small_xlj, imgView);
        helper.setText(R.id.productNameView, item.getProductName());
        helper.setText(R.id.specsView, "规格"+item.getSpecification());
        helper.setText(R.id.numView, "X"+item.getNum());
        helper.setText(R.id.priceView, "\u00A5"+item.getPrice());
    }
}
