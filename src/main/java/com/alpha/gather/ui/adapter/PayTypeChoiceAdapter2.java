/*
 * Shows the same payment method rows as PayTypeChoiceAdapter, but on the item_pay_select layout.
 * It adds one rule: a divider line is shown only on the first row. The tick follows getSelected()
 * from SingleChoiceAdapter, compared with the row's adapter position.
 */
package com.alpha.gather.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.pay.PayTypeItem;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayTypeChoiceAdapter2 extends SingleChoiceAdapter<PayTypeItem, BaseViewHolder> {
    public PayTypeChoiceAdapter2(List<PayTypeItem> data) {
        super(R.layout.item_pay_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeItem item) {
        int pos=helper.getAdapterPosition();
        ImageView imagePayView= helper.getView(R.id.imagePayView);
        TextView nameView = helper.getView(R.id.nameView);
        CheckBox checkedView=helper.getView(R.id.checkedView);

        imagePayView.setImageResource(item.getResId());
        nameView.setText(item.getName());
        // Setting the box in both branches clears a tick left over from a recycled row.
        if(pos==getSelected()){
            checkedView.setChecked(true);
        }else{
            checkedView.setChecked(false);
        }

        View lineView = helper.getView(R.id.lineView);
        // Only position 0 keeps the line. Every other row hides it with GONE, which also removes
        // the space it took.
        if(pos==0){
            lineView.setVisibility(View.VISIBLE);
        }else{
            lineView.setVisibility(View.GONE);
        }
    }
}
