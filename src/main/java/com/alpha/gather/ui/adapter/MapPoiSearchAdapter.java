/*
 * Lists Baidu map POI results in which one row can be selected. Binding stamps each PoiInfo with
 * the area code, the origin tag and the joined province, city and district. Whenever the selected
 * row binds, it posts that PoiInfo on the default EventBus. The event after setSelect therefore
 * comes from the redraw, not from setSelect itself.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapPoiSearchAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private String adCode;
    private String fromHere;
    private String province;
    private String city;
    private String district;
    private int position = -1;

    public MapPoiSearchAdapter(String adCode, String province, String city ,String district,String fromHere, List<PoiInfo> data) {
        super(R.layout.item_area_poi, data);
        this.adCode = adCode;
        this.fromHere = fromHere;

        this.province = province;
        this.city = city;
        this.district = district;

    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_address = (TextView) helper.getView(R.id.tv_address);
        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
        tv_name.setText(item.getName());
        tv_address.setText(item.getAddress());
        // "" + adCode turns a null code into the text "null".
        item.setPostCode("" + adCode);
        item.setPhoneNum(fromHere);
        //省市区拼接后借用uid字段随选中项一起传出
        item.setUid(province+city+district);
        // Every rebind of the selected row, for example after scrolling it back into view, posts
        // the same item again.
        if (position == helper.getAdapterPosition()) {
            iv_pic.setSelected(true);
            EventBus.getDefault().post(item);
        } else {
            iv_pic.setSelected(false);
        }
    }

    public void setSelect(int pos) {
        // -1 clears the selection. A valid index posts nothing until that row is rebound by the
        // refresh below.
        this.position = pos;
        notifyDataSetChanged();
    }
}
