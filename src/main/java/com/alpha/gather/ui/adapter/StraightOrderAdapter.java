/*
 * RecyclerView adapter for offline consumption orders. Each row shows the merchant's rounded
 * picture and name, the pay time and three amounts. It shows pay and cancel buttons for unpaid
 * orders, or an evaluate button for paid orders not yet commented. Evaluate opens
 * BookEvaluationActivity with an OrderItem copied from the row, pay opens PaymentDetailActivity,
 * cancel calls cancelDeskPay and posts OrderPayEvent on success, and a row tap opens the order
 * detail. Every click casts mContext to Activity, so the adapter needs an Activity context.
 */
package com.alpha.gather.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.model.ConsumeModel;
import com.alpha.gather.ui.activity.order.BookEvaluationActivity;
import com.alpha.gather.ui.activity.order.StraightOrderInfoActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class StraightOrderAdapter extends BaseQuickAdapter<OfflineConsumptionItem, BaseViewHolder> {
    public StraightOrderAdapter(List<OfflineConsumptionItem> data) {
        super(R.layout.item_order_straight, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineConsumptionItem item) {
        ImageView imageView = helper.getView(R.id.imageView);
        TextView nameView = helper.getView(R.id.tv_name);
        TextView timeView = helper.getView(R.id.tv_time);
        TextView moneyView = helper.getView(R.id.tv_money);
        TextView redMoneyView = helper.getView(R.id.tv_red_money);
        TextView consumerMoneyView = helper.getView(R.id.tv_cost_money);
        TextView evaluateView = helper.getView(R.id.bt_pinjia);
        View view_shu = helper.getView(R.id.view);
        final LinearLayout lin_data = helper.getView(R.id.lin_data);
        TextView btCancel = helper.getView(R.id.bt_cancel);
        TextView btPay = helper.getView(R.id.bt_pay);
        // Corner radius 8 is passed to the rounded image loader.
        GlideUtil.showImgDefRound(item.getMerchantPic(), 8, imageView);
        nameView.setText(item.getMerchantName());
        timeView.setText(item.getPayTime());
        // All three amounts take the yen sign prefix; for example, total "30" shows "¥30".
        moneyView.setText("\u00A5" + item.getTotalMoney());
        redMoneyView.setText("\u00A5" + item.getReceivePoint());
        consumerMoneyView.setText("\u00A5" + item.getReceiveVirtualMoney());

        // Both branches set all five views' visibility because rows are recycled. Paid and
        // commented hides the whole action area, paid but uncommented shows only the evaluate
        // button, and unpaid shows pay and cancel with evaluate hidden.
        if (item.isPaid()) {
            btPay.setVisibility(View.GONE);
            btCancel.setVisibility(View.GONE);
            if (item.getComment()) {
                lin_data.setVisibility(View.GONE);
                evaluateView.setVisibility(View.GONE);
                view_shu.setVisibility(View.GONE);
            } else {
                evaluateView.setVisibility(View.VISIBLE);
                lin_data.setVisibility(View.VISIBLE);
                view_shu.setVisibility(View.VISIBLE);
            }

        } else {
            btPay.setVisibility(View.VISIBLE);
            btCancel.setVisibility(View.VISIBLE);
            evaluateView.setVisibility(View.GONE);
            view_shu.setVisibility(View.VISIBLE);
            lin_data.setVisibility(View.VISIBLE);
        }

        // The evaluation screen takes an OrderItem, so the needed fields are copied across, with
        // the order id going into setId.
        evaluateView.setOnClickListener(v -> {
            OrderItem orderItem = new OrderItem();
            orderItem.setOrderNum(item.getOrderNum());
            orderItem.setPayTime(item.getPayTime());
            orderItem.setMerchantName(item.getMerchantName());
            orderItem.setTotalMoney(item.getTotalMoney());
            orderItem.setReceivePoint(item.getReceivePoint());
            orderItem.setId(item.getOrderId());
            BookEvaluationActivity.start((Activity) mContext, orderItem);
        });

        // The payment screen takes a ScanMerchant, which here carries only the order number plus
        // the fixed value "3" in fromToHere, award and serialNo.
        btPay.setOnClickListener(v -> {
            ScanMerchant merchant = new ScanMerchant();
            merchant.setOrderNum(item.getOrderNum());
            merchant.setFromToHere("3");
            merchant.setAward("3");
            merchant.setSerialNo("3");
            PaymentDetailActivity.start((Activity)mContext, merchant );
        });

        // Cancel calls cancelDeskPay directly and ignores completion and errors. Only a status of
        // 200 posts OrderPayEvent on EventBus, leaving any list refresh to its subscribers.
        btCancel.setOnClickListener(v -> new ConsumeModel().cancelDeskPay(item.getOrderNum(), new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<ValueItem> result) {
                if (result.getStatus() == 200) {
                    EventBus.getDefault().post(new OrderPayEvent());
                }
            }
        }));

        // A tap elsewhere on the row opens StraightOrderInfoActivity for this order id.
        helper.itemView.setOnClickListener(v->{
            StraightOrderInfoActivity.start((Activity) mContext, item.getOrderId());
        });
    }
}
