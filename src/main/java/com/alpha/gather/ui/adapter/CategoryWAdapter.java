/*
 * Shows each CategoryW as an icon from its resource id plus a name, and styles the entry at
 * SingleChoiceAdapter's selected position differently from the rest.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.CategoryW;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryWAdapter extends SingleChoiceAdapter<CategoryW, BaseViewHolder> {

    public CategoryWAdapter(List<CategoryW> data) {
        super(R.layout.item_category_w, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryW item) {
        int position = helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.imageView);
        TextView nameView = helper.getView(R.id.nameView);
        imageView.setBackgroundResource(item.getResourceId());
        nameView.setText(item.getName());
        // The selected row sets the image's selected state so a selector background can switch,
        // and turns the name color_F49E0B. Every other row is reset to color_767C80, because
        // recycled rows would otherwise keep an old highlight.
        if (position == getSelected()) {
            imageView.setSelected(true);
            nameView.setTextColor(nameView.getContext().getResources().getColor(R.color.color_F49E0B));
        } else {
            imageView.setSelected(false);
            nameView.setTextColor(nameView.getContext().getResources().getColor(R.color.color_767C80));
        }
    }
}
