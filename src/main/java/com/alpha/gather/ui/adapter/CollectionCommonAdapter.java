/*
 * Binds a mixed list of favourites to three row layouts, picking both the layout and the bind
 * routine from each item's type code. The constructor registers type codes 1, 2 and 3 against
 * their layouts. convert reads the item's type and passes the holder to the matching render
 * method, which casts the item to that type's entity class. Rows are recycled, so each render
 * method resets every view it touches: it clears dynamically added labels and turns recommendation
 * slots both on and off. For any other type code, convert does nothing.
 */
package com.alpha.gather.ui.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.collection.CollectionMerchant;
import com.alpha.gather.entity.collection.CollectionOnlineShop;
import com.alpha.gather.entity.collection.CollectionProduct;
import com.alpha.gather.utils.DisplayUtils;
import com.alpha.gather.utils.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

/**
 * 收藏中通用的adapter
 */

public class CollectionCommonAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>{

    /**
     * The data list goes to the base adapter. Each item's getItemType must return a code
     * registered here, and the item must be the matching entity class, because every render method
     * casts without checking.
     */
    public CollectionCommonAdapter(List<MultiItemEntity> data) {
        super(data);
        // 1: 联盟商家, 2: 网店, 3: 商品
        addItemType(1,R.layout.item_common_league_business);
        addItemType(2, R.layout.item_store_list);
        addItemType(3,R.layout.item_product_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType){

            case 1:{
                renderLeague(helper,item);
                break;
            }
            case 2:{
                renderOnlineShop(helper,item);
                break;
            }
            case 3:{
                renderProduct(helper,item);
                break;
            }
        }
    }

    /**
     * 渲染联盟商家
     * @param helper
     * @param item
     */
    protected void renderLeague(BaseViewHolder helper,MultiItemEntity item){
        // A type-1 item must be a CollectionMerchant, or this cast throws ClassCastException out
        // of convert.
        CollectionMerchant merchant = (CollectionMerchant) item;
        helper.setText(R.id.nameView,merchant.getName());
        String score = merchant.getScore();
        // The score string must parse as a decimal, or Double.parseDouble throws
        // NumberFormatException. Only the rating bar uses the parsed value; the text shows the raw
        // string, so '4.50' is displayed as '4.50分'.
        double doubleScore = Double.parseDouble(score);
        SimpleRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating((float) doubleScore);
        helper.setText(R.id.scoreView,score+"分");

        // Trade count and point rate are shown exactly as the entity returns them, with only a
        // suffix on the trade count.
        helper.setText(R.id.tradeNumView,merchant.getTradeNum()+"条交易");
        helper.setText(R.id.integralView,merchant.getPointRate());

        String industryName = merchant.getIndustryName();
        String industryNameTwo = merchant.getIndustryNameTwo();
        // Builds 'first|second' from the two industry names. 'Food' and 'Tea' give 'Food|Tea'.
        // With only the second name set, the text starts with the bar, '|Tea'. With neither set it
        // stays empty, which also overwrites text left by a recycled row.
        String wholeIndustryName = "";
        if(!TextUtils.isEmpty(industryName)){
            wholeIndustryName+=industryName;
        }

        if(!TextUtils.isEmpty(industryNameTwo)){
            wholeIndustryName+="|";
            wholeIndustryName+=industryNameTwo;
        }
        helper.setText(R.id.industryNameView,wholeIndustryName);
        List<String> addressLabels = merchant.getAddressLabels();
        String wholeLabel = "";
        // Joins the address labels with '/' and no trailing separator, so ['A','B','C'] gives
        // 'A/B/C'. A null or empty list leaves an empty string.
        if(addressLabels!=null&&addressLabels.size()>0){
            for(int i=0;i<addressLabels.size();i++){
                wholeLabel+=addressLabels.get(i);
                if(i!=addressLabels.size()-1){
                    wholeLabel+="/";
                }
            }
        }
        helper.setText(R.id.addressView,wholeLabel);
        LinearLayout conatiner = helper.getView(R.id.featureContainerView);
        // The row view is reused, so old children must be removed first. Otherwise the labels of a
        // previously bound merchant would stay and the new ones would be appended after them.
        conatiner.removeAllViews();
        List<String> featureLabels = merchant.getFeatureLabels();
        Resources resources = conatiner.getContext().getResources();
        if(featureLabels!=null&&featureLabels.size()>0){
            // Each feature label becomes a 10sp centred TextView on the yellow box background with
            // a 5dp right margin, the same styling addLabes gives product labels.
            for(int i=0;i<featureLabels.size();i++){
                TextView textView = new TextView(conatiner.getContext());
                textView.setText(featureLabels.get(i));
                textView.setTextSize(10);
                textView.setTextColor(conatiner.getContext().getResources().getColor(R.color.color_F49E09));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(resources.getDrawable(R.mipmap.ic_yellow_bg_box));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0, DisplayUtils.dp2px(5),0);
                textView.setLayoutParams(params);
                conatiner.addView(textView);
            }
        }

