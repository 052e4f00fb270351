/*
 * Fills one row per ProductsBean with a picture drawn through showImgDefRound, plus its name,
 * specification, count and price. The last three are prefixed with fixed labels such as X and ¥.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ProductsBean;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PingTuanGoodsListAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> {
    public PingTuanGoodsListAdapter(List<ProductsBean> data) {
        super(R.layout.layout_ping_tuan_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsBean item) {

          ImageView imageView = helper.getView(R.id.imageView);

          GlideUtil.showImgDefRound(item.getPic(),8,imageView);

          helper.setText(R.id.tv_title,item.getProductName());
          helper.setText(R.id.tv_space,"规格"+item.getSpecification());
          // Concatenation turns a null count into the text null, for example Xnull, instead of
          // failing.
          helper.setText(R.id.tv_num,"X"+item.getNum());
          helper.setText(R.id.tv_money,"¥"+item.getPrice());
    }
}
