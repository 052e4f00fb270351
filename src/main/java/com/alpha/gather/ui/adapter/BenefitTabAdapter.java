/*
 * Lays out BenefitTabName entries as fixed-width tabs that show the merchant name, and highlights
 * the tab whose position matches the selection that SingleChoiceAdapter keeps.
 */
package com.alpha.gather.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alpha.gather.R;
import com.alpha.gather.entity.benefit.BenefitTabName;
import com.alpha.gather.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BenefitTabAdapter extends SingleChoiceAdapter<BenefitTabName, BaseViewHolder> {

    public BenefitTabAdapter(List<BenefitTabName> data) {
        super(R.layout.item_benefit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitTabName item) {
        int position = helper.getAdapterPosition();
        LinearLayout containerView = helper.getView(R.id.containerView);
        LinearLayout llBgView = helper.getView(R.id.llBgView);
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.containerView).getLayoutParams();
        // Five tabs fill the display width minus the dp2px value for 30. With a 1080-pixel display
        // and dp2px returning 90, each tab is (1080 - 90) / 5 = 198 pixels, and integer division
        // drops any remainder.
        layoutParams.width = (DisplayUtils.getDisplay().getWidth() - DisplayUtils.dp2px(containerView.getContext(), 30)) / 5;
        helper.getView(R.id.containerView).setLayoutParams(layoutParams);
        helper.setText(R.id.contentView, item.getMerchantName());
        if (position == getSelected()) {
            llBgView.setSelected(true);
        } else {
            llBgView.setSelected(false);
        }
    }
}
