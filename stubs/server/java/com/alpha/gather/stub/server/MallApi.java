package com.alpha.gather.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The online mall: categories, products, online stores, the shopping cart, checkout and mall
 * orders with their status changes (pay, ship, receive, rate, cancel, return or exchange).
 */
final class MallApi {
    private MallApi() {
    }

    static Store s() {
        return GatherServer.store;
    }

    static Seed seed() {
        return GatherServer.store.seed;
    }

    static void register(Map<String, GatherServer.Api> routes) {
        routes.put("member/api/getProductCategoryList", MallApi::getProductCategoryList);
        routes.put("member/api/getProductList", MallApi::getProductList);
        routes.put("member/api/getProductDetail", MallApi::getProductDetail);
        routes.put("member/api/getOnlineMerchantList", MallApi::getOnlineMerchantList);
        routes.put("member/api/getOnlineMerchantDetail", MallApi::getOnlineMerchantDetail);
        routes.put("member/api/getOrderCart", r -> cartInfo(r.user()));
        routes.put("member/api/editOrderCartNum", MallApi::editOrderCartNum);
        routes.put("member/api/checkedOrderCart", MallApi::checkedOrderCart);
        routes.put("member/api/delOrderCart", MallApi::delOrderCart);
        routes.put("member/api/toCreateOnlineOrder", MallApi::toCreateOnlineOrder);
        routes.put("member/api/createOnlineOrder", MallApi::createOnlineOrder);
        routes.put("member/api/getOnlineOrderList", MallApi::getOnlineOrderList);
        routes.put("member/api/getOnlineOrderDetail", MallApi::getOnlineOrderDetail);
        routes.put("pay/api/cancelOnlineOrder", MallApi::cancelOnlineOrder);
        routes.put("pay/api/receiptOnlineOrder", MallApi::receiptOnlineOrder);
        routes.put("pay/api/commentOnlineOrder", MallApi::commentOnlineOrder);
        routes.put("pay/api/returnOnlineOrder", r -> afterSale(r, true));
        routes.put("pay/api/changeOnlineOrder", r -> afterSale(r, false));
    }

    // ---------------------------------------------------------------- products and stores

    static Seed.OnlineStore store(String id) {
        Seed.OnlineStore st = seed().storeById.get(id);
        if (st == null) {
            throw new Refused("店铺不存在");
        }
        return st;
    }

    static Seed.MallProduct product(String id) {
        Seed.MallProduct p = seed().mallProductById.get(id);
        if (p == null) {
            throw new Refused("商品不存在");
        }
        return p;
    }

    static List<Seed.MallProduct> productsOf(String merchantId) {
        List<Seed.MallProduct> list = new ArrayList<>();
        for (Seed.MallProduct p : seed().mallProducts) {
            if (p.merchantId.equals(merchantId)) {
                list.add(p);
            }
        }
        return list;
    }

    static Seed.Spec spec(Seed.MallProduct p, String key) {
        for (Seed.Spec sp : p.specification) {
            if (sp.key.equals(key)) {
                return sp;
            }
        }
        throw new Refused("请选择规格");
    }

    /** The first specification's prices: what lists and the detail page show. */
    static String listPrice(Seed.MallProduct p) {
        return J.money(p.specification.isEmpty() ? J.dec(p.price) : J.dec(p.specification.get(0).value));
    }

    static String listVipPrice(Seed.MallProduct p) {
        return J.money(p.specification.isEmpty() ? J.dec(p.vipPrice) : J.dec(p.specification.get(0).type));
    }

    static String minPrice(Seed.MallProduct p) {
        BigDecimal min = null;
        for (Seed.Spec sp : p.specification) {
            BigDecimal v = J.dec(sp.type);
            min = min == null || v.compareTo(min) < 0 ? v : min;
        }
        return J.money(min == null ? J.dec(p.vipPrice) : min);
    }

    static String maxPrice(Seed.MallProduct p) {
        BigDecimal max = null;
        for (Seed.Spec sp : p.specification) {
            BigDecimal v = J.dec(sp.value);
            max = max == null || v.compareTo(max) > 0 ? v : max;
        }
        return J.money(max == null ? J.dec(p.price) : max);
    }

