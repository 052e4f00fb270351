/*
 * Binds each product line of a booked order into an item_dish_detail row, showing a picture with a
 * fallback image, the name, the unit price and the ordered quantity. It keeps no state and sets no
 * listeners.
 */
package com.alpha.gather.ui.adapter.dish;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.dish.BookOrderDetail;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DishDetailAdapter extends BaseQuickAdapter<BookOrderDetail.ProductListBean,BaseViewHolder> {


    public DishDetailAdapter(List<BookOrderDetail.ProductListBean> data) {
        super(R.layout.item_dish_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookOrderDetail.ProductListBean item) {
        ImageView mImgView =  helper.getView(R.id.imgView);
        GlideUtil.showImgDef(item.getPic(), R.mipmap.ic_bg_img_league,mImgView);

        helper.setText(R.id.productNameView,item.getProductName());
        // With no unit the price stands alone, so a price of 12 reads "¥12". With a unit of "kg"
        // it reads "¥12/kg".
        if (TextUtils.isEmpty(item.getUnit())){
            helper.setText(R.id.priceView,"¥" + item.getPrice());
        }else {
            helper.setText(R.id.priceView,"¥" + item.getPrice() + "/" + item.getUnit());
        }
        // The quantity is prefixed with X, so 3 shows as "X3".
        helper.setText(R.id.numView,"X" + item.getNum());
    }
}
