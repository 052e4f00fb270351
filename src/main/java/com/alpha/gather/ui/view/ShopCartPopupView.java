/*
 * A partial-shadow popup that loads a merchant's reserve cart from the server when it is created
 * and shows each product with an AmountView for its quantity. onCreate installs an empty adapter
 * and then asks ReserveCartPresenter for the cart; getReserveCartSuccess fills the adapter with
 * the returned items. A quantity change travels from the row's AmountView, through the adapter's
 * MyOnAmountChangeListener, to onAmountChangeListener here. That listener updates the item, sends
 * the amount through the caller's RestaurantListPresenter, and passes the item on to
 * ShopCartItemListener if one is set.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.entity.dish.ReserveCartResponse;
import com.alpha.gather.entity.dish.ShopCartItem;
import com.alpha.gather.mvp.contract.dish.ReserveCartContract;
import com.alpha.gather.mvp.presenter.dish.ReserveCartPresenter;
import com.alpha.gather.mvp.presenter.dish.RestaurantListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class ShopCartPopupView extends PartShadowPopupView implements ReserveCartContract.View{
    Context context;
    RecyclerView recyclerView;
    ShopCartAdapter shopCartAdapter;
    ReserveCartPresenter reserveCartPresenter;
    String merchantId;
    RestaurantListPresenter restaurantListPresenter;
    /**
     * Looks up the item by the position captured at bind time. For example, amount 4 at position 1
     * sets item 1's num to 4 and sends 4 for that product id under this popup's merchantId.
     */
    MyOnAmountChangeListener onAmountChangeListener = new MyOnAmountChangeListener() {
        @Override
        public void onAmountChange(View view, int position, int amount) {
            ShopCartItem shopCartItem = shopCartAdapter.getItem(position);
            shopCartItem.setNum(amount);
            restaurantListPresenter.editReserveCart(merchantId,shopCartItem.getProductId(),amount);
            if (shopCartItemListener != null){
                shopCartItemListener.shopCartItemCall(shopCartItem);
            }
        }
    };
    ShopCartItemListener shopCartItemListener;

    /**
     * The caller must supply a non-null restaurantListPresenter, since every amount change uses it
     * with no check.
     */
    public ShopCartPopupView(Context context, String merchantId, RestaurantListPresenter restaurantListPresenter) {
        super(context);
        this.context         = context;
        this.merchantId = merchantId;
        reserveCartPresenter = new ReserveCartPresenter(this);
        this.restaurantListPresenter = restaurantListPresenter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        initRecycle();
        // The request goes out after initRecycle, so the adapter already exists when
        // getReserveCartSuccess calls setNewData.
        reserveCartPresenter.getReserveCart(merchantId);
    }

    protected void initRecycle(){
        shopCartAdapter = new ShopCartAdapter(new ArrayList<>(),onAmountChangeListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(shopCartAdapter);
    }

    public void setShopCartItemListener(ShopCartItemListener shopCartItemListener) {
        this.shopCartItemListener = shopCartItemListener;
    }

    @Override
    public void getReserveCartSuccess(ReserveCartResponse reserveCartResponse) {
        List<ShopCartItem> productItems = reserveCartResponse.getProductItems();
        // A null item list leaves the current rows as they were.
        if (productItems != null){
            shopCartAdapter.setNewData(productItems);
        }
    }

    @Override
    public void getReserveCartFail() {

    }

    @Override
    public void getReserveCartIntercept() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_cart;
    }

    /**
     * Told about each changed item after the new amount has been stored and sent.
     */
    public interface ShopCartItemListener{
        void shopCartItemCall(ShopCartItem shopCartItem);
    }

    public static class ShopCartAdapter extends BaseQuickAdapter<ShopCartItem,BaseViewHolder> {
        MyOnAmountChangeListener onAmountChangeListener;

        public ShopCartAdapter(List<ShopCartItem> data,MyOnAmountChangeListener onAmountChangeListener) {
            super(R.layout.layout_shop_cart_item, data);
            this.onAmountChangeListener = onAmountChangeListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartItem item) {
            // The position is read once per bind, and the AmountView callback reports this stored
            // value later.
            final int position = helper.getAdapterPosition();
            helper.setText(R.id.productNameView,item.getProductName());
            helper.setText(R.id.priceView,"¥"+item.getPrice());

            AmountView amountView = helper.getView(R.id.amount_view);
            // The amount is set before the change listener is attached, which is a new one for
            // each bind.
            amountView.setAmount(item.getNum());
            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    if (onAmountChangeListener != null){
                        onAmountChangeListener.onAmountChange(view,position,amount);
                    }
                }
            });


        }
    }

    public interface MyOnAmountChangeListener{
        void onAmountChange(View view, int position, int amount);
    }



}
