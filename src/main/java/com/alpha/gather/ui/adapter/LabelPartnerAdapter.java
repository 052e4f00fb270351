/*
 * Binds editable partner labels to item_label_partner_list rows. Every edit is copied back into
 * the row's ValueItem, and the row is deleted when its delete icon is tapped. The active
 * TextWatcher is stored in the EditText tag so that convert and onViewRecycled can detach it
 * before the view is reused for another item. Unlike LabelAdapter, this adapter has no hint
 * switch.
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
 * partner标签
 */

public class LabelPartnerAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    public LabelPartnerAdapter(List<ValueItem> data) {
        super(R.layout.item_label_partner_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ValueItem item) {
        final int pos = helper.getAdapterPosition();
        helper.setText(R.id.labelView, item.getValue());

        final EditText labelView = (EditText) helper.getView(R.id.labelView);

        // Focus goes to the last row, the one most likely just added. With four labels, only pos 3
        // requests it.
        if (pos == getData().size() - 1) {
            labelView.setFocusable(true);
            labelView.requestFocus();
        }

        if (labelView.getTag() instanceof TextWatcher) {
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
                if (pos != -1) {
                    // remove uses the position captured when the row was bound. A value of -1
                    // marks a holder that had no position, so the click is skipped.
                    remove(pos);
                }
            }
        });

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Detaching the watcher here means a view waiting in the recycle pool cannot change any
        // item while it is off screen.
        final EditText labelView = (EditText) holder.getView(R.id.labelView);
        if (labelView.getTag() instanceof TextWatcher) {
            labelView.removeTextChangedListener((TextWatcher) labelView.getTag());
        }
    }
}
