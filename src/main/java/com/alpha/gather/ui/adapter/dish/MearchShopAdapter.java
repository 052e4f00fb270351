/*
 * Binds allied merchant rows: picture, name, product count text, discount text and up to two
 * industry tags. Each tag is shown only when its name is non-empty and is hidden otherwise.
 */
package com.alpha.gather.ui.adapter.dish;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MearchShopAdapter extends BaseQuickAdapter<MerchantDetail.LeagueMerchantListBean,BaseViewHolder> {

    public MearchShopAdapter(List<MerchantDetail.LeagueMerchantListBean> data) {
        super(R.layout.layout_item_mearch_shop,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetail.LeagueMerchantListBean item) {
        ImageView imageView= helper.getView(R.id.imageView);
        TextView tv_name= helper.getView(R.id.nameView);
        LinearLayout mGridFunction = helper.getView(R.id.mGridFunction);

        TextView tv_chanpin= helper.getView(R.id.tv_chanpin);
        TextView tv_zhekou= helper.getView(R.id.tv_zhekou);
        TextView tv_one= helper.getView(R.id.tv_one);
        TextView tv_two= helper.getView(R.id.tv_two);
        // The picture is loaded through GlideUtil's loader for league items rather than through
        // showImgDef with an explicit fallback.
        GlideUtil.showLegueItemImage(item.getPicX(), imageView);
        tv_name.setText(item.getMerchantName());
        tv_chanpin.setText(item.getProductNum());
        tv_zhekou.setText(item.getDiscount());

        // Setting GONE in the else branch matters for recycled rows, which would otherwise keep
        // the previous merchant's tag. GONE also frees the tag's space.
        if (!TextUtils.isEmpty(item.getIndustryNameX())) {
            tv_one.setText(item.getIndustryNameX());
            tv_one.setVisibility(View.VISIBLE);
        }else {
            tv_one.setVisibility(View.GONE);

        }
        // The second tag is checked on its own, so a row can show either tag alone, both tags or
        // neither.
        if (!TextUtils.isEmpty(item.getIndustryNameTwoX())) {
            tv_two.setText(item.getIndustryNameTwoX());
            tv_two.setVisibility(View.VISIBLE);
        }else {
            tv_two.setVisibility(View.GONE);
        }
    }
}
