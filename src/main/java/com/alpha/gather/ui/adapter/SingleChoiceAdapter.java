/*
 * Base adapter that records one selected position for binding code to compare against.
 */
package com.alpha.gather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class SingleChoiceAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * -1 means no row is selected, since valid positions start at 0.
     */
    private int selected = -1;

    public SingleChoiceAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public SingleChoiceAdapter(List<T> data) {
        super(data);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelection(int position) {
        // The whole list is refreshed so both the old and the new selected rows redraw; the
        // position is not range-checked.
        selected = position;
        notifyDataSetChanged();
    }


}
