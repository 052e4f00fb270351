/*
 * Binds dish rows with a name, a price, a picture and an AmountView quantity stepper. Each
 * quantity change is forwarded to one adapter-level listener together with the row position. Each
 * bind first detaches the stepper's previous listener, then loads the item's stored quantity, then
 * attaches a fresh listener and keeps it in the view's tag.
 */
package com.alpha.gather.ui.adapter.dish;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.dish.DishItem;
import com.alpha.gather.ui.view.AmountView;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DishRightAdapter extends BaseQuickAdapter<DishItem.DataBean,BaseViewHolder> {

    public DishRightAdapter(List<DishItem.DataBean> data) {
        super(R.layout.item_dish,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishItem.DataBean item) {
        // Captured at bind time so that the callback can report which row changed.
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.productNameView,item.getProductName());
        if (TextUtils.isEmpty(item.getUnit())){
            helper.setText(R.id.priceView,"¥" + item.getPrice());
        }else {
            helper.setText(R.id.priceView,"¥" + item.getPrice() + "/" + item.getUnit());
        }

        ImageView mImgView =  helper.getView(R.id.imgView);
        GlideUtil.showImgDef(item.getPic(), R.mipmap.ic_bg_img_league,mImgView);

        AmountView amountView = helper.getView(R.id.amount_view);
        // The tag holds the listener from an earlier bind. Clearing it before setAmount stops any
        // callback that the amount update may raise from reaching that earlier binding.
        if (amountView.getTag() instanceof AmountView.OnAmountChangeListener) {
            amountView.setOnAmountChangeListener(null);
        }
        amountView.setAmount(item.getNum());
        AmountView.OnAmountChangeListener myOnAmountChangeListener = new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Changes are dropped without error until setOnAmountChangeListener has been
                // called.
                if (onAmountChangeListener != null) {
                    onAmountChangeListener.onAmountChange(view,position,amount);
                }
            }
        };
        amountView.setOnAmountChangeListener(myOnAmountChangeListener);
        amountView.setTag(myOnAmountChangeListener);
    }

    MyOnAmountChangeListener onAmountChangeListener;

    public void setOnAmountChangeListener(MyOnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public interface MyOnAmountChangeListener {

        void onAmountChange(View view, int position, int amount);

    }
}