    /** Sold count: the seed's plus what members paid for. */
    static int sales(Seed.MallProduct p) {
        int n = p.salesVolume;
        for (Store.Order o : s().orders.values()) {
            if (o.paid && "ONLINE".equals(o.kind)) {
                for (Store.OrderLine l : o.lines) {
                    if (l.productId.equals(p.productId)) {
                        n += l.num;
                    }
                }
            }
        }
        return n;
    }

    static int tradeNum(Seed.OnlineStore st) {
        int n = st.tradeNum;
        for (Store.Order o : s().orders.values()) {
            if (o.paid && st.merchantId.equals(o.merchantId)) {
                n++;
            }
        }
        return n;
    }

    /** The tab's type list: "全部" (categoryId 0, what the tab starts on) and then the seed's categories. */
    static Object getProductCategoryList(Req r) {
        List<Object> list = new ArrayList<>();
        list.add(J.obj("categoryId", "0", "categoryName", "全部"));
        for (Seed.Category c : seed().productCategories) {
            list.add(J.obj("categoryId", c.categoryId, "categoryName", c.categoryName));
        }
        return list;
    }

    static List<String> pics(List<String> pics, String pic) {
        List<String> out = new ArrayList<>();
        for (String p : pics.isEmpty() ? List.of(pic) : pics) {
            out.add(GatherServer.url(p));
        }
        return out;
    }

    /** orderType: score, salesVolume, minPrice; name and categoryId filter. */
    static Object getProductList(Req r) {
        String name = r.str("name");
        String cat = r.str("categoryId");
        List<Seed.MallProduct> list = new ArrayList<>();
        for (Seed.MallProduct p : seed().mallProducts) {
            if ((name.isEmpty() || p.productName.contains(name)) && (cat.isEmpty() || "0".equals(cat) || cat.equals(p.categoryId))) {
                list.add(p);
            }
        }
        switch (r.str("orderType")) {
            case "salesVolume":
                list.sort(Comparator.comparingInt(MallApi::sales).reversed());
                break;
            case "minPrice":
                list.sort(Comparator.comparing(p -> new BigDecimal(minPrice(p))));
                break;
            default:
                list.sort(Comparator.comparing((Seed.MallProduct p) -> J.dec(p.score)).reversed());
                break;
        }
        List<Object> data = new ArrayList<>();
        for (Seed.MallProduct p : J.page(list, r.page(), r.limit())) {
            data.add(J.obj("productId", p.productId, "productName", p.productName, "pic", GatherServer.url(p.pic),
                    "price", listPrice(p), "vipPrice", listVipPrice(p), "salesVolume", String.valueOf(sales(p))));
        }
        int cartNum = 0;
        BigDecimal cartMoney = BigDecimal.ZERO;
        if (r.account != null) {
            for (Store.CartLine l : r.account.cart) {
                cartNum += l.num;
                cartMoney = cartMoney.add(J.dec(spec(product(l.productId), l.specification).value).multiply(new BigDecimal(l.num)));
            }
        }
        return J.obj("cartProductTotal", cartNum, "cartProductTotalMoney", J.money(cartMoney), "data", data);
    }

    static List<Object> specs(Seed.MallProduct p) {
        List<Object> list = new ArrayList<>();
        for (Seed.Spec sp : p.specification) {
            list.add(J.obj("key", sp.key, "value", sp.value, "type", sp.type, "point", sp.point));
        }
        return list;
    }

    /** ProductItem (the legacy product page and store pages). */
    static Map<String, Object> productItem(Seed.MallProduct p, Store.Account a) {
        Seed.OnlineStore st = store(p.merchantId);
        return J.obj("id", p.productId, "productId", p.productId, "productName", p.productName,
                "pic", GatherServer.url(p.pic), "pics", pics(p.pics, p.pic), "price", listPrice(p), "vipPrice", listVipPrice(p),
                "minPrice", minPrice(p), "maxPrice", maxPrice(p), "salesVolume", String.valueOf(sales(p)),
                "score", p.score, "pointRate", p.pointRate, "labels", p.labels, "deliverTime", p.deliverTime,
                "guarantee", p.guarantee, "merchantId", st.merchantId, "merchantName", st.name,
                "merchantAddress", st.addressDetail, "favorite", AccountApi.isFavorite(a, "ONLINE_MERCHANT_GOOD", p.productId),
                "specification", specs(p));
    }

