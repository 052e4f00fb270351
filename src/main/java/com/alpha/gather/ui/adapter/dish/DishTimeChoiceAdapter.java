/*
 * Lists time options as selectable rows that show each ValueItem's value. At most one row is
 * highlighted, tracked by its position. setSelection moves the highlight and redraws the whole
 * list.
 */
package com.alpha.gather.ui.adapter.dish;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DishTimeChoiceAdapter extends BaseQuickAdapter<ValueItem,BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no option is highlighted until setSelection is called.
     */
    private int selected = -1;

    public DishTimeChoiceAdapter(List<ValueItem> data) {
        super(R.layout.item_dish_time_choice,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        LinearLayout mContainerView = helper.getView(R.id.containerView);
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getValue());
        // Both states are set on every bind because a recycled row may still carry the highlight
        // of another position.
        if (helper.getAdapterPosition() == getSelected()){
            mContainerView.setSelected(true);
            textView.setSelected(true);
        }else {
            mContainerView.setSelected(false);
            textView.setSelected(false);
        }

    }

    public int getSelected() {
        return selected;
    }

    public void setSelection(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
