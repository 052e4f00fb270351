/*
 * Binds each line of an order being confirmed to one row layout: shop and product images, names,
 * specification, price and points text, and an AmountView quantity stepper. Stepper changes are
 * forwarded, together with the row position captured at bind time, to the single listener set
 * through setOnAmountChangeListener. When no listener is set, the changes are dropped.
 */
package com.alpha.gather.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.OrderConfirmItem;
import com.alpha.gather.ui.view.AmountView;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderConfirmAdapter extends BaseQuickAdapter<OrderConfirmItem, BaseViewHolder> {
    public OrderConfirmAdapter(List<OrderConfirmItem> data) {
        super(R.layout.item_order_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmItem item) {
        // The position is read once at bind time and kept by the stepper callback below, so it is
        // only as current as this row's last bind.
        int  pos=helper.getAdapterPosition();
        ImageView   storePicView= helper.getView(R.id.storePicView);
        GlideUtil.showImgDef(item.getPic(),R.mipmap.ic_bg_img_square_small,storePicView);
        helper.setText(R.id.merchantNameView,item.getMerchantName());

        ImageView   imageView   =helper.getView(R.id.productImage);
        GlideUtil.showImgDef(item.getProductPic(),R.mipmap.ic_bg_img_square_small,imageView);
        helper.setText(R.id.productNameView,item.getProductName());
        helper.setText(R.id.specsView,"规格："+item.getSpecification());
        helper.setText(R.id.priceView,item.getPrice());
        helper.setText(R.id.receivePointView,"获取红包 "+item.getPoint());

        AmountView amountView= helper.getView(R.id.amount_view);
        // The stock limit is fixed at 1000 for every row before the amount is applied.
        amountView.setGoods_storage(1000);
        // getNum is parsed as an int, so a null or non-numeric quantity throws
        // NumberFormatException and the row fails to bind.
        amountView.setAmount(Integer.parseInt(item.getNum()));
        // Each bind installs a fresh callback on the stepper, so a recycled stepper reports the
        // position of the row it now shows.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if(onAmountChangeListener!=null){
                    onAmountChangeListener.onAmountChange(view,pos,amount);
                }
            }
        });
    }

    /**
     * While this is null, quantity changes on any row are ignored.
     */
    OnAmountChangeListener2 onAmountChangeListener;

    public OnAmountChangeListener2 getOnAmountChangeListener() {
        return onAmountChangeListener;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener2 onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    /**
     * Same shape as the stepper's callback, with the row position i added between the view and the
     * new amount.
     */
    public interface OnAmountChangeListener2 {
        public void onAmountChange(View view, int i,int amount);
    }
}
