/*
 * Fills a grid with images loaded from the strings in the data list, using GlideUtil.showImgDef
 * with a mipmap as the default image, and registers each image view so taps on it reach the
 * adapter's child click listener.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookGridImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BookGridImgAdapter(List<String> data) {
        super(R.layout.item_book_item_img, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView grid = helper.getView(R.id.mGrid);
        GlideUtil.showImgDef(item.toString(), R.mipmap.ic_bg_img_league, grid);
        helper.addOnClickListener(R.id.mGrid);
    }
}
