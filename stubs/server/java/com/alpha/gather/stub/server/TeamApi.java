package com.alpha.gather.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Team buys (抢购/拼团): a member pays for one item and a number of attempts; every draw period
 * one attempt of each waiting order is drawn (one in teamSize hits). A hit ships the item; when
 * all attempts miss, the payment goes back as team money (拼团余额) and each missed attempt earns
 * the product's team prize (拼团奖金). Team money pays for team orders; both can be withdrawn.
 */
final class TeamApi {
    private TeamApi() {
    }

    static Store s() {
        return GatherServer.store;
    }

    static Seed seed() {
        return GatherServer.store.seed;
    }

    /** Outcomes set ahead for the next draws of an order (true = hit), see GatherServer.presetDraws. */
    static final Map<String, java.util.ArrayDeque<Boolean>> PRESET = new java.util.HashMap<>();

    static void register(Map<String, GatherServer.Api> routes) {
        PRESET.clear();
        routes.put("member/api/getTeamProductList", TeamApi::getTeamProductList);
        routes.put("member/api/getTeamProductDetail", TeamApi::getTeamProductDetail);
        routes.put("member/api/toCreateTeamOrder", TeamApi::toCreateTeamOrder);
        routes.put("member/api/createTeamOrder", TeamApi::createTeamOrder);
        routes.put("member/api/getTeamOrderList", TeamApi::getTeamOrderList);
        routes.put("member/api/getTeamOrderDetail", TeamApi::getTeamOrderDetail);
        routes.put("member/api/getTeamOrderShippingInfo", TeamApi::getTeamOrderShippingInfo);
        routes.put("member/api/getTeamOrderActionList", TeamApi::getTeamOrderActionList);
        routes.put("member/api/getUserTeamMoneyDetail", r -> moneyDetail(r.user(), true));
        routes.put("member/api/getUserTeamPrizeDetail", r -> moneyDetail(r.user(), false));
        routes.put("member/api/getTeamMoneyRecordList", r -> records(r, "TEAM_MONEY"));
        routes.put("member/api/getTeamPrizeRecordList", r -> records(r, "TEAM_PRIZE"));
        routes.put("pay/api/cashOutTeamMoney", r -> cashOut(r, true));
        routes.put("pay/api/cashOutTeamPrize", r -> cashOut(r, false));
        routes.put("member/api/getUserTeamInviteInfo", TeamApi::getUserTeamInviteInfo);
    }

    static Seed.TeamProduct product(String id) {
        Seed.TeamProduct p = seed().teamProductById.get(id);
        if (p == null) {
            throw new Refused("商品不存在");
        }
        return p;
    }

    static long period() {
        return ShopApi.delayMillis();
    }

    /** One draw period: the current one ends at the next multiple of the period. */
    static long nextDraw() {
        long p = Math.max(1000L, period());
        return (System.currentTimeMillis() / p + 1) * p;
    }

    /** The round's end as the app reads it: DateUtil.parseServerTime takes it as China time (GMT+8). */
    static String chinaTime(long millis) {
        java.text.SimpleDateFormat f = J.format("yyyy-MM-dd HH:mm:ss");
        return f.format(new java.util.Date(millis));
    }

    static int sold(Seed.TeamProduct p) {
        int n = p.salesVolume;
        for (Store.Order o : s().orders.values()) {
            if ("TEAM".equals(o.kind) && o.paid && o.lines.get(0).productId.equals(p.productId)) {
                n++;
            }
        }
        return n;
    }

    static Map<String, Object> bannerParams(String settingId) {
        return J.obj("nextActiveTime", chinaTime(nextDraw()), "teamInAction", true);
    }

    static Object getTeamProductList(Req r) {
        String setting = r.str("settingId");
        List<Object> data = new ArrayList<>();
        List<Seed.TeamProduct> list = new ArrayList<>();
        for (Seed.TeamProduct p : seed().teamProducts) {
            if (setting.isEmpty() || setting.equals(p.settingId)) {
                list.add(p);
            }
        }
        for (Seed.TeamProduct p : J.page(list, r.page(), r.limit())) {
            data.add(J.obj("productId", p.productId, "productName", p.productName, "pic", GatherServer.url(p.pic),
                    "price", p.price, "vipPrice", p.vipPrice, "salesVolume", String.valueOf(sold(p)), "recommend", p.recommend));
        }
        List<Object> settings = new ArrayList<>();
        for (Seed.TeamSetting st : seed().teamSettings) {
            settings.add(J.obj("settingId", st.settingId, "values", st.values, "checked", st.settingId.equals(setting)));
        }
        return J.obj("data", data, "settingList", settings);
    }

