/*
 * Shows products grouped by merchant as a sectioned list. Each MallStoreIt is a section whose
 * header shows the merchant name, followed by one row per product and a fixed footer layout. The
 * sectioned base class asks for counts and calls the create and bind hooks below, reading the
 * caller's store list at bind time. Product rows show picture, name, specification, quantity and
 * price in the same format as MallOrderAdapter. Each store's first product row hides its divider.
 */
package com.alpha.gather.ui.adapter.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.mall.MallProductIt;
import com.alpha.gather.entity.mall.MallStoreIt;
import com.alpha.gather.ui.adapter.base.CollectUtils;
import com.alpha.gather.ui.adapter.base.SectionedRecyclerViewAdapter;
import com.alpha.gather.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The footer type parameter is plain RecyclerView.ViewHolder, which the static FooterHolder below
 * satisfies while binding nothing.
 */
public class OrderConfirmSectionAdapter extends SectionedRecyclerViewAdapter<OrderConfirmSectionAdapter.HeaderHolder, OrderConfirmSectionAdapter.ContentHolder, RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Replaced in the constructor by the caller's list through plain assignment, so the adapter
     * reads that list object, and section indexes point into it.
     */
    List<MallStoreIt> list = new ArrayList<>();
    HeaderSectionClick headerSectionClick;
    ItemSectionClick itemSectionClick;

    public OrderConfirmSectionAdapter(Context context, List<MallStoreIt> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list = data;
    }


    @Override
    protected int getSectionCount() {
        // When CollectUtils.isEmpty reports the list empty there are no sections; otherwise there
        // is one per store.
        return CollectUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A store with an empty product list still gets its header and footer, just with no
        // product rows between them.
        return CollectUtils.isEmpty(list.get(section).getProducts()) ? 0 : list.get(section).getProducts().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every store gets the footer layout, whatever its product count.
        return true;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.header_order_confirm, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.footer_order_confirm, parent, false);
        // The footer layout is shown exactly as inflated; no child views are looked up.
        return new FooterHolder(view);
    }

    @Override
    protected ContentHolder onCreateItemViewHolder(ViewGroup parent, final int itemType) {
        View view = mInflater.inflate(R.layout.content_order_confirm, parent, false);
        return new ContentHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, final int section) {
        final MallStoreIt item = list.get(section);
        holder.titleView.setText(item.getMerchantName());
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(ContentHolder holder, final int section, int position) {
        // position is the index within this store's product list, which is why the divider check
        // below compares it with 0.
        MallProductIt bean = list.get(section).getProducts().get(position);
        GlideUtil.showImgDef(bean.getPic(), R.mipmap.img_small_xlj, holder.imgView);
        holder.productNameView.setText(bean.getProductName());
        holder.specsView.setText("规格"+bean.getSpecification());
        holder.numView.setText("X"+bean.getNum());
        holder.priceView.setText("\u00A5"+bean.getPrice());
        // With three products in a store, row 0 hides its divider and rows 1 and 2 show theirs, so
        // lines appear only between products of one store. INVISIBLE keeps every row the same
        // height. The else branch restores the line on a recycled row that was last bound as a
        // first product.
        if(position == 0){
            holder.lineView.setVisibility(View.INVISIBLE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    public void setHeaderSectionClick(HeaderSectionClick click){
        headerSectionClick = click;
    }

    public void setItemSectionClick(ItemSectionClick click){
        itemSectionClick = click;
    }


    public interface HeaderSectionClick{
        /**
         * Passes the item as Object, unlike the MallOrderAdapter version, which passes a
         * MallOrderItem.
         */
        void onSectionHeadClick(int section, Object itemInfo);
    }

    public interface ItemSectionClick{
        void onSectionItemClick(int section, int pos, Object itemInfo);
    }



    /**
     * Looks up titleView once at creation, so binding a header is a single setText.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderHolder(View view) {
            super(view);
            initView();
        }

        private void initView() {
            titleView = (TextView)itemView.findViewById(R.id.titleView);
        }
    }

    /**
     * Caches the product row's children at creation, including lineView, the divider whose
     * visibility depends on the row's place in its store.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {

        View lineView;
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
            lineView = itemView.findViewById(R.id.lineView);
            imgView = (ImageView)itemView.findViewById(R.id.imgView);
            productNameView = (TextView)itemView.findViewById(R.id.productNameView);
            specsView = (TextView)itemView.findViewById(R.id.specsView);
            numView = (TextView)itemView.findViewById(R.id.numView);
            priceView = (TextView)itemView.findViewById(R.id.priceView);
        }
    }

    /**
     * Wraps the inflated footer without looking up any children, since nothing in it is bound.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View view) {
            super(view);
        }
    }
}
