/*
 * Grid adapter in which each string item is an image address, loaded into the row's mGrid
 * ImageView through GlideUtil.showLegueItemImage, with no other views or state.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowImgGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowImgGridAdapter(List<String> data) {
        super(R.layout.item_item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.mGrid);
        GlideUtil.showLegueItemImage(item, imageView);
    }

}