    /** Members' comments on paid mall orders of the product. */
    static List<Object> productComments(Seed.MallProduct p) {
        List<Object> list = new ArrayList<>();
        for (Store.Order o : s().orders.values()) {
            if (!"ONLINE".equals(o.kind) || !o.commented) {
                continue;
            }
            for (Store.OrderLine l : o.lines) {
                if (l.productId.equals(p.productId)) {
                    Store.Account a = s().accounts.get(o.accountId);
                    list.add(0, J.obj("username", a.username, "profilePic", GatherServer.url(a.profilePic),
                            "comment", o.comment, "commentAt", J.time(o.receivedAt)));
                    break;
                }
            }
        }
        return list;
    }

    /** V2 (productId): MallProductDetail; plain (id): ProductItem. */
    static Object getProductDetail(Req r) {
        if (r.v("2")) {
            Seed.MallProduct p = product(r.need("productId", "缺少商品"));
            Seed.OnlineStore st = store(p.merchantId);
            return J.obj("productId", p.productId, "productName", p.productName, "pic", GatherServer.url(p.pic),
                    "pics", pics(p.pics, p.pic), "productVideo", p.productVideo == null ? "" : GatherServer.url(p.productVideo),
                    "productVideoPic", p.productVideoPic == null ? "" : GatherServer.url(p.productVideoPic),
                    "price", listPrice(p), "vipPrice", listVipPrice(p), "salesVolume", String.valueOf(sales(p)),
                    "guarantee", p.guarantee, "introduction", p.introduction, "productDetails", p.productDetails,
                    "merchantId", st.merchantId, "merchantName", st.name, "contactPhone", st.contactPhone,
                    "awardList", p.awardList, "specification", specs(p), "commentList", productComments(p));
        }
        return productItem(product(r.need("id", "缺少商品")), r.account);
    }

    static Map<String, Object> storeDetail(Seed.OnlineStore st, Store.Account a, int page, int limit) {
        List<Object> products = new ArrayList<>();
        for (Seed.MallProduct p : J.page(productsOf(st.merchantId), page, limit)) {
            products.add(productItem(p, a));
        }
        return J.obj("merchantId", st.merchantId, "name", st.name, "pic", GatherServer.url(st.pic), "score", st.score,
                "tradeNum", String.valueOf(tradeNum(st)), "introduction", st.introduction, "contactPhone", st.contactPhone,
                "favorite", AccountApi.isFavorite(a, "ONLINE_MERCHANT", st.merchantId), "productList", products);
    }

    static Object getOnlineMerchantList(Req r) {
        String name = r.str("name");
        List<Seed.OnlineStore> list = new ArrayList<>();
        for (Seed.OnlineStore st : seed().onlineStores) {
            if (name.isEmpty() || st.name.contains(name)) {
                list.add(st);
            }
        }
        if ("score".equals(r.str("orderType"))) {
            list.sort(Comparator.comparing((Seed.OnlineStore st) -> J.dec(st.score)).reversed());
        } else if ("salesVolume".equals(r.str("orderType"))) {
            list.sort(Comparator.comparingInt(MallApi::tradeNum).reversed());
        }
        List<Object> out = new ArrayList<>();
        for (Seed.OnlineStore st : J.page(list, r.page(), r.limit())) {
            out.add(storeDetail(st, r.account, 1, 3));
        }
        return out;
    }

    static Object getOnlineMerchantDetail(Req r) {
        Seed.OnlineStore st = store(r.need("merchantId", "缺少店铺"));
        return storeDetail(st, r.account, r.page(), r.has("limit") ? r.limit() : 100);
    }

