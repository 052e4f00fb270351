/*
 * Detail screen for one reservable product with a cart bar underneath. It is opened through start
 * or startNew with the product id and name; initWidget reads them, asks the presenter for the
 * product detail and registers on EventBus. getReserveProductDetail fills the views and caches the
 * product and its cart, works out how many of this product are in the cart (goodsNum) and whether
 * settling is enabled. The add button sends the raised quantity through the presenter, and the
 * editReserveCart and cleanShopCar callbacks reload the detail so the cart bar refreshes. Settling
 * posts the cart as a sticky event and opens ShopYourselfActivity or ShopDeliveryfActivity
 * depending on the product's flags, while an OrderPayEvent closes the screen.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.ProductInfoEntity;
import com.alpha.gather.entity.ProductItemsBean;
import com.alpha.gather.entity.ReserveProductListEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.ValueBean;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.contract.MerchantDetailContract;
import com.alpha.gather.mvp.presenter.MerchantDetailPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.ShowImgListAdapter;
import com.alpha.gather.ui.view.ShopCartNewPopupView;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.MoneyUtil;
import com.alpha.gather.utils.ShopCartItemListener;
import com.alpha.gather.utils.TextUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantProInfoActivity extends BaseToolBarActivity implements MerchantDetailContract.View, ShopCartItemListener {
    protected ImageView banner;
    protected TextView nameView;
    protected TextView tvUnit;
    protected TextView tvMoney;
    protected TextView tvPointMoney;
    protected TextView tvOldMoney;
    protected TextView btAdd;
    protected TextView tvInfo;
    protected RecyclerView mRecycle;
    protected TextView tvCarDot;
    protected TextView shopCartMoneyView;
    protected TextView tvXfj;
    protected TextView settleView;
    protected LinearLayout llSettleView;
    protected TextView tvInfoTitle;

    /**
     * Taken from the loaded product, so it stays null until getReserveProductDetail has run once.
     */
    private String merchantId;
    private String productId;
    private String nameTitle;

    /**
     * Quantity of this product in the cart. It starts from the "num" extra, which neither start
     * method here puts, so it is 0 through them, and it is overwritten each time cart data
     * arrives.
     */
    private int goodsNum = 0;

    private ProductInfoEntity productInfoEntity;
    /**
     * Replaced only when a detail response carries cart data; it is the object posted to the
     * checkout screens.
     */
    private ShopCartEntity shopCartEntity;
    /**
     * True only while the cart holds at least one item; settleView does nothing while it is false.
     */
    private boolean isOpenPeiSongType;

    protected MerchantDetailPresenter merchantDetailPresenter;

    /**
     * Non-null while the cart popup is showing; it is cleared when the popup is dismissed so the
     * next tap builds a new one.
     */
    protected ShopCartNewPopupView shopCartPopupView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a context that is not an Activity.
     */
    public static void startNew(Context context, String id, String name) {
        Intent intent = new Intent(context, MerchantProInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, MerchantProInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_pro_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The passed name is only a provisional title; getReserveProductDetail replaces it with
        // the product name.
        nameTitle = getIntent().getStringExtra("name");
        setTitle(nameTitle);
        productId = getIntent().getStringExtra("id");
        goodsNum = getIntent().getIntExtra("num", 0);

        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRecycle.setNestedScrollingEnabled(false);

        merchantDetailPresenter = new MerchantDetailPresenter(this);
        // The request is asynchronous; the views stay empty until the presenter calls
        // getReserveProductDetail.
        merchantDetailPresenter.getReserveProductDetail(productId);

        // Needed for onEvent to receive OrderPayEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    public void settleViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // The count is raised locally and sent as a string, for example 2 becomes "3"; the
                // reload in editReserveCart then resets goodsNum from the server cart.
                goodsNum++;
                merchantDetailPresenter.editReserveCart(merchantId, productId, goodsNum+"");
                break;
            case R.id.llSettleView:
                // A second tap on the cart bar closes an open popup instead of stacking another
                // one.
                if (shopCartPopupView != null && shopCartPopupView.isShow()){
                    shopCartPopupView.dismiss();
                    shopCartPopupView = null;
                    return;
                }

                // The popup is built only when the cart has items; with an empty cart the tap does
                // nothing.
                if (shopCartEntity != null && shopCartEntity.getProductItems() != null && shopCartEntity.getProductItems().size() > 0){
                    shopCartPopupView = new ShopCartNewPopupView(this, merchantId, shopCartEntity, "1");
                    shopCartPopupView.setShopCartItemListener(this);

                    XPopup.Builder builder = new XPopup.Builder(this);
                    // The popup is anchored to the cart bar.
                    builder.atView(llSettleView);
                    builder.setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                            // Clearing the field on dismiss, including dismissals not made by this
                            // class, keeps the isShow check above from acting on a stale popup.
                            shopCartPopupView = null;
                        }
                    });

                    builder.asCustom(shopCartPopupView);
                    shopCartPopupView.show();
                }
                break;
            case R.id.settleView:
                // Settling only proceeds when the last loaded cart had items.
                if (isOpenPeiSongType){
                    if (productInfoEntity != null){
                        // The cart is posted sticky so the next activity can still read it after
                        // it registers; a product with only isReserveFetch set goes straight to
                        // ShopYourselfActivity.
                        if (productInfoEntity.isReserveFetch() && !productInfoEntity.isReserveDelivery()) {
                            if (shopCartEntity != null){
                                EventBus.getDefault().postSticky(shopCartEntity);
                                IntentUtil.redirectToNextActivity(this, ShopYourselfActivity.class);
                            }
                        }
                        // With only isReserveDelivery set, the cart goes straight to
                        // ShopDeliveryfActivity.
                        if (!productInfoEntity.isReserveFetch() && productInfoEntity.isReserveDelivery()) {
                            if (shopCartEntity != null){
                                EventBus.getDefault().postSticky(shopCartEntity);
                                IntentUtil.redirectToNextActivity(this, ShopDeliveryfActivity.class);
                            }
                        }
                        // With both flags the user chooses in a dialog; with neither flag the
                        // click does nothing.
                        if (productInfoEntity.isReserveFetch() && productInfoEntity.isReserveDelivery()){
                            // Any exception here, such as a money string Float.parseFloat cannot
                            // read, is caught and the dialog is then not shown.
                            try {
                                // amount still missing to reach the delivery minimum, empty if already reached
                                String cJs = "";
                                // For example a total of "30" against a minimum of "50" sets cJs
                                // to moneySub("50", "30"), while a total of "60" leaves it empty.
                                if (!(Float.parseFloat(shopCartEntity.getTotalMoney()) >= Float.parseFloat(shopCartEntity.getDeliveryMinOrderMoney()))){
                                    cJs = MoneyUtil.moneySub(shopCartEntity.getDeliveryMinOrderMoney(), shopCartEntity.getTotalMoney());
                                }
                                // The chosen type picks the screen: 1 opens ShopYourselfActivity,
                                // 2 opens ShopDeliveryfActivity, and any other value does nothing.
                                DialogUtils.showSendDialog(this, cJs, type -> {
                                    switch (type){
                                        case 1:
                                            if (shopCartEntity != null){
                                                EventBus.getDefault().postSticky(shopCartEntity);
                                                IntentUtil.redirectToNextActivity(MerchantProInfoActivity.this, ShopYourselfActivity.class);
                                            }
                                            break;
                                        case 2:
                                            if (shopCartEntity != null){
                                                EventBus.getDefault().postSticky(shopCartEntity);
                                                IntentUtil.redirectToNextActivity(MerchantProInfoActivity.this, ShopDeliveryfActivity.class);
                                            }
                                            break;
                                    }
                                });
                            } catch (Exception e){}
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showScan(ScanMerchant merchant) {

    }

    @Override
    public void scanFail() {

    }

    @Override
    public void showMerchantDetail(MerchantDetail detail) {

    }

    @Override
    public void getReserveProductDetail(ProductInfoEntity productInfoEntity) {
        this.productInfoEntity = productInfoEntity;
        // Overrides the provisional title taken from the intent.
        setTitle(productInfoEntity.getProductName());
        merchantId = productInfoEntity.getMerchantId();
        GlideUtil.showImgDef(productInfoEntity.getPic(), R.mipmap.ic_bg_img_square_small, banner);
        nameView.setText(productInfoEntity.getProductName());
        tvUnit.setText(productInfoEntity.getUnit());
        // The large price shows the origin price, split at the dot: if this yields "12.50",
        // tvMoney shows "12" and tvPointMoney ".50".
        String s = TextUtil.douToString(productInfoEntity.getOriginPrice());
        if (!TextUtils.isEmpty(s)){
            String[] split = s.split("\\.");
            if (split.length > 0){
                tvMoney.setText(split[0]);
                tvPointMoney.setText("."+split[1]);
            }
        }

        // When both prices are set and differ, the discounted price is shown, for example origin
        // "20" and price "15" gives "优惠后¥15"; if either is empty the text is left unchanged.
        if (!TextUtils.isEmpty(productInfoEntity.getOriginPrice()) && !TextUtils.isEmpty(productInfoEntity.getPrice())){
            if (!TextUtils.equals(productInfoEntity.getOriginPrice(), productInfoEntity.getPrice())){
                tvOldMoney.setText("优惠后¥"+productInfoEntity.getPrice());
            } else {
                tvOldMoney.setText("");
            }
        }
        // The introduction and its title are shown or hidden together.
        if (!TextUtils.isEmpty(productInfoEntity.getIntroduction())){
            tvInfo.setText(productInfoEntity.getIntroduction());
            tvInfoTitle.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
        } else {
            tvInfoTitle.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
        }

        // Without pictures no new adapter is set, so a list from an earlier load stays.
        if (productInfoEntity.getPics() != null && productInfoEntity.getPics().size() > 0){
            ShowImgListAdapter adapter = new ShowImgListAdapter(productInfoEntity.getPics());
            mRecycle.setAdapter(adapter);
        }

        // Without cart data the cart bar, shopCartEntity and goodsNum keep their previous values.
        if (productInfoEntity.getCartData() != null){
            shopCartEntity = productInfoEntity.getCartData();

            shopCartMoneyView.setText(getString(R.string.money_code)+productInfoEntity.getCartData().getTotalMoney());
            tvXfj.setText(productInfoEntity.getCartData().getDiscountMoney());

            // The badge shows the total item count and is hidden at 0.
            if (productInfoEntity.getCartData().getTotalNum() > 0){
                tvCarDot.setText(productInfoEntity.getCartData().getTotalNum()+"");
                tvCarDot.setVisibility(View.VISIBLE);
            } else {
                tvCarDot.setVisibility(View.GONE);
            }

            if (productInfoEntity.getCartData().getProductItems() != null && productInfoEntity.getCartData().getProductItems().size() > 0){
                settleView.setBackgroundResource(R.drawable.bg_orange_right_big);
                // A non-empty cart enables settling and turns the settle button orange.
                isOpenPeiSongType = true;
                // If no cart item matches productId, goodsNum is reset to 0.
                goodsNum = 0;
                // If several items match productId, the last one's count wins.
                for (int i = 0; i < productInfoEntity.getCartData().getProductItems().size(); i++){
                    if (TextUtils.equals(productId, productInfoEntity.getCartData().getProductItems().get(i).getProductId())){
                        goodsNum = productInfoEntity.getCartData().getProductItems().get(i).getNum();
                    }
                }
            } else {
                settleView.setBackgroundResource(R.drawable.bg_gray_hui_right_big);
                isOpenPeiSongType = false;
                // When the cart has become empty, for example after it was cleared, an open popup
                // is closed.
                if (shopCartPopupView != null){
                    shopCartPopupView.dismiss();
                }
                goodsNum = 0;
            }
        }

        // The cart bar is shown only when the product can be fetched or delivered.
        if (productInfoEntity.isReserveDelivery() || productInfoEntity.isReserveFetch()){
            llSettleView.setVisibility(View.VISIBLE);
        } else {
            llSettleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getReserveProductList(ReserveProductListEntity listEntity) {

    }
    
    /**
     * After a cart edit the detail is reloaded to refresh the cart bar and goodsNum, and a
     * ValueBean is posted for other subscribers.
     */
    @Override
    public void editReserveCart() {
        merchantDetailPresenter.getReserveProductDetail(productId);
        EventBus.getDefault().post(new ValueBean());
    }

    @Override
    public void getReserveCart(ShopCartEntity list) {

    }

    /**
     * Reloading the detail after the cart is cleaned shows the empty cart and resets goodsNum to
     * 0.
     */
    @Override
    public void cleanShopCar() {
        merchantDetailPresenter.getReserveProductDetail(productId);
    }

    @Override
    public void clearReserveCart() {

    }

    @Override
    public void loadFial() {

    }

    //接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event) {
        // Any OrderPayEvent closes this screen; delivery is on the main thread, so finish runs
        // there.
        if (null != event)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initWidget.
        EventBus.getDefault().unregister(this);

        // Every destroy, however the screen was left, posts an ItemEvent with PUSH_ACTIVITY for
        // other subscribers.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
    }
}
