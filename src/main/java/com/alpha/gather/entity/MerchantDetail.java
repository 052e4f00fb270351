/*
 * Holds the full detail for one merchant page: header data, location, service flags and four
 * nested lists for services, discounts, league merchants and comments. Almost everything is
 * read-only; only favorite has a setter, so the favorite state can change on this object in place
 * without a reload. The nested beans are Serializable so the whole tree can be serialized
 * together, while CommentListBean extends MultipleItem so comment rows can sit in a typed list.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家详情
 */
public class MerchantDetail implements Serializable {
    /**
     * merchantId has no setter, so this object always keeps the id it was filled with.
     */
    private String merchantId;
    private String name;
    /**
     * pic is a single image and pics is the gallery; either stays null unless filled.
     */
    private String pic;
    private List<String> pics;
    /**
     * Score, trade count, red packet ratio and points are strings, so any arithmetic requires
     * parsing first.
     */
    private String score;
    private String tradeNum;
    private String pointRate;//红包比例
    private String backAllPoint;
    /**
     * Distance arrives already formatted as text; no distance is computed here.
     */
    private String distanceStr;
    private String addressDetail;
    private List<String> addressLabels;
    /**
     * Null unless filled, so check it before reading lat and lon.
     */
    private LocationBean location;
    private String contactPhone;
    private String industryName;
    private String industryNameTwo;
    private String introduction;
    private String featureProduct;
    private List<String> featureLabels;
    /**
     * Opening and closing times are separate strings; comparing them against the current time is
     * left to callers.
     */
    private String operateStartTime;
    private String operateEndTime;
    private boolean favorite;//是否已收藏
    /**
     * canReserve and the delivery flags are independent booleans; all default to false when not
     * filled.
     */
    private boolean canReserve;
    private boolean canDelivery;
    private boolean canFastDelivery;
    private boolean canCommonDelivery;
    private boolean reserveDelivery;//是否支持配送
    private boolean reserveFetch;//是否支持自提
    /**
     * Each list stays null unless filled, rather than empty, so guard before iterating.
     */
    private List<FunctionListBean> functionList;
    private List<DiscountListBean> discountList;
    private List<LeagueMerchantListBean> leagueMerchantList;
    private List<CommentListBean> commentList;

    public String getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getScore() {
        return score;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public String getPointRate() {
        return pointRate;
    }

    public String getBackAllPoint() {
        return backAllPoint;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public List<String> getAddressLabels() {
        return addressLabels;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIndustryNameTwo() {
        return industryNameTwo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getFeatureProduct() {
        return featureProduct;
    }

    public List<String> getFeatureLabels() {
        return featureLabels;
    }

    public String getOperateStartTime() {
        return operateStartTime;
    }

    public String getOperateEndTime() {
        return operateEndTime;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The only mutator in this class, so the favorite state can change locally while all other
     * data stays as loaded.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isCanReserve() {
        return canReserve;
    }

    public boolean isCanDelivery() {
        return canDelivery;
    }

    public boolean isCanFastDelivery() {
        return canFastDelivery;
    }

    public boolean isCanCommonDelivery() {
        return canCommonDelivery;
    }

    public boolean isReserveDelivery() {
        return reserveDelivery;
    }

    public boolean isReserveFetch() {
        return reserveFetch;
    }

    public List<FunctionListBean> getFunctionList() {
        return functionList;
    }

    public List<DiscountListBean> getDiscountList() {
        return discountList;
    }

    public List<LeagueMerchantListBean> getLeagueMerchantList() {
        return leagueMerchantList;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * 商家坐标
     */
    public static class LocationBean implements Serializable {
        /**
         * Primitive doubles default to 0.0, so an unfilled location reads as 0,0 rather than null.
         */
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

    /**
     * 商家提供的服务
     */
    public static class FunctionListBean implements Serializable {
        /**
         * type identifies the service, while typeName and desc are display text.
         */
        private String type;
        private String typeName;
        private String desc;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * 商家优惠
     */
    public static class DiscountListBean implements Serializable {
        /**
         * Display-only discount entry: name, description and picture, all read-only.
         */
        private String name;
        private String desc;
        private String pic;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * 联盟商家
     */
    public static class LeagueMerchantListBean implements Serializable {
        private String merchantName;
        private String picX;
        private String industryNameX;
        private String industryNameTwoX;
        /**
         * discount and productNum are strings used as they are; no numeric checks happen here.
         */
        private String discount;
        private String productNum;

        public String getMerchantName() {
            return merchantName;
        }

        public String getPicX() {
            return picX;
        }

        public String getIndustryNameX() {
            return industryNameX;
        }

        public String getIndustryNameTwoX() {
            return industryNameTwoX;
        }

        public String getDiscount() {
            return discount;
        }

        public String getProductNum() {
            return productNum;
        }
    }

    /**
     * 商家评价单个数据
     */
    public static class CommentListBean extends MultipleItem {
        private String username;
        private String profilePic;
        /**
         * scoreX is a float, unlike the outer score string, and defaults to 0.
         */
        private float scoreX;
        private String comment;
        private String commentAt;
        /**
         * Comment pictures; null unless filled.
         */
        private List<String> picsX;

        @Override
        public int getItemType() {
            // Always EVALUATE_INFO_LIST, which marks comment rows among other MultipleItem kinds.
            return EVALUATE_INFO_LIST;
        }

        public String getUsername() {
            return username;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public float getScoreX() {
            return scoreX;
        }

        public String getComment() {
            return comment;
        }

        public String getCommentAt() {
            return commentAt;
        }

        public List<String> getPicsX() {
            return picsX;
        }
    }
}
