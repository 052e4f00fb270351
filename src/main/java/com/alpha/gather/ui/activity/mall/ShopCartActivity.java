/*
 * Runs the shopping-cart screen. initWidget creates four presenters, each with this activity as
 * its view. It then requests the cart and shows a loading state until the first answer arrives.
 * Every later change goes to the server first: checking items, changing a quantity, deleting a
 * line, or a ShopCartRefreshEvent from EventBus. Each success callback stores the returned cart in
 * shopCartInfo and calls refreshCart, so the screen always mirrors the latest server snapshot.
 * Paying collects the checked products from that snapshot and opens OrderConfirmActivity.
 */
package com.alpha.gather.ui.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.event.ShopCartRefreshEvent;
import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.cart.DelCartReq;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.contract.cart.CheckedOrderCartContract;
import com.alpha.gather.mvp.contract.cart.DelOrderCartContract;
import com.alpha.gather.mvp.contract.cart.ShopCartInfoContract;
import com.alpha.gather.mvp.contract.cart.editOrderCartContract;
import com.alpha.gather.mvp.presenter.cart.CheckedOrderCartPresenter;
import com.alpha.gather.mvp.presenter.cart.DelOrderCartPresenter;
import com.alpha.gather.mvp.presenter.cart.EditOrderCartPresenter;
import com.alpha.gather.mvp.presenter.cart.ShopCartInfoPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarWActivity;
import com.alpha.gather.ui.activity.order.OrderConfirmActivity;
import com.alpha.gather.ui.adapter.section.ShopCartAdapter;
import com.github.nukc.stateview.StateView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartActivity extends BaseToolBarWActivity implements ShopCartInfoContract.View,
        CheckedOrderCartContract.View,editOrderCartContract.View,DelOrderCartContract.View,
        ShopCartAdapter.HeaderSectionClick,ShopCartAdapter.ItemSectionClick{

    StateView               stateView;
    RecyclerView            recyclerView;
    ImageView               allCheckView;
    TextView                totalPriceView;
    TextView                vipPriceView;
    TextView                payView;

    ShopCartAdapter         shopCartAdapter;
    ShopCartInfoPresenter   shopCartInfoPresenter;
    CheckedOrderCartPresenter checkedOrderCartPresenter;
    EditOrderCartPresenter  editOrderCartPresenter;
    DelOrderCartPresenter   delOrderCartPresenter;

    /**
     * Latest cart returned by any presenter. It is null until the first success, which
     * getSelectList guards against.
     */
    ShopCartInfo            shopCartInfo;

    /**
     * Makes only the first load's outcome switch stateView from loading to content or empty. Later
     * reloads leave stateView as it is.
     */
    boolean                 isFirst = true;

    public static void start(Activity activity){
        Intent intent = new Intent(activity,ShopCartActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("购物车");
        // Registration is paired with the unregister in onDestroy; it lets receiveRefresh get
        // ShopCartRefreshEvent posts.
        EventBus.getDefault().register(this);
        shopCartInfoPresenter = new ShopCartInfoPresenter(this);
        checkedOrderCartPresenter = new CheckedOrderCartPresenter(this);
        editOrderCartPresenter = new EditOrderCartPresenter(this);
        delOrderCartPresenter = new DelOrderCartPresenter(this);
        initRecyler();
        // Reset before the request so the response handlers treat it as the first load.
        isFirst = true;
        stateView.showLoading();
        shopCartInfoPresenter.getOrderCart();
        // throttleFirst drops taps within one second after an accepted one. A quick double tap
        // therefore opens the confirm screen once.
        RxView.clicks(payView).throttleFirst(1, TimeUnit.SECONDS).subscribe((v)->{
            payViewClick();
        });
    }

    protected void initRecyler(){
        shopCartAdapter = new ShopCartAdapter(this,new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopCartAdapter);
        shopCartAdapter.setHeaderSectionClick(this);
        shopCartAdapter.setItemSectionClick(this);
    }

    public void llAllCheckViewClick(){
        // All three arguments are empty here. The section header passes a merchant id, and an item
        // passes a product id and specification.
        checkedOrderCartPresenter.checkedOrderCart("","","");
    }

    public void payViewClick(){
        List<OrderConfirmReq> orderConfirmReqs = getSelectList();
        // Also reached before any cart has loaded, because getSelectList then returns an empty
        // list.
        if(orderConfirmReqs.size() == 0){
            App.getContext().showMessage("请选择商品");
            return;
        }
        OrderConfirmActivity.start(this,orderConfirmReqs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefresh(ShopCartRefreshEvent shopCartRefreshEvent){
        shopCartInfoPresenter.getOrderCart();
    }

    @Override
    public void getOrderCartSuccess(ShopCartInfo shopCartInfo) {
        // Example: the first load succeeds, so content is shown and isFirst becomes false. A later
        // refresh skips this block and only redraws.
        if(isFirst){
            stateView.showContent();
            isFirst = false;
        }
        this.shopCartInfo = shopCartInfo;
        refreshCart();
    }

    protected void refreshCart(){
        // Replaces the adapter's data with the new merchant list; nothing is merged with the old
        // list.
        shopCartAdapter.setData(shopCartInfo.getMerchants());
        totalPriceView.setText("商品金额:¥"+shopCartInfo.getProductTotalMoney());
        if(shopCartInfo.isCanDiscount()){
            vipPriceView.setVisibility(View.VISIBLE);
            vipPriceView.setText("VIP用消费金可优惠"+shopCartInfo.getDiscountMoney()+"元");
        }else{
            // INVISIBLE keeps the view's space, so the bottom bar does not shift when the discount
            // line disappears.
            vipPriceView.setVisibility(View.INVISIBLE);
        }
        payView.setText("去结算("+shopCartInfo.getProductTotal()+")");
        // The all-check icon follows the server's isChecked flag rather than a count of checked
        // items made here.
        if(shopCartInfo.isChecked()){
            allCheckView.setImageResource(R.mipmap.img_check_shop_cart);
        }else{
            allCheckView.setImageResource(R.mipmap.img_uncheck_shop_cart);
        }
    }

    @Override
    public void getOrderCartFail() {
        // A failed reload after the first one changes nothing and keeps the previous cart on
        // screen.
        if(isFirst){
            stateView.showEmpty();
            isFirst = false;
        }
    }

    @Override
    public void checkedOrderCartNumSuccess(ShopCartInfo shopCartInfo) {
        this.shopCartInfo = shopCartInfo;
        refreshCart();
    }

    /**
     * An empty handler, so the screen keeps the last snapshot.
     */
    @Override
    public void checkedOrderCartFail() {

    }

    @Override
    public void onSectionHeadClick(int groupPosition, ShopCartInfo.Merchant bean, View convertView) {
        checkedOrderCartPresenter.checkedOrderCart(bean.getMerchantId(),"","");
    }

    @Override
    public void onSectionItemClick(int groupPosition, int childPosition, ShopCartInfo.ProductBean bean, View convertView) {
        // The adapter reports which child view was tapped. Ids other than checkView and deleteView
        // are ignored.
        switch (convertView.getId()){
            case R.id.checkView:
                checkedOrderCartPresenter.checkedOrderCart("",bean.getProductId(),bean.getSpecification());
                break;
            case R.id.deleteView:
                // The delete request takes a list, so a single line is wrapped in a one-element
                // list, identified by product id and specification.
                List<DelCartReq> delCartReqList = new ArrayList<>();
                delCartReqList.add(new DelCartReq(bean.getProductId(),bean.getSpecification()));
                delOrderCartPresenter.delOrderCart(delCartReqList);
                break;
        }
    }

    @Override
    public void onChangeItem(int groupPosition, int childPosition, int number, ShopCartInfo.ProductBean bean) {
        // Sends the new quantity as a string; product id plus specification identify the cart
        // line.
        OrderConfirmReq orderConfirmReq = new OrderConfirmReq(bean.getProductId(),bean.getSpecification(),number+"");
        editOrderCartPresenter.editOrderCartNum(orderConfirmReq);
    }

    @Override
    public void editOrderCartNumSuccess(ShopCartInfo shopCartInfo) {
        this.shopCartInfo = shopCartInfo;
        refreshCart();
    }

    @Override
    public void editOrderCartNumFail() {

    }

    @Override
    public void delOrderCartSuccess(ShopCartInfo shopCartInfo) {
        this.shopCartInfo = shopCartInfo;
        refreshCart();
    }

    @Override
    public void delOrderCartFail() {

    }

    protected List<OrderConfirmReq> getSelectList(){
        List<OrderConfirmReq> orderConfirmReqList = new ArrayList<>();
        // With no cart loaded yet, payViewClick gets an empty list and shows its message.
        if(shopCartInfo == null || shopCartInfo.getMerchants() == null){
            return orderConfirmReqList;
        }
        for(ShopCartInfo.Merchant merchant:shopCartInfo.getMerchants()){
            // The list is built merchant by merchant, then product by product, from checked items
            // only. Each entry carries the quantity as a string.
            for(ShopCartInfo.ProductBean productBean:merchant.getProducts()){
                if(productBean.isChecked()){
                    orderConfirmReqList.add(new OrderConfirmReq(productBean.getProductId(),productBean.getSpecification(),productBean.getNum()+""));
                }
            }
        }
        return orderConfirmReqList;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no refresh event reaches an activity being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }
}