    // ---------------------------------------------------------------- cart

    static Store.CartLine line(Store.Account a, String productId, String spec) {
        for (Store.CartLine l : a.cart) {
            if (l.productId.equals(productId) && l.specification.equals(spec)) {
                return l;
            }
        }
        return null;
    }

    static Map<String, Object> cartInfo(Store.Account a) {
        Map<String, List<Store.CartLine>> byStore = new LinkedHashMap<>();
        for (Store.CartLine l : a.cart) {
            byStore.computeIfAbsent(product(l.productId).merchantId, k -> new ArrayList<>()).add(l);
        }
        List<Object> merchants = new ArrayList<>();
        int total = 0;
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal vipMoney = BigDecimal.ZERO;
        boolean allChecked = !a.cart.isEmpty();
        for (Map.Entry<String, List<Store.CartLine>> e : byStore.entrySet()) {
            Seed.OnlineStore st = store(e.getKey());
            List<Object> products = new ArrayList<>();
            boolean storeChecked = true;
            for (Store.CartLine l : e.getValue()) {
                Seed.MallProduct p = product(l.productId);
                Seed.Spec sp = spec(p, l.specification);
                products.add(J.obj("productId", p.productId, "productName", p.productName, "pic", GatherServer.url(p.pic),
                        "price", sp.value, "specification", l.specification, "num", l.num, "checked", l.checked));
                storeChecked &= l.checked;
                if (l.checked) {
                    total += l.num;
                    money = money.add(J.dec(sp.value).multiply(new BigDecimal(l.num)));
                    vipMoney = vipMoney.add(J.dec(sp.type).multiply(new BigDecimal(l.num)));
                }
            }
            allChecked &= storeChecked;
            merchants.add(J.obj("merchantId", st.merchantId, "merchantName", st.name, "checked", storeChecked,
                    "products", products));
        }
        BigDecimal discount = J.min(money.subtract(vipMoney), a.virtualMoney);
        return J.obj("merchants", merchants, "productTotal", total, "productTotalMoney", J.money(money),
                "discountMoney", J.money(discount), "canDiscount", discount.signum() > 0, "checked", allChecked);
    }

    /** Sets the quantity of a product+specification in the cart (0 removes it). */
    static Object editOrderCartNum(Req r) {
        Store.Account a = r.user();
        Seed.MallProduct p = product(r.need("productId", "缺少商品"));
        String specKey = r.str("specification");
        spec(p, specKey);
        int num = r.integer("num", 0);
        if (num < 0) {
            throw new Refused("数量不正确");
        }
        Store.CartLine l = line(a, p.productId, specKey);
        if (num == 0) {
            if (l != null) {
                a.cart.remove(l);
            }
        } else {
            if (l == null) {
                l = new Store.CartLine();
                l.productId = p.productId;
                l.specification = specKey;
                a.cart.add(l);
            }
            l.num = num;
        }
        return cartInfo(a);
    }

    /** Ticks or unticks a line, a store's lines, or (nothing named) every line. */
    static Object checkedOrderCart(Req r) {
        Store.Account a = r.user();
        List<Store.CartLine> target = new ArrayList<>();
        if (r.has("productId")) {
            Store.CartLine l = line(a, r.str("productId"), r.str("specification"));
            if (l == null) {
                throw new Refused("购物车中没有该商品");
            }
            target.add(l);
        } else if (r.has("merchantId")) {
            for (Store.CartLine l : a.cart) {
                if (product(l.productId).merchantId.equals(r.str("merchantId"))) {
                    target.add(l);
                }
            }
        } else {
            target.addAll(a.cart);
        }
        boolean all = true;
        for (Store.CartLine l : target) {
            all &= l.checked;
        }
        for (Store.CartLine l : target) {
            l.checked = !all;
        }
        return cartInfo(a);
    }

    static Object delOrderCart(Req r) {
        Store.Account a = r.user();
        JsonElement list = r.json("productList");
        if (list == null || !list.isJsonArray()) {
            throw new Refused("请选择要删除的商品");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Store.CartLine l = line(a, AccountApi.text(o, "productId"), AccountApi.text(o, "specification"));
            if (l != null) {
                a.cart.remove(l);
            }
        }
        return cartInfo(a);
    }

