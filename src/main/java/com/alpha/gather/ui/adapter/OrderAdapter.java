/*
 * Fills order cards in a list through the multi-item adapter, which picks each row's layout from
 * the OrderItem's item type. The constructor maps types 1 to 8 onto layouts, with types 5 through
 * 8 sharing one layout. convert first writes the fields every card shares through renderCommon. It
 * then branches on the item's logistics type string to register a click listener on the one button
 * that status offers, so taps come back through the library's child-click callback.
 */
package com.alpha.gather.ui.adapter;

import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> {
   public   OrderAdapter(List<OrderItem> data) {
        super(data);
        // renderCommon runs for every row whatever its type, so each layout registered here is
        // looked up for the same shared view ids.
        addItemType(1, R.layout.item_order_wait_payment);
        addItemType(2, R.layout.item_order_wait_deliver_goods);
        addItemType(3, R.layout.item_order_wait_receive_goods);
        addItemType(4, R.layout.item_order_wait_evaluate);
        addItemType(5, R.layout.item_order_other_status);
        addItemType(6, R.layout.item_order_other_status);
        addItemType(7, R.layout.item_order_other_status);
        addItemType(8, R.layout.item_order_other_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        renderCommon(helper,item);
        // The comparison calls equals on the item's value, so a null logistics type throws here.
        // FINISHED, CANCELED, the two return statuses and any unmatched string get only the shared
        // fields.
        if(item.getLogisticsType().equals("NO_PAID")){
            renderWaitPayment(helper,item);
        }else if(item.getLogisticsType().equals("NO_DELIVERED")){
            // This registers the same cancelOrderView id as NO_PAID, so the view id alone does not
            // tell a waiting-payment cancel from a waiting-delivery one.
            helper.addOnClickListener(R.id.cancelOrderView);
        }else if(item.getLogisticsType().equals("NO_RECEIPT")){
            helper.addOnClickListener(R.id.returnGoodsView);
        }else if(item.getLogisticsType().equals("NO_COMMENT")){
            helper.addOnClickListener(R.id.goEvaluateView);
        }else if(item.getLogisticsType().equals("FINISHED")){

        }else if(item.getLogisticsType().equals("CANCELED")){

        } else if(item.getLogisticsType().equals("NO_CONFIRM_RETURN")){

        }else if(item.getLogisticsType().equals("CONFIRM_RETURN")){

        }
    }

    /**
     * Only the first entry of the product list is drawn, so an empty list makes get(0) throw
     * IndexOutOfBoundsException. Totals are joined into fixed labels; for example, a product total
     * of 3 gives 共3件商品.
     */
    protected void renderCommon(BaseViewHolder helper, OrderItem item){
        ImageView storePicView= helper.getView(R.id.storePicView);
        GlideUtil.showImgDef(item.getPic(),R.mipmap.ic_bg_img_square_small,storePicView);
        helper.setText(R.id.merchantNameView,item.getMerchantName());
        helper.setText(R.id.statusView,item.getOrderTypeName());
        ValueItem valueItem=item.getProductList().get(0);
        ImageView goodImageView   =helper.getView(R.id.goodView);
        // For product entries the key is passed to the image loader and the value is shown as the
        // product name.
        GlideUtil.showImgDef(valueItem.getKey(),R.mipmap.ic_bg_img_square_small,goodImageView);
        helper.setText(R.id.goodNameView,valueItem.getValue());
        helper.setText(R.id.productNumView,"共"+item.getProductTotal()+"件商品");
        helper.setText(R.id.integralView,"红包"+item.getReceivePoint());
        helper.setText(R.id.payNumView,"需付款¥ "+item.getTotalMoney());
    }

    /**
     * Only the cancel button is wired for an unpaid order.
     */
    protected void renderWaitPayment(BaseViewHolder helper, OrderItem item){
        helper.addOnClickListener(R.id.cancelOrderView);
    }

}
