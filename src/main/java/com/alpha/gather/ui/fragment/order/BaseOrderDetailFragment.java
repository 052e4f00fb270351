/*
 * Shows one online order's detail: a loading state while an OrderDetailPresenter fetches it, then
 * the order header, address, merchant, first product and a list of value items. The order id comes
 * from a serialized OrderItem in the arguments. The presenter reports back through showOrderDetail
 * or laodOrderDetailFail. Subclasses supply the layout and may extend initWidget.
 */
package com.alpha.gather.ui.fragment.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.OrderDetail;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.order.OrderDetailContract;
import com.alpha.gather.mvp.presenter.order.OrderDetailPresenter;
import com.alpha.gather.ui.adapter.OrderDetailListAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.utils.GlideUtil;
import com.github.nukc.stateview.StateView;

import java.util.List;

public abstract class BaseOrderDetailFragment extends BaseFragment implements OrderDetailContract.View {

    /**
     * Assigned by BaseOrderDetailFragment$$ViewInjector and left package-private so that class can
     * write them.
     */
    TextView orderNumView;
    TextView orderStatusView;
    TextView receiverView;
    TextView phoneView;
    TextView receiveAddressView;
    ImageView storePicView;
    TextView merchantNameView;
    ImageView productImage;
    TextView productNameView;
    TextView unitView;
    TextView productNumView;
    TextView priceView;
    TextView receivePointView;
    RecyclerView recyclerView;

    OrderDetailPresenter presenter;

    OrderDetailListAdapter orderDetailListAdapter;

    OrderItem orderItem;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mStateView = StateView.inject(mRoot);
        mStateView.showLoading();
        presenter = new OrderDetailPresenter(this);
        // Precondition: the arguments must hold a Serializable OrderItem under "ORDER_ITEM".
        // Otherwise getArguments() or orderItem is null and a NullPointerException follows.
        orderItem = (OrderItem) getArguments().getSerializable("ORDER_ITEM");
        presenter.getOnlineOrderDetail(orderItem.getId());
    }

    @Override
    public void showOrderDetail(OrderDetail orderItem) {
        mStateView.showContent();
        // The parameter hides the orderItem field, so the views are filled from the fetched
        // OrderDetail, not from the argument.
        initTopView(orderItem);
        initListView(orderItem.getDetail());
    }

    @Override
    public void laodOrderDetailFail() {
        // A failed load ends in the empty state; nothing here retries the request.
        mStateView.showEmpty();
    }

    private void initTopView(OrderDetail orderItem) {
        orderNumView.setText(orderItem.getOrderNum());
        orderStatusView.setText(orderItem.getOrderTypeName());

        OrderDetail.AddressBean addressBean = orderItem.getAddress();
        receiverView.setText(addressBean.getName());
        phoneView.setText(addressBean.getPhoneNum());
        receiveAddressView.setText(addressBean.getAddressDetail());

        merchantNameView.setText(orderItem.getMerchantName());
        GlideUtil.showImgDef(orderItem.getPic(), R.mipmap.ic_bg_img_square_small, storePicView);

        // Only the first product is shown, and an empty product list makes get(0) throw
        // IndexOutOfBoundsException. A quantity of 3 and a price of 12.5 render as "x3" and
        // "¥12.5".
        OrderDetail.ProductListBean product = orderItem.getProductList().get(0);
        GlideUtil.showImgDef(product.getPic(), R.mipmap.ic_bg_img_square_small, productImage);
        productNameView.setText(product.getProductName());
        unitView.setText(product.getSpecification());
        productNumView.setText("x" + product.getNum());
        priceView.setText("¥" + product.getPrice());
        receivePointView.setText(product.getReceivePoint());
    }

    private void initListView(List<ValueItem> detaile) {
        orderDetailListAdapter = new OrderDetailListAdapter(detaile);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the RecyclerView size itself to all its items. With nested scrolling
        // off, it does not scroll apart from its parent.
        manager.setAutoMeasureEnabled(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(orderDetailListAdapter);
    }

}