    // ---------------------------------------------------------------- checkout

    static class Checkout {
        final Map<String, List<Store.OrderLine>> byStore = new LinkedHashMap<>();
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal vipMoney = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        int count;
    }

    static BigDecimal storeFreight(List<Store.OrderLine> lines) {
        BigDecimal money = BigDecimal.ZERO;
        for (Store.OrderLine l : lines) {
            money = money.add(l.price.multiply(new BigDecimal(l.num)));
        }
        return money.compareTo(new BigDecimal(99)) >= 0 ? BigDecimal.ZERO : new BigDecimal(8);
    }

    /** The requested lines (productList: [{productId, specification, num}]) priced per store. */
    static Checkout checkout(Req r) {
        JsonElement list = r.json("productList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refused("请选择商品");
        }
        Checkout c = new Checkout();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Seed.MallProduct p = product(AccountApi.text(o, "productId"));
            Seed.Spec sp = spec(p, AccountApi.text(o, "specification"));
            int num;
            try {
                num = Integer.parseInt(AccountApi.text(o, "num"));
            } catch (NumberFormatException ex) {
                num = 0;
            }
            if (num <= 0) {
                throw new Refused("商品数量不正确");
            }
            Store.OrderLine l = new Store.OrderLine();
            l.productId = p.productId;
            l.productName = p.productName;
            l.pic = p.pic;
            l.specification = sp.key;
            l.price = J.dec(sp.value);
            l.num = num;
            c.byStore.computeIfAbsent(p.merchantId, k -> new ArrayList<>()).add(l);
            c.money = c.money.add(l.price.multiply(new BigDecimal(num)));
            c.vipMoney = c.vipMoney.add(J.dec(sp.type).multiply(new BigDecimal(num)));
            c.count += num;
        }
        for (List<Store.OrderLine> lines : c.byStore.values()) {
            c.freight = c.freight.add(storeFreight(lines));
        }
        return c;
    }

    static BigDecimal points(Seed.MallProduct p, Store.OrderLine l) {
        return J.dec(spec(p, l.specification).point).multiply(new BigDecimal(l.num));
    }

    static Object toCreateOnlineOrder(Req r) {
        Store.Account a = r.user();
        Checkout c = checkout(r);
        List<Object> merchants = new ArrayList<>();
        for (Map.Entry<String, List<Store.OrderLine>> e : c.byStore.entrySet()) {
            Seed.OnlineStore st = store(e.getKey());
            List<Object> products = new ArrayList<>();
            BigDecimal money = BigDecimal.ZERO;
            BigDecimal vip = BigDecimal.ZERO;
            BigDecimal point = BigDecimal.ZERO;
            int n = 0;
            for (Store.OrderLine l : e.getValue()) {
                Seed.MallProduct p = product(l.productId);
                products.add(J.obj("productName", l.productName, "pic", GatherServer.url(l.pic), "price", J.money(l.price),
                        "num", String.valueOf(l.num), "specification", l.specification));
                money = money.add(l.price.multiply(new BigDecimal(l.num)));
                vip = vip.add(J.dec(spec(p, l.specification).type).multiply(new BigDecimal(l.num)));
                point = point.add(points(p, l));
                n += l.num;
            }
            merchants.add(J.obj("merchantId", st.merchantId, "merchantName", st.name, "merchantPic", GatherServer.url(st.pic),
                    "point", J.money(point), "productTotal", n, "productTotalMoney", J.money(money),
                    "realProductTotalMoney", J.money(money), "vipProductTotalMoney", J.money(vip),
                    "freight", J.money(storeFreight(e.getValue())), "vip", a.virtualMoney.signum() > 0,
                    "products", products));
        }
        return J.obj("realProductTotalMoney", J.money(c.money), "productTotal", c.count, "freight", J.money(c.freight),
                "totalMoney", J.money(c.money.add(c.freight)), "merchants", merchants);
    }

    /**
     * Creates one unpaid order per store (number prefix O) and takes the lines out of the cart.
     * Answers the order number of the first order in value (all orders are listed in desc).
     */
    static Object createOnlineOrder(Req r) {
        Store.Account a = r.user();
        Store.Address ad = AccountApi.address(a, r.need("addressId", "请选择收货地址"));
        Checkout c = checkout(r);
        List<String> nums = new ArrayList<>();
        for (Map.Entry<String, List<Store.OrderLine>> e : c.byStore.entrySet()) {
            Seed.OnlineStore st = store(e.getKey());
            Store.Order o = s().newOrder("ONLINE", a, "O");
            o.merchantId = st.merchantId;
            o.merchantName = st.name;
            o.lines.addAll(e.getValue());
            o.address = ad;
            o.productMoney = BigDecimal.ZERO;
            BigDecimal vip = BigDecimal.ZERO;
            for (Store.OrderLine l : o.lines) {
                Seed.MallProduct p = product(l.productId);
                o.productMoney = o.productMoney.add(l.price.multiply(new BigDecimal(l.num)));
                vip = vip.add(J.dec(spec(p, l.specification).type).multiply(new BigDecimal(l.num)));
                o.receivePoint = o.receivePoint.add(points(p, l));
                Store.CartLine cl = line(a, l.productId, l.specification);
                if (cl != null) {
                    a.cart.remove(cl);
                }
            }
            o.freight = storeFreight(o.lines);
            o.totalMoney = o.productMoney.add(o.freight);
            /* the VIP price difference that consumer gold may pay */
            o.discountMoney = o.productMoney.subtract(vip);
            o.status = "NO_PAID";
            nums.add(o.orderNum);
        }
        return J.obj("key", "orderNum", "value", nums.get(0), "desc", String.join(",", nums), "canUse", true);
    }

    // ---------------------------------------------------------------- orders

    static long delayMillis() {
        return ShopApi.delayMillis();
    }

    /** The stand-in store ships paid orders after the delay; returns and exchanges are handled likewise. */
    static void progress(Store.Order o) {
        // No timer moves orders; they change only when some request or test hook reaches
        // progress(). Until then an overdue order keeps its old status. The shipping time is set
        // to payAt plus the delay, not to the time of the read. Example: with the default delay of
        // 30 s, a paid order first read 2 minutes later shows shipped 30 s after payment.
        long now = System.currentTimeMillis();
        if ("NO_DELIVERED".equals(o.status) && now - o.payAt >= delayMillis()) {
            o.status = "NO_RECEIPT";
            o.shippedAt = o.payAt + delayMillis();
            o.logisticsName = seed().logistics.isEmpty() ? "快递" : seed().logistics.get(0);
            // A made-up tracking number built from the order id and the payment time, not one
            // issued by any courier.
            o.logisticsId = "SF" + o.id + "0" + (o.payAt % 100000);
        } else if ("RETURNING".equals(o.status) && now - o.receivedAt >= delayMillis()) {
            // A return is refunded once the delay has passed since the member mailed the goods
            // back. That send time is kept in receivedAt, not a store's receipt of the goods.
            PayApi.refund(s().accounts.get(o.accountId), o);
            o.status = "RETURNED";
        } else if ("CHANGING".equals(o.status) && now - o.receivedAt >= delayMillis()) {
            o.status = "NO_RECEIPT";
            // An exchange simply goes back to awaiting receipt after the delay, keeping the
            // member's return tracking fields as its logistics.
            o.shippedAt = now;
        }
    }

    static List<Store.Order> ordersIn(Store.Account a, String status) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : s().orders(a, "ONLINE")) {
            progress(o);
            if (status.equals(o.status) || "ALL".equals(status)) {
                list.add(o);
            }
        }
        return list;
    }

    static String statusName(String status) {
        switch (status) {
            case "NO_PAID":
                return "待付款";
            case "NO_DELIVERED":
                return "待发货";
            case "NO_RECEIPT":
                return "待收货";
            case "NO_COMMENT":
                return "待评价";
            case "FINISHED":
                return "已完成";
            case "CANCELED":
                return "已取消";
            case "NO_RETURN":
                return "待寄回退货";
            case "NO_CHANGE":
                return "待寄回换货";
            case "RETURNING":
                return "退货中";
            case "RETURNED":
                return "已退款";
            case "CHANGING":
                return "换货中";
            default:
                return status;
        }
    }

    static List<Object> products(Store.Order o) {
        List<Object> list = new ArrayList<>();
        for (Store.OrderLine l : o.lines) {
            list.add(J.obj("productName", l.productName, "pic", GatherServer.url(l.pic), "price", J.money(l.price),
                    "num", String.valueOf(l.num), "specification", l.specification, "receivePoint", ""));
        }
        return list;
    }

    /** V2: MallOrderItem list by orderType (ALL, NO_PAID, NO_DELIVERED, NO_RECEIPT, NO_COMMENT); plain: OrderItem. */
    static Object getOnlineOrderList(Req r) {
        Store.Account a = r.user();
        String type = r.has("orderType") ? r.str("orderType") : "ALL";
        List<Object> out = new ArrayList<>();
        for (Store.Order o : J.page(ordersIn(a, type), r.page(), r.limit())) {
            if (r.v("2")) {
                out.add(J.obj("id", String.valueOf(o.id), "orderNum", o.orderNum, "orderType", o.status,
                        "orderTypeName", statusName(o.status), "merchantName", o.merchantName, "products", products(o)));
            } else {
                int n = 0;
                for (Store.OrderLine l : o.lines) {
                    n += l.num;
                }
                out.add(J.obj("id", String.valueOf(o.id), "orderNum", o.orderNum, "merchantId", o.merchantId,
                        "merchantName", o.merchantName, "pic", o.lines.isEmpty() ? "" : GatherServer.url(o.lines.get(0).pic),
                        "orderTypeName", statusName(o.status), "totalMoney", J.money(o.totalMoney),
                        "productTotal", n, "point", J.money(o.receivePoint), "receivePoint", J.money(o.receivePoint),
                        "createAt", o.createdAt, "payTime", o.payAt == 0 ? "" : J.time(o.payAt),
                        "logisticsName", o.logisticsName, "logisticsId", o.logisticsId));
            }
        }
        return out;
    }

    static List<Object> valueItems(List<Object> kvs) {
        List<Object> out = new ArrayList<>();
        for (Object x : kvs) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) x;
            out.add(J.obj("key", m.get("key"), "value", m.get("value"), "desc", "", "canUse", true));
        }
        return out;
    }

    static Object getOnlineOrderDetail(Req r) {
        Store.Account a = r.user();
        Store.Order o = s().order(a, r.need("id", "缺少订单"));
        progress(o);
        List<Object> detail = new ArrayList<>();
        detail.add(J.kv("订单编号", o.orderNum));
        detail.add(J.kv("下单时间", J.time(o.createdAt)));
        if (o.payAt > 0) {
            detail.add(J.kv("付款时间", J.time(o.payAt)));
        }
        if (o.shippedAt > 0) {
            detail.add(J.kv("发货时间", J.time(o.shippedAt)));
            detail.add(J.kv("物流", o.logisticsName + " " + o.logisticsId));
        }
        if (!o.cancelReason.isEmpty()) {
            detail.add(J.kv("取消原因", o.cancelReason));
        }
        Seed.OnlineStore st = store(o.merchantId);
        if (r.v("2")) {
            return J.obj("id", String.valueOf(o.id), "orderNum", o.orderNum, "orderType", o.status,
                    "orderTypeName", statusName(o.status), "merchantName", o.merchantName, "merchantPhoneNum", st.contactPhone,
                    "totalMoney", J.money(o.totalMoney), "address", AccountApi.address(o.address), "productList", products(o),
                    "detail", valueItems(detail), "payDetail", valueItems(PayApi.payDetailRows(o, "")));
        }
        return J.obj("orderNum", o.orderNum, "orderTypeName", statusName(o.status), "merchantName", o.merchantName,
                "pic", GatherServer.url(st.pic), "address", J.obj("name", o.address.name, "phoneNum", o.address.phoneNum,
                        "addressDetail", o.address.areaAddress + o.address.addressDetail),
                "productList", products(o), "detail", valueItems(detail));
    }

    static Store.Order online(Req r) {
        Store.Order o = s().order(r.user(), r.need("id", "缺少订单"));
        if (!"ONLINE".equals(o.kind)) {
            throw new Refused("订单不存在");
        }
        progress(o);
        return o;
    }

    static Object cancelOnlineOrder(Req r) {
        Store.Order o = online(r);
        if (!"NO_PAID".equals(o.status) && !"NO_DELIVERED".equals(o.status)) {
            throw new Refused("订单已发货，不能取消");
        }
        if (o.paid) {
            PayApi.refund(s().accounts.get(o.accountId), o);
        }
        o.status = "CANCELED";
        o.cancelReason = r.str("cancelReason");
        return "取消成功";
    }

    /** Confirms receipt of a mall order, or of a team-buy order (the team screens use this path too). */
    static Object receiptOnlineOrder(Req r) {
        Store.Order t = s().order(r.user(), r.need("id", "缺少订单"));
        if ("TEAM".equals(t.kind)) {
            // Team-buy orders come through this mall path too. Their status is read through
            // TeamApi.status, and they finish directly without the review step that mall orders
            // get.
            if (!"NO_RECEIPT".equals(TeamApi.status(t))) {
                throw new Refused("订单未发货，不能确认收货");
            }
            t.status = "FINISHED";
            t.receivedAt = System.currentTimeMillis();
            return "确认收货成功";
        }
        Store.Order o = online(r);
        if (!"NO_RECEIPT".equals(o.status)) {
            throw new Refused("订单未发货，不能确认收货");
        }
        o.status = "NO_COMMENT";
        o.receivedAt = System.currentTimeMillis();
        return "确认收货成功";
    }

    static Object commentOnlineOrder(Req r) {
        Store.Order o = online(r);
        if (!"NO_COMMENT".equals(o.status)) {
            throw new Refused("订单还不能评价");
        }
        int score = r.integer("score", 0);
        if (score < 1 || score > 5) {
            throw new Refused("请选择评分");
        }
        o.score = score;
        o.comment = r.str("comment");
        o.commented = true;
        o.status = "FINISHED";
        return "评价成功";
    }

    /**
     * The store's customer service agrees (after the member's call) to take a shipped order back:
     * the order then waits for the goods, to be refunded (return) or sent again (exchange).
     */
    static boolean agreeAfterSale(String orderNum, boolean isReturn) {
        Store.Order o = s().orders.get(orderNum);
        if (o == null || !"ONLINE".equals(o.kind)) {
            return false;
        }
        progress(o);
        // Only shipped, received or finished mall orders can be taken back. This agreement comes
        // only from the test hook GatherServer.agreeAfterSale; no request path here gives it.
        if (!"NO_RECEIPT".equals(o.status) && !"NO_COMMENT".equals(o.status) && !"FINISHED".equals(o.status)) {
            return false;
        }
        o.status = isReturn ? "NO_RETURN" : "NO_CHANGE";
        return true;
    }

    /** Sends goods back (return: refund after the store receives them; exchange: sent again). */
    static Object afterSale(Req r, boolean isReturn) {
        Store.Order o = online(r);
        if (!(isReturn ? "NO_RETURN" : "NO_CHANGE").equals(o.status)) {
            throw new Refused(isReturn ? "订单不能退货" : "订单不能换货");
        }
        o.logisticsName = r.need("logisticsName", "请选择快递公司");
        o.logisticsId = r.need("logisticsId", "请输入快递单号");
        o.returnReason = r.str("reason");
        o.receivedAt = System.currentTimeMillis();
        o.status = isReturn ? "RETURNING" : "CHANGING";
        return isReturn ? "退货已寄回" : J.obj("orderType", o.status, "orderTypeName", statusName(o.status));
    }
}
