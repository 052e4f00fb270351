/*
 * Edits a list of ValueItem labels in place. Each row's EditText writes every change straight back
 * into its item, and the delete icon removes that row from the adapter's data. The TextWatcher is
 * kept in the EditText's tag and is detached both on rebind and on recycle, so a view writes only
 * to the item it currently shows. setPositionLabel has to be called before rows bind for the
 * location-style hint to appear.
 */
package com.alpha.gather.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 标签
 */
public class LabelAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    boolean isPositionLabel;

    public LabelAdapter(List<ValueItem> data) {
        super(R.layout.item_label_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ValueItem item) {
        final int pos = helper.getAdapterPosition();
        helper.setText(R.id.labelView, item.getValue());

        final EditText labelView = (EditText) helper.getView(R.id.labelView);
        if (isPositionLabel) {
            labelView.setHint("如:近地铁、近某广场");
        }

        // Only the last row takes focus, so typing goes to the newest row after one is appended.
        // For example, with a list of size 3, only pos 2 requests focus.
        if (pos == getData().size() - 1) {
            labelView.setFocusable(true);
            labelView.requestFocus();
        }

        // Without this removal, a reused view would keep the previous item's watcher and also
        // write its text into that old item.
        if(labelView.getTag() instanceof TextWatcher){
            labelView.removeTextChangedListener((TextWatcher) labelView.getTag());
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setValue(labelView.getText().toString());
            }
        };
        labelView.addTextChangedListener(textWatcher);
        labelView.setTag(textWatcher);

        ImageView deleteView = (ImageView) helper.getView(R.id.deleteView);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos was read when the row was bound. A value of -1 means the holder had no
                // adapter position at that time, so the click is ignored.
                if (pos != -1) {
                    remove(pos);
                }
            }
        });

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        final EditText labelView = (EditText) holder.getView(R.id.labelView);
        if (labelView.getTag() instanceof TextWatcher){
            labelView.removeTextChangedListener((TextWatcher)labelView.getTag());
        }
    }

    public boolean isPositionLabel() {
        return isPositionLabel;
    }

    public void setPositionLabel(boolean positionLabel) {
        isPositionLabel = positionLabel;
    }
}
