/*
 * Lets the user pick a party size for a desk from a four-column grid, then records it on the
 * desk's cart through the presenter. Choices run from 0 or 1 up to the "num" extra, depending on
 * whether a "zuo" extra is present. When the presenter reports back through setSeatNumOfCart, the
 * screen either opens the ordering screen with the desk, order number and zuo extras, or, when an
 * "add" extra is present, posts the chosen count on EventBus and closes. It stays registered on
 * EventBus until destroyed, so a finish event can close it.
 */
package com.alpha.gather.ui.activity.order.scan;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alpha.gather.R;
import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.entity.DeskOrderEntity;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.mvp.contract.DianCanContract;
import com.alpha.gather.mvp.presenter.DianCanPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.ChoicePeoAdapter;
import com.alpha.gather.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoicePeoNumActivity extends BaseToolBarActivity implements DianCanContract.View {
    RecyclerView mRecycel;
    private DianCanPresenter dianCanPresenter;
    ChoicePeoAdapter choicePeoAdapter;
    private String deskId,orderNum,zuo,add;
    /**
     * Last tapped count, kept so setSeatNumOfCart can post it after the presenter answers; null
     * until an item is tapped.
     */
    private String choiceNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_peo_num;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("选择人数");
        dianCanPresenter= new DianCanPresenter(this);
        mRecycel.setLayoutManager(new GridLayoutManager(this,4));
        String num=getIntent().getStringExtra("num");
        deskId = getIntent().getStringExtra("deskId");
        orderNum = getIntent().getStringExtra("onum");
        zuo = getIntent().getStringExtra("zuo");
        add=getIntent().getStringExtra("add");
        // With no num extra the grid gets no adapter and there is nothing to tap; a non-numeric
        // num makes parseInt throw.
        if(!TextUtils.isEmpty(num)){
            int n=Integer.parseInt(num);
            // max is exclusive: num "4" gives max 5, so the items are 0..4, or 1..4 when zuo is
            // set.
            int  max=n+1;
            List<String> arrayList = new ArrayList<>();
            // Without a seat ("zuo") the list starts at 0, otherwise at 1
            int start=0;
            if(TextUtils.isEmpty(zuo)){
                start=0;
            }else{
                start=1;
            }
            for(int i=start;i<max;i++){
                arrayList.add(i+"");
            }
            choicePeoAdapter = new ChoicePeoAdapter(arrayList);
            mRecycel.setAdapter(choicePeoAdapter);
            choicePeoAdapter.setOnItemClickListener((adapter1, view, position) -> {
                // Items are strings, so the tapped label is the count itself and is sent to the
                // presenter as is.
                choiceNum = (String) adapter1.getData().get(position);
                dianCanPresenter.setSeatNumOfCart(choiceNum,deskId);

            });
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void getDeskProductList(DeskInfoEntity deskInfoEntity) {

    }

    @Override
    public void getDeskCart(ShopCartEntity shopCartEntity) {

    }

    @Override
    public void editDeskCart() {

    }

    @Override
    public void clearDeskCart() {

    }

    @Override
    public void setSeatNumOfCart() {
        // An empty add goes on to the ordering screen; otherwise the count is handed back over
        // EventBus, where DianCanIndexActivity reloads its cart on any KeyValusEntity.
        if(TextUtils.isEmpty(add)){
            Bundle bundle = new Bundle();
            bundle.putString("deskId",deskId);
            bundle.putString("onum",orderNum);
            bundle.putString("zuo",zuo);
            IntentUtil.redirectToNextActivity(this, DianCanIndexActivity.class, bundle);
        }else{
            KeyValusEntity keyValusEntity = new KeyValusEntity();
            keyValusEntity.setKey(choiceNum);
            EventBus.getDefault().post(keyValusEntity);
            finish();
        }

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getConfirmDeskOrderInfo(DeskOrderEntity deskOrderEntity) {

    }
    @Override
    public void confirmDeskOrderInfo(DeskOrderEntity deskOrderEntity) {

    }

    /**
     * Runs on the main thread; only an ItemEvent carrying Finish_ACTIVITY closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventF(ItemEvent event) {
        if (null != event) {
            if(event.getActivity() == ItemEvent.ACTIVITY.Finish_ACTIVITY){
                finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initWidget, so EventBus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
