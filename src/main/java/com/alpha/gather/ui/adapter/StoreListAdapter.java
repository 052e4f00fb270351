/*
 * Binds each store to a row with its picture, name, star rating, score text and trade count.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<WebStoreDetail, BaseViewHolder> {

    public StoreListAdapter(List<WebStoreDetail> data) {
        super(R.layout.item_store_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebStoreDetail item) {
        ImageView storeImgView = helper.getView(R.id.storeImgView);
        GlideUtil.showLegueItemImage(item.getPic(), storeImgView);
        helper.setText(R.id.storeNameView, item.getName());
        String score = item.getScore();
        SimpleRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The score string feeds both the rating bar and the label; for example, "4.5" gives 4.5
        // stars and "4.5分". It must parse as a float, since Float.parseFloat throws on null or
        // non-numeric text.
        ratingBar.setRating(Float.parseFloat(score));
        helper.setText(R.id.scoreTextView, score+"分");
        // The trade count is followed by 单; for example, 12 shows "12单".
        helper.setText(R.id.tradeNumView,item.getTradeNum()+"单");
    }
}
