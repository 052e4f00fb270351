/*
 * Shows one product fetched by id and lets the user favourite it, open its store, or pick a
 * specification and quantity before going to order confirmation. initWidget reads the id extra and
 * asks ProductDetailPresenter for the product. The presenter answers through showProduct or
 * showFail, and showProduct keeps the result in productItem, which the click handlers check before
 * acting. Favouriting goes through AddCollectPresenter, whose favorite or favoriteFail callback
 * updates the local flag and the star. The specification sheet is rebuilt on every purchase or
 * specs click and sends a one-item OrderConfirmItem list to OrderConfirmActivity.
 */
package com.alpha.gather.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.OrderConfirmItem;
import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.AddCollectContract;
import com.alpha.gather.mvp.contract.ProductDetailContract;
import com.alpha.gather.mvp.presenter.ProductDetailPresenter;
import com.alpha.gather.mvp.presenter.collection.AddCollectPresenter;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.order.OrderConfirmActivity;
import com.alpha.gather.ui.adapter.choice.SpecsChoiceAdapter;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity.GlideImageLoader;
import com.alpha.gather.ui.view.AmountView;
import com.alpha.gather.ui.view.dialog.BottomDialog;
import com.alpha.gather.utils.DisplayUtils;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;
import com.zk.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情
 */

public class ProductDetailActivity extends BaseActivity implements OnBannerListener, ProductDetailContract.View, AddCollectContract.View {


    /**
     * ProductDetailActivity$$ViewInjector sets these view fields, which is why they are
     * package-private; they stay null until it runs.
     */
    View backView;

    LinearLayout containerView;
    View storeView;
    View purchaseView;
    Banner mBanner;
    TextView productNameView;
    TextView labelsView;
    TextView priceView;
    TextView salesNumView;
    TextView integralView;
    TextView scoreView;
    TextView addressView;
    TextView deliverTimeView;
    TextView baozhangView;
    LinearLayout typesContainerView;
    View selectSpecsView;
    ImageView shareView;
    ImageView starView;

    ProductDetailPresenter productDetailPresenter;
    AddCollectPresenter addCollectPresenter;

    /**
     * Holds the product id from the launching intent. initWidget overwrites the empty default, and
     * the field becomes null if the extra is absent.
     */
    String id = "";
    /**
     * Last product passed to showProduct. It is null until a successful load, and while it is null
     * the click handlers show an error message instead of acting.
     */
    ProductItem productItem;

    /**
     * Both launchers put the product id under the "id" extra, which initWidget reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows this to be started from a context that is not an activity.
     */
    public static void startNew(Context context, String id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    /**
     * The loading state is shown before the request starts; showProduct or showFail later replaces
     * it with content or the empty state.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        mStateView = findViewById(R.id.stateView);
        productDetailPresenter = new ProductDetailPresenter(this);
        addCollectPresenter = new AddCollectPresenter(this);
        id = getIntent().getStringExtra("id");
        mStateView.showLoading();
        productDetailPresenter.getProductDetail(id);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-scroll runs only while the activity is visible and is paired with stopAutoPlay in
        // onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }


    public void backClick() {
        finish();
    }

    /**
     * Sends the add-favourite request with the product type string, and shows a waiting dialog
     * that favorite or favoriteFail closes.
     */
    public void starViewClick() {
        if (productItem == null) {
            App.getContext().showMessage("加载出错");
            return;
        }
        showWaitingDialog("加载中...", false);
        addCollectPresenter.addFavorite(productItem.getId(), "ONLINE_MERCHANT_GOOD");
    }

    public void gotoStore() {
        // Needs a loaded product with a non-empty merchant id; otherwise only an error message is
        // shown.
        if (productItem == null || TextUtils.isEmpty(productItem.getMerchantId())) {
            App.getContext().showMessage("加载店铺数据出错");
            return;
        }
        StoredetailsActivity.start(this, productItem.getMerchantId());
    }

    public void purchaseClick() {
        // Buying and choosing a specification open the same sheet.
        selectSpecs();
    }


    //初始化轮播图
    private void initBanner(List<String> images) {
        // A null picture list is replaced with an empty one so the banner always receives a list.
        if (images == null)
            images = new ArrayList<>();
        // 设置图片集合
        mBanner.setImages(images);
        mBanner.setBannerStyle(2);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(this);
        // 开始
        mBanner.start();
    }

    public void selectSpecsClick() {
        selectSpecs();
    }

    /**
     * 选择规格
     */
    Dialog dialog;
    /**
     * dialog, dialogView and mAmountView hold the sheet shown most recently. Each call to
     * selectSpecs replaces all three, and onDestroy dismisses the dialog if it is still showing.
     */
    View dialogView;

    AmountView mAmountView;

    private void selectSpecs() {
        // Stops when checkUserLogin returns false or when the product has no specifications; the
        // second check guarantees that list.get(0) below finds an element.
        if (!App.getContext().checkUserLogin(this))
            return;
        if (productItem == null || productItem.getSpecification() == null || productItem.getSpecification().size() == 0) {
            App.getContext().showMessage("规格数据为空");
            return;
        }
        final List<ProductItem.KeyValue> list = productItem.getSpecification();

        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_mall_select, null);
        final TextView totalPriceView = dialogView.findViewById(R.id.totalPriceView);
        ImageView commodityImgView = dialogView.findViewById(R.id.commodityImg);
        GlideUtil.showLegueItemImage(productItem.getPic(), commodityImgView);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);


