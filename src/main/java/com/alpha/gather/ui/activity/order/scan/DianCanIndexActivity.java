/*
 * Shows a desk's menu and cart for ordering. On start it asks the presenter for the desk's product
 * list and cart; getDeskProductList fills the merchant header, the category list and the first
 * category's products, and getDeskCart keeps the cart and updates the total, discount, item badge
 * and checkout button color. Tapping the cart bar toggles a popup of cart items, and tapping
 * checkout opens the confirm screen. EventBus events from other screens reload the cart or close
 * the screen, and the popup's cleanShopCar callback reloads both menu and cart.
 */
package com.alpha.gather.ui.activity.order.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.entity.DeskOrderEntity;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.ProductItemsBean;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.ValueBean;
import com.alpha.gather.mvp.contract.DianCanContract;
import com.alpha.gather.mvp.presenter.DianCanPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.ClassTextListAdapter;
import com.alpha.gather.ui.adapter.DianCanProductAdapter;
import com.alpha.gather.ui.view.ShopDianPopupView;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.ShopCartItemListener;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DianCanIndexActivity extends BaseToolBarActivity implements ShopCartItemListener, DianCanContract.View {
    private DianCanPresenter dianCanPresenter;
    private String deskId,orderNum,zuo,cai;
    protected ListView mListView,list;
    protected TextView tvCarDot,shopCartMoneyView,tvXfj,settleView;
    protected LinearLayout llSettleView;
    /**
     * Latest cart from getDeskCart; null until the first load arrives, which is why the popup
     * toggle checks it.
     */
    private ShopCartEntity shopCartEntity;
    /**
     * Non-null only while the popup is open; cleared on dismiss so the next tap builds a fresh
     * one.
     */
    protected ShopDianPopupView shopCartPopupView;
    protected ImageView ivProduct;
    protected TextView tvProductName;
    protected SimpleRatingBar ratingBar;
    protected TextView tvScore;
    protected TextView tvXsNum;
    protected TextView tvTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_daike_order;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("点餐");
        deskId = getIntent().getStringExtra("deskId");
        orderNum = getIntent().getStringExtra("onum");
        zuo = getIntent().getStringExtra("zuo");
        cai= getIntent().getStringExtra("cai");
        dianCanPresenter= new DianCanPresenter(this);
        // Results come back asynchronously through getDeskProductList and getDeskCart below.
        dianCanPresenter.getDeskProductList(deskId);
        dianCanPresenter.getDeskCart(deskId);
        EventBus.getDefault().register(this);
    }

    public void settleViewClick(View view) {
        switch (view.getId()){
            case R.id.llSettleView:
                // Toggle the cart popup
                if (shopCartPopupView != null && shopCartPopupView.isShow()) {
                    shopCartPopupView.dismiss();
                    // Nulled here as well as in onDismiss, so the next tap builds a new popup.
                    shopCartPopupView = null;
                    return;
                }
                // An unloaded or empty cart opens nothing.
                if(shopCartEntity==null || shopCartEntity.getProductItems()==null || shopCartEntity.getProductItems().size()<=0){
                    return;
                }
                // Built from the cart as it stands now; if a later reload finds the cart empty,
                // getDeskCart dismisses it.
                shopCartPopupView= new ShopDianPopupView(this,deskId,orderNum, shopCartEntity);
                shopCartPopupView.setShopCartItemListener(this);
                // Anchored at llSettleView; onDismiss clears the field however the popup closes,
                // keeping the isShow check at the top accurate.
                new XPopup.Builder(this).atView(llSettleView).setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        shopCartPopupView = null;
                    }
                }).asCustom(shopCartPopupView).show();
                break;
            case R.id.settleView:
                // Opens the confirm screen with the desk id and the zuo and cai extras received at
                // start.
                Bundle bundle = new Bundle();
                bundle.putString("deskId",deskId);
                bundle.putString("zuo",zuo);
                bundle.putString("cai",cai);
                IntentUtil.redirectToNextActivity(this, DianCanSureActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getDeskProductList(DeskInfoEntity deskInfoEntity) {
        // deskInfoEntity is used without a null check, so the presenter must deliver a non-null
        // result.
        GlideUtil.showLegueItemImage(deskInfoEntity.getMerchantPic(), ivProduct);
        tvProductName.setText(deskInfoEntity.getMerchantName());
        ratingBar.setRating(deskInfoEntity.getScore());
        tvXsNum.setText("已售"+deskInfoEntity.getTradeNum()+"单");
        ClassTextListAdapter mAdapter = new ClassTextListAdapter(this, deskInfoEntity.getData());
        mListView.setAdapter(mAdapter);
        // Starts empty and is filled below with a one-element list holding only the selected
        // category's products.
        DianCanProductAdapter mAdapter2 = new DianCanProductAdapter(this, deskId,orderNum);
        list.setAdapter(mAdapter2);
        if(deskInfoEntity.getData()!=null && deskInfoEntity.getData().size()>0){
            // The first category is shown by default; with categories [Drinks, Mains], Drinks'
            // title and products stay until another row is tapped.
            List<List<ProductItemsBean>> data = new ArrayList<>();
            tvTitle.setText(deskInfoEntity.getData().get(0).getCategoryName());
            data.add(deskInfoEntity.getData().get(0).getProductList());
            mAdapter2.setCommonData(data);
            // Set only when categories exist; a tap marks the row selected and swaps in that
            // position's products.
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                mAdapter.setSelectedPosition(position);
                tvTitle.setText(deskInfoEntity.getData().get(position).getCategoryName());
                List<List<ProductItemsBean>> data1 = new ArrayList<>();
                data1.add(deskInfoEntity.getData().get(position).getProductList());
                mAdapter2.setCommonData(data1);
            });
        }
    }

    @Override
    public void getDeskCart(ShopCartEntity shopCartEntity) {
        this.shopCartEntity=shopCartEntity;
        // Total and discount are shown as returned; totalNum drives the badge, which is hidden at
        // 0 or below.
        shopCartMoneyView.setText("¥"+shopCartEntity.getTotalMoney());
        tvXfj.setText(shopCartEntity.getDiscountMoney());
        if(shopCartEntity.getTotalNum()>0){
            tvCarDot.setText(shopCartEntity.getTotalNum()+"");
            tvCarDot.setVisibility(View.VISIBLE);
        }else{
            tvCarDot.setVisibility(View.GONE);
        }
        // A non-empty cart turns checkout orange; an empty one turns it gray and closes any open
        // popup.
        if(shopCartEntity.getProductItems()!=null && shopCartEntity.getProductItems().size()>0){
            settleView.setBackgroundResource(R.drawable.bg_orange_right_big);
        }else{
            settleView.setBackgroundResource(R.drawable.bg_gray_hui_right_big);
            if (shopCartPopupView != null && shopCartPopupView.isShow()) {
                shopCartPopupView.dismiss();
            }
        }
    }

    @Override
    public void editDeskCart() {

    }

    @Override
    public void clearDeskCart() {

    }

    @Override
    public void cleanShopCar() {
        // Called by the popup through ShopCartItemListener; reloads menu and cart so both reflect
        // the change.
        dianCanPresenter.getDeskProductList(deskId);
        dianCanPresenter.getDeskCart(deskId);
    }

    @Override
    public void setSeatNumOfCart() {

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
     * Any ValueBean reloads the cart; the payload itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueBean valueBean) {
        if (null != valueBean) {
            dianCanPresenter.getDeskCart(deskId);
        }
    }
    /**
     * KeyValusEntity is what ChoicePeoNumActivity posts after a seat count change; only a cart
     * reload follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventS(KeyValusEntity keyValusEntity) {
        if (null != keyValusEntity) {
            dianCanPresenter.getDeskCart(deskId);
        }
    }
    /**
     * The same Finish_ACTIVITY event that closes ChoicePeoNumActivity closes this screen.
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
        // Matches the register in initWidget.
        EventBus.getDefault().unregister(this);
    }
}
