/*
 * Shows a list of mall orders as a sectioned list. Each order is one section: a header with order
 * number, status name and merchant, one content row per product, and a footer of action buttons.
 * The sectioned base class asks for section and item counts and calls the create and bind hooks
 * below; the order list is read at bind and click time. Header taps and product taps both go to
 * the header listener. Each footer button goes to the footer listener along with the tapped view.
 * Listeners are set after construction, and a tap with no listener set does nothing.
 */
package com.alpha.gather.ui.adapter.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.mall.MallOrderItem;
import com.alpha.gather.ui.adapter.base.CollectUtils;
import com.alpha.gather.ui.adapter.base.SectionedRecyclerViewAdapter;
import com.alpha.gather.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MallOrderAdapter extends SectionedRecyclerViewAdapter<MallOrderAdapter.HeaderHolder, MallOrderAdapter.ContentHolder, MallOrderAdapter.FooterHolder> {

    /**
     * Kept from the constructor; the inflater below is built from it once, so every create hook
     * reuses one LayoutInflater.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The constructor swaps this empty list for the caller's list by plain assignment. The adapter
     * therefore reads that same list object, and section indexes are indexes into it.
     */
    List<MallOrderItem> list = new ArrayList<>();
    /**
     * The header and footer listeners start null and are checked at tap time, not bind time. A
     * listener set after rows are bound still receives their taps.
     */
    HeaderSectionClick headerSectionClick;
    ItemSectionClick itemSectionClick;
    FooterSectionClick footerSectionClick;

    public MallOrderAdapter(Context context, List<MallOrderItem> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list = data;
    }


    @Override
    protected int getSectionCount() {
        // When CollectUtils.isEmpty reports the list empty there are no sections; otherwise there
        // is one section per order.
        return CollectUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // An order whose product list is empty still forms a section, with a header and a footer
        // but zero content rows.
        return CollectUtils.isEmpty(list.get(section).getProducts()) ? 0 : list.get(section).getProducts().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every order gets a footer, even one whose status shows no buttons; initStatusView then
        // hides the footer row inside it.
        return true;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the view the right layout params
        // but leaves attaching to the RecyclerView.
        View view = mInflater.inflate(R.layout.header_my_order, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    protected FooterHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.footer_my_order, parent, false);
        return new FooterHolder(view);
    }

    @Override
    protected ContentHolder onCreateItemViewHolder(ViewGroup parent, final int itemType) {
        // itemType is not consulted, so every product row uses content_my_order, the layout
        // OrderItemAdapter also uses.
        View view = mInflater.inflate(R.layout.content_my_order, parent, false);
        return new ContentHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, final int section) {
        final MallOrderItem item = list.get(section);
        holder.orderNumView.setText("订单号："+item.getOrderNum());
        holder.statusNameView.setText(item.getOrderTypeName());
        holder.storeNameView.setText(item.getMerchantName());
        // The listener captures only the section index and reads list.get(section) when tapped, so
        // it reports whatever order sits at that index at that moment.
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(headerSectionClick != null){
                    headerSectionClick.onSectionHeadClick(section, list.get(section));
                }
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(FooterHolder holder, final int section) {
        MallOrderItem item = list.get(section);
        // Status is applied before the listeners are attached. Buttons hidden for this status
        // still get a listener, but a GONE view cannot be tapped.
        holder.initStatusView(item.getOrderType());
        // All six buttons go through one footer callback, and the listener tells them apart by the
        // view it receives. Unlike the header, the order passed here is the object captured at
        // bind time.
        initClick(section, item, holder.payView);
        initClick(section, item, holder.cancelOrderView);
        initClick(section, item, holder.confirmReceiveView);
        initClick(section, item, holder.evaluateView);
        initClick(section, item, holder.barterMailBackView);
        initClick(section, item, holder.returnMailBackView);

    }

    @Override
    protected void onBindItemViewHolder(ContentHolder holder, final int section, int position) {
        // position is the product's index within this order's product list, not a position in the
        // whole adapter.
        MallOrderItem.ProductBean bean = list.get(section).getProducts().get(position);
        GlideUtil.showImgDef(bean.getPic(), R.mipmap.img_small_xlj, holder.imgView);
        holder.productNameView.setText(bean.getProductName());
        holder.specsView.setText("规格"+bean.getSpecification());
        holder.numView.setText("X"+bean.getNum());
        holder.priceView.setText("\u00A5"+bean.getPrice());
        // Tapping a product behaves like tapping its section header
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(headerSectionClick != null){
                    headerSectionClick.onSectionHeadClick(section, list.get(section));
                }
            }
        });
    }

    /**
     * setOnClickListener replaces any listener left from an earlier bind, so a recycled footer
     * button only reports the order it was last bound to.
     */
    public void initClick(final int section, final MallOrderItem mallOrderItem, View view){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(footerSectionClick != null){
                    footerSectionClick.onSectionFooterClick(section, mallOrderItem, v);
                }
            }
        });
    }

    public void setHeaderSectionClick(HeaderSectionClick click){
        headerSectionClick = click;
    }

    public void setItemSectionClick(ItemSectionClick click){
        itemSectionClick = click;
    }

    public void setFooterSectionClick(FooterSectionClick click){
        footerSectionClick = click;
    }

    /**
     * Fired for a tap on an order header or on any of that order's product rows.
     */
    public interface HeaderSectionClick{
        void onSectionHeadClick(int section, MallOrderItem item);
    }

    public interface ItemSectionClick{
        void onSectionItemClick(int section, int pos, Object itemInfo);
    }

    /**
     * The view argument is the tapped footer button, such as payView or cancelOrderView, so one
     * handler can branch on its id.
     */
    public interface FooterSectionClick{
        void onSectionFooterClick(int section, MallOrderItem item, View view);
    }


    /**
     * Looks up the header's children once when the holder is created, so each bind only sets text
     * and a listener.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        View mainView;
        TextView orderNumView;
        TextView statusNameView;
        TextView storeNameView;

        public HeaderHolder(View view) {
            super(view);
            initView();
        }

        private void initView() {
            mainView = itemView.findViewById(R.id.mainView);
            orderNumView = (TextView)itemView.findViewById(R.id.orderNumView);
            statusNameView = (TextView)itemView.findViewById(R.id.statusNameView);
            storeNameView = (TextView)itemView.findViewById(R.id.storeNameView);
        }
    }

    /**
     * Caches the product row's children at creation. mainView is the tap target for the whole row.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {

        View mainView;
        ImageView imgView;
        TextView priceView;
        TextView specsView;
        TextView numView;
        TextView productNameView;

        public ContentHolder(View view) {
            super(view);
            initView();
        }

        private void initView() {
            mainView = itemView.findViewById(R.id.mainView);
            imgView = (ImageView)itemView.findViewById(R.id.imgView);
            productNameView = (TextView)itemView.findViewById(R.id.productNameView);
            specsView = (TextView)itemView.findViewById(R.id.specsView);
            numView = (TextView)itemView.findViewById(R.id.numView);
            priceView = (TextView)itemView.findViewById(R.id.priceView);
        }
    }

    /**
     * Holds the action row and its six buttons, whose visibility initStatusView sets from the
     * order type on every bind.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {

        LinearLayout llFootView;
        TextView returnMailBackView;
        TextView evaluateView;
        TextView confirmReceiveView;
        TextView cancelOrderView;
        TextView payView;
        TextView barterMailBackView;
        public FooterHolder(View view) {
            super(view);
            initView();
        }

        public void initStatusView(String orderType) {
            // Everything is hidden first because holders are recycled. Without this, a footer last
            // bound to an unpaid order would keep its pay button when rebound to a received one.
            initGoneAll();
            // For example, NO_PAID shows the row with pay and cancel, and NO_RECEIPT shows the row
            // with only confirm-receipt. FINISHED and any type not listed leave the row hidden, as
            // initGoneAll set it.
            switch (orderType){
                case "NO_PAID":
                    llFootView.setVisibility(View.VISIBLE);
                    payView.setVisibility(View.VISIBLE);
                    cancelOrderView.setVisibility(View.VISIBLE);
                    break;
                case "NO_DELIVERED":
                    llFootView.setVisibility(View.VISIBLE);
                    cancelOrderView.setVisibility(View.VISIBLE);
                    break;
                case "NO_RECEIPT":
                    llFootView.setVisibility(View.VISIBLE);
                    confirmReceiveView.setVisibility(View.VISIBLE);
                    break;
                case "NO_CHANGE":
                    llFootView.setVisibility(View.VISIBLE);
                    barterMailBackView.setVisibility(View.VISIBLE);
                    break;
                case "NO_RETURN":
                    llFootView.setVisibility(View.VISIBLE);
                    returnMailBackView.setVisibility(View.VISIBLE);
                    break;
                case "NO_COMMENT":
                    llFootView.setVisibility(View.VISIBLE);
                    evaluateView.setVisibility(View.VISIBLE);
                    break;
                case "FINISHED":
                    llFootView.setVisibility(View.GONE);
                    break;
                default: break;

            }
        }



        /**
         * Sets the action row and all six buttons to GONE, the base state every status case builds
         * on.
         */
        protected void initGoneAll() {
            llFootView.setVisibility(View.GONE);
            returnMailBackView.setVisibility(View.GONE);
            evaluateView.setVisibility(View.GONE);
            confirmReceiveView.setVisibility(View.GONE);
            cancelOrderView.setVisibility(View.GONE);
            payView.setVisibility(View.GONE);
            barterMailBackView.setVisibility(View.GONE);
        }

        private void initView() {
            llFootView = (LinearLayout)itemView.findViewById(R.id.llFootView);
            returnMailBackView = (TextView)itemView.findViewById(R.id.returnMailBackView);
            evaluateView = (TextView)itemView.findViewById(R.id.evaluateView);
            confirmReceiveView = (TextView)itemView.findViewById(R.id.confirmReceiveView);
            cancelOrderView = (TextView)itemView.findViewById(R.id.cancelOrderView);
            payView = (TextView)itemView.findViewById(R.id.payView);
            barterMailBackView = (TextView)itemView.findViewById(R.id.barterMailBackView);
        }
    }
}