        // The specifications appear in a three-column grid. The adapter keeps the selected index
        // that the confirm button reads.
        final SpecsChoiceAdapter specsChoiceAdapter = new SpecsChoiceAdapter(list);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(specsChoiceAdapter);

        specsChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the option that is already selected does nothing. Tapping another option
                // selects it and shows its value, prefixed with ¥, as the total.
                if (position == specsChoiceAdapter.getSelected())
                    return;
                specsChoiceAdapter.setSelection(position);
                ProductItem.KeyValue keyValue = specsChoiceAdapter.getItem(position);
                totalPriceView.setText(initPrice("¥" + keyValue.getValue()));
            }
        });
        // The first option is preselected, so confirming without a tap uses index 0, and its price
        // is shown at once.
        specsChoiceAdapter.setSelection(0);
        totalPriceView.setText(initPrice("¥" + list.get(0).getValue()));

        mAmountView = dialogView.findViewById(R.id.amount_view);
        mAmountView.setGoods_storage(1000);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {

            }
        });
        dialogView.findViewById(R.id.confirmView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read when confirm is clicked, so it reflects the last tap. The
                // order uses the option's key as the specification, its point and its value as the
                // price, plus the quantity as a string.
                ProductItem.KeyValue keyValue = list.get(specsChoiceAdapter.getSelected());
                OrderConfirmItem orderConfirmItem = new OrderConfirmItem();
                orderConfirmItem.setMerchantName(productItem.getMerchantName());
                orderConfirmItem.setPic(productItem.getPic());
                orderConfirmItem.setProductPic(productItem.getPic());
                orderConfirmItem.setProductId(productItem.getId());
                orderConfirmItem.setProductName(productItem.getProductName());
                orderConfirmItem.setNum(mAmountView.getAmount() + "");
                orderConfirmItem.setSpecification(keyValue.getKey());
                orderConfirmItem.setPoint(keyValue.getPoint());
                orderConfirmItem.setPrice(keyValue.getValue());
                // This new local list hides the specification list; only this one-item list is
                // passed to OrderConfirmActivity.
                List<OrderConfirmItem> list = new ArrayList<OrderConfirmItem>();
                list.add(orderConfirmItem);
                OrderConfirmActivity.start(ProductDetailActivity.this, list);

                // Closes the sheet after confirmation starts; the checks skip a sheet that is
                // already closed.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

            }
        });
        // The returned dialog is kept so the confirm button and onDestroy can dismiss it.
        dialog = BottomDialog.showBottomDialog(this, dialogView);

    }

    /**
     * 价格转换
     *
     * @param value ¥
     */
    protected SpannableString initPrice(String value) {
        // Sets the text from the first dot to the end at 19 dp. For "¥12.50" the dot is at index
        // 3, so characters 3 to 6 (".50") get the span; a value without a dot is returned
        // unstyled.
        int index = value.indexOf(".");
        SpannableString spannableString = new SpannableString(value);
        if (index != -1)
            spannableString.setSpan(new AbsoluteSizeSpan(19, true), index, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Banner taps are ignored.
     */
    @Override
    public void OnBannerClick(int position) {
    }


    @Override
    public void showProduct(ProductItem product) {
        // The product is stored even when it is null, so after a failed load the click handlers
        // keep reporting errors.
        productItem = product;
        if (product != null) {
            starView.setSelected(productItem.isFavorite());
            mStateView.showContent();
            initBanner(product.getPics());
            productNameView.setText(product.getProductName());
            String minPrice = product.getMinPrice();
            String maxPrice = product.getMaxPrice();
            // Shows "min-max" when both prices exist, otherwise whichever one exists, otherwise
            // empty text. For min 10 and max 25 the result is "10-25".
            if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice))
                priceView.setText(minPrice + "-" + maxPrice);
            else if (!TextUtils.isEmpty(minPrice))
                priceView.setText(minPrice);
            else if (!TextUtils.isEmpty(maxPrice))
                priceView.setText(maxPrice);
            else
                priceView.setText("");

            salesNumView.setText("销量" + product.getSalesVolume());
            integralView.setText(product.getPointRate());
            scoreView.setText("评分" + product.getScore());
            addressView.setText(product.getMerchantAddress());
            deliverTimeView.setText(product.getDeliverTime());
            if (!TextUtils.isEmpty(productItem.getGuarantee()))
                baozhangView.setText(productItem.getGuarantee());
            else
                baozhangView.setText("");
            // Labels are built last, from the productItem assigned above.
            addTypeLabel();
        } else {
            mStateView.showEmpty();
        }
    }

    private void addTypeLabel() {
        // Old tags are cleared first so that a repeated showProduct does not add duplicates. Each
        // label then becomes a centred 10sp tag with a 10dp right margin, added in list order.
        typesContainerView.removeAllViews();
        List<String> labels = productItem.getLabels();
        Resources resources = typesContainerView.getContext().getResources();
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                TextView textView = new TextView(typesContainerView.getContext());
                textView.setText(labels.get(i));
                textView.setTextSize(10);
                textView.setTextColor(typesContainerView.getContext().getResources().getColor(R.color.color_50DCDC));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(resources.getDrawable(R.mipmap.bg_shop_tag));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(10), 0);
                textView.setLayoutParams(layoutParams);
                typesContainerView.addView(textView);
            }
        }

    }

    @Override
    public void showFail() {
        // A failed load shows the same empty state as a null product.
        mStateView.showEmpty();
    }

    @Override
    public void favorite(ValueItem valueItem) {
        closeWaitingDialog();
        // The local favourite flag is flipped rather than read from the response. The star is then
        // updated and valueItem's value is shown as the message.
        productItem.setFavorite(!productItem.isFavorite());
        starView.setSelected(productItem.isFavorite());
        App.getContext().showMessage(valueItem.getValue());
    }

    @Override
    public void favoriteFail() {
        closeWaitingDialog();
        // The flag is not changed on failure, so it still shows whether the user was removing or
        // adding the favourite, and that chooses the message.
        if (productItem.isFavorite())
            App.getContext().showMessage("取消收藏失败");
        else
            App.getContext().showMessage("收藏失败");
    }

    @Override
    protected void onDestroy() {
        // Posts a PUSH_ACTIVITY ItemEvent on the default EventBus before teardown, then destroys
        // the detail presenter and dismisses any open sheet.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
        if (productDetailPresenter != null) {
            productDetailPresenter.destroy();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
