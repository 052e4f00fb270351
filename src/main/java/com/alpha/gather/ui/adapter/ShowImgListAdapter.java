/*
 * List form of the image adapter: each string item is an image address loaded into the mGrid
 * ImageView of item_item_img_list through GlideUtil.showImgDef.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowImgListAdapter(List<String> data) {
        super(R.layout.item_item_img_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.mGrid);
        // The small square mipmap is passed as the default image for this load.
        GlideUtil.showImgDef(item,R.mipmap.ic_bg_img_square_small, imageView);
    }

}
