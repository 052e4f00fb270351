/*
 * Horizontal single-choice tab strip for web-store product categories. convert writes the category
 * name, then compares the holder's adapter position with SingleChoiceAdapter.getSelected() to
 * choose between the selected and the normal tab style.
 */
package com.alpha.gather.ui.adapter.choice;

import android.graphics.Typeface;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.WebStoreClassEntity;
import com.alpha.gather.ui.adapter.SingleChoiceAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 网店商品分类单选（横向标签），样式同拼团分类标签
 */
public class ProductTypeChoiceAdapter extends SingleChoiceAdapter<WebStoreClassEntity, BaseViewHolder> {

    public ProductTypeChoiceAdapter(List<WebStoreClassEntity> data) {
        super(R.layout.item_collage_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebStoreClassEntity item) {
        // Selection is tracked by position, so after changing it the old and new tabs must be
        // rebound before their styles change.
        int position = helper.getAdapterPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getCategoryName());
        // 选中的白字加粗橙底，其他f9bd2d字白底；三项都设置，复用的标签不留旧样式
        if (position == getSelected()) {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.white));
            tv_title.setBackgroundResource(R.drawable.bg_orange_low);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.f9bd2d));
            tv_title.setBackgroundResource(R.drawable.bg_corn_white_8);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
