/*
 * A partial-shadow popup for a desk's order cart. It shows the products from a ShopCartEntity
 * given by the caller and lets the user change counts or clear the cart through a DianCanPresenter
 * that reports back to this view. Each edit sends the desk id, product id, specification, new
 * count, and the order number given at construction. When the presenter calls editDeskCart or
 * clearDeskCart, the ShopCartItemListener's cleanShopCar is called if a listener is set; the other
 * contract callbacks are empty.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.entity.DeskOrderEntity;
import com.alpha.gather.entity.ProductItemsBean;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.mvp.contract.DianCanContract;
import com.alpha.gather.mvp.presenter.DianCanPresenter;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.ShopCartItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class ShopDianPopupView extends PartShadowPopupView implements DianCanContract.View {

    private RecyclerView recyclerView;
    private TextView btDelCar;
    private View view;
    private Context      context;
    private String       deskId;
    private String orderNum;
    private ShopCartEntity shopCartEntity;
    private ShopCartAdapter shopCartAdapter;
    /**
     * Holds a DianCanPresenter despite its name; all edit and clear requests go through it.
     */
    private DianCanPresenter merchantDetailPresenter;
    private ShopCartItemListener shopCartItemListener;


    /**
     * deskId is used for both edits and clearing, and orderNum is sent only with edits;
     * shopCartEntity must be non-null for initRecycle.
     */
    public ShopDianPopupView(Context context, String deskId, String orderNum, ShopCartEntity shopCartEntity) {
        super(context);
        this.context         = context;
        this.deskId      = deskId;
        this.orderNum = orderNum;
        this.shopCartEntity = shopCartEntity;
        merchantDetailPresenter = new DianCanPresenter(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        btDelCar = findViewById(R.id.bt_del_car);
        view = findViewById(R.id.view);
        initRecycle();
    }

    protected void initRecycle(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopCartAdapter = new ShopCartAdapter(shopCartEntity.getProductItems());
        recyclerView.setAdapter(shopCartAdapter);
        // The clear request is sent and the popup closes at once; the outcome comes back through
        // clearDeskCart.
        btDelCar.setOnClickListener(v -> {
            merchantDetailPresenter.clearDeskCart(deskId);
            dismiss();
        });
        view.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setShopCartItemListener(ShopCartItemListener listener){
        this.shopCartItemListener = listener;
    }

    @Override
    public void getDeskProductList(DeskInfoEntity deskInfoEntity) {

    }

    @Override
    public void editDeskCart() {
        if (shopCartItemListener != null){
            shopCartItemListener.cleanShopCar();
        }
    }

    @Override
    public void getDeskCart(ShopCartEntity shopCartEntity) {

    }

    @Override
    public void clearDeskCart() {
        if (shopCartItemListener != null){
            shopCartItemListener.cleanShopCar();
        }
    }

    @Override
    public void confirmDeskOrderInfo(DeskOrderEntity deskInfoEntity) {

    }

    @Override
    public void getConfirmDeskOrderInfo(DeskOrderEntity deskInfoEntity) {

    }

    @Override
    public void setSeatNumOfCart() {

    }

    @Override
    public void loadFail() {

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
            ImageView iv_add = helper.getView(R.id.iv_add);
            GlideUtil.showLegueItemImage(item.getPic(),imageView);
            nameView.setText(item.getProductName());
            // The specification is shown in tv_one and also passed with each edit request.
            one.setText(item.getSpecification());

            // A one-element array holds the count so the lambdas can change it; it is rebuilt from
            // item.getNum on every bind.
            final int[] i = {Integer.parseInt(item.getNum() + "")};
            tv_money.setText(item.getOriginPrice());

            // A zero count shows a blank count and hides the minus button, so 0 shows "" with the
            // minus button GONE, and 2 shows "2" with it visible.
            if (item.getNum() > 0){
                iv_reduce.setVisibility(View.VISIBLE);
                tv_nume.setText(item.getNum() + "");
            }else{
                iv_reduce.setVisibility(View.GONE);
                tv_nume.setText("");
            }

            // Adds one, stores it in the item, and sends the new total, so 1 becomes "2".
            iv_add.setOnClickListener(v -> {
                i[0] = i[0] + 1;
                tv_nume.setText((i[0]) + "");
                item.setNum(i[0]);
                iv_reduce.setVisibility(View.VISIBLE);
                merchantDetailPresenter.editDeskCart(deskId,item.getProductId(),item.getSpecification(),(i[0]) + "",orderNum);
            });
            iv_reduce.setOnClickListener(v -> {
                // Taps at zero do nothing, so the count stays non-negative.
                if (i[0] > 0){
                    i[0] = i[0] - 1;
                    tv_nume.setText((i[0]) + "");
                    item.setNum(i[0]);
                    iv_reduce.setVisibility(View.VISIBLE);
                    // On reaching zero the count is blanked, the minus button is hidden, and the
                    // row is removed before the request is sent.
                    if (i[0] == 0){
                        tv_nume.setText("");
                        item.setNum(0);
                        iv_reduce.setVisibility(View.GONE);
                        this.remove(helper.getAdapterPosition());
                    }
                    // One request per decrement, including the last one, which carries "0".
                    merchantDetailPresenter.editDeskCart(deskId,item.getProductId(),item.getSpecification(),(i[0]) + "",orderNum);
                }
            });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_cart_new;
    }


}
