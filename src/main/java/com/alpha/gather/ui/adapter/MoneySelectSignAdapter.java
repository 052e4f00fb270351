/*
 * Shows cash value options with at most one option selected at a time, tracked in
 * selectorPosition. A tap toggles that option and reports it on the default EventBus, posting the
 * chosen bean or, on deselection, an empty bean. It then redraws so the previous choice loses its
 * highlight. changeState sets the selection from outside without posting anything.
 */
package com.alpha.gather.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 标记适配器
 */

public class MoneySelectSignAdapter extends BaseAdapter {


    private Context context;
    private List<TeamMoneyEntity.CashValueListBean> serviceTagBeanList;
    /**
     * -1 means no option is selected.
     */
    private int selectorPosition = -1;


    public MoneySelectSignAdapter(Context context, List<TeamMoneyEntity.CashValueListBean> serviceTagBeanList) {
        this.context = context;
        this.serviceTagBeanList = serviceTagBeanList;
    }

    @Override
    public int getCount() {
        return serviceTagBeanList == null ? 0 : serviceTagBeanList.size();
    }

    @Override
    public TeamMoneyEntity.CashValueListBean getItem(final int position) {
        return serviceTagBeanList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_select, null);
        }

        TextView textView = (TextView) XBaseViewHolder.get(convertView, R.id.tv_money);
        final TeamMoneyEntity.CashValueListBean bean = serviceTagBeanList.get(position);
        textView.setText(bean.getValueShow());
        // Unusable options are disabled and greyed out, and this branch attaches no click listener
        // to them.
        textView.setEnabled(bean.isUsable());
        if (!bean.isUsable()) {
            textView.setTextColor(Color.parseColor("#c0c0c2"));
        } else {
            if (selectorPosition == position) {
                textView.setSelected(true);
                textView.setBackgroundResource(R.drawable.bg_orange_eight);
                textView.setTextColor(Color.parseColor("#f9bd2d"));
            } else {
                textView.setSelected(false);
                textView.setBackgroundResource(R.drawable.bg_gray_hollow_eight);
                textView.setTextColor(Color.parseColor("#333334"));
            }

            textView.setOnClickListener(view -> {
                // isSelected reflects the state set at bind time. Tapping the highlighted option
                // clears it, and tapping any other option replaces the old choice.
                if (textView.isSelected()) {
                    selectorPosition = -1;
                    textView.setBackgroundResource(R.drawable.bg_gray_hollow_eight);
                    // A freshly constructed bean is posted as the deselection signal, so
                    // subscribers need to treat such a bean as "no choice".
                    EventBus.getDefault().post(new TeamMoneyEntity.CashValueListBean());
                } else {
                    selectorPosition = position;
                    textView.setBackgroundResource(R.drawable.bg_orange_eight);
                    EventBus.getDefault().post(bean);
                }
                // The full redraw rebinds every option from selectorPosition, which removes the
                // highlight from the previously chosen option.
                notifyDataSetChanged();
            });
        }

        return convertView;
    }

    public void changeState(int pos) {
        this.selectorPosition = pos;
        notifyDataSetChanged();
    }
}
