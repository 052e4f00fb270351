package com.alpha.gather.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The seed data file (stubs/server/seed.json) as read by Gson. */
class Seed {
    String appName;
    String companyName;
    AppVersion appVersion;
    /** 首次签到 and 每日签到 rewards in consumer gold */
    String registerVirtualMoney;
    String signVirtualMoney;
    /** 新人红包: points a new account starts with */
    String registerPoint;
    /** payments up to this amount need no pay password (PaymentDetailActivity.PAY_NO_PASSS) */
    String payNoPassword;
    /** cash-out service rate for earnings and team money, e.g. "0.06" */
    String cashOutServiceRate;
    String minCashOut;
    /** fee of a trading area (商圈) and of the county agent application */
    String tradingAreaFee;
    String tradingAreaProtocol;
    String teamRuleUrl;
    List<Province> areas = new ArrayList<>();
    List<Industry> industries = new ArrayList<>();
    List<Merchant> merchants = new ArrayList<>();
    List<OnlineStore> onlineStores = new ArrayList<>();
    List<Category> productCategories = new ArrayList<>();
    List<MallProduct> mallProducts = new ArrayList<>();
    List<TeamSetting> teamSettings = new ArrayList<>();
    List<TeamProduct> teamProducts = new ArrayList<>();
    List<CouponPackage> couponPackages = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<KeyName> pointTypes = new ArrayList<>();
    List<KeyName> awardTypes = new ArrayList<>();
    List<String> logistics = new ArrayList<>();
    /** consumer gold sold in packages: pay realPrice, get priceAll */
    VirtualMoneyPackage virtualMoneyPackage;

    transient Map<String, Merchant> merchantById;
    transient Map<String, OnlineStore> storeById;
    transient Map<String, MallProduct> mallProductById;
    transient Map<String, TeamProduct> teamProductById;
    transient Map<String, CouponPackage> packageById;

    static class AppVersion {
        String versionName;
        int versionCode;
        String content;
    }

    static class Province {
        String provinceCode;
        String provinceName;
        List<City> cityList = new ArrayList<>();
    }

    static class City {
        String cityCode;
        String cityName;
        List<County> countyList = new ArrayList<>();
    }

    static class County {
        String countyCode;
        String countyName;
    }

    static class Industry {
        String id;
        String name;
        List<Industry> childList = new ArrayList<>();
    }

    static class Merchant {
        String merchantId;
        String name;
        String industryId;
        String industryIdTwo;
        String countyCode;
        String addressDetail;
        double lat;
        double lon;
        String contactPhone;
        String pic;
        List<String> pics = new ArrayList<>();
        String introduction;
        String featureProduct;
        List<String> featureLabels = new ArrayList<>();
        List<String> addressLabels = new ArrayList<>();
        String memberLabel;
        /** share of a payment returned to the payer as points (优享金), e.g. "0.10" */
        String pointRate;
        /** share of a payment that consumer gold may cover, e.g. "0.15" */
        String virtualMoneyRate;
        String score;
        int tradeNum;
        String operateStartTime;
        String operateEndTime;
        boolean recommend;
        /** offline pay with deposit (押金) */
        boolean pledge;
        boolean reserveFetch;
        boolean reserveDelivery;
        boolean canFastDelivery;
        boolean canCommonDelivery;
        String deliveryMinOrderMoney;
        String freight;
        String packagePrice;
        double deliveryRangeKm;
        /** legacy pages: RESTAURANT (dishes, table reservation) or SUPERMARKET (goods, delivery) */
        String offlineType;
        List<Discount> discounts = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Desk> desks = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Discount {
        String name;
        String desc;
        String pic;
    }

    static class Product {
        String productId;
        String productName;
        String categoryName;
        String price;
        String originPrice;
        String unit;
        String pic;
        List<String> pics = new ArrayList<>();
        String introduction;
        /** table-order specifications: name -> price (empty: one plain item) */
        Map<String, String> specifications = new LinkedHashMap<>();
        int salesVolume;
        /** true: sold only at the table (desk menu), false: also reservable */
        boolean deskOnly;
    }

    static class Desk {
        String deskId;
        String name;
        int maxSeatNum;
    }

    static class Comment {
        String username;
        String score;
        String comment;
        String commentAt;
    }

    static class OnlineStore {
        String merchantId;
        String name;
        String pic;
        String introduction;
        String contactPhone;
        String score;
        int tradeNum;
        String pointRate;
        String addressDetail;
    }

    static class Category {
        String categoryId;
        String categoryName;
    }

