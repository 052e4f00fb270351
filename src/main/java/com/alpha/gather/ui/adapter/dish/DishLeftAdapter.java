/*
 * Shows the dish category list with one row per DishItem key. At most one row is highlighted: the
 * row whose adapter position equals the stored selection. Callers move the highlight through
 * setSelection.
 */
package com.alpha.gather.ui.adapter.dish;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.dish.DishItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DishLeftAdapter extends BaseQuickAdapter<DishItem,BaseViewHolder> {

    /**
     * Adapter positions start at 0, so -1 matches no row and nothing is highlighted at first.
     */
    private int selected = -1;

    public DishLeftAdapter(List<DishItem> data) {
        super(R.layout.layout_item_left_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishItem item) {
        LinearLayout mContainerView = helper.getView(R.id.containerView);
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getKey());
        // Both states are set on each bind because a recycled row keeps its old selected state.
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

    /**
     * Rebinds every row, so the old highlight is cleared and the new one is drawn in a single
     * pass.
     */
    public void setSelection(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
