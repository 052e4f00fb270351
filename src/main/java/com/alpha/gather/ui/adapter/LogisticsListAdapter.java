/*
 * Draws a shipment-tracking timeline. Each ShippingEntity.DataBean row shows its time split into
 * date and clock parts, plus its text, and connector lines with a dot icon form the timeline. The
 * state code passed at construction applies to the whole shipment, so the switch gives every row
 * the same label, but only the top row shows it. The position checks at the end run after the
 * switch, so on every row except the first they decide the final connectors and icon.
 */
package com.alpha.gather.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ShippingEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticsListAdapter extends BaseQuickAdapter<ShippingEntity.DataBean, BaseViewHolder> {

    /**
     * Shipment-wide state code, matched in convert against "0" to "7" and "10" to "14". Inside
     * convert it is read as this.state, because a local TextView reuses the name.
     */
    private String state;
    public LogisticsListAdapter(List<ShippingEntity.DataBean> data, String state) {
        super(R.layout.item_ping_wu_liu, data);
        this.state=state;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingEntity.DataBean item) {

        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        View view_on = helper.getView(R.id.view_on);
        ImageView iv_expres = (ImageView) helper.getView(R.id.iv_expres);
        View view_do = helper.getView(R.id.view_down);
        TextView state = (TextView) helper.getView(R.id.tv_state);
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        if(!TextUtils.isEmpty(item.getTime())){
            // Splits on single spaces, so "A B" gives date A and time B. A value with no space
            // fills only the date.
            String timeArry[] = item.getTime().split(" ");
            if(timeArry.length>0){
                tv_date.setText(timeArry[0]);
                if(timeArry.length>1){
                    tv_time.setText(timeArry[1]);
                }
            }

        }

        tv_content.setText(item.getContext());
        // A null or empty state skips the switch, so label and icon stay as the layout or a
        // recycled view left them.
        if (!TextUtils.isEmpty(this.state)) {
            switch (this.state) {
                case "0":
                    //在途
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("在途");
                    break;
                case "1":
                    //揽收
                    state.setText("揽收");
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    break;
                case "2":
                    //疑难
                    state.setText("疑难");
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    break;
                case "3":
                    //签收
                    state.setText("签收");
                    // Code 3 is the only case with its own icon. Later rows are reset to the gray
                    // circle below, so this icon survives only on the first row.
                    iv_expres.setBackgroundResource(R.mipmap.ic_shouhuo);
                    break;
                case "4":
                    //退签
                    state.setText("退签");
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    break;
                case "5":
                    //派件
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("派件");
                    break;
                case "6":
                    //退回
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("退回");
                    break;
                case "7":
                    //转投
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("转投");
                    break;
                case "10":
                    //待清关
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("待清关");
                    break;
                case "11":
                    //清关中
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("清关中");
                    break;
                case "12":
                    //已清关
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("已清关");
                    break;
                case "13":
                    //清关异常
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("清关异常");
                    break;
                case "14":
                    //拒签
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    state.setText("拒签");
                    break;
                default:
                    iv_expres.setBackgroundResource(R.drawable.circle_gray);
                    break;
            }

        }
        // The top row hides its upper connector and shows the state label. It is tested first, so
        // a one-row list takes this branch and keeps its lower connector.
        if(helper.getAdapterPosition()==0){
            state.setVisibility(View.VISIBLE);
            view_on.setVisibility(View.INVISIBLE);
            view_do.setVisibility(View.VISIBLE);
        }else {
            state.setVisibility(View.GONE);
            // The last row drops its lower connector so the line ends at its dot. Middle rows show
            // both connectors.
            if(helper.getAdapterPosition()==getData().size()-1){
                view_do.setVisibility(View.GONE);
                view_on.setVisibility(View.VISIBLE);
                iv_expres.setBackgroundResource(R.drawable.circle_gray);
            }else {
                view_on.setVisibility(View.VISIBLE);
                view_do.setVisibility(View.VISIBLE);
                iv_expres.setBackgroundResource(R.drawable.circle_gray);
            }

        }
    }

}