    static class MallProduct {
        String productId;
        String merchantId;
        String categoryId;
        String productName;
        String pic;
        List<String> pics = new ArrayList<>();
        String productVideo;
        String productVideoPic;
        String price;
        String vipPrice;
        int salesVolume;
        String guarantee;
        String introduction;
        String productDetails;
        String deliverTime;
        String pointRate;
        String score;
        List<String> labels = new ArrayList<>();
        List<String> awardList = new ArrayList<>();
        /** specification name -> [original price, price, points] */
        List<Spec> specification = new ArrayList<>();
    }

    static class Spec {
        String key;
        String value;
        String type;
        String point;
    }

    static class TeamSetting {
        String settingId;
        String values;
    }

    static class TeamProduct {
        String productId;
        String settingId;
        String productName;
        String pic;
        List<String> pics = new ArrayList<>();
        String productVideo;
        String productVideoPic;
        String price;
        String vipPrice;
        int salesVolume;
        boolean recommend;
        String introduction;
        String productDetails;
        String teamIntroduction;
        String activeDateInfo;
        String activeTimeInfo;
        String reserveTimeRange;
        /** group size: the group starts when this many orders of one activity time are paid */
        int teamSize;
        /** prize for a member whose group starts */
        String teamPrize;
        String merchantName;
        String merchantPhoneNum;
        List<TeamSpec> specification = new ArrayList<>();
        List<String> actionTimes = new ArrayList<>();
    }

    static class TeamSpec {
        String key;
        String value;
        int stock;
    }

    static class CouponPackage {
        String couponPackageId;
        String merchantId;
        String name;
        String price;
        int validDays;
        List<Coupon> coupons = new ArrayList<>();
    }

    static class Coupon {
        String couponId;
        String price;
        String orderMinMoney;
        int num;
        int onceMaxUseNum;
    }

    static class Notice {
        String title;
        String head;
        String digest;
        String body;
        String companyName;
        String time;
    }

    static class Banner {
        String type;
        String title;
        String body;
        String pic;
    }

    static class VirtualMoneyPackage {
        String priceAll;
        String realPrice;
        String pic;
    }

    static class KeyName {
        String key;
        String name;
    }

    void index() {
        merchantById = new LinkedHashMap<>();
        for (Merchant m : merchants) {
            merchantById.put(m.merchantId, m);
        }
        storeById = new LinkedHashMap<>();
        for (OnlineStore s : onlineStores) {
            storeById.put(s.merchantId, s);
        }
        mallProductById = new LinkedHashMap<>();
        for (MallProduct p : mallProducts) {
            mallProductById.put(p.productId, p);
        }
        teamProductById = new LinkedHashMap<>();
        for (TeamProduct p : teamProducts) {
            teamProductById.put(p.productId, p);
        }
        packageById = new LinkedHashMap<>();
        for (CouponPackage p : couponPackages) {
            packageById.put(p.couponPackageId, p);
        }
    }

    Merchant merchant(String id) {
        Merchant m = merchantById.get(id);
        if (m == null) {
            throw new Refused("商家不存在");
        }
        return m;
    }

    Product product(Merchant m, String productId) {
        for (Product p : m.products) {
            if (p.productId.equals(productId)) {
                return p;
            }
        }
        throw new Refused("商品不存在");
    }

    /** The merchant that sells a reserve/desk product. */
    Merchant merchantOfProduct(String productId) {
        for (Merchant m : merchants) {
            for (Product p : m.products) {
                if (p.productId.equals(productId)) {
                    return m;
                }
            }
        }
        throw new Refused("商品不存在");
    }

    Industry industry(String id) {
        for (Industry i : industries) {
            if (i.id.equals(id)) {
                return i;
            }
            for (Industry c : i.childList) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    String industryName(String id) {
        Industry i = industry(id);
        return i == null ? "" : i.name;
    }

    /** "省 市 区" of a county code. */
    String areaName(String countyCode) {
        for (Province p : areas) {
            for (City c : p.cityList) {
                for (County k : c.countyList) {
                    if (k.countyCode.equals(countyCode)) {
                        return p.provinceName + " " + c.cityName + " " + k.countyName;
                    }
                }
            }
        }
        return "";
    }

    String cityName(String countyCode) {
        for (Province p : areas) {
            for (City c : p.cityList) {
                if (c.cityCode.equals(countyCode)) {
                    return c.cityName;
                }
                for (County k : c.countyList) {
                    if (k.countyCode.equals(countyCode)) {
                        return c.cityName;
                    }
                }
            }
        }
        return "";
    }

    /** The city code a county or city code belongs to. */
    String cityCode(String code) {
        for (Province p : areas) {
            for (City c : p.cityList) {
                if (c.cityCode.equals(code)) {
                    return c.cityCode;
                }
                for (County k : c.countyList) {
                    if (k.countyCode.equals(code)) {
                        return c.cityCode;
                    }
                }
            }
        }
        return "";
    }
}