    static Object getTeamProductDetail(Req r) {
        Seed.TeamProduct p = product(r.need("productId", "缺少商品"));
        List<Object> specs = new ArrayList<>();
        for (Seed.TeamSpec sp : p.specification) {
            specs.add(J.obj("key", sp.key, "value", sp.value, "num", 0, "stock", stock(p, sp)));
        }
        List<Object> times = new ArrayList<>();
        for (String t : p.actionTimes) {
            times.add(J.obj("key", t, "value", t + "次", "num", 0, "stock", 0));
        }
        List<String> users = new ArrayList<>();
        int waiting = 0;
        for (Store.Order o : s().orders.values()) {
            if ("TEAM".equals(o.kind) && o.lines.get(0).productId.equals(p.productId) && "NO_START".equals(status(o))) {
                waiting++;
                Store.Account a = s().accounts.get(o.accountId);
                if (users.size() < 5) {
                    users.add(GatherServer.url(a.profilePic));
                }
            }
        }
        boolean soldOut = true;
        for (Seed.TeamSpec sp : p.specification) {
            soldOut &= stock(p, sp) <= 0;
        }
        return J.obj("productName", p.productName, "pic", GatherServer.url(p.pic), "pics", MallApi.pics(p.pics, p.pic),
                "productVideo", p.productVideo == null ? "" : GatherServer.url(p.productVideo),
                "productVideoPic", p.productVideoPic == null ? "" : GatherServer.url(p.productVideoPic),
                "price", p.price, "vipPrice", p.vipPrice, "salesVolume", String.valueOf(sold(p)),
                "introduction", p.introduction, "productDetails", p.productDetails, "specification", specs,
                "actionTimesList", times, "activeDateInfo", p.activeDateInfo, "activeTimeInfo", p.activeTimeInfo,
                "nextActiveTime", chinaTime(nextDraw()), "reserveCount", String.valueOf(waiting),
                "reserveTimeRange", p.reserveTimeRange, "teamIntroduction", p.teamIntroduction, "teamUserPics", users,
                "activeTeam", !soldOut, "activeTeamReason", soldOut ? "已抢光" : "立即抢购", "teamInAction", true);
    }

    static int stock(Seed.TeamProduct p, Seed.TeamSpec sp) {
        int n = sp.stock;
        for (Store.Order o : s().orders.values()) {
            if ("TEAM".equals(o.kind) && o.paid && o.lines.get(0).productId.equals(p.productId)
                    && o.lines.get(0).specification.equals(sp.key) && o.hit()) {
                n--;
            }
        }
        return n;
    }

    static Seed.TeamSpec spec(Seed.TeamProduct p, String key) {
        for (Seed.TeamSpec sp : p.specification) {
            if (sp.key.equals(key)) {
                return sp;
            }
        }
        throw new Refused("请选择规格");
    }

    /** The one item of a ProSubmitEntitiy list: product, specification and attempts. */
    static Store.OrderLine line(Req r, String[] times) {
        JsonElement list = r.json("productList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refused("请选择商品");
        }
        JsonObject o = list.getAsJsonArray().get(0).getAsJsonObject();
        Seed.TeamProduct p = product(AccountApi.text(o, "productId"));
        Seed.TeamSpec sp = spec(p, AccountApi.text(o, "specification"));
        if (stock(p, sp) <= 0) {
            throw new Refused("库存不足");
        }
        String t = AccountApi.text(o, "actionTimes");
        if (!p.actionTimes.contains(t)) {
            throw new Refused("请选择抢购次数");
        }
        times[0] = t;
        Store.OrderLine l = new Store.OrderLine();
        l.productId = p.productId;
        l.productName = p.productName;
        l.pic = p.pic;
        l.specification = sp.key;
        l.price = J.dec(sp.value);
        l.num = 1;
        return l;
    }

    static Map<String, Object> product(Store.OrderLine l) {
        return J.obj("productId", l.productId, "productName", l.productName, "pic", GatherServer.url(l.pic),
                "price", J.money(l.price), "num", String.valueOf(l.num), "specification", l.specification);
    }

