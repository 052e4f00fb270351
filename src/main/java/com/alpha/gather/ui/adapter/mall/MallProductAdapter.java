/*
 * Binds mall product cards to item_mall_product rows through BaseQuickAdapter. For each product,
 * convert loads the picture through GlideUtil and writes the name and the sales count. It also
 * sets two price texts: priceView gets the VIP price with the ¥ sign, its decimal part shrunk by
 * initPrice. vipPriceView gets the regular price, struck through, only when it differs from the
 * VIP price. Every branch sets both texts, so a recycled row never keeps the previous product's
 * prices.
 */
package com.alpha.gather.ui.adapter.mall;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.mall.MallProductItem;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallProductAdapter extends BaseQuickAdapter<MallProductItem, BaseViewHolder> {

    public MallProductAdapter(List<MallProductItem> data) {
        super(R.layout.item_mall_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallProductItem item) {
        ImageView imageView = helper.getView(R.id.imageView);
        TextView priceView = helper.getView(R.id.priceView);
        TextView vipPriceView = helper.getView(R.id.vipPriceView);

        try{
            // An empty VIP price blanks priceView instead of leaving the text from whatever
            // product this recycled row showed before.
            if(TextUtils.isEmpty(item.getVipPrice())){
                priceView.setText("");
            }else{
                priceView.setText(initPrice("\u00A5"+item.getVipPrice()));
            }
        }catch (Exception e){}

        GlideUtil.showImgDef(item.getPic(), R.mipmap.ic_bg_img_web_store_corner, imageView);

        TextView productNameView = helper.getView(R.id.productNameView);
        productNameView.setText(item.getProductName());

        // The sales volume is joined to the suffix 单 by string concatenation, so a volume of 25
        // reads 25单.
        helper.setText(R.id.salesNumView, item.getSalesVolume()+"单");

        // The struck-through text in vipPriceView is the regular price, not the VIP price. It is
        // only shown when both prices are present, and blanked otherwise. Equal prices blank the text instead of
        // repeating the same amount.
        if(!TextUtils.isEmpty(item.getVipPrice()) && !TextUtils.isEmpty(item.getPrice())){
            if(TextUtils.equals(item.getVipPrice(), item.getPrice())){
                vipPriceView.setText("");
            }else{
                vipPriceView.setText("\u00A5"+item.getPrice());
                // setFlags replaces the paint flags with the strike-through flag alone. On a
                // recycled row the flag can stay set in the blank branches, but their empty text
                // draws nothing.
                vipPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else{
            vipPriceView.setText("");
        }
    }

    // Shows everything from the decimal point on in a smaller size
    protected SpannableString initPrice(String price){
        SpannableString ss = new SpannableString(price);
        // For ¥12.50 the dot is at index 3, so the span covers .50 and leaves ¥12 at full size. A
        // price with no dot comes back with no span at all.
        int dotIndex = price.indexOf(".");
        if(dotIndex != -1){
            // The size is 14 in density-independent units because the second argument is true. The
            // exclusive flags keep the span from growing over text inserted at its edges.
            ss.setSpan(new AbsoluteSizeSpan(14, true),dotIndex, price.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }
}
