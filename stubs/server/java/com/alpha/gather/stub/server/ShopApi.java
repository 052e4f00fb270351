package com.alpha.gather.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Offline (allied) merchants: home feed, merchant list and detail, industries, the reserve cart
 * and reserve orders (pickup / delivery, legacy restaurant and supermarket pages), table orders
 * (desk QR codes).
 */
final class ShopApi {
    private ShopApi() {
    }

    static Store s() {
        return GatherServer.store;
    }

    static Seed seed() {
        return GatherServer.store.seed;
    }

    static void register(Map<String, GatherServer.Api> routes) {
        routes.put("member/api/getRecommendMerchantList", ShopApi::getRecommendMerchantList);
        routes.put("member/api/getHistoryMerchantList", ShopApi::getHistoryMerchantList);
        routes.put("member/api/getIndustryInfo", ShopApi::getIndustryInfo);
        routes.put("member/api/getMerchantList", ShopApi::getMerchantList);
        routes.put("member/api/getMerchantDetail", ShopApi::getMerchantDetail);
        routes.put("member/api/getReserveProductList", ShopApi::getReserveProductList);
        routes.put("member/api/getReserveProductDetail", ShopApi::getReserveProductDetail);
        routes.put("member/api/getReserveCart", ShopApi::getReserveCart);
        routes.put("member/api/editReserveCart", ShopApi::editReserveCart);
        routes.put("member/api/clearReserveCart", ShopApi::clearReserveCart);
        routes.put("member/api/toCreateFetchOrder", r -> toCreate(r, false));
        routes.put("member/api/toCreateDeliverOrder", r -> toCreate(r, true));
        routes.put("member/api/checkDeliveryDistanceRange", ShopApi::checkDeliveryDistanceRange);
        routes.put("member/api/createFetchOrder", r -> create(r, false));
        routes.put("member/api/createDeliverOrder", r -> create(r, true));
        routes.put("member/api/getRestaurantProductList", ShopApi::getRestaurantProductList);
        routes.put("member/api/getSupermarketProductList", ShopApi::getSupermarketProductList);
        routes.put("member/api/getReserveOrderList", ShopApi::getReserveOrderList);
        routes.put("member/api/getReserveOrderDetail", ShopApi::getReserveOrderDetail);
        routes.put("pay/api/cancelReserveOrder", ShopApi::cancelReserveOrder);
        routes.put("pay/api/receiptMemberReserveOrder", ShopApi::receiptMemberReserveOrder);
        routes.put("pay/api/commentReserveOrder", ShopApi::commentReserveOrder);
        routes.put("member/api/setSeatNumOfCart", ShopApi::setSeatNumOfCart);
        routes.put("member/api/getDeskProductList", ShopApi::getDeskProductList);
        routes.put("member/api/getDeskCart", ShopApi::getDeskCart);
        routes.put("member/api/editDeskCart", ShopApi::editDeskCart);
        routes.put("member/api/clearDeskCart", ShopApi::clearDeskCart);
        routes.put("member/api/getConfirmDeskOrderInfo", ShopApi::getConfirmDeskOrderInfo);
        routes.put("member/api/confirmDeskOrderInfo", ShopApi::confirmDeskOrderInfo);
    }

    // ---------------------------------------------------------------- merchants

    static String pointRateText(Seed.Merchant m) {
        return J.dec(m.pointRate).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%";
    }

    /** Paid orders at this merchant, all members, plus the seed's count. */
    static int tradeNum(Seed.Merchant m) {
        int n = m.tradeNum;
        for (Store.Order o : s().orders.values()) {
            if (o.paid && m.merchantId.equals(o.merchantId)) {
                n++;
            }
        }
        return n;
    }