    static Object toCreateTeamOrder(Req r) {
        Store.Account a = r.user();
        String[] times = new String[1];
        Store.OrderLine l = line(r, times);
        List<Object> products = new ArrayList<>();
        products.add(product(l));
        List<Object> merchants = new ArrayList<>();
        merchants.add(J.obj("products", products));
        List<Object> pay = new ArrayList<>();
        pay.add(J.obj("key", "商品金额", "value", "¥" + J.money(l.price), "num", 1, "stock", 0));
        pay.add(J.obj("key", "抢购次数", "value", times[0] + "次", "num", 0, "stock", 0));
        pay.add(J.obj("key", "运费", "value", "¥0.00", "num", 0, "stock", 0));
        Store.Address ad = AccountApi.defaultAddress(a);
        // no address yet: an empty one, which the order screen shows as "add an address"
        return J.obj("address", ad == null ? J.obj() : AccountApi.address(ad), "merchants", merchants,
                "payDetail", pay, "totalMoney", J.money(l.price));
    }

    static Object createTeamOrder(Req r) {
        Store.Account a = r.user();
        Store.Address ad = AccountApi.address(a, r.need("addressId", "请选择收货地址"));
        String[] times = new String[1];
        Store.OrderLine l = line(r, times);
        Seed.TeamProduct p = product(l.productId);
        Store.Order o = s().newOrder("TEAM", a, "T");
        o.merchantName = p.merchantName;
        o.lines.add(l);
        o.address = ad;
        o.actionTimes = times[0];
        o.productMoney = l.price;
        o.totalMoney = l.price;
        o.status = "NO_PAID";
        return J.obj("key", "orderNum", "value", o.orderNum, "desc", "", "canUse", true);
    }

    // ---------------------------------------------------------------- draws and order states

    /** Runs the draws due since the order was paid; returns the order's state. */
    static String status(Store.Order o) {
        if (!o.paid || "CANCELED".equals(o.status)) {
            return o.status;
        }
        Seed.TeamProduct p = product(o.lines.get(0).productId);
        int times = Integer.parseInt(o.actionTimes);
        long p0 = Math.max(1000L, period());
        while ("NO_START".equals(o.status) && o.draws.size() < times) {
            long at = (o.payAt / p0 + 1 + o.draws.size()) * p0;
            if (at > System.currentTimeMillis()) {
                break;
            }
            Random rnd = new Random(o.orderNum.hashCode() * 31L + o.draws.size());
            Boolean preset = PRESET.containsKey(o.orderNum) ? PRESET.get(o.orderNum).poll() : null;
            boolean hit = preset != null ? preset : rnd.nextInt(Math.max(1, p.teamSize)) == 0;
            Store.Draw d = new Store.Draw();
            d.at = at;
            d.hit = hit;
            d.prize = hit ? BigDecimal.ZERO : J.dec(p.teamPrize);
            o.draws.add(d);
            Store.Account a = s().accounts.get(o.accountId);
            if (hit) {
                o.status = "NO_DELIVERED";
                o.shippedAt = 0;
            } else {
                a.teamPrize = a.teamPrize.add(d.prize);
                s().record(a, "TEAM_PRIZE", "MISS", "未抢中奖励", d.prize, o.orderNum, p.productName).time = at;
                if (o.draws.size() == times) {
                    o.status = "NO_HIT";
                    PayApi.refundTo(a, o, at);
                }
            }
        }
        if ("NO_DELIVERED".equals(o.status)) {
            Store.Draw last = o.draws.get(o.draws.size() - 1);
            if (System.currentTimeMillis() - last.at >= ShopApi.delayMillis()) {
                o.status = "NO_RECEIPT";
                o.shippedAt = last.at + ShopApi.delayMillis();
                o.logisticsName = seed().logistics.isEmpty() ? "快递" : seed().logistics.get(0);
                o.logisticsId = "YT" + o.id + "0" + (o.payAt % 100000);
            }
        }
        return o.status;
    }

