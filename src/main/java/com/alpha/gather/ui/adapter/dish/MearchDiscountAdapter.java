/*
 * Binds merchant discount entries into rows of picture, name and description. It loads the picture
 * without a fallback image.
 */
package com.alpha.gather.ui.adapter.dish;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 商家优惠
public class MearchDiscountAdapter extends BaseQuickAdapter<MerchantDetail.DiscountListBean,BaseViewHolder> {


    public MearchDiscountAdapter(List<MerchantDetail.DiscountListBean> data) {
        super(R.layout.layout_item_mearch_discount,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetail.DiscountListBean item) {
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView textView = helper.getView(R.id.textView);
        TextView tv_info = helper.getView(R.id.tv_info);

        // GlideUtil.load is given mContext, the context held by the base adapter, rather than the
        // image view's own context.
        GlideUtil.load(mContext,item.getPic(),iv_picture);
        textView.setText(item.getName());
        tv_info.setText(item.getDesc());
    }
}