    static BigDecimal backAllPoint(Seed.Merchant m) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : s().orders.values()) {
            if (o.paid && m.merchantId.equals(o.merchantId)) {
                sum = sum.add(o.receivePoint);
            }
        }
        return sum;
    }

    /** Merchant score: the seed's score averaged with the members' comments. */
    static String score(Seed.Merchant m) {
        BigDecimal sum = J.dec(m.score).multiply(new BigDecimal(Math.max(1, m.comments.size())));
        int n = Math.max(1, m.comments.size());
        for (Store.Order o : s().orders.values()) {
            if (o.commented && m.merchantId.equals(o.merchantId)) {
                sum = sum.add(new BigDecimal(o.score));
                n++;
            }
        }
        return sum.divide(new BigDecimal(n), 1, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static List<String> functionNames(Seed.Merchant m) {
        List<String> list = new ArrayList<>();
        list.add("到店付款");
        if (m.reserveFetch) {
            list.add("到店自提");
        }
        if (m.reserveDelivery) {
            list.add("送货上门");
        }
        if (!m.desks.isEmpty()) {
            list.add("扫码点餐");
        }
        return list;
    }

    static Map<String, Object> merchantItem(Seed.Merchant m, Req r) {
        List<Object> activities = new ArrayList<>();
        for (Seed.Discount d : m.discounts) {
            List<Object> row = new ArrayList<>();
            row.add(J.obj("name", d.name, "pic", GatherServer.url(d.pic)));
            activities.add(row);
        }
        return J.obj("merchantId", m.merchantId, "name", m.name, "pic", GatherServer.url(m.pic), "score", score(m),
                "tradeNum", String.valueOf(tradeNum(m)), "pointRate", pointRateText(m),
                "distanceStr", J.distanceStr(r, m.lat, m.lon), "addressDetail", m.addressDetail,
                "industryName", seed().industryName(m.industryId), "industryNameTwo", seed().industryName(m.industryIdTwo),
                "memberLabel", m.memberLabel == null ? "" : m.memberLabel, "featureLabels", m.featureLabels,
                "functionList", functionNames(m), "activityListList", activities);
    }

    /**
     * The recommend list: offline merchants of the city (itemType 1; none for an area the seed
     * doesn't know), then online stores (2).
     */
    static Object getRecommendMerchantList(Req r) {
        String city = r.has("areaCode") ? seed().cityCode(r.str("areaCode")) : null;
        String name = r.str("name");
        List<Map<String, Object>> all = new ArrayList<>();
        List<Seed.Merchant> ms = new ArrayList<>(seed().merchants);
        sortByDistance(ms, r);
        for (Seed.Merchant m : ms) {
            if (!m.recommend || !(city == null || city.equals(seed().cityCode(m.countyCode)))
                    || !m.name.contains(name)) {
                continue;
            }
            Map<String, Object> item = merchantItem(m, r);
            item.put("itemType", 1);
            item.put("cityName", seed().cityName(m.countyCode));
            all.add(item);
        }
        for (Seed.OnlineStore st : seed().onlineStores) {
            if (!st.name.contains(name)) {
                continue;
            }
            Map<String, Object> item = J.obj("itemType", 2, "merchantId", st.merchantId, "name", st.name,
                    "pic", GatherServer.url(st.pic), "score", st.score, "tradeNum", String.valueOf(MallApi.tradeNum(st)),
                    "pointRate", st.pointRate, "cityName", st.addressDetail, "addressDetail", st.addressDetail,
                    "distanceStr", "", "featureLabels", new ArrayList<>(), "functionList", new ArrayList<>());
            int i = 1;
            for (Seed.MallProduct p : MallApi.productsOf(st.merchantId)) {
                if (i > 3) {
                    break;
                }
                item.put("name" + i, p.productName);
                item.put("pic" + i, GatherServer.url(p.pic));
                item.put("price" + i, "¥" + MallApi.minPrice(p));
                i++;
            }
            all.add(item);
        }
        return J.page(all, r.page(), r.limit());
    }

    static void sortByDistance(List<Seed.Merchant> ms, Req r) {
        if (r.has("lat") && r.has("lon") && r.dbl("lat", 0) != 0) {
            double lat = r.dbl("lat", 0);
            double lon = r.dbl("lon", 0);
            ms.sort(Comparator.comparingDouble(m -> J.km(lat, lon, m.lat, m.lon)));
        }
    }

    /** Merchants where the member paid, most recent first. */
    static Object getHistoryMerchantList(Req r) {
        Store.Account a = r.user();
        List<Object> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        List<Store.Order> orders = new ArrayList<>(s().orders.values());
        orders.sort(Comparator.comparingLong((Store.Order o) -> o.payAt).reversed());
        for (Store.Order o : orders) {
            if (o.accountId != a.id || !o.paid || !seed().merchantById.containsKey(o.merchantId)
                    || seen.contains(o.merchantId)) {
                continue;
            }
            seen.add(o.merchantId);
            Map<String, Object> item = merchantItem(seed().merchant(o.merchantId), r);
            item.put("itemType", 1);
            list.add(item);
        }
        return list;
    }

    static Map<String, Object> industry(Seed.Industry i, String pid) {
        List<Object> children = new ArrayList<>();
        for (Seed.Industry c : i.childList) {
            children.add(industry(c, i.id));
        }
        return J.obj("id", i.id, "pid", pid, "name", i.name, "customeName", i.name, "childList", children);
    }

    /** The industries; without notAll=Y an "全部" entry comes first. */
    static Object getIndustryInfo(Req r) {
        List<Object> list = new ArrayList<>();
        if (!r.yes("notAll")) {
            list.add(J.obj("id", "0", "pid", "0", "name", "全部", "customeName", "全部", "childList", new ArrayList<>()));
        }
        for (Seed.Industry i : seed().industries) {
            list.add(industry(i, "0"));
        }
        return list;
    }

    /** distanceType: 0 any, 1 500m, 2 1km, 3 2km, 4 3km, 5 5km, 6 the district (10km), 7 the city (50km). */
    static double range(String distanceType) {
        switch (distanceType) {
            case "1":
                return 0.5;
            case "2":
                return 1;
            case "3":
                return 2;
            case "4":
                return 3;
            case "5":
                return 5;
            case "6":
                return 10;
            case "7":
                return 50;
            default:
                return Double.MAX_VALUE;
        }
    }

    static Object getMerchantList(Req r) {
        String name = r.str("name");
        String one = r.str("industryId");
        String two = r.str("industryIdTwo");
        double lat = r.dbl("lat", 0);
        double lon = r.dbl("lon", 0);
        boolean located = lat != 0 || lon != 0;
        double max = range(r.str("distanceType"));
        List<Seed.Merchant> list = new ArrayList<>();
        for (Seed.Merchant m : seed().merchants) {
            if (!name.isEmpty() && !m.name.contains(name) && !m.addressDetail.contains(name)) {
                continue;
            }
            if (!two.isEmpty() && !"0".equals(two)) {
                if (!two.equals(m.industryIdTwo) && !two.equals(m.industryId)) {
                    continue;
                }
            } else if (!one.isEmpty() && !"0".equals(one) && !one.equals(m.industryId)) {
                continue;
            }
            if (located && max < Double.MAX_VALUE && J.km(lat, lon, m.lat, m.lon) > max) {
                continue;
            }
            list.add(m);
        }
        String order = r.str("orderType");
        switch (order) {
            case "score":
                list.sort(Comparator.comparing((Seed.Merchant m) -> new BigDecimal(score(m))).reversed());
                break;
            case "commentNum":
                list.sort(Comparator.comparingInt((Seed.Merchant m) -> comments(m).size()).reversed());
                break;
            case "pointRate":
                list.sort(Comparator.comparing((Seed.Merchant m) -> J.dec(m.pointRate)).reversed());
                break;
            default:
                if (located) {
                    list.sort(Comparator.comparingDouble(m -> J.km(lat, lon, m.lat, m.lon)));
                }
                if ("smart".equals(order) || order.isEmpty()) {
                    list.sort(Comparator.comparing((Seed.Merchant m) -> !m.recommend));
                }
                break;
        }
        List<Object> out = new ArrayList<>();
        for (Seed.Merchant m : J.page(list, r.page(), r.limit())) {
            out.add(merchantItem(m, r));
        }
        return out;
    }

    /** The seed's comments and the members' comments on paid orders, newest first. */
    static List<Map<String, Object>> comments(Seed.Merchant m) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Store.Order> orders = new ArrayList<>(s().orders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            Store.Order o = orders.get(i);
            if (o.commented && m.merchantId.equals(o.merchantId)) {
                Store.Account a = s().accounts.get(o.accountId);
                list.add(J.obj("username", a == null ? "" : a.username,
                        "profilePic", a == null ? "" : GatherServer.url(a.profilePic), "scoreX", o.score,
                        "comment", o.comment, "commentAt", J.time(o.receivedAt), "picsX", new ArrayList<>()));
            }
        }
        for (Seed.Comment c : m.comments) {
            list.add(J.obj("username", c.username, "profilePic", "", "scoreX", Float.parseFloat(c.score),
                    "comment", c.comment, "commentAt", c.commentAt, "picsX", new ArrayList<>()));
        }
        return list;
    }

    static Object getMerchantDetail(Req r) {
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        List<Object> functions = new ArrayList<>();
        functions.add(J.obj("type", "POINT", "typeName", "到店付款", "desc", "消费返" + pointRateText(m) + "红包"));
        if (m.reserveFetch) {
            functions.add(J.obj("type", "FETCH", "typeName", "到店自提", "desc", "线上下单，到店提货"));
        }
        if (m.reserveDelivery) {
            functions.add(J.obj("type", "DELIVER", "typeName", "送货上门", "desc", "满" + m.deliveryMinOrderMoney + "元起送"));
        }
        if (!m.desks.isEmpty()) {
            functions.add(J.obj("type", "DESK", "typeName", "扫码点餐", "desc", "扫桌上二维码点餐"));
        }
        List<Object> discounts = new ArrayList<>();
        for (Seed.Discount d : m.discounts) {
            discounts.add(J.obj("name", d.name, "desc", d.desc, "pic", GatherServer.url(d.pic)));
        }
        List<Object> league = new ArrayList<>();
        for (Seed.Merchant o : seed().merchants) {
            if (o != m && o.industryId.equals(m.industryId) && league.size() < 3) {
                league.add(J.obj("merchantName", o.name, "picX", GatherServer.url(o.pic),
                        "industryNameX", seed().industryName(o.industryId), "industryNameTwoX", seed().industryName(o.industryIdTwo),
                        "discount", pointRateText(o), "productNum", String.valueOf(o.products.size())));
            }
        }
        List<String> pics = new ArrayList<>();
        for (String p : m.pics) {
            pics.add(GatherServer.url(p));
        }
        boolean restaurant = "RESTAURANT".equals(m.offlineType);
        boolean market = "SUPERMARKET".equals(m.offlineType);
        return J.obj("merchantId", m.merchantId, "name", m.name, "pic", GatherServer.url(m.pic), "pics", pics,
                "score", score(m), "tradeNum", String.valueOf(tradeNum(m)), "pointRate", pointRateText(m),
                "backAllPoint", J.money(backAllPoint(m)), "distanceStr", J.distanceStr(r, m.lat, m.lon),
                "addressDetail", m.addressDetail, "addressLabels", m.addressLabels,
                "location", J.obj("lat", m.lat, "lon", m.lon), "contactPhone", m.contactPhone,
                "industryName", seed().industryName(m.industryId), "industryNameTwo", seed().industryName(m.industryIdTwo),
                "introduction", m.introduction, "featureProduct", m.featureProduct, "featureLabels", m.featureLabels,
                "operateStartTime", m.operateStartTime, "operateEndTime", m.operateEndTime,
                "favorite", AccountApi.isFavorite(r.account, "MERCHANT", m.merchantId),
                "canReserve", restaurant, "canDelivery", market,
                "canFastDelivery", market && m.canFastDelivery, "canCommonDelivery", market && m.canCommonDelivery,
                "reserveDelivery", m.reserveDelivery, "reserveFetch", m.reserveFetch,
                "functionList", functions, "discountList", discounts, "leagueMerchantList", league,
                "commentList", J.page(comments(m), r.page(), r.limit()));
    }

    // ---------------------------------------------------------------- reserve cart

    static Map<String, Integer> cart(Store.Account a, String merchantId) {
        return a.reserveCarts.computeIfAbsent(merchantId, k -> new LinkedHashMap<>());
    }

    static List<Seed.Product> reservable(Seed.Merchant m) {
        List<Seed.Product> list = new ArrayList<>();
        for (Seed.Product p : m.products) {
            if (!p.deskOnly) {
                list.add(p);
            }
        }
        return list;
    }

    static Map<String, Object> valueBean(Seed.Merchant m, Seed.Product p, int num) {
        return J.obj("merchantId", m.merchantId, "productId", p.productId, "productName", p.productName,
                "pic", GatherServer.url(p.pic), "price", p.price, "originPrice", p.originPrice, "unit", p.unit,
                "introduction", p.introduction, "num", num);
    }

    /** The merchant's reservable goods grouped by category, with the member's cart counts. */
    static Object getReserveProductList(Req r) {
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        Map<String, Integer> cart = r.account == null ? new LinkedHashMap<>() : cart(r.account, m.merchantId);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Seed.Product p : reservable(m)) {
            groups.computeIfAbsent(p.categoryName, k -> new ArrayList<>())
                    .add(valueBean(m, p, cart.getOrDefault(p.productId, 0)));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            data.add(J.obj("key", e.getKey(), "value", e.getValue()));
        }
        return J.obj("reserveFetch", m.reserveFetch, "reserveDelivery", m.reserveDelivery, "data", data);
    }

    static BigDecimal cartMoney(Seed.Merchant m, Map<String, Integer> cart) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            sum = sum.add(J.dec(seed().product(m, e.getKey()).price).multiply(new BigDecimal(e.getValue())));
        }
        return sum;
    }

    /** ShopCartEntity of the merchant's reserve cart (V4). */
    static Map<String, Object> shopCart(Store.Account a, Seed.Merchant m) {
        Map<String, Integer> cart = cart(a, m.merchantId);
        List<Object> items = new ArrayList<>();
        int total = 0;
        BigDecimal originTotal = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            Seed.Product p = seed().product(m, e.getKey());
            items.add(J.obj("merchantId", m.merchantId, "productId", p.productId, "productName", p.productName,
                    "pic", GatherServer.url(p.pic), "price", p.price, "originPrice", p.originPrice, "unit", p.unit,
                    "salesVolume", String.valueOf(p.salesVolume), "specification", "", "specifications", new ArrayList<>(),
                    "num", e.getValue()));
            total += e.getValue();
            originTotal = originTotal.add(J.dec(p.originPrice).multiply(new BigDecimal(e.getValue())));
        }
        BigDecimal money = cartMoney(m, cart);
        return J.obj("productItems", items, "totalNum", total, "totalMoney", J.money(money),
                "discountMoney", J.money(originTotal.subtract(money).max(BigDecimal.ZERO)),
                "deliveryMinOrderMoney", m.deliveryMinOrderMoney);
    }

    /** V4: ShopCartEntity; plain (legacy pages): ReserveCartResponse. */
    static Object getReserveCart(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        if (r.v("4")) {
            return shopCart(a, m);
        }
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cart(a, m.merchantId).entrySet()) {
            Seed.Product p = seed().product(m, e.getKey());
            items.add(J.obj("productId", p.productId, "productName", p.productName, "price", p.price, "num", e.getValue()));
        }
        return J.obj("totalMoney", J.money(cartMoney(m, cart(a, m.merchantId))), "productItems", items);
    }

    /** Sets the count of one product in the reserve cart (0 removes it). */
    static Object editReserveCart(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        Seed.Product p = seed().product(m, r.need("productId", "缺少商品"));
        int num = r.integer("num", 0);
        if (num < 0) {
            throw new Refused("数量不正确");
        }
        Map<String, Integer> cart = cart(a, m.merchantId);
        if (num == 0) {
            cart.remove(p.productId);
        } else {
            cart.put(p.productId, num);
        }
        int total = 0;
        for (int n : cart.values()) {
            total += n;
        }
        return J.obj("key", "totalNum", "value", String.valueOf(total), "desc", J.money(cartMoney(m, cart)), "canUse", true);
    }

    static Object clearReserveCart(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        cart(a, m.merchantId).clear();
        return J.obj("key", "totalNum", "value", "0", "desc", "0.00", "canUse", true);
    }

    static Object getReserveProductDetail(Req r) {
        String productId = r.need("productId", "缺少商品");
        Seed.Merchant m = seed().merchantOfProduct(productId);
        Seed.Product p = seed().product(m, productId);
        List<String> pics = new ArrayList<>();
        for (String x : p.pics.isEmpty() ? List.of(p.pic) : p.pics) {
            pics.add(GatherServer.url(x));
        }
        return J.obj("merchantId", m.merchantId, "productName", p.productName, "pic", GatherServer.url(p.pic),
                "pics", pics, "price", p.price, "originPrice", p.originPrice, "unit", p.unit,
                "introduction", p.introduction, "reserveDelivery", m.reserveDelivery, "reserveFetch", m.reserveFetch,
                "cartData", r.account == null ? null : shopCart(r.account, m));
    }

    // ---------------------------------------------------------------- pickup / delivery orders

    /** The productList of a ShopSendPostEntity / SendEntity / ShopDeliverPostEntity ("json" field). */
    static JsonObject body(Req r) {
        JsonElement j = r.json("json");
        if (j == null || !j.isJsonObject()) {
            throw new Refused("缺少下单信息");
        }
        return j.getAsJsonObject();
    }

    static List<Store.OrderLine> lines(JsonObject body, Store.Account a, Seed.Merchant[] merchant) {
        JsonElement pl = body.get("productList");
        List<Store.OrderLine> lines = new ArrayList<>();
        if (pl == null || !pl.isJsonArray() || pl.getAsJsonArray().size() == 0) {
            throw new Refused("请先选择商品");
        }
        for (JsonElement e : pl.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String productId = AccountApi.text(o, "productId");
            int num = o.has("num") ? o.get("num").getAsInt() : 0;
            if (num <= 0) {
                continue;
            }
            Seed.Merchant m = seed().merchantOfProduct(productId);
            if (merchant[0] != null && merchant[0] != m) {
                throw new Refused("只能购买同一商家的商品");
            }
            merchant[0] = m;
            Seed.Product p = seed().product(m, productId);
            Store.OrderLine l = new Store.OrderLine();
            l.productId = p.productId;
            l.productName = p.productName;
            l.pic = p.pic;
            l.unit = p.unit;
            l.price = J.dec(p.price);
            l.num = num;
            lines.add(l);
        }
        if (lines.isEmpty()) {
            throw new Refused("请先选择商品");
        }
        return lines;
    }

    static BigDecimal linesMoney(List<Store.OrderLine> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.OrderLine l : lines) {
            sum = sum.add(l.price.multiply(new BigDecimal(l.num)));
        }
        return sum;
    }

    static BigDecimal freight(Seed.Merchant m, BigDecimal productMoney) {
        return productMoney.compareTo(J.dec(m.deliveryMinOrderMoney)) >= 0 ? BigDecimal.ZERO : J.dec(m.freight);
    }

    /** Pickup/delivery days (today and the next two) and hourly slots within opening hours. */
    static List<Object> dates(Seed.Merchant m, List<Object> times) {
        List<Object> days = new ArrayList<>();
        int open = Integer.parseInt(m.operateStartTime.substring(0, 2));
        int close = Integer.parseInt(m.operateEndTime.substring(0, 2));
        Calendar c = Calendar.getInstance();
        int nowHour = c.get(Calendar.HOUR_OF_DAY);
        for (int d = 0; d < 3; d++) {
            List<String> slots = new ArrayList<>();
            for (int h = open; h < close; h++) {
                if (d == 0 && h <= nowHour) {
                    continue;
                }
                slots.add(String.format("%02d:00-%02d:00", h, h + 1));
            }
            if (!slots.isEmpty()) {
                days.add(J.day(c.getTimeInMillis()));
                times.add(slots);
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    static Object toCreate(Req r, boolean deliver) {
        Store.Account a = r.user();
        Seed.Merchant[] m = new Seed.Merchant[1];
        List<Store.OrderLine> lines = lines(body(r), a, m);
        if (deliver ? !m[0].reserveDelivery : !m[0].reserveFetch) {
            throw new Refused(deliver ? "该商家不支持送货上门" : "该商家不支持到店自提");
        }
        BigDecimal productMoney = linesMoney(lines);
        BigDecimal pack = J.dec(m[0].packagePrice);
        BigDecimal freight = deliver ? freight(m[0], productMoney) : BigDecimal.ZERO;
        List<Object> items = new ArrayList<>();
        for (Store.OrderLine l : lines) {
            items.add(J.obj("productName", l.productName, "price", J.money(l.price), "num", String.valueOf(l.num)));
        }
        List<Object> times = new ArrayList<>();
        List<Object> days = dates(m[0], times);
        return J.obj("merchantId", m[0].merchantId,
                "address", deliver ? AccountApi.address(AccountApi.defaultAddress(a)) : null,
                "cartDto", J.obj("productItems", items), "dateLimitList", days, "timeLimitList", times,
                "productMoney", J.money(productMoney), "packagePrice", J.money(pack),
                "freight", J.money(freight), "minDeliveryPrice", m[0].deliveryMinOrderMoney,
                "totalMoney", J.money(productMoney.add(pack).add(freight)));
    }

    static boolean inRange(Seed.Merchant m, Store.Address ad) {
        try {
            return J.km(m.lat, m.lon, Double.parseDouble(ad.lat), Double.parseDouble(ad.lon)) <= m.deliveryRangeKm;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static Object checkDeliveryDistanceRange(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        Store.Address ad = AccountApi.address(a, r.need("addressId", "请选择收货地址"));
        boolean ok = inRange(m, ad);
        return J.obj("key", "range", "value", String.valueOf(m.deliveryRangeKm), "canUse", ok,
                "desc", ok ? "在配送范围内" : "收货地址超出配送范围(" + m.deliveryRangeKm + "公里)");
    }

    /** Creates the pickup or delivery order (unpaid, "CREATE") and empties those goods from the cart. */
    static Object create(Req r, boolean deliver) {
        Store.Account a = r.user();
        JsonObject body = body(r);
        Seed.Merchant[] m = new Seed.Merchant[1];
        List<Store.OrderLine> lines = lines(body, a, m);
        String day = AccountApi.text(body, "expectDay");
        String range = AccountApi.text(body, "expectRange");
        if (day.isEmpty() || range.isEmpty()) {
            throw new Refused(deliver ? "请选择送达时间" : "请选择提货时间");
        }
        Store.Order o = s().newOrder(deliver ? "DELIVER" : "FETCH", a, "R");
        if (deliver) {
            Store.Address ad = AccountApi.address(a, AccountApi.text(body, "addressId").isEmpty()
                    ? "" : AccountApi.text(body, "addressId"));
            if (!inRange(m[0], ad)) {
                s().orders.remove(o.orderNum);
                throw new Refused("收货地址超出配送范围");
            }
            o.address = ad;
        } else {
            o.connectName = AccountApi.text(body, "connectName");
            o.connectPhone = AccountApi.text(body, "connectPhone");
            if (o.connectName.isEmpty() || !o.connectPhone.matches("1\\d{10}")) {
                s().orders.remove(o.orderNum);
                throw new Refused("请填写提货人和电话");
            }
        }
        o.merchantId = m[0].merchantId;
        o.merchantName = m[0].name;
        o.lines.addAll(lines);
        o.productMoney = linesMoney(lines);
        o.packagePrice = J.dec(m[0].packagePrice);
        o.freight = deliver ? freight(m[0], o.productMoney) : BigDecimal.ZERO;
        o.totalMoney = o.productMoney.add(o.packagePrice).add(o.freight);
        o.expectDay = day;
        o.expectRange = range;
        o.remark = AccountApi.text(body, "remark");
        o.status = "CREATE";
        Map<String, Integer> cart = cart(a, m[0].merchantId);
        for (Store.OrderLine l : lines) {
            cart.remove(l.productId);
        }
        return J.obj("value", o.orderNum, "id", String.valueOf(o.id));
    }

    // ---------------------------------------------------------------- legacy restaurant / supermarket pages

    static List<Object> dishGroups(Store.Account a, Seed.Merchant m) {
        Map<String, Integer> cart = cart(a, m.merchantId);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Seed.Product p : reservable(m)) {
            groups.computeIfAbsent(p.categoryName, k -> new ArrayList<>()).add(J.obj("productId", p.productId,
                    "productName", p.productName, "pic", GatherServer.url(p.pic), "price", p.price, "unit", p.unit,
                    "num", cart.getOrDefault(p.productId, 0)));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            data.add(J.obj("key", e.getKey(), "value", e.getValue()));
        }
        return data;
    }

    static Object getRestaurantProductList(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        List<Object> dateList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        String[] names = {"今天", "明天", "后天"};
        for (int d = 0; d < 3; d++) {
            dateList.add(J.obj("key", J.day(c.getTimeInMillis()), "value", names[d], "desc", "", "canUse", true));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return J.obj("data", dishGroups(a, m), "dateList", dateList);
    }

    static Object getSupermarketProductList(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        return J.obj("data", dishGroups(a, m), "deliveryMoney", m.deliveryMinOrderMoney,
                "fastDeliveryMoney", m.canFastDelivery ? m.freight : "", "deliveryDistance", String.valueOf(m.deliveryRangeKm),
                "totalMoney", J.money(cartMoney(m, cart(a, m.merchantId))), "merchantPhoneNum", m.contactPhone);
    }

    // ---------------------------------------------------------------- reserve order lists

    static long delayMillis() {
        return Long.getLong("gather.stub.shipAfter", 30L) * 1000L;
    }

    /** The stand-in merchant readies paid pickup/delivery orders after the delay. */
    static void progress(Store.Order o) {
        if ("PAY_SUCCESS".equals(o.status) && System.currentTimeMillis() - o.payAt >= delayMillis()) {
            o.status = "FETCH".equals(o.kind) ? "NO_USE" : "NO_RECEIPT";
            o.shippedAt = o.payAt + delayMillis();
        }
    }

    static List<Store.Order> activeReserve(Store.Account a, String kind) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : s().orders(a, kind)) {
            progress(o);
            if (!"SUCCESS".equals(o.status) && !"CANCELED".equals(o.status)) {
                list.add(o);
            }
        }
        return list;
    }

    static String typeName(Store.Order o) {
        switch (o.status) {
            case "CREATE":
                return "待付款";
            case "PAY_SUCCESS":
                return "待商家确认";
            case "NO_USE":
                return "待提货";
            case "NO_RECEIPT":
                return "待收货";
            case "NO_COMMENT":
                return "待评价";
            case "SUCCESS":
                return "已完成";
            case "CANCELED":
                return "已取消";
            default:
                return o.status;
        }
    }

    /**
     * Legacy reservation status: PAY_SUCCESS (预约中: paid, the day not yet come), CONFIRM (达到消费点:
     * the day has come), SUCCESS (rated), REFUND (cancelled after paying).
     */
    static String legacyStatus(Store.Order o) {
        if ("CANCELLED".equals(o.status) || "CANCELED".equals(o.status)) {
            return "REFUND";
        }
        if (o.commented) {
            return "SUCCESS";
        }
        String day = o.expectDay.isEmpty() ? J.day(o.payAt) : o.expectDay;
        return day.compareTo(J.day(System.currentTimeMillis())) <= 0 ? "CONFIRM" : "PAY_SUCCESS";
    }

    /** How a legacy reservation is taken, as the app names it: RESERVE (dine in) or DELIVERY (goods delivered). */
    static String legacyType(Store.Order o) {
        return "RESTAURANT".equals(o.kind) ? "RESERVE" : "DELIVERY";
    }

    static String legacyStatusName(String s) {
        switch (s) {
            case "PAY_SUCCESS":
                return "预约中";
            case "CONFIRM":
                return "待消费";
            case "REFUND":
                return "已退款";
            default:
                return "已完成";
        }
    }

    /** V4: pickup or delivery orders by reserveType; plain (legacy): reservations by status. */
    static Object getReserveOrderList(Req r) {
        Store.Account a = r.user();
        if (r.v("4")) {
            String kind = "DELIVER".equals(r.str("reserveType")) ? "DELIVER" : "FETCH";
            List<Object> data = new ArrayList<>();
            for (Store.Order o : J.page(s().orders(a, kind), r.page(), r.limit())) {
                progress(o);
                int num = 0;
                List<String> pics = new ArrayList<>();
                for (Store.OrderLine l : o.lines) {
                    num += l.num;
                    pics.add(GatherServer.url(l.pic));
                }
                data.add(J.obj("id", String.valueOf(o.id), "merchantName", o.merchantName, "type", o.status,
                        "typeName", typeName(o), "reserveAt", o.expectDay + " " + o.expectRange,
                        "totalMoney", J.money(o.totalMoney), "receivePoint", J.money(o.receivePoint),
                        "productNum", String.valueOf(num), "productPics", pics));
            }
            return J.obj("data", data);
        }
        String status = r.str("reserveStatus");
        List<Object> data = new ArrayList<>();
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : s().orders(a, "RESTAURANT", "SUPERMARKET")) {
            if (!o.paid) {
                continue;
            }
            if (status.isEmpty() || "ALL".equals(status) || status.equals(legacyStatus(o))) {
                list.add(o);
            }
        }
        for (Store.Order o : J.page(list, r.page(), r.limit())) {
            int num = 0;
            List<String> pics = new ArrayList<>();
            for (Store.OrderLine l : o.lines) {
                num += l.num;
                pics.add(GatherServer.url(l.pic));
            }
            Seed.Merchant m = seed().merchant(o.merchantId);
            String st = legacyStatus(o);
            data.add(J.obj("id", o.id, "orderNum", o.orderNum, "merchantId", o.merchantId, "merchantName", o.merchantName,
                    "offlineType", legacyType(o), "pic", GatherServer.url(m.pic), "dinerNum", o.seatNum,
                    "dineAt", o.expectDay + " " + o.expectRange, "productTotal", num, "totalMoney", J.money(o.totalMoney),
                    "receivePoint", J.money(o.receivePoint), "deliverTime", "SUPERMARKET".equals(o.kind) ? J.time(o.createdAt) : "",
                    "pics", pics, "reserveStatus", st, "reserveStatusName", legacyStatusName(st)));
        }
        return J.obj("data", data);
    }

    static Object getReserveOrderDetail(Req r) {
        Store.Account a = r.user();
        Store.Order o = s().order(a, r.need("id", "缺少订单"));
        progress(o);
        Seed.Merchant m = seed().merchant(o.merchantId);
        if (r.v("4")) {
            List<Object> products = new ArrayList<>();
            for (Store.OrderLine l : o.lines) {
                products.add(J.obj("productName", l.productName, "pic", GatherServer.url(l.pic), "price", J.money(l.price),
                        "num", String.valueOf(l.num)));
            }
            List<Object> orderDetail = new ArrayList<>();
            orderDetail.add(J.kv("订单编号", o.orderNum));
            orderDetail.add(J.kv("下单时间", J.time(o.createdAt)));
            if (o.payAt > 0) {
                orderDetail.add(J.kv("付款时间", J.time(o.payAt)));
            }
            List<Object> deliver = new ArrayList<>();
            if ("DELIVER".equals(o.kind)) {
                deliver.add(J.kv("收货人", o.address.name + " " + o.address.phoneNum));
                deliver.add(J.kv("收货地址", o.address.areaAddress + o.address.addressDetail));
                deliver.add(J.kv("送达时间", o.expectDay + " " + o.expectRange));
            } else {
                deliver.add(J.kv("提货人", o.connectName + " " + o.connectPhone));
                deliver.add(J.kv("提货地址", m.addressDetail));
                deliver.add(J.kv("提货时间", o.expectDay + " " + o.expectRange));
            }
            return J.obj("orderNum", o.orderNum, "merchantId", o.merchantId, "merchantName", o.merchantName,
                    "contactPhone", m.contactPhone, "type", o.status, "typeName", typeName(o),
                    "reserveAt", o.expectDay + " " + o.expectRange, "totalMoney", J.money(o.totalMoney),
                    "receivePoint", J.money(o.receivePoint), "remark", o.remark, "productList", products,
                    "orderDetail", orderDetail, "deliverDetail", deliver, "payDetail", PayApi.payDetailRows(o));
        }
        List<Object> products = new ArrayList<>();
        for (Store.OrderLine l : o.lines) {
            products.add(J.obj("productName", l.productName, "pic", GatherServer.url(l.pic), "price", J.money(l.price),
                    "unit", l.unit, "num", String.valueOf(l.num)));
        }
        List<Object> detail = new ArrayList<>();
        detail.add(J.obj("key", "订单金额", "value", J.money(o.totalMoney), "desc", "", "canUse", true));
        detail.add(J.obj("key", "下单时间", "value", J.time(o.createdAt), "desc", "", "canUse", true));
        if ("RESTAURANT".equals(o.kind)) {
            detail.add(J.obj("key", "用餐人数", "value", o.seatNum + "人", "desc", "", "canUse", true));
            detail.add(J.obj("key", "用餐时间", "value", o.expectDay + " " + o.expectRange, "desc", "", "canUse", true));
        }
        String st = legacyStatus(o);
        boolean market = "SUPERMARKET".equals(o.kind);
        return J.obj("orderNum", o.orderNum, "merchantName", o.merchantName, "merchantPhoneNum", m.contactPhone,
                "offlineType", legacyType(o), "reserveStatusName", legacyStatusName(st),
                "deliverType", market ? ("FAST".equals(o.expectRange) ? "快送" : "普通配送") : "",
                "deliverTime", market ? J.time(o.createdAt) : "",
                "deliveryName", o.address == null ? "" : o.address.name,
                "deliveryPhone", o.address == null ? "" : o.address.phoneNum,
                "deliveryAddress", o.address == null ? "" : o.address.areaAddress + o.address.addressDetail,
                "productList", products, "detail", detail);
    }

    static Store.Order reserveOrder(Req r) {
        Store.Order o = s().order(r.user(), r.need("id", "缺少订单"));
        if (!"FETCH".equals(o.kind) && !"DELIVER".equals(o.kind)) {
            throw new Refused("订单不存在");
        }
        progress(o);
        return o;
    }

    static Object cancelReserveOrder(Req r) {
        Store.Order o = reserveOrder(r);
        if (!"CREATE".equals(o.status) && !"PAY_SUCCESS".equals(o.status)) {
            throw new Refused("商家已接单，不能取消");
        }
        if (o.paid) {
            PayApi.refund(s().accounts.get(o.accountId), o);
        }
        o.status = "CANCELED";
        o.cancelReason = r.str("cancelReason");
        return J.obj("key", "status", "value", o.status, "desc", typeName(o), "canUse", true);
    }

    static Object receiptMemberReserveOrder(Req r) {
        Store.Order o = reserveOrder(r);
        if (!"NO_USE".equals(o.status) && !"NO_RECEIPT".equals(o.status)) {
            throw new Refused("订单还未备好，不能确认");
        }
        o.status = "NO_COMMENT";
        o.receivedAt = System.currentTimeMillis();
        return J.obj("key", "status", "value", o.status, "desc", typeName(o), "canUse", true);
    }

    /** Rates an order: pickup/delivery (id = order id) or a direct-pay / table order (id = order id). */
    static Object commentReserveOrder(Req r) {
        Store.Account a = r.user();
        Store.Order o = s().order(a, r.need("id", "缺少订单"));
        int score = r.integer("score", 0);
        if (score < 1 || score > 5) {
            throw new Refused("请选择评分");
        }
        String comment = r.need("comment", "请输入评价内容");
        if (o.commented) {
            throw new Refused("订单已评价");
        }
        if ("FETCH".equals(o.kind) || "DELIVER".equals(o.kind)) {
            progress(o);
            if (!"NO_COMMENT".equals(o.status)) {
                throw new Refused("订单还不能评价");
            }
            o.status = "SUCCESS";
        } else if (!o.paid) {
            throw new Refused("订单未支付");
        }
        o.commented = true;
        o.score = score;
        o.comment = comment;
        if (o.receivedAt == 0) {
            o.receivedAt = System.currentTimeMillis();
        }
        return J.obj("key", "comment", "value", String.valueOf(score), "desc", "评价成功", "canUse", true);
    }

    // ---------------------------------------------------------------- table orders (desk QR)

    static class DeskState {
        String deskId;
        Seed.Merchant merchant;
        Seed.Desk desk;
        /** INIT, ORDER_NO_CONFIRM, ORDER_CONFIRM, ADD_NO_CONFIRM, ADD_CONFIRM, PAID */
        String status = "INIT";
        String seatNum = "";
        /** lines not yet submitted: productId|specification -> line */
        final Map<String, Store.OrderLine> cart = new LinkedHashMap<>();
        final Map<String, String> operators = new LinkedHashMap<>();
        /** submitted batches of the current order */
        final List<Batch> batches = new ArrayList<>();
        String orderNum = "";
    }

    static class Batch {
        String name;
        String seatNum;
        String remark;
        final List<Store.OrderLine> lines = new ArrayList<>();
        final List<String> operators = new ArrayList<>();
    }

    static DeskState desk(String deskId) {
        DeskState d = s().desks.get(deskId);
        if (d == null) {
            for (Seed.Merchant m : seed().merchants) {
                for (Seed.Desk k : m.desks) {
                    if (k.deskId.equals(deskId)) {
                        d = new DeskState();
                        d.deskId = deskId;
                        d.merchant = m;
                        d.desk = k;
                        s().desks.put(deskId, d);
                    }
                }
            }
        }
        if (d == null) {
            throw new Refused("桌台不存在");
        }
        Store.Order o = d.orderNum.isEmpty() ? null : s().orders.get(d.orderNum);
        if (o != null && (o.paid || "CANCELLED".equals(o.status))) {
            // the table's bill is settled: the next guests start afresh
            d.status = o.paid ? "PAID" : "INIT";
            d.orderNum = "";
            d.batches.clear();
            d.cart.clear();
            d.operators.clear();
        }
        return d;
    }

    static Map<String, Object> deskInfo(DeskState d) {
        return J.obj("deskId", d.deskId, "seatNum", String.valueOf(d.desk.maxSeatNum), "orderNum", d.orderNum,
                "offlineDeskStatus", d.status);
    }

    static Object setSeatNumOfCart(Req r) {
        r.user();
        DeskState d = desk(r.need("deskId", "缺少桌台"));
        int seat = r.integer("seatNum", 0);
        if (seat < 1 || seat > d.desk.maxSeatNum) {
            throw new Refused("请选择用餐人数");
        }
        d.seatNum = String.valueOf(seat);
        if ("INIT".equals(d.status) || "PAID".equals(d.status)) {
            d.status = "ORDER_NO_CONFIRM";
        }
        return J.obj("key", "seatNum", "value", d.seatNum, "desc", "", "canUse", true);
    }

    static String cartKey(String productId, String spec) {
        return productId + "|" + (spec == null ? "" : spec);
    }

    static Map<String, Object> deskProduct(DeskState d, Seed.Product p) {
        List<Object> specs = new ArrayList<>();
        int num = 0;
        for (Map.Entry<String, String> e : p.specifications.entrySet()) {
            Store.OrderLine l = d.cart.get(cartKey(p.productId, e.getKey()));
            specs.add(J.obj("key", e.getKey(), "value", e.getValue(), "num", l == null ? 0 : l.num, "stock", 99));
            num += l == null ? 0 : l.num;
        }
        if (p.specifications.isEmpty()) {
            Store.OrderLine l = d.cart.get(cartKey(p.productId, ""));
            num = l == null ? 0 : l.num;
        }
        return J.obj("merchantId", d.merchant.merchantId, "productId", p.productId, "productName", p.productName,
                "pic", GatherServer.url(p.pic), "price", p.price, "originPrice", p.originPrice, "unit", p.unit,
                "salesVolume", String.valueOf(p.salesVolume), "specification", "", "specifications", specs, "num", num);
    }

    static Object getDeskProductList(Req r) {
        r.user();
        DeskState d = desk(r.need("deskId", "缺少桌台"));
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Seed.Product p : d.merchant.products) {
            groups.computeIfAbsent(p.categoryName, k -> new ArrayList<>()).add(deskProduct(d, p));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            data.add(J.obj("categoryName", e.getKey(), "productList", e.getValue()));
        }
        return J.obj("merchantName", d.merchant.name, "merchantPic", GatherServer.url(d.merchant.pic),
                "score", Float.parseFloat(score(d.merchant)), "tradeNum", String.valueOf(tradeNum(d.merchant)), "data", data);
    }

    static BigDecimal deskCartMoney(DeskState d) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.OrderLine l : d.cart.values()) {
            sum = sum.add(l.price.multiply(new BigDecimal(l.num)));
        }
        return sum;
    }

    /** A dish's list price, as the menu shows it: the product's origin price, whatever specification is charged. */
    static BigDecimal listPrice(DeskState d, Store.OrderLine l) {
        return J.dec(seed().product(d.merchant, l.productId).originPrice);
    }

    /** Like the reserve cart: originPrice is the list price, totalMoney what is charged, discountMoney the difference. */
    static Object getDeskCart(Req r) {
        r.user();
        DeskState d = desk(r.need("deskId", "缺少桌台"));
        List<Object> items = new ArrayList<>();
        int total = 0;
        BigDecimal originTotal = BigDecimal.ZERO;
        for (Store.OrderLine l : d.cart.values()) {
            Seed.Product p = seed().product(d.merchant, l.productId);
            items.add(J.obj("merchantId", d.merchant.merchantId, "productId", l.productId, "productName", l.productName,
                    "pic", GatherServer.url(l.pic), "price", J.money(l.price), "originPrice", p.originPrice, "unit", l.unit,
                    "salesVolume", String.valueOf(p.salesVolume), "specification", l.specification,
                    "specifications", new ArrayList<>(), "num", l.num));
            total += l.num;
            originTotal = originTotal.add(listPrice(d, l).multiply(new BigDecimal(l.num)));
        }
        BigDecimal money = deskCartMoney(d);
        return J.obj("productItems", items, "totalNum", total, "totalMoney", J.money(money),
                "discountMoney", J.money(originTotal.subtract(money).max(BigDecimal.ZERO)), "deliveryMinOrderMoney", "0");
    }

    /** Sets the count of a dish (and specification) in the table's cart. */
    static Object editDeskCart(Req r) {
        Store.Account a = r.user();
        DeskState d = desk(r.need("deskId", "缺少桌台"));
        Seed.Product p = seed().product(d.merchant, r.need("productId", "缺少商品"));
        String spec = r.str("specification");
        BigDecimal price = J.dec(p.price);
        if (!p.specifications.isEmpty()) {
            if (!p.specifications.containsKey(spec)) {
                throw new Refused("请选择规格");
            }
            price = J.dec(p.specifications.get(spec));
        } else {
            spec = "";
        }
        int num = r.integer("num", 0);
        if (num < 0) {
            throw new Refused("数量不正确");
        }
        String key = cartKey(p.productId, spec);
        if (num == 0) {
            d.cart.remove(key);
            d.operators.remove(key);
        } else {
            Store.OrderLine l = d.cart.get(key);
            if (l == null) {
                l = new Store.OrderLine();
                l.productId = p.productId;
                l.productName = p.productName;
                l.pic = p.pic;
                l.unit = p.unit;
                l.specification = spec;
                l.price = price;
                d.cart.put(key, l);
            }
            l.num = num;
            d.operators.put(key, a.username);
        }
        if ("INIT".equals(d.status) || "PAID".equals(d.status)) {
            d.status = "ORDER_NO_CONFIRM";
        } else if ("ORDER_CONFIRM".equals(d.status) || "ADD_CONFIRM".equals(d.status)) {
            if (!d.cart.isEmpty()) {
                d.status = "ADD_NO_CONFIRM";
            }
        }
        int total = 0;
        for (Store.OrderLine l : d.cart.values()) {
            total += l.num;
        }
        return J.obj("key", "totalNum", "value", String.valueOf(total), "desc", J.money(deskCartMoney(d)), "canUse", true);
    }

    static Object clearDeskCart(Req r) {
        r.user();
        DeskState d = desk(r.need("deskId", "缺少桌台"));
        d.cart.clear();
        d.operators.clear();
        if ("ADD_NO_CONFIRM".equals(d.status)) {
            d.status = d.batches.size() > 1 ? "ADD_CONFIRM" : "ORDER_CONFIRM";
        }
        return J.obj("key", "totalNum", "value", "0", "desc", "0.00", "canUse", true);
    }

    /** The table's batches and open cart: rows at list price, originMoney their sum, discountMoney what is not charged of it. */
    static Map<String, Object> deskOrder(DeskState d) {
        List<Object> items = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal charged = BigDecimal.ZERO;
        int num = 0;
        for (Batch b : d.batches) {
            List<Object> lines = new ArrayList<>();
            for (int i = 0; i < b.lines.size(); i++) {
                Store.OrderLine l = b.lines.get(i);
                lines.add(J.obj("productName", l.productName, "specification", l.specification,
                        "originPrice", J.money(listPrice(d, l)), "num", String.valueOf(l.num), "operator", b.operators.get(i)));
                money = money.add(listPrice(d, l).multiply(new BigDecimal(l.num)));
                charged = charged.add(l.price.multiply(new BigDecimal(l.num)));
                num += l.num;
            }
            items.add(J.obj("name", b.name, "seatNum", b.seatNum, "remark", b.remark, "submit", true, "productItemList", lines));
        }
        if (!d.cart.isEmpty()) {
            List<Object> lines = new ArrayList<>();
            for (Map.Entry<String, Store.OrderLine> e : d.cart.entrySet()) {
                Store.OrderLine l = e.getValue();
                lines.add(J.obj("productName", l.productName, "specification", l.specification,
                        "originPrice", J.money(listPrice(d, l)), "num", String.valueOf(l.num), "operator", d.operators.get(e.getKey())));
                money = money.add(listPrice(d, l).multiply(new BigDecimal(l.num)));
                charged = charged.add(l.price.multiply(new BigDecimal(l.num)));
                num += l.num;
            }
            items.add(J.obj("name", d.batches.isEmpty() ? "点菜" : "加菜", "seatNum", d.seatNum, "remark", "",
                    "submit", false, "productItemList", lines));
        }
        Store.Order o = d.orderNum.isEmpty() ? null : s().orders.get(d.orderNum);
        return J.obj("orderNum", d.orderNum, "serialNo", o == null ? "" : o.serialNo, "offlineDeskStatus", d.status,
                "maxSeatNum", String.valueOf(d.desk.maxSeatNum), "num", String.valueOf(num),
                "originMoney", J.money(money), "discountMoney", J.money(money.subtract(charged).max(BigDecimal.ZERO)),
                "orderItemList", items);
    }

    static Object getConfirmDeskOrderInfo(Req r) {
        r.user();
        return deskOrder(desk(r.need("deskId", "缺少桌台")));
    }

    /** Submits the table's cart: the first batch creates the table order, later ones add to it. */
    static Object confirmDeskOrderInfo(Req r) {
        Store.Account a = r.user();
        DeskState d = desk(r.need("deskId", "缺少桌台"));
        if (d.cart.isEmpty()) {
            throw new Refused("请先点菜");
        }
        Batch b = new Batch();
        b.name = d.batches.isEmpty() ? "点菜" : "加菜";
        b.seatNum = r.has("seatNum") ? r.str("seatNum") : d.seatNum;
        b.remark = r.str("remark");
        for (Map.Entry<String, Store.OrderLine> e : d.cart.entrySet()) {
            b.lines.add(e.getValue());
            b.operators.add(d.operators.get(e.getKey()));
        }
        d.cart.clear();
        d.operators.clear();
        Store.Order o;
        if (d.orderNum.isEmpty()) {
            o = s().newOrder("DESK", a, "D");
            o.merchantId = d.merchant.merchantId;
            o.merchantName = d.merchant.name;
            o.deskId = d.deskId;
            o.serialNo = d.desk.name;
            d.orderNum = o.orderNum;
            d.status = "ORDER_CONFIRM";
        } else {
            o = s().orders.get(d.orderNum);
            d.status = "ADD_CONFIRM";
        }
        d.batches.add(b);
        o.seatNum = Integer.parseInt(b.seatNum.isEmpty() ? "0" : b.seatNum);
        o.lines.addAll(b.lines);
        o.remark = b.remark;
        o.productMoney = linesMoney(o.lines);
        o.totalMoney = o.productMoney;
        return deskOrder(d);
    }
}