    static List<Store.Order> ordersIn(Store.Account a, String type) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : s().orders(a, "TEAM")) {
            String st = status(o);
            if (type.equals(st) || "ALL".equals(type) && o.paid) {
                list.add(o);
            }
        }
        return list;
    }

    static String statusName(String st) {
        switch (st) {
            case "NO_PAID":
                return "待付款";
            case "NO_START":
                return "抢购中";
            case "NO_HIT":
                return "未抢中";
            case "NO_DELIVERED":
                return "待发货";
            case "NO_RECEIPT":
                return "待收货";
            case "FINISHED":
                return "已完成";
            case "CANCELED":
                return "已取消";
            default:
                return st;
        }
    }

    static Object getTeamOrderList(Req r) {
        Store.Account a = r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Order o : J.page(ordersIn(a, r.need("orderType", "缺少订单状态")), r.page(), r.limit())) {
            List<Object> products = new ArrayList<>();
            products.add(product(o.lines.get(0)));
            out.add(J.obj("id", String.valueOf(o.id), "orderNum", o.orderNum, "orderType", o.status,
                    "orderTypeName", statusName(o.status), "payAt", o.payAt == 0 ? "" : J.time(o.payAt), "products", products));
        }
        return out;
    }

    static Store.Order team(Req r) {
        Store.Order o = s().order(r.user(), r.need("id", "缺少订单"));
        if (!"TEAM".equals(o.kind)) {
            throw new Refused("订单不存在");
        }
        status(o);
        return o;
    }

    static List<Object> kvs(Object... kv) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < kv.length; i += 2) {
            list.add(J.obj("key", kv[i], "value", kv[i + 1], "num", 0, "stock", 0));
        }
        return list;
    }

    static String lastShipping(Store.Order o) {
        if (o.shippedAt == 0) {
            return "";
        }
        return J.time(o.shippedAt) + " " + o.logisticsName + " 已揽收，运单号 " + o.logisticsId;
    }

    static Object getTeamOrderDetail(Req r) {
        Store.Order o = team(r);
        Seed.TeamProduct p = product(o.lines.get(0).productId);
        List<Object> products = new ArrayList<>();
        products.add(product(o.lines.get(0)));
        return J.obj("orderNum", o.orderNum, "orderType", o.status, "orderTypeName", statusName(o.status),
                "merchantName", p.merchantName, "merchantPhoneNum", p.merchantPhoneNum, "lastShippingInfo", lastShipping(o),
                "address", AccountApi.address(o.address), "productList", products,
                "detail", kvs("订单编号", o.orderNum, "下单时间", J.time(o.createdAt),
                        "付款时间", o.payAt == 0 ? "" : J.time(o.payAt), "抢购次数", o.actionTimes + "次",
                        "已抢次数", o.draws.size() + "次"),
                "payDetail", PayApi.payDetailRows(o));
    }

    static Object getTeamOrderShippingInfo(Req r) {
        Store.Order o = team(r);
        List<Object> data = new ArrayList<>();
        if (o.receivedAt > 0) {
            data.add(J.obj("time", J.time(o.receivedAt), "context", "已签收"));
        }
        if (o.shippedAt > 0) {
            data.add(J.obj("time", J.time(o.shippedAt), "context", o.logisticsName + " 已揽收，运单号 " + o.logisticsId));
        }
        // state: the courier's status code the logistics screen reads (3 签收, 0 在途)
        return J.obj("state", o.receivedAt > 0 ? "3" : o.shippedAt > 0 ? "0" : "", "data", data);
    }

    static Object getTeamOrderActionList(Req r) {
        Store.Order o = team(r);
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < o.draws.size(); i++) {
            Store.Draw d = o.draws.get(i);
            data.add(J.obj("hit", d.hit, "hitShow", d.hit ? "抢中" : "未抢中", "times", "第" + (i + 1) + "次",
                    "awardTeamPrize", "获得奖金" + J.money(d.prize) + "元", "createAt", J.time(d.at)));
        }
        return J.obj("data", J.page(data, r.page(), r.limit()));
    }

    // ---------------------------------------------------------------- team money

    static Object moneyDetail(Store.Account a, boolean money) {
        for (Store.Order o : s().orders(a, "TEAM")) {
            status(o);
        }
        BigDecimal balance = money ? a.teamMoney : a.teamPrize;
        BigDecimal rate = J.dec(seed().cashOutServiceRate);
        BigDecimal min = J.dec(seed().minCashOut);
        long last = 0;
        for (Store.Order o : s().orders(a, "TEAM")) {
            last = Math.max(last, o.payAt);
        }
        List<Object> values = new ArrayList<>();
        for (int v : new int[]{10, 20, 50, 100}) {
            values.add(J.obj("intValue", v, "valueShow", v + "元", "usable", balance.compareTo(new BigDecimal(v)) >= 0,
                    "inputValue", String.valueOf(v)));
        }
        BigDecimal input = balance.setScale(0, java.math.RoundingMode.DOWN);
        return J.obj("teamMoney", J.money(a.teamMoney), "teamPrize", J.money(a.teamPrize),
                "desc", money ? "拼团余额可用于抢购，也可提现" : "拼团奖金满" + J.money(min) + "元可提现",
                "canCashOutMoney", J.money(balance), "cashOutServiceRate", rate.toPlainString(),
                "cashOutServiceRateShow", rate.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%",
                "cashOutService", J.money(input.multiply(rate)), "lastActionTeamAt", last == 0 ? "" : J.time(last),
                "inputValue", input.toPlainString(), "cashOutValue", J.money(input.subtract(input.multiply(rate))),
                "minCanCashOutMoney", J.money(min), "cashValueList", values);
    }

    static Object records(Req r, String account) {
        Store.Account a = r.user();
        List<Object> data = new ArrayList<>();
        List<Store.Record> list = new ArrayList<>();
        for (Store.Record rec : a.records) {
            if (account.equals(rec.account)) {
                list.add(rec);
            }
        }
        for (Store.Record rec : J.page(list, r.page(), r.limit())) {
            data.add(J.obj("typeShow", rec.typeName, "value", (rec.value.signum() > 0 ? "+" : "") + J.money(rec.value),
                    "createAt", J.time(rec.time)));
        }
        return J.obj("data", data);
    }

    static Object cashOut(Req r, boolean money) {
        Store.Account a = r.user();
        BigDecimal v = J.dec(r.need("inputValue", "请输入提现金额"));
        BigDecimal balance = money ? a.teamMoney : a.teamPrize;
        if (v.signum() <= 0) {
            throw new Refused("请输入提现金额");
        }
        if (v.compareTo(J.dec(seed().minCashOut)) < 0) {
            throw new Refused("提现金额不能小于" + seed().minCashOut + "元");
        }
        if (v.compareTo(balance) > 0) {
            throw new Refused("余额不足");
        }
        BigDecimal fee = v.multiply(J.dec(seed().cashOutServiceRate)).setScale(2, java.math.RoundingMode.HALF_UP);
        if (money) {
            a.teamMoney = a.teamMoney.subtract(v);
        } else {
            a.teamPrize = a.teamPrize.subtract(v);
        }
        s().record(a, money ? "TEAM_MONEY" : "TEAM_PRIZE", "CASH_OUT", "提现(手续费" + J.money(fee) + ")", v.negate(), "", "");
        s().message(a, "提现申请已提交", "提现" + J.money(v) + "元，手续费" + J.money(fee) + "元，将转入您绑定的账户", "", "");
        return J.obj("key", "cashOut", "value", J.money(v.subtract(fee)), "desc", "提现申请已提交", "canUse", true);
    }

    /** The member's team (members they referred) and level. */
    static Object getUserTeamInviteInfo(Req r) {
        Store.Account a = r.user();
        List<Object> data = new ArrayList<>();
        int validDirect = 0;
        List<Store.Account> direct = AccountApi.referred(a);
        for (Store.Account d : direct) {
            boolean valid = joined(d);
            if (valid) {
                validDirect++;
            }
        }
        int validTeam = validDirect;
        for (Store.Account d : AccountApi.referredIndirect(a)) {
            if (joined(d)) {
                validTeam++;
            }
        }
        List<Store.Account> all = new ArrayList<>(direct);
        all.addAll(AccountApi.referredIndirect(a));
        for (Store.Account d : J.page(all, r.page(), r.limit())) {
            boolean isDirect = direct.contains(d);
            Store.Account parent = s().accounts.get(Long.parseLong(d.pid));
            data.add(J.obj("username", d.username, "profilePic", GatherServer.url(d.profilePic),
                    "referrerLevel", isDirect ? "1" : "2", "referrerLevelShow", isDirect ? "直推" : "间推",
                    "phoneNum", d.phone, "teamLevel", level(d), "teamLevelShow", levelShow(level(d)), "own", isDirect,
                    "pPhoneNum", parent == null ? "" : parent.phone, "valid", joined(d)));
        }
        String lv = level(a);
        // teamLevelShow: the level badge picture; value: the member's own invite link (QR and share)
        return J.obj("teamLevel", lv, "teamLevelShow", GatherServer.url("img/team-level-" + lv + ".png"), "canEditTeamLevel", "N",
                "value", AccountApi.registerUrl(a), "username", a.username, "profilePic", GatherServer.url(a.profilePic),
                "data", data, "validDirect", String.valueOf(validDirect), "validTeam", String.valueOf(validTeam),
                "teamRuleUrl", GatherServer.url(seed().teamRuleUrl));
    }

    /** A member counts for the team (参团) once they paid a team order. */
    static boolean joined(Store.Account d) {
        for (Store.Order o : s().orders(d, "TEAM")) {
            if (o.paid) {
                return true;
            }
        }
        return false;
    }

    static String level(Store.Account a) {
        int n = AccountApi.referred(a).size();
        return n >= 10 ? "3" : n >= 3 ? "2" : "1";
    }

    static String levelShow(String lv) {
        return "3".equals(lv) ? "金牌团长" : "2".equals(lv) ? "银牌团长" : "普通会员";
    }
}
