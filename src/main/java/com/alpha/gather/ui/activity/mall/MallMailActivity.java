/*
 * Mail-in step for returning or exchanging an online order. The screen reads the return flag,
 * order id and order number from its start intent, lets the user pick a courier from a fixed list,
 * enter a tracking number and an optional note, and passes them to the presenter. The presenter
 * answers through the success and fail callbacks, which close the waiting dialog opened on submit;
 * success also posts an order event and finishes the screen.
 */
package com.alpha.gather.ui.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.mall.ChangeOnlineOrderContract;
import com.alpha.gather.mvp.presenter.mall.ChangeOnlineOrderPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MallMailActivity extends BaseToolBarActivity implements TextWatcher,
        ChangeOnlineOrderContract.View{

    /**
     * Puts the three extras that initWidget reads back under the same keys.
     */
    public static void start(Activity context, boolean isReturn, String orderId,String orderNum) {
        Intent intent = new Intent(context, MallMailActivity.class);
        intent.putExtra("isReturn", isReturn);
        intent.putExtra("id",orderId);
        intent.putExtra("orderNum",orderNum);
        context.startActivity(intent);
    }


    TextView orderNumView;
    TextView logisticsNameView;
    EditText logisticsIdView;
    EditText contentView;
    TextView numView;

    boolean isReturn;
    String id;
    String orderNum;

    ChangeOnlineOrderPresenter changeOnlineOrderPresenter;

    @Override
    protected void initWidget() {
        super.initWidget();
        // A missing isReturn extra defaults to true, so the screen then acts as a return.
        isReturn=getIntent().getBooleanExtra("isReturn",true);
        id=getIntent().getStringExtra("id");
         orderNum=getIntent().getStringExtra("orderNum");

        changeOnlineOrderPresenter=new ChangeOnlineOrderPresenter(this);

        if(isReturn){
            setTitle("退货邮寄");
        }else{
            setTitle("换货邮寄");
        }

        // The activity is its own text watcher, so afterTextChanged refreshes the character
        // counter on each edit of the note.
        contentView.addTextChangedListener(this);

        orderNumView.setText("订单号："+orderNum);
    }

    public void llSelectViewClick() {
        // The chosen entry becomes the courier name that commitViewClick later reads and sends.
        ConfirmDialog.showSelectList(this, getList(), new ConfirmDialog.SelectItemClick() {
            @Override
            public void onItemCk(String content) {
                logisticsNameView.setText(content);
            }
        });
    }
    /**
     * Ten courier names offered in the picker; the picked text is sent unchanged as the logistics
     * name.
     */
    protected List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("韵达快递");
        list.add("EMS快递");
        list.add("申通快递");
        list.add("顺丰快递");
        list.add("圆通快递");
        list.add("百世汇通快递");
        list.add("天天快递");
        list.add("中通快递");
        list.add("宅急送快递");
        list.add("中国邮政");
        return list;
    }

    public void commitViewClick() {

        String logisticsName=logisticsNameView.getText().toString().trim();
        String logisticsId=logisticsIdView.getText().toString().trim();
        String content=contentView.getText().toString().trim();


        // Courier and tracking number are required after trimming, while the note may be empty; on
        // a missing field a message is shown and no dialog opens or request is sent.
        if(TextUtils.isEmpty(logisticsName)){
            App.getContext().showMessage("请选择快递公司");
            return;
        }

        if(TextUtils.isEmpty(logisticsId)){
            App.getContext().showMessage("请输入快递单号");
            return;
        }

        showWaitingDialog("提交中",false);

        // The flag picks the presenter call, return for true and exchange for false, both with the
        // same four arguments.
        if(isReturn){
            changeOnlineOrderPresenter.returnOnlineOrder(id,logisticsName,logisticsId,content);
        }else{
            changeOnlineOrderPresenter.changeOnlineOrder(id,logisticsName,logisticsId,content);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_mail;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Counts the characters of the whole note, so 12 characters shows "12/50".
        int num=editable.toString().length();
        numView.setText(num+"/50");
    }

    @Override
    public void changeOnlineOrderSuccess(Object o) {
        // Exchange success posts event code 6 and return success below posts 7, then each closes
        // the dialog and finishes.
        EventBus.getDefault().post(new OrderPayEvent(6));
        closeWaitingDialog();
        finish();
    }

    @Override
    public void changeOnlineOrderFail() {
        // On failure only the dialog closes; the screen and its inputs stay so the user can submit
        // again.
        closeWaitingDialog();
    }

    @Override
    public void returnOnlineOrderSuccess(String o) {
        EventBus.getDefault().post(new OrderPayEvent(7));
        closeWaitingDialog();
        finish();
    }

    @Override
    public void returnOnlineOrderFail() {
        closeWaitingDialog();
    }
}
