/*
 * Shows one round portrait per string in the list. Each string is passed to GlideUtil as the image
 * to load, with ic_portrait as the default picture. Rows hold no other data.
 */
package com.alpha.gather.ui.adapter;

import com.alpha.gather.R;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PinTuanPeoPleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PinTuanPeoPleAdapter(List<String> data) {
        super(R.layout.item_pin_tuan_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CircleImageView circleImageView = helper.getView(R.id.portraitImageView);
        GlideUtil.showImgDef(item,R.mipmap.ic_portrait,circleImageView);
    }
}
