/*
 * Fills one row per product of a book order detail with its picture, name, quantity and price. The
 * picture is loaded through GlideUtil's showLegueItemImage helper. Quantity and price are plain
 * strings prefixed with X and ¥.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.BookOrderDetailEntity;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoProductAdapter extends BaseQuickAdapter<BookOrderDetailEntity.ProductListBean, BaseViewHolder> {

    public OrderInfoProductAdapter(List<BookOrderDetailEntity.ProductListBean> data) {
        super(R.layout.item_book_order_info_pro_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookOrderDetailEntity.ProductListBean item) {

        ImageView imageView     =(ImageView)helper.getView(R.id.iv_picture);
        TextView  tv_title      =(TextView)helper.getView(R.id.tv_title);
        TextView  tv_num        =(TextView)helper.getView(R.id.tv_num);
        TextView  tv_price       =(TextView)helper.getView(R.id.tv_price);

        GlideUtil.showLegueItemImage(item.getPic(),imageView);
        tv_title.setText(item.getProductName());
        // String concatenation does not throw on a null value; it writes the word null instead, so
        // a missing quantity reads Xnull.
        tv_num.setText("X"+item.getNum());
        tv_price.setText("¥"+item.getPrice());
    }
}
