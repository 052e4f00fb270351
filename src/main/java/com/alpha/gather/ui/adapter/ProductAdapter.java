/*
 * Binds mall product cards with a picture, name, sales count, VIP price and a price whose decimal
 * part is drawn smaller. convert builds the price text as ¥ followed by the raw price string and
 * passes it to initPrice, which resizes everything from the first dot to the end. An empty price
 * leaves the view blank. processPrice is not called from convert.
 */
package com.alpha.gather.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductAdapter  extends BaseQuickAdapter<ProductItem, BaseViewHolder> {

    public ProductAdapter(List<ProductItem> data) {
        super(R.layout.item_mall_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItem item) {
          ImageView imageView =helper.getView(R.id.imageView);
        TextView priceView =helper.getView(R.id.priceView);
        // Any exception while setting the price is caught and ignored, so the fields below are
        // still bound.
        try {
            if(TextUtils.isEmpty(item.getPrice())){
                priceView.setText("");
            }else{
                priceView.setText( initPrice("¥"+item.getPrice()));
            }
        }catch (Exception err){}
        GlideUtil.showImgDef(item.getPic(),R.mipmap.ic_bg_img_web_store_corner,imageView);
        helper.setText(R.id.productNameView,item.getProductName());
        helper.setText(R.id.salesNumView,item.getSalesVolume()+"单");
        helper.setText(R.id.vipPriceView,"VIP价格¥"+item.getVipPrice());
    }

    /**
     * For example, ¥12.50 has its dot at index 3, so .50 at indexes 3 to 5 is set to 14 dip while
     * ¥12 keeps the view's size. A price without a dot gets no span.
     */
    protected SpannableString initPrice(String price){
        SpannableString spannable = new SpannableString(price);
        int pos= price.indexOf(".");
        if(pos!=-1){
            spannable.setSpan(
                    new AbsoluteSizeSpan(14,true),
                    pos, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Colors the whole string and sets its integer part to 18 dip. The integer part's length comes
     * from the number truncated to int; for example, 12.5 gives 12, so the first two characters
     * are enlarged. A non-numeric string throws NumberFormatException.
     */
    private SpannableString processPrice(String src) {
        String firstkey=String.valueOf((int)Double .parseDouble(src));
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFA200")),
                0, src.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString. setSpan(new AbsoluteSizeSpan(18,true),//绝对尺寸
                0,firstkey.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
