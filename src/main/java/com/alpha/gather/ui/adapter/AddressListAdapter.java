/*
 * Binds each MyReceiveAddress into a row that shows the name and the area address joined with the
 * detail address, and marks one row as selected. setSelect stores the chosen adapter position and
 * redraws every row. convert then flags the matching row's image and posts that address on the
 * default EventBus.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MyReceiveAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListAdapter extends BaseQuickAdapter<MyReceiveAddress, BaseViewHolder> {
    /**
     * -1 matches no row, because adapter positions start at 0, so nothing is selected until
     * setSelect is called.
     */
    private int position = -1;

    public AddressListAdapter(List<MyReceiveAddress> data) {
        super(R.layout.item_add_adress, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyReceiveAddress item) {
        TextView name = helper.getView(R.id.tv_tell);
        TextView tel = helper.getView(R.id.tv_address);
        TextView cardNum = helper.getView(R.id.tv_from);
        ImageView isSelect = helper.getView(R.id.iv_pic);
        name.setText(item.getName());
        tel.setText(item.getAreaAddress() + item.getAddressDetail());
        // The post happens on every bind of the selected row, so any redraw that rebinds it sends
        // the same address again.
        if (this.position == helper.getAdapterPosition()) {
            isSelect.setSelected(true);
            EventBus.getDefault().post(item);
        } else {
            isSelect.setSelected(false);
        }

    }

    public void setSelect(int position) {
        this.position = position;
        notifyDataSetChanged();
    }


}