        helper.setText(R.id.distanceView,merchant.getDistanceStr());
        ImageView imageView = helper.getView(R.id.imageView);
        GlideUtil.showLegueItemImage(merchant.getPic(),imageView);

    }

    /**
     * Binds a type-2 row: shop picture, name, rating, trade count and point rate, then up to three
     * recommended products taken in order from getProductList.
     */
    protected void renderOnlineShop(BaseViewHolder helper,MultiItemEntity item){
        CollectionOnlineShop shop = (CollectionOnlineShop) item;
        ImageView storeImage = helper.getView(R.id.storeImgView);
        GlideUtil.showLegueItemImage(shop.getPic(),storeImage);

        helper.setText(R.id.storeNameView,shop.getName());

        String score = shop.getScore();
        SimpleRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // Float.parseFloat needs a numeric score string. The text uses the raw string, so '4'
        // shows as '用户评分4分'.
        float scoreFloat = Float.parseFloat(score);
        ratingBar.setRating(scoreFloat);
        helper.setText(R.id.scoreTextView,"用户评分"+score+"分");
        helper.setText(R.id.tradeNumView,"总交易量   "+shop.getTradeNum()+"件");
        helper.setText(R.id.integralView,shop.getPointRate());

        View viewLineTop = helper.getView(R.id.lineRecommendTopView);
        View shopRecommendView = helper.getView(R.id.shopRecommendView);
        View productListView = helper.getView(R.id.productListView);

        View product1View = helper.getView(R.id.productL1);
        View product2View = helper.getView(R.id.productL2);
        View product3View = helper.getView(R.id.productL3);

        // Registers the three product slots as child click targets, so taps on them reach the
        // adapter's child-click listener with the slot's view id. The slot position matches the
        // product's index in getProductList.
        helper.addOnClickListener(R.id.productL1);
        helper.addOnClickListener(R.id.productL2);
        helper.addOnClickListener(R.id.productL3);

        ImageView image1 = helper.getView(R.id.image1);
        ImageView image2 = helper.getView(R.id.image2);
        ImageView image3 = helper.getView(R.id.image3);

        TextView productName1 = helper.getView(R.id.textView1);
        TextView productName2 = helper.getView(R.id.textView2);
        TextView productName3 = helper.getView(R.id.textView3);

        List<ProductItem> productItems = shop.getProductList();
        // With no products, the divider, heading and product strip are all hidden. The slot views
        // inside keep whatever state an earlier bind left, but none of them are visible.
        if(productItems==null||productItems.size()==0){
            viewLineTop.setVisibility(View.GONE);
            shopRecommendView.setVisibility(View.GONE);
            productListView.setVisibility(View.GONE);
        }else {
            viewLineTop.setVisibility(View.VISIBLE);
            shopRecommendView.setVisibility(View.VISIBLE);
            productListView.setVisibility(View.VISIBLE);
            // Whenever the list is non-empty, slot 1 always gets the first product and is made
            // visible and clickable, which resets it after recycling.
            product1View.setVisibility(View.VISIBLE);
            ProductItem productItem1 = productItems.get(0);
            GlideUtil.showLegueItemImage(productItem1.getPic(),image1);
            productName1.setText(productItem1.getProductName());
            product1View.setClickable(true);
            // Slots are filled by count. With one product, slots 2 and 3 are set INVISIBLE, so
            // they keep their layout space, and are not clickable. With two, only slot 3 is
            // treated that way.
            if(productItems.size()==1){
                product2View.setVisibility(View.INVISIBLE);
                product3View.setVisibility(View.INVISIBLE);

                product2View.setClickable(false);
                product3View.setClickable(false);
            }else if(productItems.size()==2){
                ProductItem productItem2 = productItems.get(1);
                GlideUtil.showLegueItemImage(productItem2.getPic(),image2);
                productName2.setText(productItem2.getProductName());

                product2View.setVisibility(View.VISIBLE);
                product3View.setVisibility(View.INVISIBLE);

                product2View.setClickable(true);
                product3View.setClickable(false);
            }else {
                product2View.setVisibility(View.VISIBLE);
                product3View.setVisibility(View.VISIBLE);

                product2View.setClickable(true);
                product3View.setClickable(true);

                // Three or more products fill all three slots; a list of ten still shows only
                // items 0 to 2.
                ProductItem productItem3 = productItems.get(2);
                ProductItem productItem2 = productItems.get(1);
                GlideUtil.showLegueItemImage(productItem2.getPic(),image2);
                productName2.setText(productItem2.getProductName());
                GlideUtil.showLegueItemImage(productItem3.getPic(),image3);
                productName3.setText(productItem3.getProductName());
            }

        }

    }

    /**
     * Binds a type-3 row, passing ic_bg_img_league to showImgDef as the default image for the
     * product picture.
     */
    protected void renderProduct(BaseViewHolder helper,MultiItemEntity item){
        CollectionProduct product = (CollectionProduct) item;
        ImageView imageView = helper.getView(R.id.imgView);
        GlideUtil.showImgDef(product.getPic(),R.mipmap.ic_bg_img_league,imageView);
        helper.setText(R.id.productNameView,product.getProductName());
        // Shows a price range when a max price is present: min '10' and max '20' give '¥10-20'.
        // With a null or empty max, only '¥10' is shown.
        if(!TextUtils.isEmpty(product.getMaxPrice())){
            helper.setText(R.id.priceView,"¥"+product.getMinPrice()+"-"+product.getMaxPrice());
        }else {
            helper.setText(R.id.priceView,"¥"+product.getMinPrice());
        }

        helper.setText(R.id.salesVolumeView,"销量："+product.getSalesVolume()+"件");
        helper.setText(R.id.scoreView,"评分："+product.getScore()+"分");

        List<String> labels = product.getLabels();
        LinearLayout conatiner = helper.getView(R.id.labelsView);
        // Clears the labels of a recycled row before addLabes appends the new set.
        conatiner.removeAllViews();
        addLabes(conatiner,labels);
    }

    /**
     * Appends one styled TextView per string to layout, in list order. It never clears the layout
     * itself, so callers must call removeAllViews first, as renderProduct does. A null or empty
     * list adds nothing.
     */
    protected void addLabes(LinearLayout layout,List<String> list){
        Resources resources = layout.getContext().getResources();
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                TextView textView = new TextView(layout.getContext());
                textView.setText(list.get(i));
                textView.setTextSize(10);
                textView.setTextColor(layout.getContext().getResources().getColor(R.color.color_F49E09));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(resources.getDrawable(R.mipmap.ic_yellow_bg_box));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0, DisplayUtils.dp2px(5),0);
                textView.setLayoutParams(params);
                layout.addView(textView);
            }
        }
    }

}
