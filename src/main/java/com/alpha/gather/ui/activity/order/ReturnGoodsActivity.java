/*
 * Lets the user return an order's goods: they pick a courier from a popup list, type a tracking
 * number and an optional reason, and submit through OrderReturnGoodPresenter. start passes the
 * OrderItem under "orderItem"; initWidget reads it and fills in the order number and total, which
 * assumes the injector has already bound the view fields. The presenter answers through showOrder
 * on success, which posts an OrderPayEvent and closes the screen, or through loadRequestFail,
 * which only hides the waiting dialog so the form stays open for another try.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.order.OrderReturnGoodContract;
import com.alpha.gather.mvp.presenter.order.OrderReturnGoodPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.view.SmartView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 描    述：订单退货
 * ================================================
 */
public class ReturnGoodsActivity extends BaseToolBarActivity implements OrderReturnGoodContract.View{
    /**
     * The extra key "orderItem" must match the key read back in initWidget.
     */
    public static void start(Activity activity, OrderItem orderItem) {
        Intent intent = new Intent(activity, ReturnGoodsActivity.class);
        intent.putExtra("orderItem", orderItem);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_return_goods;
    }

    /**
     * These five fields are assigned by ReturnGoodsActivity$$ViewInjector and set to null by its
     * reset.
     */
    TextView orderNumView;
    TextView totalMoneryView;
    TextView logisticsNameView;
    EditText logisticsNumView;
    EditText reasonView;

    /**
     * Non-null only while a courier popup exists; cleared on dismiss so the next click builds a
     * fresh one.
     */
    SmartView smartViewDialog;
    OrderItem orderItem;

    OrderReturnGoodPresenter presenter;

    @Override
    protected void initWidget() {
        super.initWidget();

        presenter = new OrderReturnGoodPresenter(this);
        orderItem = (OrderItem) getIntent().getSerializableExtra("orderItem");
        setTitle("订单退货");
        orderNumView.setText(orderItem.getOrderNum());
        totalMoneryView.setText(orderItem.getTotalMoney());
    }

    /**
     * Acts as a toggle: a click while the popup is showing closes it; otherwise a new SmartView
     * anchored at the clicked view is built and shown.
     */
    public void llLogisticsViewClick(View view) {
        if (smartViewDialog != null && smartViewDialog.isShow()) {
            smartViewDialog.dismiss();
            smartViewDialog = null;
            return;
        }
        smartViewDialog = new SmartView(this, getSortList());
        smartViewDialog.setOnItemClick(new SmartView.OnItemClick() {
            @Override
            public void onItemClick(int i, SmartView.ShowItemText showItemText) {
                // The selection callback can arrive after the activity is destroyed; the base
                // class's mIsDestroy flag skips the view update in that case.
                if (mIsDestroy) return;

                SmartSortItem sortItem = (SmartSortItem) showItemText;
                // The chosen courier is kept only as the label's text, which returnGoodClick reads
                // back as the courier name.
                logisticsNameView.setText(sortItem.getValue());
            }
        });

        new XPopup.Builder(this).atView(view).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                // Clearing here keeps the toggle in step when the popup closes some other way than
                // a second click, such as a tap outside it.
                smartViewDialog = null;
            }
        }).asCustom(smartViewDialog);

        smartViewDialog.show();
    }

    public void returnGoodClick(){
        String logisticsName = logisticsNameView.getText().toString().trim();
        String logisticsNum = logisticsNumView.getText().toString().trim();

        // Checks run courier first, then tracking number; the reason may be empty.
        if(TextUtils.isEmpty(logisticsName)){
            App.getContext().showMessage("请选择物流公司");
            return;
        }

        if(TextUtils.isEmpty(logisticsNum)){
            App.getContext().showMessage("请输入物流单号");
            return;
        }

        // The waiting dialog is closed only by one of the two presenter callbacks, showOrder or
        // loadRequestFail.
        showWaitingDialog("加载中...",false);
        presenter.returnOnlineOrder(orderItem.getId(),logisticsName,logisticsNum,reasonView.getText().toString().trim());
    }

    public void cancelClick(){
        finish();
    }

    private List<SmartView.ShowItemText> getSortList() {
        List<SmartView.ShowItemText> list = new ArrayList<>();
        // Each entry pairs a key with a displayed name; only the name reaches the request, because
        // returnGoodClick sends the label text.
        list.add(new SmartSortItem("smart", "韵达快递"));
        list.add(new SmartSortItem("distance", "EMS快递"));
        list.add(new SmartSortItem("score", "申通快递"));
        list.add(new SmartSortItem("commentNum", "顺丰快递"));
        list.add(new SmartSortItem("pointRate", "圆通快递"));
        list.add(new SmartSortItem("pointRate", "百世汇通快递"));
        list.add(new SmartSortItem("pointRate", "天天快递"));
        list.add(new SmartSortItem("pointRate", "中通快递"));
        list.add(new SmartSortItem("pointRate", "宅急送快递"));
        list.add(new SmartSortItem("pointRate", "中国邮政"));

        return list;
    }

    @Override
    public void showOrder(String data) {
        closeWaitingDialog();
        App.getContext().showMessage("退货成功");
        // Subscribers to OrderPayEvent receive it with the value 4 before this screen finishes.
        EventBus.getDefault().post(new OrderPayEvent(4));
        finish();
    }

    @Override
    public void loadRequestFail() {
        closeWaitingDialog();
    }
}
