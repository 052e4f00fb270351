/*
 * Lists the rounds of a desk order, each with its table name, remark, seat count and a nested
 * RecyclerView of its products. A round with more than three products first shows only the first
 * three. The expand button swaps in a full DianSureProRecyAdapter and reveals the remark and seat
 * block, and a second tap returns to the three-item view. The first position is labelled '人数' and
 * later positions '加人'.
 */
package com.alpha.gather.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.DeskOrderEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DianSureProductAdapter extends BaseQuickAdapter<DeskOrderEntity.OrderItemListBean,BaseViewHolder>{

    private String state;

    public DianSureProductAdapter(List<DeskOrderEntity.OrderItemListBean> data,String state) {
        super(R.layout.item_dian_can_order_pro_list, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskOrderEntity.OrderItemListBean item) {
        TextView tvZhuoNum = helper.getView(R.id.tv_zhuo_num);
        RecyclerView mRecycle = helper.getView(R.id.mRecycle);
        TextView tvPeople = helper.getView(R.id.tv_people);
        TextView tvRenshu = helper.getView(R.id.tv_renshu);
        TextView tvRemak = helper.getView(R.id.tv_remark);
        LinearLayout llLinData = helper.getView(R.id.lin_data);
        TextView tvMore = helper.getView(R.id.tv_more);
        ImageView iMore = helper.getView(R.id.iv_down);
        LinearLayout btMore = helper.getView(R.id.bt_more);

        // Each bind sets a fresh layout manager and adapter on the nested list, replacing whatever
        // a recycled row had.
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));

        tvZhuoNum.setText(item.getName());
        tvRemak.setText(item.getRemark());
        // A seat count of '4' shows as '4人'.
        tvRenshu.setText(item.getSeatNum() + "人");
        if (helper.getAdapterPosition() == 0) {
            tvPeople.setText("人数");
        } else {
            tvPeople.setText("加人");
        }
        if (item.getProductItemList() != null && item.getProductItemList().size() > 0) {
            mRecycle.setVisibility(View.VISIBLE);
            List<DeskOrderEntity.OrderItemListBean.ProductItemListBean> lists = new ArrayList<>();

            // The collapsed view holds at most three items: with five products, lists gets items 0
            // to 2. With three or fewer, the full list is used directly and lists stays empty.
            if (item.getProductItemList().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    lists.add(item.getProductItemList().get(i));
                }
                DianSureProRecyAdapter dianSureProRecyAdapter = new DianSureProRecyAdapter(lists);
                mRecycle.setAdapter(dianSureProRecyAdapter);
            } else {
                DianSureProRecyAdapter dianSureProRecyAdapter = new DianSureProRecyAdapter(item.getProductItemList());
                mRecycle.setAdapter(dianSureProRecyAdapter);
            }

            //商品列表小于等于3条，菜单备注与人数为空时，隐藏“展开更多”模块
            if (item.getProductItemList().size() <= 3 && TextUtils.isEmpty(item.getRemark()) && TextUtils.isEmpty(item.getSeatNum())) {
                btMore.setVisibility(View.GONE);
            } else {
                btMore.setVisibility(View.VISIBLE);
            }

            // flag is created per bind and starts true, so every rebind returns the row to the
            // collapsed state. True means the next tap expands.
            final boolean[] flag = {true};
            btMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag[0]) {
                        DianSureProRecyAdapter dianSureProRecyAdapter = new DianSureProRecyAdapter(item.getProductItemList());
                        mRecycle.setAdapter(dianSureProRecyAdapter);
                        llLinData.setVisibility(View.VISIBLE);
                        tvMore.setText("点击收起");
                        iMore.setImageResource(R.mipmap.ic_on_next);
                        btMore.setVisibility(View.VISIBLE);
                    } else {
                        // Collapsing reuses the lists captured at bind time, so it shows the same
                        // first three items as before.
                        if (item.getProductItemList().size() > 3) {
                            DianSureProRecyAdapter dianSureProRecyAdapter = new DianSureProRecyAdapter(lists);
                            mRecycle.setAdapter(dianSureProRecyAdapter);
                        } else {
                            DianSureProRecyAdapter dianSureProRecyAdapter = new DianSureProRecyAdapter(item.getProductItemList());
                            mRecycle.setAdapter(dianSureProRecyAdapter);
                        }
                        // Collapsing hides the remark and seat block again and restores the expand
                        // text and the down icon.
                        llLinData.setVisibility(View.GONE);
                        tvMore.setText("展开更多");
                        iMore.setImageResource(R.mipmap.ic_down_next);
                        btMore.setVisibility(View.VISIBLE);
                    }
                    flag[0] = !flag[0];
                }
            });
        } else {
            // With no products, the nested list and the expand button are hidden and the listener
            // is removed, so a recycled row keeps no expand action.
            mRecycle.setVisibility(View.GONE);
            btMore.setVisibility(View.GONE);
            btMore.setOnClickListener(null);
        }
    }
}
