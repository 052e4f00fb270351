/*
 * Full detail of one mall product: images and optional video, normal and VIP prices, sales,
 * guarantee and introduction text, HTML details, the merchant and its phone, award strings,
 * specification pairs and reviews. All fields are read-only, and the lists reuse
 * ProductItem.KeyValue for specifications and Evaluate for reviews.
 */
package com.alpha.gather.entity.mall;

import com.alpha.gather.entity.ProductItem;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品详情
 */
public class MallProductDetail implements Serializable {
    private String productId;
    private String productName;
    private String pic;
    /**
     * pics is the gallery list, separate from the single pic; either may be null.
     */
    private List<String> pics;
    /**
     * The video and its cover picture are separate strings, and each may be null on its own when
     * not filled.
     */
    private String productVideo;
    private String productVideoPic;
    private String price;
    private String vipPrice;
    private String salesVolume;
    private String guarantee;
    private String introduction;
    private String productDetails;//商品详情(HTML)
    private String merchantId;
    private String merchantName;
    private String contactPhone;
    private List<String> awardList;
    private List<ProductItem.KeyValue> specification;
    /**
     * Evaluate entries report the EVALUATE item type, so the reviews can go straight into a
     * multi-type list.
     */
    private List<Evaluate> commentList;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getProductVideo() {
        return productVideo;
    }

    public String getProductVideoPic() {
        return productVideoPic;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public List<String> getAwardList() {
        return awardList;
    }

    public List<ProductItem.KeyValue> getSpecification() {
        return specification;
    }

    public List<Evaluate> getCommentList() {
        return commentList;
    }
}
