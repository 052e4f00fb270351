/*
 * Lays out a shopping cart as a sectioned list. Each Merchant in list is one section, made of a
 * header row with the merchant name and check state, one content row per product, and an empty
 * footer row. The base SectionedRecyclerViewAdapter asks for the section and item counts, then
 * calls the create and bind methods for each row kind. The adapter never changes the data when a
 * check, delete or quantity change happens. It passes each event to the HeaderSectionClick and
 * ItemSectionClick listeners, and the caller updates its data and calls setData to redraw.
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
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.entity.mall.cart.ShopCartInfo.Merchant;
import com.alpha.gather.entity.mall.cart.ShopCartInfo.ProductBean;
import com.alpha.gather.ui.adapter.base.CollectUtils;
import com.alpha.gather.ui.adapter.base.SectionedRecyclerViewAdapter;
import com.alpha.gather.ui.view.AmountView;
import com.alpha.gather.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends SectionedRecyclerViewAdapter<ShopCartAdapter.HeaderHolder,ShopCartAdapter.ContentHolder ,ShopCartAdapter.FooterHolder>{

    private Context mContext;
    /**
     * Merchants in display order, so section i is list.get(i); this is the caller's list object
     * itself, so edits to it show after a notify.
     */
    List<Merchant> list = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Both listeners are optional; while one is null, the events meant for it are dropped.
     */
    HeaderSectionClick headerSectionClick;
    ItemSectionClick itemSectionClick;

    /**
     * Keeps the caller's list as the backing data and caches an inflater for creating rows.
     */
    public ShopCartAdapter(Context context,List<Merchant> _list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list=_list;
    }

    /**
     * Replaces the backing list, using an empty list when given null so the count methods always
     * have a list to read, then redraws every row.
     */
    public void setData(List<Merchant> _list) {
        if (_list == null) {
            list = new ArrayList<>();
        } else {
            list = _list;
        }

        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // One section per merchant, or 0 when CollectUtils.isEmpty reports the list empty.
        return CollectUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A merchant's row count is its product count, or 0 when it has no products, so that
        // section has no content rows.
        return CollectUtils.isEmpty(list.get(section).getProducts()) ? 0 : list.get(section).getProducts().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer inflated from footer_order_confirm, and its bind method sets
        // nothing, so it always shows the fixed layout.
        return true;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.header_shop_cart, parent, false);
        HeaderHolder holder = new HeaderHolder(view);
        return holder;
    }

    @Override
    protected FooterHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.footer_order_confirm, parent, false);
        FooterHolder holder = new FooterHolder(view);
        return holder;
    }

    @Override
    protected ContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.content_shop_cart, parent, false);
        ContentHolder holder = new ContentHolder(view);
        return holder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        // merch is final so the click listener can report the merchant bound here, together with
        // the section index as of this bind.
        final Merchant merch=list.get(section);
        holder.merchantNameView.setText(merch.getMerchantName());

        // The header check image follows merch.isChecked() alone; nothing here works it out from
        // the merchant's products.
        if(merch.isChecked()){
            holder.checkView.setImageResource(R.mipmap.img_check_shop_cart);
        }else {
            holder.checkView.setImageResource(R.mipmap.img_uncheck_shop_cart);
        }

        // A tap only notifies the listener; the image changes once the caller updates merch and
        // the row is bound again.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(headerSectionClick!=null){
                    headerSectionClick.onSectionHeadClick(section,merch,v);
                }
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(FooterHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(ContentHolder holder, final int section, final int position) {
        // Looks up the product by section, then by position; both indices come from the base
        // adapter and must be within list and getProducts().
        final ShopCartInfo.ProductBean info= list.get(section).getProducts().get(position);

        if(info.isChecked()){
            holder.checkView.setImageResource(R.mipmap.img_check_shop_cart);
        }else {
            holder.checkView.setImageResource(R.mipmap.img_uncheck_shop_cart);
        }

        // Loads the product picture, with img_small_xlj passed to GlideUtil as the default image.
        GlideUtil.showImgDef(info.getPic(), R.mipmap.img_small_xlj,holder.imgView);
        holder.productNameView.setText(info.getProductName());
        // Spec and price get fixed prefixes; for example, a price of 12.5 shows as ¥12.5.
        holder.specsView.setText("规格"+info.getSpecification());
        holder.priceView.setText("¥"+info.getPrice());
        // Detaching first means that if setAmount sends a notification while binding, the listener
        // left over from the row this recycled holder showed before cannot receive it.
        holder.amountView.setOnAmountChangeListener(null);
        holder.amountView.setAmount(info.getNum());
        // Reports each amount change with this row's section, position and product; the listener
        // decides whether to store the new amount.
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if(itemSectionClick!=null){
                    itemSectionClick.onChangeItem(section,position,amount,info);
                }
            }
        });

        // The check image and the delete area both call onSectionItemClick, so the listener tells
        // them apart by the view it receives.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemSectionClick!=null){
                    itemSectionClick.onSectionItemClick(section,position,info,v);
                }
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemSectionClick!=null){
                    itemSectionClick.onSectionItemClick(section,position,info,v);
                }
            }
        });

        // Hides the divider under a merchant's last product, so with 3 products only position 2
        // hides it; INVISIBLE keeps the row height unchanged.
        if(position==list.get(section).getProducts().size()-1){
            holder.lineView.setVisibility(View.INVISIBLE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    public void setHeaderSectionClick(HeaderSectionClick headerSectionClick) {
        this.headerSectionClick = headerSectionClick;
    }

    public void setItemSectionClick(ItemSectionClick itemSectionClick) {
        this.itemSectionClick = itemSectionClick;
    }

    /**
     * Holds the header's check image and merchant name views, looked up once per inflated header.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        ImageView checkView;
        TextView merchantNameView;

        public HeaderHolder(View itemView) {
            super(itemView);
            checkView=(ImageView)itemView.findViewById(R.id.checkView);
            merchantNameView=(TextView)itemView.findViewById(R.id.merchantNameView);
        }
    }

    /**
     * Holds each view of a product row, looked up once per inflated row; deleteView is the
     * tappable delete area.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {
        ImageView checkView;
        ImageView imgView;
        TextView productNameView;
        TextView specsView;
        TextView priceView;
        AmountView amountView;
        LinearLayout deleteView;
        View lineView;

        public ContentHolder(View itemView) {
            super(itemView);
            checkView=(ImageView)itemView.findViewById(R.id.checkView);
            imgView=(ImageView)itemView.findViewById(R.id.imgView);
            productNameView=(TextView)itemView.findViewById(R.id.productNameView);
            specsView=(TextView)itemView.findViewById(R.id.specsView);
            priceView=(TextView)itemView.findViewById(R.id.priceView);
            amountView=(AmountView)itemView.findViewById(R.id.amountView);
            deleteView=(LinearLayout) itemView.findViewById(R.id.deleteView);
            lineView=itemView.findViewById(R.id.lineView);
        }
    }

    /**
     * Holds the footer layout, which has nothing to bind.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);

        }
    }
    /**
     * 商户部分点击事件
     */
    public interface HeaderSectionClick {
        public void onSectionHeadClick(int section, Merchant merch,View view);
    }
    /**
     * 某个Item点击事件
     */
    public interface ItemSectionClick {
        /**
         * view is either the check image or the delete area, since both taps come through this
         * method.
         */
        public void onSectionItemClick(int section, int position,ProductBean productBean,View view);
        /**
         * 改变一个Item 的数目
         */
        public void onChangeItem(int section, int position, int amount, ProductBean productBean);
    }
}
