/*
 * A partial-shadow popup that lists the reserve-cart products from a ShopCartEntity handed in by
 * the caller. The user can change quantities or empty the cart, and each change goes to the server
 * through a MerchantDetailPresenter that reports back to this view. Plus and minus taps update the
 * item object and the row text at once, then request editReserveCart with the new count. When the
 * presenter calls editReserveCart or clearReserveCart, the registered ShopCartItemListener gets
 * cleanShopCar and, if from is non-empty, a ValueBean is posted on the default EventBus. The other
 * contract callbacks do nothing here.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.ProductInfoEntity;
import com.alpha.gather.entity.ProductItemsBean;
import com.alpha.gather.entity.ReserveProductListEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.ValueBean;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.contract.MerchantDetailContract;
import com.alpha.gather.mvp.presenter.MerchantDetailPresenter;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.MoneyUtil;
import com.alpha.gather.utils.ShopCartItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartNewPopupView extends PartShadowPopupView implements MerchantDetailContract.View{

    private RecyclerView recyclerView;
    private TextView btDelCar;
    private View view;
    private Context      context;
    private String       merchantId;
    private ShopCartEntity shopCartEntity;
    private ShopCartAdapter shopCartAdapter;
    private MerchantDetailPresenter merchantDetailPresenter;
    private ShopCartItemListener shopCartItemListener;
    /**
     * Only its emptiness matters: when non-empty, successful edits and clears also post a
     * ValueBean event.
     */
    private String from;



    public ShopCartNewPopupView(Context context, String merchantId, ShopCartEntity shopCartEntity,String from) {
        super(context);
        this.context         = context;
        this.merchantId      = merchantId;
        this.shopCartEntity = shopCartEntity;
        this.from = from;
        // The presenter gets this view as its callback target, so server results come back through
        // editReserveCart and clearReserveCart below.
        merchantDetailPresenter = new MerchantDetailPresenter(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        btDelCar = findViewById(R.id.bt_del_car);
        view = findViewById(R.id.view);
        initRecycle();
    }

    /**
     * Needs shopCartEntity to be non-null, since its product items are read here with no check.
     */
    protected void initRecycle(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopCartAdapter = new ShopCartAdapter(shopCartEntity.getProductItems());
        recyclerView.setAdapter(shopCartAdapter);
        // The clear request is sent and the popup closes right away without waiting; the result is
        // delivered later through clearReserveCart.
        btDelCar.setOnClickListener(v -> {
            merchantDetailPresenter.clearReserveCart(merchantId);
            dismiss();
        });
        // Tapping R.id.view only closes the popup and sends nothing.
        view.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * The listener may stay unset; both callbacks check for null before using it.
     */
    public void setShopCartItemListener(ShopCartItemListener listener){
        this.shopCartItemListener = listener;
    }

    @Override
    public void getReserveProductList(ReserveProductListEntity reserveProductListEntity) {

    }

    @Override
    public void getReserveProductDetail(ProductInfoEntity productInfoEntity) {

    }

    /**
     * Called by the presenter after a quantity edit; it sends the same notifications as a clear.
     */
    @Override
    public void editReserveCart() {
        if (shopCartItemListener != null){
            shopCartItemListener.cleanShopCar();
        }
        if (!TextUtils.isEmpty(from)){
            EventBus.getDefault().post(new ValueBean());
        }
    }

    @Override
    public void getReserveCart(ShopCartEntity shopCartEntity) {

    }

    @Override
    public void clearReserveCart() {
        if (shopCartItemListener != null){
            shopCartItemListener.cleanShopCar();
        }
        if (!TextUtils.isEmpty(from)){
            EventBus.getDefault().post(new ValueBean());
        }
    }

    @Override
    public void showMerchantDetail(MerchantDetail merchantDetail) {

    }

    @Override
    public void showScan(ScanMerchant scanMerchant) {

    }

    @Override
    public void loadFial() {

    }

    @Override
    public void scanFail() {

    }

    public class ShopCartAdapter extends BaseQuickAdapter<ProductItemsBean,BaseViewHolder> {

        public ShopCartAdapter(List<ProductItemsBean> data) {
            super(R.layout.layout_shop_cart_item_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductItemsBean item) {
            ImageView imageView = helper.getView(R.id.imageView);
            TextView nameView = helper.getView(R.id.nameView);
            TextView one = helper.getView(R.id.tv_one);
            TextView tv_money = helper.getView(R.id.tv_money);
            TextView tv_zhekou = helper.getView(R.id.tv_zhekou);
            ImageView iv_reduce = helper.getView(R.id.iv_reduce);
            TextView tv_nume = helper.getView(R.id.tv_nume);
            TextView tv_unit = helper.getView(R.id.tv_unit);
            ImageView iv_add = helper.getView(R.id.iv_add);
            GlideUtil.showLegueItemImage(item.getPic(),imageView);
            nameView.setText(item.getProductName());

            // The count is kept in a one-element array so the click lambdas can change it. It
            // starts from the item's num read through a string, so num 3 becomes "3" and then 3.
            // Each bind makes a new array, and the handlers keep item.setNum in step, so a rebound
            // row starts from the latest count.
            final int[] i = {Integer.parseInt(item.getNum() + "")};
            tv_nume.setText(item.getNum() + "");
            // A unit such as "kg" is shown as "/kg"; when the unit is empty, the text is not
            // touched.
            if (!TextUtils.isEmpty(item.getUnit())){
                tv_unit.setText("/"+item.getUnit());
            }
            // The original price is shown as it is, with no currency sign.
            tv_money.setText(item.getOriginPrice());
            // The discount line appears only when both prices are present and differ. It then
            // shows the label followed by MoneyUtil.moneySub of the original price and the price;
            // otherwise the text is cleared.
            if (!TextUtils.isEmpty(item.getOriginPrice()) && !TextUtils.isEmpty(item.getPrice()) && !TextUtils.equals(item.getOriginPrice(),item.getPrice())){
                tv_zhekou.setText("优惠后¥"+MoneyUtil.moneySub(item.getOriginPrice(),item.getPrice()));
            } else {
                tv_zhekou.setText("");
            }

            // Each tap adds one and sends the new total as a string, so a count of 2 sends "3".
            iv_add.setOnClickListener(v -> {
                i[0] = i[0] + 1;
                item.setNum(i[0]);
                tv_nume.setText((i[0]) + "");
                iv_reduce.setVisibility(View.VISIBLE);
                merchantDetailPresenter.editReserveCart(item.getMerchantId(),item.getProductId(),(i[0]) + "");
            });
            iv_reduce.setOnClickListener(v -> {
                // Decrement only above zero, so the count never goes negative.
                if (i[0] > 0){
                    i[0] = i[0] - 1;
                    item.setNum(i[0]);
                    tv_nume.setText((i[0]) + "");
                    iv_reduce.setVisibility(View.VISIBLE);
                    merchantDetailPresenter.editReserveCart(item.getMerchantId(),item.getProductId(),(i[0]) + "");
                }
                // Reaching zero sends "0" once more and removes the row at its current adapter
                // position. Going from 1 to 0 therefore issues two edit requests, both with "0".
                if (i[0] == 0){
                    merchantDetailPresenter.editReserveCart(item.getMerchantId(),item.getProductId(),(0) + "");
                    this.remove(helper.getAdapterPosition());
                }
            });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_cart_new;
    }


}
