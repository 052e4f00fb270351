/*
 * Presents KeyValusEntity options as text choices in a classic AdapterView, showing each entry's
 * key, with at most one option highlighted. setSelect records the chosen position and redraws
 * every row. getView compares each row with that position to choose the orange-line or gray-line
 * background and the text color.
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
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.utils.XBaseViewHolder;

import java.util.List;

public class ChoiceSpacAdapter extends BaseAdapter {
    private List<KeyValusEntity> entityList;
    private Context context;
    /**
     * -1 matches no row, so nothing is highlighted until setSelect is called.
     */
    private int lastPosition = -1;
    private boolean isCean;

    public ChoiceSpacAdapter(Context context, List<KeyValusEntity> entityList) {
        this.context = context;
        this.entityList = entityList;
    }


    @Override
    public int getCount() {
        // A null list counts as empty and gives zero rows.
        return entityList == null ? 0 : entityList.size();
    }

    @Override
    public KeyValusEntity getItem(int position) {
        return entityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_choice, null);
        }
        KeyValusEntity item = entityList.get(position);
        TextView tv_info = XBaseViewHolder.get(convertView, R.id.tv_info);
        tv_info.setText(item.getKey());
        // Both branches set the background and the text color, because a recycled view may still
        // carry the earlier row's selected style.
        if (lastPosition == position) {
            tv_info.setBackgroundResource(R.drawable.bg_orange_line);
            tv_info.setTextColor(Color.parseColor("#E0FF6100"));
        } else {
            tv_info.setBackgroundResource(R.drawable.bg_gray_line);
            tv_info.setTextColor(Color.parseColor("#6e6e72"));
        }
        return convertView;
    }

    public void setSelect(int position) {
        this.lastPosition = position;
        notifyDataSetChanged();
    }
}
