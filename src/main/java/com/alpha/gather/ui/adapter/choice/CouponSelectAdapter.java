/*
 * Multi-select list of usable coupons. convert shows each coupon's price and minimum order amount,
 * then sets its checkbox from the position-keyed map isSelected. The page toggles entries through
 * getIsSelected and refreshes the list; getSelectedList then collects the checked coupons in list
 * order.
 */
package com.alpha.gather.ui.adapter.choice;

import android.widget.CheckBox;

import com.alpha.gather.R;
import com.alpha.gather.entity.coupon.CouponSelectItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可用优惠券多选：选中状态按列表位置记在isSelected里（页面直接读写这个表），
 * getSelectedList()按列表顺序返回选中的券。
 */
public class CouponSelectAdapter extends BaseQuickAdapter<CouponSelectItem, BaseViewHolder> {

    /**
     * Keys are list positions, not coupons, so the map has to be cleared or rebuilt whenever the
     * data is replaced or reordered.
     */
    private Map<Integer, Boolean> isSelected = new HashMap<>();

    public CouponSelectAdapter(List<CouponSelectItem> data) {
        super(R.layout.item_coupon_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponSelectItem item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.priceView, "\u00A5" + item.getPrice());
        // 满100元可用
        helper.setText(R.id.minMoneyView, "满" + item.getOrderMinMoney() + "元可用");
        CheckBox checkedView = helper.getView(R.id.checkedView);
        checkedView.setChecked(isChecked(position));
    }

    private boolean isChecked(int position) {
        Boolean checked = isSelected.get(position);
        // A missing key counts as unchecked, so an empty map means nothing is selected.
        return checked != null && checked;
    }

    /**
     * Returns the live map rather than a copy; writes by the caller change what convert and
     * getSelectedList see.
     */
    public Map<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public List<CouponSelectItem> getSelectedList() {
        List<CouponSelectItem> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (isChecked(i)) {
                list.add(getData().get(i));
            }
        }
        return list;
    }
}
