/*
 * Lists online orders as cards with a store picture, merchant name, status, a summary line and a
 * horizontal strip of product thumbnails. The offline type chooses the text: RESERVE shows the
 * diner count and dining time, while DELIVERY shows the delivery time. Taps on the thumbnail strip
 * are reported through the base adapter's child-click mechanism.
 */
package com.alpha.gather.ui.adapter.dish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MultipleItem;
import com.alpha.gather.entity.dish.BookOrderItem;
import com.alpha.gather.utils.DisplayUtils;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 在线点单订单列表
public class OnlineBookOrderAdapter extends BaseMultiItemQuickAdapter<BookOrderItem, BaseViewHolder> {

    public OnlineBookOrderAdapter(List<BookOrderItem> data) {
        super(data);
        // Types 1 to 4 share one layout, so a row of any of these item types inflates the same
        // card.
        addItemType(1, R.layout.layout_online_book_base);
        addItemType(2, R.layout.layout_online_book_base);
        addItemType(3, R.layout.layout_online_book_base);
        addItemType(4, R.layout.layout_online_book_base);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookOrderItem item) {
        BookOrderItem bookOrderItem = item;
        ImageView imageView = helper.getView(R.id.storePicView);
        GlideUtil.showImgDef(bookOrderItem.getPic(),R.mipmap.ic_bg_img_square_small , imageView);

        helper.setText(R.id.merchantNameView,bookOrderItem.getMerchantName());
        helper.setText(R.id.statusView,bookOrderItem.getReserveStatusName());

        TextView dinerNumView = helper.getView(R.id.dinerNumView);
        TextView deliverTimeView = helper.getView(R.id.deliverTimeView);
        // For RESERVE the summary counts dishes, so 3 dishes totalling 88 reads "共3个菜 ￥88"
        // followed by the red-packet amount.
        if ("RESERVE".equals(bookOrderItem.getOfflineType())){//店内用餐
            deliverTimeView.setVisibility(View.VISIBLE);
            helper.setText(R.id.dinerNumView,"用餐人数：" + bookOrderItem.getDinerNum() + "人");
            deliverTimeView.setText("用餐时间：" + bookOrderItem.getDineAt());
            helper.setText(R.id.endView,"共" + bookOrderItem.getProductTotal() + "个菜 ￥"
                    + bookOrderItem.getTotalMoney() + " 红包￥ " + bookOrderItem.getReceivePoint());
        }else if ("DELIVERY".equals(bookOrderItem.getOfflineType())){ //外卖送货
            // For delivery, the diner-count view is reused to show the delivery time, and the
            // separate time view is hidden.
            deliverTimeView.setVisibility(View.GONE);
            dinerNumView.setText("送货时间：" + bookOrderItem.getDeliverTime());
            helper.setText(R.id.endView,"共" + bookOrderItem.getProductTotal() + "个商品 ￥"
                    + bookOrderItem.getTotalMoney() + " 红包￥" + bookOrderItem.getReceivePoint());
        }

        LinearLayout llContainerImageView = helper.getView(R.id.llContainerImageView);
        // Clearing first matters because a recycled card would otherwise keep the previous order's
        // thumbnails and append new ones after them.
        llContainerImageView.removeAllViews();

        List<String> pics = bookOrderItem.getPics();
        if (pics != null && pics.size() > 0){
            for (String pic : pics){

                ImageView picView = new ImageView(llContainerImageView.getContext());
                // Each thumbnail is 66dp square with a 6dp right gap, so three pictures need 3 ×
                // 72 = 216dp of width.
                LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
                        DisplayUtils.dp2px(66),DisplayUtils.dp2px(66));
                imageViewLayoutParams.setMargins(0,0,DisplayUtils.dp2px(6),0);
                picView.setLayoutParams(imageViewLayoutParams);
                GlideUtil.showImgDef(pic, R.mipmap.ic_bg_img_square_small ,picView);
                llContainerImageView.addView(picView);
            }
        }
        // The listener is registered on the container rather than on each thumbnail, so a tap
        // anywhere in the strip reports the same child click.
        helper.addOnClickListener(R.id.llContainerImageView);
    }
}
