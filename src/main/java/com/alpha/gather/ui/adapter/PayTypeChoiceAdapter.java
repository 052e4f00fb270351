/*
 * Shows payment methods as rows with an icon, a name and a check box, built on
 * SingleChoiceAdapter. A box is ticked only on the row whose adapter position equals
 * getSelected(). The tick is set only in convert, so the rows must be rebound for it to move.
 */
package com.alpha.gather.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.pay.PayTypeItem;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayTypeChoiceAdapter extends SingleChoiceAdapter<PayTypeItem, BaseViewHolder> {
    public PayTypeChoiceAdapter(List<PayTypeItem> data) {
        super(R.layout.item_pay_method, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeItem item) {
        ImageView imagePayView= helper.getView(R.id.imagePayView);
        TextView nameView = helper.getView(R.id.nameView);
        CheckBox    checkedView=helper.getView(R.id.checkedView);

        imagePayView.setImageResource(item.getResId());
        nameView.setText(item.getName());
        // Both branches set the box, because a recycled view may still carry the tick of an
        // earlier row.
        if(helper.getAdapterPosition()==getSelected()){
            checkedView.setChecked(true);
        }else{
            checkedView.setChecked(false);
        }
    }
}
