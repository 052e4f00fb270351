package com.alpha.gather.stub.server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Payments and money: pay details, payment from the member's balances (points 优享金, earnings
 * 收益, consumer gold 消费金, team money 拼团余额, coupons) with the pay password, WeChat/Alipay
 * payment orders (created and left unpaid: no provider here), QR codes and scans, direct-pay
 * records, coupons and coupon packages, consumer gold, earnings withdrawal.
 *
 * QR codes this server issues (and reads in pay/api/offlinePayDetail) are addresses
 * {base}qr/{type}/{id}: pay/{merchantId}, desk/{deskId}, coupon/{couponPackageId},
 * virtual/{selfId}, team/{selfId}, member/{selfId}; the invite page member/file/person/{selfId}
 * counts as member/{selfId}.
 */
final class PayApi {
    private PayApi() {
    }

    static Store s() {
        return GatherServer.store;
    }

    static Seed seed() {
        return GatherServer.store.seed;
    }

    static void register(Map<String, GatherServer.Api> routes) {
        routes.put("pay/api/payDetail", PayApi::payDetail);
        routes.put("pay/api/offlinePayDetail", PayApi::offlinePayDetail);
        routes.put("pay/api/getValidCouponList", PayApi::getValidCouponList);
        routes.put("pay/api/unifiedOrder", r -> offlinePay(r, false));
        routes.put("pay/api/offlinePayByPayPassword", r -> offlinePay(r, true));
        routes.put("pay/api/offlinePaySuccess", PayApi::offlinePaySuccess);
        routes.put("pay/api/submitRestaurantOrder", PayApi::submitRestaurantOrder);
        routes.put("pay/api/submitSupermarketOrder", PayApi::submitSupermarketOrder);
        routes.put("pay/api/getReserveOrderPayDetail", r -> orderPayDetail(r, "FETCH", "DELIVER"));
        routes.put("pay/api/unifiedReserveOrder", r -> payOrder(r, false, "FETCH", "DELIVER"));
        routes.put("pay/api/reservePayByPassword", r -> payOrder(r, true, "FETCH", "DELIVER", "DESK", "OFFLINE"));
        routes.put("pay/api/getDeskOrderPayDetail", r -> orderPayDetail(r, "DESK", "OFFLINE"));
        routes.put("pay/api/unifiedDeskOrder", r -> payOrder(r, false, "DESK", "OFFLINE"));
        routes.put("pay/api/deskPayByPassword", r -> payOrder(r, true, "DESK", "OFFLINE"));
        routes.put("pay/api/cancelDeskPay", PayApi::cancelDeskPay);
        routes.put("pay/api/getOnlineOrderPayDetail", r -> orderPayDetail(r, "ONLINE"));
        routes.put("pay/api/unifiedOnlineOrder", r -> payOrder(r, false, "ONLINE"));
        routes.put("pay/api/onlineOrderPayByPassword", r -> payOrder(r, true, "ONLINE"));
        routes.put("member/api/getTeamOrderPayDetail", r -> orderPayDetail(r, "TEAM"));
        routes.put("pay/api/unifiedTeamOrder", r -> payOrder(r, false, "TEAM"));
        routes.put("pay/api/teamOrderPayByPassword", r -> payOrder(r, true, "TEAM"));
        routes.put("member/api/getOfflinePayRecordList", PayApi::getOfflinePayRecordList);
        routes.put("member/api/getOfflinePayRecordCount", PayApi::getOfflinePayRecordCount);
        routes.put("member/api/GetOfflinePayRecordDetail", PayApi::getOfflinePayRecordDetail);
        routes.put("pay/api/getUserCouponList", PayApi::getUserCouponList);
        routes.put("pay/api/getCouponDetail", PayApi::getCouponDetail);
        routes.put("pay/api/getCouponPackageDetail", PayApi::getCouponPackageDetail);
        routes.put("pay/api/getCouponPackagePayDetail", PayApi::getCouponPackagePayDetail);
        routes.put("pay/api/getCouponPackageQRCode", PayApi::getCouponPackageQRCode);
        routes.put("pay/api/doShareCoupon", PayApi::doShareCoupon);
        routes.put("pay/api/unifiedCouponPackageOrder", r -> couponPackagePay(r, false));
        routes.put("pay/api/couponPackagePayByPassword", r -> couponPackagePay(r, true));
        routes.put("pay/api/getUserVirtualMoneyDetail", PayApi::getUserVirtualMoneyDetail);
        routes.put("pay/api/getVirtualMoneyPackageDetail", PayApi::getVirtualMoneyPackageDetail);
        routes.put("pay/api/getVirtualMoneyPackageQRCode", PayApi::getVirtualMoneyPackageQRCode);
        routes.put("pay/api/getVirtualMoneyPayDetail", PayApi::getVirtualMoneyPayDetail);
        routes.put("pay/api/unifiedVirtualMoneyPackageOrder", PayApi::unifiedVirtualMoneyPackageOrder);
        routes.put("pay/api/doShareVirtualMoney", PayApi::doShareVirtualMoney);
        routes.put("pay/api/cashOut", PayApi::cashOut);
        // the payment provider's callback (not an app path): form field orderNum
        routes.put("pay/notify", r -> {
            if (!notifyPaid(r.need("orderNum", "缺少订单"))) {
                throw new Refused("订单不存在或已支付");
            }
            return "SUCCESS";
        });
    }

    // ---------------------------------------------------------------- pay details

    static BigDecimal pointRate(Store.Order o) {
        Seed.Merchant m = seed().merchantById.get(o.merchantId);
        return m == null ? BigDecimal.ZERO : J.dec(m.pointRate);
    }

    /** Consumer gold an order may use: the merchant's share of the total, or a mall order's VIP difference. */
    static BigDecimal virtualCap(Store.Account a, Store.Order o) {
        BigDecimal cap;
        if ("ONLINE".equals(o.kind)) {
            cap = o.discountMoney;
        } else if ("TEAM".equals(o.kind)) {
            cap = BigDecimal.ZERO;
        } else {
            Seed.Merchant m = seed().merchantById.get(o.merchantId);
            cap = m == null ? BigDecimal.ZERO : o.totalMoney.multiply(J.dec(m.virtualMoneyRate));
        }
        return J.min(cap, a.virtualMoney).setScale(2, RoundingMode.DOWN);
    }

    /** ScanMerchant: what the payment screen shows for a merchant, with the member's balances. */
    static Map<String, Object> scanMerchant(Store.Account a, String merchantId, String name, String pic, Store.Order o) {
        Seed.Merchant m = seed().merchantById.get(merchantId);
        int coupons = 0;
        for (Store.UserCoupon c : a.coupons) {
            if (c.merchantId.equals(merchantId) && c.num > 0 && c.endTime > System.currentTimeMillis()) {
                coupons++;
            }
        }
        Map<String, Object> sm = J.obj("merchantId", merchantId, "merchantName", name, "pic", GatherServer.url(pic),
                "point", J.money(a.point), "award", J.money(a.award), "clerkId", 0,
                "setPayPassword", !a.payPassword.isEmpty(), "isPledge", m != null && m.pledge && o == null,
                "validCouponNum", o == null ? coupons : 0, "miniRemainPoint", "0.00",
                "virtualMoney", J.money(a.virtualMoney), "virtualMoneyRate", m == null ? "0" : m.virtualMoneyRate,
                "merchantBindAlipay", true, "teamMoney", J.money(a.teamMoney), "payType", "", "reserveId", "",
                "serialNo", "", "fromToHere", "", "userPoint", "", "receiveAllPoint", J.money(a.point));
        if (o != null) {
            sm.put("orderNum", o.orderNum);
            sm.put("id", String.valueOf(o.id));
            sm.put("totalMoney", J.money(o.totalMoney));
            sm.put("useVirtualMoney", J.money(virtualCap(a, o)));
            sm.put("receivePoint", J.money(o.paid ? o.receivePoint : receivePoint(o)));
            sm.put("payPoint", J.money(o.payPoint));
            sm.put("payAward", J.money(o.payAward));
            sm.put("realPayMoney", J.money(o.realPayMoney));
            sm.put("serialNo", o.serialNo);
            sm.put("payType", o.payType);
            if ("RESTAURANT".equals(o.kind) || "SUPERMARKET".equals(o.kind)) {
                sm.put("reserveId", String.valueOf(o.id));
            }
        }
        return sm;
    }

    static Map<String, Object> wrap(Map<String, Object> sm) {
        Map<String, Object> w = new java.util.LinkedHashMap<>(sm);
        w.put("data", sm);
        return w;
    }

    /** Plain ScanMerchant (MerchantService) and ScanMerchantEntity {data} (PayService) in one answer. */
    static Object payDetail(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        return wrap(scanMerchant(a, m.merchantId, m.name, m.pic, null));
    }

    static Store.Order order(Req r, String... kinds) {
        Store.Account a = r.user();
        Store.Order o = s().order(a, r.need("orderNum", "缺少订单"));
        for (String k : kinds) {
            if (k.equals(o.kind)) {
                return o;
            }
        }
        throw new Refused("订单不存在");
    }

    static Object orderPayDetail(Req r, String... kinds) {
        Store.Order o = order(r, kinds);
        Store.Account a = r.user();
        if (o.paid) {
            throw new Refused("订单已支付");
        }
        if ("CANCELED".equals(o.status) || "CANCELLED".equals(o.status)) {
            throw new Refused("订单已取消");
        }
        String pic = "";
        if (!o.lines.isEmpty()) {
            pic = o.lines.get(0).pic;
        }
        Seed.Merchant m = seed().merchantById.get(o.merchantId);
        if (m != null) {
            pic = m.pic;
        }
        return wrap(scanMerchant(a, o.merchantId, o.merchantName, pic, o));
    }

    // ---------------------------------------------------------------- paying

    static BigDecimal receivePoint(Store.Order o) {
        if ("ONLINE".equals(o.kind) || "TEAM".equals(o.kind)) {
            return o.receivePoint;
        }
        return o.totalMoney.multiply(pointRate(o)).setScale(2, RoundingMode.DOWN);
    }

    /**
     * Splits an order's total into consumer gold, coupons, points and earnings (in the app's
     * order) and what is left for WeChat/Alipay. Nothing is taken yet.
     */
    static void split(Req r, Store.Account a, Store.Order o, BigDecimal virtualCap, List<Store.UserCoupon> coupons) {
        BigDecimal rest = o.totalMoney;
        BigDecimal v = J.dec(r.str("useVirtualMoney")).setScale(2, RoundingMode.DOWN);
        if (v.compareTo(virtualCap) > 0 || v.compareTo(a.virtualMoney) > 0) {
            throw new Refused("消费金不足");
        }
        o.payVirtualMoney = J.min(v.max(BigDecimal.ZERO), rest);
        rest = rest.subtract(o.payVirtualMoney);
        BigDecimal c = BigDecimal.ZERO;
        for (Store.UserCoupon uc : coupons) {
            c = c.add(uc.price);
        }
        o.payCoupon = J.min(c, rest);
        rest = rest.subtract(o.payCoupon);
        o.payPoint = r.yes("userPoint") ? J.min(a.point, rest) : BigDecimal.ZERO;
        rest = rest.subtract(o.payPoint);
        o.payAward = r.yes("userAward") ? J.min(a.award, rest) : BigDecimal.ZERO;
        rest = rest.subtract(o.payAward);
        o.realPayMoney = rest;
        o.usedCoupons.clear();
        for (Store.UserCoupon uc : coupons) {
            o.usedCoupons.add(uc.userCouponId);
        }
    }

    /** The member's coupons named in userCouponIdList, checked against the merchant and amount. */
    static List<Store.UserCoupon> coupons(Req r, Store.Account a, String merchantId, BigDecimal total) {
        List<Store.UserCoupon> list = new ArrayList<>();
        JsonElement ids = r.json("userCouponIdList");
        if (ids == null || !ids.isJsonArray()) {
            return list;
        }
        for (JsonElement e : ids.getAsJsonArray()) {
            Store.UserCoupon c = coupon(a, e.getAsString());
            if (!c.merchantId.equals(merchantId) || c.num <= 0 || c.endTime < System.currentTimeMillis()) {
                throw new Refused("优惠券不可用");
            }
            if (total.compareTo(c.orderMinMoney) < 0) {
                throw new Refused("未达到优惠券使用金额");
            }
            list.add(c);
        }
        return list;
    }

    static Store.UserCoupon coupon(Store.Account a, String userCouponId) {
        for (Store.UserCoupon c : a.coupons) {
            if (String.valueOf(c.userCouponId).equals(userCouponId)) {
                return c;
            }
        }
        throw new Refused("优惠券不存在");
    }

    /** Takes the balances, marks the order paid and credits the points and the referrer's earnings. */
    static void settlePaid(Store.Account a, Store.Order o, String payType) {
        a.virtualMoney = a.virtualMoney.subtract(o.payVirtualMoney);
        a.point = a.point.subtract(o.payPoint);
        a.award = a.award.subtract(o.payAward);
        a.teamMoney = a.teamMoney.subtract(o.payTeamMoney);
        for (long id : o.usedCoupons) {
            coupon(a, String.valueOf(id)).num--;
        }
        if (o.payVirtualMoney.signum() > 0) {
            s().record(a, "VIRTUAL", "PAY", "消费抵扣", o.payVirtualMoney.negate(), o.orderNum, o.merchantName);
        }
        if (o.payPoint.signum() > 0) {
            s().record(a, "POINT", "PAY", "消费抵扣", o.payPoint.negate(), o.orderNum, o.merchantName);
        }
        if (o.payAward.signum() > 0) {
            s().record(a, "AWARD", "PAY", "消费抵扣", o.payAward.negate(), o.orderNum, o.merchantName);
        }
        if (o.payTeamMoney.signum() > 0) {
            s().record(a, "TEAM_MONEY", "PAY", "抢购支付", o.payTeamMoney.negate(), o.orderNum, o.merchantName);
        }
        o.paid = true;
        o.payAt = System.currentTimeMillis();
        o.payType = payType;
        o.receivePoint = receivePoint(o);
        if (o.receivePoint.signum() > 0) {
            a.point = a.point.add(o.receivePoint);
            s().record(a, "POINT", "CONSUME", "消费返红包", o.receivePoint, o.orderNum, o.merchantName);
        }
        if (!a.pid.isEmpty()) {
            earn(s().accounts.get(Long.parseLong(a.pid)), "MEMBER_REFERRAL", "会员推广收益", o, a, "0.01");
        }
        for (Store.Submission sub : s().submissions) {
            if (sub.merchantId.equals(o.merchantId) && "AUDIT_SUCCESS".equals(sub.auditStatus)) {
                Store.Account owner = s().accounts.get(sub.accountId);
                earn(owner, "MERCHANT_REFERRAL", "门店推广收益", o, a, "0.01");
                if (PromoApi.hasTradingArea(owner)) {
                    earn(owner, "TRADING_AREA", "商圈主收益", o, a, "0.005");
                }
            }
        }
        if ("TRADING_AREA".equals(o.kind) && a.tradingArea != null && !a.tradingArea.attractInvestmentPersonId.isEmpty()) {
            earn(s().accounts.get(Long.parseLong(a.tradingArea.attractInvestmentPersonId)), "ATTRACT_INVESTMENT", "招商收益", o, a, "0.10");
        }
        switch (o.kind) {
            case "FETCH":
            case "DELIVER":
                o.status = "PAY_SUCCESS";
                break;
            case "ONLINE":
                o.status = "NO_DELIVERED";
                break;
            case "TEAM":
                o.status = "NO_START";
                break;
            default:
                o.status = "PAID";
                break;
        }
        fulfil(a, o);
        s().message(a, "支付成功", o.merchantName + " 订单 " + o.orderNum + " 已支付 " + J.money(o.totalMoney) + " 元", "", "");
    }

    /** What a paid order gives besides its goods: coupons, consumer gold, an open trading area. */
    static void fulfil(Store.Account a, Store.Order o) {
        switch (o.kind) {
            case "COUPON_PACKAGE": {
                Seed.CouponPackage p = pack(o.couponPackageId);
                long end = System.currentTimeMillis() + p.validDays * 24 * 3600 * 1000L;
                for (Seed.Coupon c : p.coupons) {
                    Store.UserCoupon uc = new Store.UserCoupon();
                    uc.userCouponId = s().id();
                    uc.couponId = c.couponId;
                    uc.couponPackageId = p.couponPackageId;
                    uc.merchantId = p.merchantId;
                    uc.price = J.dec(c.price);
                    uc.orderMinMoney = J.dec(c.orderMinMoney);
                    uc.num = c.num;
                    uc.onceMaxUseNum = c.onceMaxUseNum;
                    uc.endTime = end;
                    a.coupons.add(uc);
                }
                break;
            }
            case "VIRTUAL_MONEY":
                a.virtualMoney = a.virtualMoney.add(o.receiveVirtualMoney);
                s().record(a, "VIRTUAL", "RECHARGE", "购买消费金", o.receiveVirtualMoney, o.orderNum, "");
                break;
            case "TRADING_AREA":
                if (a.tradingArea != null) {
                    a.tradingArea.paid = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The payment provider's notice that a WeChat/Alipay payment of the order arrived (its
     * server-to-server callback). Nothing in the app calls it; a test that plays the provider does.
     */
    static boolean notifyPaid(String orderNum) {
        Store.Order o = s().orders.get(orderNum);
        if (o == null || o.paid) {
            return false;
        }
        settlePaid(s().accounts.get(o.accountId), o, o.payType.isEmpty() ? "WX" : o.payType);
        return true;
    }

    /** Credits a share (rate) of a paid order to a member's earnings (收益). */
    static void earn(Store.Account to, String type, String name, Store.Order o, Store.Account from, String rate) {
        BigDecimal v = o.totalMoney.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.DOWN);
        if (to == null || v.signum() <= 0) {
            return;
        }
        to.award = to.award.add(v);
        to.allAward = to.allAward.add(v);
        s().record(to, "AWARD", type, name, v, o.orderNum, o.merchantName).fromAccount = from.id;
    }

    /** Gives back what a paid order took from the member's balances (a cancelled or returned order). */
    static void refund(Store.Account a, Store.Order o) {
        a.virtualMoney = a.virtualMoney.add(o.payVirtualMoney);
        a.point = a.point.add(o.payPoint).subtract(o.receivePoint);
        a.award = a.award.add(o.payAward);
        a.teamMoney = a.teamMoney.add(o.payTeamMoney);
        for (long id : o.usedCoupons) {
            coupon(a, String.valueOf(id)).num++;
        }
        s().record(a, "POINT", "REFUND", "订单退款", o.payPoint.subtract(o.receivePoint), o.orderNum, o.merchantName);
        s().message(a, "退款成功", "订单 " + o.orderNum + " 已退款", "", "");
    }

    /** A missed team buy: the whole payment goes to the member's team money. */
    static void refundTo(Store.Account a, Store.Order o, long at) {
        BigDecimal back = o.totalMoney;
        a.teamMoney = a.teamMoney.add(back);
        s().record(a, "TEAM_MONEY", "REFUND", "未抢中退回", back, o.orderNum, o.merchantName).time = at;
        s().message(a, "未抢中", o.lines.get(0).productName + " 未抢中，" + J.money(back) + " 元已退回拼团余额", "", "");
    }

    /** The answer to a WeChat/Alipay order: the order stays unpaid (no payment provider here). */
    static Map<String, Object> unified(Store.Order o, String payType) {
        if (!"WX".equals(payType) && !"ALI".equals(payType)) {
            throw new Refused("请选择支付方式");
        }
        o.payType = payType;
        Map<String, Object> req;
        if ("WX".equals(payType)) {
            // Here appid, partnerid and sign are fixed text, and noncestr is derived from the
            // order id. Real WeChat Pay app parameters come from an actual prepay order, carry a
            // random nonce and are signed with the merchant's key.
            req = J.obj("body", "", "appid", "wx_stub", "partnerid", "stub", "prepayid", "wx" + o.orderNum,
                    "packageValue", "Sign=WXPay", "noncestr", Long.toHexString(o.id * 7919L),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub");
        } else {
            // The order string holds only app_id, biz_content and method. It has no sign,
            // sign_type, charset or timestamp, so it is not the signed app-pay string that
            // Alipay's SDK builds.
            req = J.obj("body", "app_id=stub&biz_content={\"out_trade_no\":\"" + o.orderNum + "\",\"total_amount\":\""
                    + J.money(o.realPayMoney) + "\"}&method=alipay.trade.app.pay", "appid", "", "partnerid", "",
                    "prepayid", "", "packageValue", "", "noncestr", "", "timestamp", "", "sign", "");
        }
        return J.obj("id", String.valueOf(o.id), "value", o.orderNum, "unified", req);
    }

    /** Direct payment at a merchant: unifiedOrder (WeChat/Alipay) or offlinePayByPayPassword (balances). */
    static Object offlinePay(Req r, boolean byPassword) {
        Store.Account a = r.user();
        Store.Order o;
        if (r.has("reserveId")) {
            o = s().order(a, r.str("reserveId"));
            if (o.paid) {
                throw new Refused("订单已支付");
            }
        } else {
            Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
            BigDecimal total = J.dec(r.need("totalMoney", "请输入金额"));
            if (total.signum() <= 0) {
                throw new Refused("请输入金额");
            }
            if (total.compareTo(new BigDecimal(5000)) > 0) {
                throw new Refused("输入金额最大为5000.00");
            }
            o = s().newOrder("OFFLINE", a, "P");
            o.merchantId = m.merchantId;
            o.merchantName = m.name;
            o.productMoney = total;
            o.totalMoney = total.add(m.pledge ? J.dec(r.str("pledge")) : BigDecimal.ZERO);
            o.status = "UNPAID";
        }
        Seed.Merchant m = seed().merchant(o.merchantId);
        BigDecimal cap = J.min(o.productMoney.multiply(J.dec(m.virtualMoneyRate)), a.virtualMoney).setScale(2, RoundingMode.DOWN);
        try {
            split(r, a, o, cap, coupons(r, a, m.merchantId, o.productMoney));
            if (byPassword) {
                pay(r, a, o);
            }
        } catch (Refused e) {
            if ("OFFLINE".equals(o.kind)) {
                s().orders.remove(o.orderNum);
            }
            throw e;
        }
        if (byPassword) {
            return scanMerchant(a, m.merchantId, m.name, m.pic, o);
        }
        return unified(o, r.str("payType"));
    }

    /** Payment from the balances alone: nothing may be left over, and the pay password above the limit. */
    static void pay(Req r, Store.Account a, Store.Order o) {
        if (o.realPayMoney.signum() > 0) {
            throw new Refused("余额不足，还需支付" + J.money(o.realPayMoney) + "元，请选择微信或支付宝");
        }
        AccountApi.checkPayPassword(a, r, o.totalMoney);
        settlePaid(a, o, "BALANCE");
    }

    /** Pays an existing order (reserve, table, mall, team): by balances, or a WeChat/Alipay order. */
    static Object payOrder(Req r, boolean byPassword, String... kinds) {
        Store.Order o = order(r, kinds);
        Store.Account a = r.user();
        if (o.paid) {
            throw new Refused("订单已支付");
        }
        if ("CANCELED".equals(o.status) || "CANCELLED".equals(o.status)) {
            throw new Refused("订单已取消");
        }
        if ("TEAM".equals(o.kind)) {
            if (byPassword) {
                if (!r.yes("useTeamMoney") || a.teamMoney.compareTo(o.totalMoney) < 0) {
                    throw new Refused("拼团余额不足");
                }
                o.payTeamMoney = o.totalMoney;
                o.realPayMoney = BigDecimal.ZERO;
                settlePaid(a, o, "TEAM_MONEY");
                return J.obj("id", String.valueOf(o.id), "value", o.orderNum, "unified", null);
            }
            o.realPayMoney = o.totalMoney;
            return unified(o, r.str("payType"));
        }
        split(r, a, o, virtualCap(a, o), new ArrayList<>());
        if (!byPassword) {
            return unified(o, r.str("payType"));
        }
        pay(r, a, o);
        if ("DESK".equals(o.kind) || "OFFLINE".equals(o.kind)) {
            if (r.v("4") && r.path.endsWith("deskPayByPassword")) {
                return J.obj("serialNo", o.serialNo.isEmpty() ? "无" : o.serialNo);
            }
        }
        if ("ONLINE".equals(o.kind)) {
            return J.obj("orderNum", o.orderNum, "payType", o.payType);
        }
        return J.obj("id", String.valueOf(o.id), "value", o.orderNum, "unified", null, "serialNo", o.serialNo);
    }

    /** The result of a payment by order id (after WeChat/Alipay): the order as it stands. */
    static Object offlinePaySuccess(Req r) {
        Store.Account a = r.user();
        Store.Order o = s().order(a, r.need("id", "缺少订单"));
        Seed.Merchant m = seed().merchantById.get(o.merchantId);
        return scanMerchant(a, o.merchantId, o.merchantName, m == null ? "" : m.pic, o);
    }

    static Object cancelDeskPay(Req r) {
        Store.Order o = order(r, "DESK", "OFFLINE");
        if (o.paid) {
            throw new Refused("订单已支付，不能取消");
        }
        o.status = "CANCELLED";
        return J.obj("key", "status", "value", o.status, "desc", "已取消", "canUse", true);
    }

    // ---------------------------------------------------------------- legacy reservations

    static Object submitRestaurantOrder(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        int diners = r.integer("dinerNum", 0);
        if (diners <= 0) {
            throw new Refused("请输入用餐人数");
        }
        String date = r.need("dineDate", "请选择用餐日期");
        String time = r.need("dineTime", "请选择用餐时间");
        Store.Order o = s().newOrder("RESTAURANT", a, "B");
        reserveLines(a, m, o);
        o.seatNum = diners;
        o.expectDay = date;
        o.expectRange = time;
        return scanMerchant(a, m.merchantId, m.name, m.pic, o);
    }

    static Object submitSupermarketOrder(Req r) {
        Store.Account a = r.user();
        Seed.Merchant m = seed().merchant(r.need("merchantId", "缺少商家"));
        Store.Address ad = AccountApi.address(a, r.need("addressId", "请选择收货地址"));
        String type = r.has("deliveryType") ? r.str("deliveryType") : "COMMON";
        Store.Order o = s().newOrder("SUPERMARKET", a, "B");
        reserveLines(a, m, o);
        if (o.productMoney.compareTo(J.dec(m.deliveryMinOrderMoney)) < 0) {
            s().orders.remove(o.orderNum);
            throw new Refused("订单金额不能小于起送金额");
        }
        o.address = ad;
        o.expectRange = type;
        if ("FAST".equals(type)) {
            o.freight = J.dec(m.freight);
            o.totalMoney = o.totalMoney.add(o.freight);
        }
        return scanMerchant(a, m.merchantId, m.name, m.pic, o);
    }

    /** Moves the merchant's reserve cart into a new legacy reservation. */
    static void reserveLines(Store.Account a, Seed.Merchant m, Store.Order o) {
        Map<String, Integer> cart = ShopApi.cart(a, m.merchantId);
        if (cart.isEmpty() && "SUPERMARKET".equals(o.kind)) {
            s().orders.remove(o.orderNum);
            throw new Refused("请先选择商品");
        }
        o.merchantId = m.merchantId;
        o.merchantName = m.name;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            Seed.Product p = seed().product(m, e.getKey());
            Store.OrderLine l = new Store.OrderLine();
            l.productId = p.productId;
            l.productName = p.productName;
            l.pic = p.pic;
            l.unit = p.unit;
            l.price = J.dec(p.price);
            l.num = e.getValue();
            o.lines.add(l);
        }
        cart.clear();
        o.productMoney = ShopApi.linesMoney(o.lines);
        o.totalMoney = o.productMoney;
        o.status = "UNPAID";
    }

    // ---------------------------------------------------------------- direct-pay records

    static List<Store.Order> paidOffline(Store.Account a) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : s().orders(a, "OFFLINE", "DESK")) {
            if (o.paid) {
                list.add(o);
            }
        }
        return list;
    }

    /** Kept for the personal centre: pending states that move with time are brought up to date. */
    static void settle(Store.Account a) {
        for (Store.Order o : s().orders(a, "FETCH", "DELIVER")) {
            ShopApi.progress(o);
        }
        for (Store.Order o : s().orders(a, "ONLINE")) {
            MallApi.progress(o);
        }
        for (Store.Order o : s().orders(a, "TEAM")) {
            TeamApi.status(o);
        }
    }

    static Map<String, Object> offlineItem(Store.Order o) {
        Seed.Merchant m = seed().merchant(o.merchantId);
        return J.obj("merchantId", o.merchantId, "merchantName", o.merchantName, "orderNum", o.orderNum,
                "totalMoney", J.money(o.totalMoney), "payPoint", J.money(o.payPoint), "payAward", J.money(o.payAward),
                "pointRate", ShopApi.pointRateText(m), "receivePoint", J.money(o.paid ? o.receivePoint : receivePoint(o)),
                "receivePointValue", J.money(o.receivePoint), "payTime", J.time(o.paid ? o.payAt : o.createdAt),
                "receiveVirtualMoney", J.money(o.receiveVirtualMoney), "orderId", String.valueOf(o.id),
                "comment", o.commented, "merchantPhoneNum", m.contactPhone, "merchantPic", GatherServer.url(m.pic),
                "paid", o.paid);
    }

    /** plain: paid records of a month (yearMonth); V2: all direct-pay and table orders, comment=N the unrated paid ones. */
    static Object getOfflinePayRecordList(Req r) {
        Store.Account a = r.user();
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : s().orders(a, "OFFLINE", "DESK")) {
            if ("CANCELLED".equals(o.status)) {
                continue;
            }
            if (r.v("2")) {
                if ("N".equals(r.str("comment")) && (!o.paid || o.commented)) {
                    continue;
                }
            } else if (!o.paid || r.has("yearMonth") && !J.month(o.payAt).equals(yearMonth(r))) {
                continue;
            }
            list.add(o);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Order o : J.page(list, r.page(), r.limit())) {
            out.add(offlineItem(o));
        }
        return out;
    }

    /** "2024-06" from "2024-06", "2024年06月" or "202406". */
    static String yearMonth(Req r) {
        String digits = r.str("yearMonth").replaceAll("\\D", "");
        return digits.length() >= 6 ? digits.substring(0, 4) + "-" + digits.substring(4, 6) : r.str("yearMonth");
    }

    static Object getOfflinePayRecordCount(Req r) {
        Store.Account a = r.user();
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (Store.Order o : paidOffline(a)) {
            if (!r.has("yearMonth") || J.month(o.payAt).equals(yearMonth(r))) {
                sum = sum.add(o.totalMoney);
                n++;
            }
        }
        return J.obj("key", String.valueOf(n), "value", J.money(sum), "desc", n + "笔", "canUse", true);
    }

    static List<Object> payDetailRows(Store.Order o) {
        return payDetailRows(o, "¥");
    }

    /** The payment rows of an order, each amount after {@code sign}: "" for the mall order screen, which adds its own "¥". */
    static List<Object> payDetailRows(Store.Order o, String sign) {
        List<Object> rows = new ArrayList<>();
        rows.add(J.obj("key", "订单金额", "value", sign + J.money(o.totalMoney), "num", 0, "stock", 0));
        if (o.freight.signum() > 0) {
            rows.add(J.obj("key", "运费", "value", sign + J.money(o.freight), "num", 0, "stock", 0));
        }
        if (o.packagePrice.signum() > 0) {
            rows.add(J.obj("key", "包装费", "value", sign + J.money(o.packagePrice), "num", 0, "stock", 0));
        }
        if (o.paid) {
            rows.add(J.obj("key", "消费金抵扣", "value", "-" + sign + J.money(o.payVirtualMoney), "num", 0, "stock", 0));
            rows.add(J.obj("key", "红包抵扣", "value", "-" + sign + J.money(o.payPoint), "num", 0, "stock", 0));
            rows.add(J.obj("key", "收益抵扣", "value", "-" + sign + J.money(o.payAward), "num", 0, "stock", 0));
            if (o.payTeamMoney.signum() > 0) {
                rows.add(J.obj("key", "拼团余额", "value", "-" + sign + J.money(o.payTeamMoney), "num", 0, "stock", 0));
            }
            if (o.payCoupon.signum() > 0) {
                rows.add(J.obj("key", "优惠券", "value", "-" + sign + J.money(o.payCoupon), "num", 0, "stock", 0));
            }
            rows.add(J.obj("key", "实付金额", "value", sign + J.money(o.realPayMoney), "num", 0, "stock", 0));
        } else {
            rows.add(J.obj("key", "应付金额", "value", sign + J.money(o.totalMoney), "num", 0, "stock", 0));
        }
        return rows;
    }

    static Object getOfflinePayRecordDetail(Req r) {
        Store.Account a = r.user();
        Store.Order o = s().order(a, r.need("orderId", "缺少订单"));
        Seed.Merchant m = seed().merchant(o.merchantId);
        List<Object> detail1 = new ArrayList<>();
        detail1.add(J.obj("key", "订单编号", "value", o.orderNum, "num", 0, "stock", 0));
        detail1.add(J.obj("key", "下单时间", "value", J.time(o.createdAt), "num", 0, "stock", 0));
        detail1.add(J.obj("key", "支付状态", "value", o.paid ? "已支付" : "CANCELLED".equals(o.status) ? "已取消" : "待支付",
                "num", 0, "stock", 0));
        if (o.paid) {
            detail1.add(J.obj("key", "支付时间", "value", J.time(o.payAt), "num", 0, "stock", 0));
        }
        for (Store.OrderLine l : o.lines) {
            detail1.add(J.obj("key", l.productName + (l.specification.isEmpty() ? "" : "(" + l.specification + ")"),
                    "value", "x" + l.num + " ¥" + J.money(l.price.multiply(new BigDecimal(l.num))), "num", l.num, "stock", 0));
        }
        return J.obj("orderId", String.valueOf(o.id), "payTime", o.paid ? J.time(o.payAt) : "", "totalMoney", J.money(o.totalMoney),
                "orderNum", o.orderNum, "merchantPhoneNum", m.contactPhone, "merchantName", o.merchantName,
                "receiveVirtualMoney", J.money(o.receiveVirtualMoney), "payAward", J.money(o.payAward),
                "payVirtualMoney", J.money(o.payVirtualMoney), "realPayMoney", J.money(o.realPayMoney),
                "payPoint", J.money(o.payPoint), "receivePoint", J.money(o.receivePoint),
                "detail1", detail1, "detail2", payDetailRows(o));
    }

    // ---------------------------------------------------------------- QR codes and scans

    static String qr(String type, String id) {
        return GatherServer.base + "qr/" + type + "/" + id;
    }

    /** Reads a scanned QR code (body) and says what it is; answers ScanResponse and ScanEntity at once. */
    static Object offlinePayDetail(Req r) {
        Store.Account a = r.user();
        String body = r.need("body", "无法识别的二维码");
        String type = "";
        String id = "";
        int i = body.indexOf("qr/");
        if (i >= 0) {
            String[] parts = body.substring(i + 3).split("[/?]");
            if (parts.length >= 2) {
                type = parts[0];
                id = parts[1];
            }
        } else if (body.contains("member/file/person/")) {
            type = "member";
            id = body.substring(body.indexOf("member/file/person/") + "member/file/person/".length()).split("[/?]")[0];
        }
        Map<String, Object> out = J.obj("type", "msg", "msg", "", "data", null, "user", null, "action", null,
                "isAttractInvestment", false, "attractInvestmentInfo", null);
        switch (type) {
            case "pay": {
                Seed.Merchant m = seed().merchant(id);
                out.put("type", "pay");
                out.put("data", scanMerchant(a, m.merchantId, m.name, m.pic, null));
                break;
            }
            case "desk": {
                ShopApi.DeskState d = ShopApi.desk(id);
                out.put("type", "desk");
                out.put("data", ShopApi.deskInfo(d));
                break;
            }
            case "coupon":
                out.put("type", "coupon_package");
                out.put("data", J.obj("couponPackageId", id));
                break;
            case "virtual":
                out.put("type", "virtual_money");
                out.put("data", J.obj("selfId", id));
                bindReferrer(a, id, out);
                break;
            case "team":
                out.put("type", "team");
                out.put("action", J.obj("key", "redirectTeamList", "value", id, "num", 0, "stock", 0));
                bindReferrer(a, id, out);
                break;
            case "member": {
                Store.Account p = account(id);
                out.put("isAttractInvestment", PromoApi.isRecruiter(p));
                out.put("attractInvestmentInfo", J.obj("attractInvestmentPersonId", String.valueOf(p.id),
                        "attractInvestmentPersonName", p.username, "attractInvestmentPersonPhoneNum", p.phone));
                out.put("msg", p.username + " 的推广码");
                bindReferrer(a, id, out);
                break;
            }
            default:
                out.put("msg", "无法识别的二维码");
                break;
        }
        return out;
    }

    static Store.Account account(String id) {
        try {
            Store.Account p = s().accounts.get(Long.parseLong(id));
            if (p != null) {
                return p;
            }
        } catch (NumberFormatException e) {
            // not a member id
        }
        throw new Refused("无法识别的二维码");
    }

    /** Scanning another member's code makes them the referrer of a member who has none yet. */
    static void bindReferrer(Store.Account a, String id, Map<String, Object> out) {
        Store.Account p = account(id);
        if (a.pid.isEmpty() && p != a && !String.valueOf(a.id).equals(p.pid)) {
            a.pid = String.valueOf(p.id);
            out.put("user", AccountApi.user(a));
            if ("msg".equals(out.get("type"))) {
                out.put("msg", "已绑定推荐人 " + p.username);
            }
        }
    }

    // ---------------------------------------------------------------- coupons

    static Object getValidCouponList(Req r) {
        Store.Account a = r.user();
        String merchantId = r.need("merchantId", "缺少商家");
        BigDecimal total = J.dec(r.str("totalMoney"));
        List<Object> data = new ArrayList<>();
        BigDecimal best = BigDecimal.ZERO;
        for (Store.UserCoupon c : a.coupons) {
            if (c.merchantId.equals(merchantId) && c.num > 0 && c.endTime > System.currentTimeMillis()) {
                boolean usable = total.compareTo(c.orderMinMoney) >= 0;
                data.add(J.obj("couponId", c.couponId, "userCouponId", c.userCouponId, "price", J.money(c.price),
                        "orderMinMoney", J.money(c.orderMinMoney), "maxUserNum", Math.min(c.num, c.onceMaxUseNum), "use", usable));
                if (usable && c.price.compareTo(best) > 0) {
                    best = c.price;
                }
            }
        }
        return J.obj("couponMoney", J.money(best), "data", data);
    }

    static String merchantName(String merchantId) {
        Seed.Merchant m = seed().merchantById.get(merchantId);
        return m == null ? "" : m.name;
    }

    static Object getUserCouponList(Req r) {
        Store.Account a = r.user();
        List<Object> one = new ArrayList<>();
        List<Object> packages = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Store.UserCoupon c : a.coupons) {
            if (c.num <= 0 || c.endTime < System.currentTimeMillis()) {
                continue;
            }
            Seed.Merchant m = seed().merchant(c.merchantId);
            one.add(J.obj("couponId", c.couponId, "userCouponId", String.valueOf(c.userCouponId), "merchantName", m.name,
                    "distanceStr", J.distanceStr(r, m.lat, m.lon), "price", J.money(c.price),
                    "allPrice", J.money(c.price.multiply(new BigDecimal(c.num))), "orderMinMoney", J.money(c.orderMinMoney),
                    "num", String.valueOf(c.num)));
            if (!seen.contains(c.couponPackageId + "#" + c.endTime)) {
                seen.add(c.couponPackageId + "#" + c.endTime);
                Seed.CouponPackage p = seed().packageById.get(c.couponPackageId);
                packages.add(J.obj("pic", GatherServer.url(seed().merchant(p.merchantId).pic), "couponPackageId", p.couponPackageId,
                        "userCouponPackageId", c.endTime, "couponPackageName", p.name));
            }
        }
        return J.obj("oneList", one, "packageList", packages);
    }

    static Object getCouponDetail(Req r) {
        Store.Account a = r.user();
        Store.UserCoupon c = coupon(a, r.need("userCouponId", "缺少优惠券"));
        Seed.Merchant m = seed().merchant(c.merchantId);
        return J.obj("merchantId", m.merchantId, "merchantName", m.name, "merchantPic", GatherServer.url(m.pic),
                "phoneNum", m.contactPhone, "addressDetail", m.addressDetail, "distanceStr", J.distanceStr(r, m.lat, m.lon),
                "price", J.money(c.price), "orderMinMoney", J.money(c.orderMinMoney), "num", c.num,
                "onceMaxUseNum", String.valueOf(c.onceMaxUseNum), "remainUseNumStr", "剩余" + c.num + "张",
                "endTime", J.day(c.endTime), "canShare", c.num > 0);
    }

    static Seed.CouponPackage pack(String id) {
        Seed.CouponPackage p = seed().packageById.get(id);
        if (p == null) {
            throw new Refused("券包不存在");
        }
        return p;
    }

    static BigDecimal packageWorth(Seed.CouponPackage p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Seed.Coupon c : p.coupons) {
            sum = sum.add(J.dec(c.price).multiply(new BigDecimal(c.num)));
        }
        return sum;
    }

    /** A package for sale, or (userCouponPackageId) the member's bought package with what is left. */
    static Object getCouponPackageDetail(Req r) {
        Store.Account a = r.user();
        Seed.CouponPackage p = pack(r.need("couponPackageId", "缺少券包"));
        Seed.Merchant m = seed().merchant(p.merchantId);
        String owned = r.str("userCouponPackageId");
        List<Object> list = new ArrayList<>();
        long end = System.currentTimeMillis() + p.validDays * 24 * 3600 * 1000L;
        int count = 0;
        for (Seed.Coupon c : p.coupons) {
            int num = c.num;
            String userCouponId = "";
            if (!owned.isEmpty() && !"0".equals(owned)) {
                num = 0;
                for (Store.UserCoupon uc : a.coupons) {
                    if (uc.couponId.equals(c.couponId) && String.valueOf(uc.endTime).equals(owned)) {
                        num = uc.num;
                        userCouponId = String.valueOf(uc.userCouponId);
                        end = uc.endTime;
                    }
                }
            }
            count += num;
            list.add(J.obj("couponId", c.couponId, "userCouponId", userCouponId, "merchantName", m.name,
                    "distanceStr", J.distanceStr(r, m.lat, m.lon), "price", J.money(J.dec(c.price)),
                    "allPrice", J.money(J.dec(c.price).multiply(new BigDecimal(num))),
                    "orderMinMoney", J.money(J.dec(c.orderMinMoney)), "num", String.valueOf(num)));
        }
        return J.obj("couponPackageName", p.name, "couponAllCount", count, "merchantCount", 1,
                "priceAll", J.money(packageWorth(p)), "endTime", J.day(end), "canShare", !owned.isEmpty() && count > 0,
                "realPrice", J.money(J.dec(p.price)), "couponDetailList", list);
    }

    static Object getCouponPackagePayDetail(Req r) {
        Store.Account a = r.user();
        Seed.CouponPackage p = pack(r.need("couponPackageId", "缺少券包"));
        Seed.Merchant m = seed().merchant(p.merchantId);
        Map<String, Object> sm = scanMerchant(a, p.couponPackageId, p.name, m.pic, null);
        sm.put("totalMoney", J.money(J.dec(p.price)));
        sm.put("isPledge", false);
        sm.put("validCouponNum", 0);
        sm.put("virtualMoney", "0");
        return J.obj("data", sm);
    }

    static Object getCouponPackageQRCode(Req r) {
        Store.Account a = r.user();
        Seed.CouponPackage p = pack(r.need("couponPackageId", "缺少券包"));
        return J.obj("key", "qrcode", "value", qr("coupon", p.couponPackageId) + "?from=" + a.id, "desc", p.name, "canUse", true);
    }

    static Object doShareCoupon(Req r) {
        Store.Account a = r.user();
        Store.UserCoupon c = coupon(a, r.need("userCouponId", "缺少优惠券"));
        int num = r.integer("num", 0);
        if (num <= 0 || num > c.num) {
            throw new Refused("分享数量不正确");
        }
        return J.obj("shareId", "C" + c.userCouponId + "-" + num, "fromUserId", a.id);
    }

    /** Buying a coupon package (merchantId carries the package id): balances or a WeChat/Alipay order. */
    static Object couponPackagePay(Req r, boolean byPassword) {
        Store.Account a = r.user();
        Seed.CouponPackage p = pack(r.need("merchantId", "缺少券包"));
        Store.Order o = s().newOrder("COUPON_PACKAGE", a, "C");
        o.merchantId = p.merchantId;
        o.merchantName = p.name;
        o.couponPackageId = p.couponPackageId;
        o.totalMoney = J.dec(p.price);
        o.productMoney = o.totalMoney;
        try {
            split(r, a, o, BigDecimal.ZERO, new ArrayList<>());
            if (!byPassword) {
                return unified(o, r.str("payType"));
            }
            pay(r, a, o);
        } catch (Refused e) {
            s().orders.remove(o.orderNum);
            throw e;
        }
        Seed.Merchant m = seed().merchant(p.merchantId);
        return scanMerchant(a, p.couponPackageId, p.name, m.pic, o);
    }

    // ---------------------------------------------------------------- consumer gold

    static List<Object> goldMerchants(Req r) {
        String name = r.str("merchantName");
        List<Seed.Merchant> ms = new ArrayList<>();
        for (Seed.Merchant m : seed().merchants) {
            if (J.dec(m.virtualMoneyRate).signum() > 0 && (name.isEmpty() || m.name.contains(name))) {
                ms.add(m);
            }
        }
        ShopApi.sortByDistance(ms, r);
        List<Object> out = new ArrayList<>();
        for (Seed.Merchant m : J.page(ms, r.page(), r.limit())) {
            long meters = r.has("lat") && r.dbl("lat", 0) != 0
                    ? Math.round(J.km(r.dbl("lat", 0), r.dbl("lon", 0), m.lat, m.lon) * 1000) : 0;
            out.add(J.obj("merchantId", m.merchantId, "merchantPic", GatherServer.url(m.pic), "merchantName", m.name,
                    "addressDetail", m.addressDetail, "industryName", seed().industryName(m.industryId),
                    "desc", "消费金可抵扣" + J.dec(m.virtualMoneyRate).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%",
                    "distance", meters, "distanceStr", J.distanceStr(r, m.lat, m.lon)));
        }
        return out;
    }

    static Object getUserVirtualMoneyDetail(Req r) {
        Store.Account a = r.user();
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal used = BigDecimal.ZERO;
        for (Store.Record rec : a.records) {
            if ("VIRTUAL".equals(rec.account)) {
                if (rec.value.signum() > 0) {
                    all = all.add(rec.value);
                } else {
                    used = used.subtract(rec.value);
                }
            }
        }
        return J.obj("allVirtualMoney", J.money(all), "useVirtualMoney", J.money(used), "virtualMoney", J.money(a.virtualMoney),
                "data", goldMerchants(r));
    }

    static Object getVirtualMoneyPackageDetail(Req r) {
        r.user();
        int count = 0;
        for (Seed.Merchant m : seed().merchants) {
            if (J.dec(m.virtualMoneyRate).signum() > 0) {
                count++;
            }
        }
        return J.obj("merchantCount", count, "priceAll", seed().virtualMoneyPackage.priceAll,
                "pic", GatherServer.url(seed().virtualMoneyPackage.pic), "realPrice", seed().virtualMoneyPackage.realPrice,
                "data", goldMerchants(r));
    }

    static Object getVirtualMoneyPackageQRCode(Req r) {
        Store.Account a = r.user();
        return J.obj("key", "qrcode", "value", qr("virtual", String.valueOf(a.id)), "desc", "消费金", "canUse", true);
    }

    static Object getVirtualMoneyPayDetail(Req r) {
        Store.Account a = r.user();
        return J.obj("virtualMoney", J.money(a.virtualMoney), "priceAll", seed().virtualMoneyPackage.priceAll,
                "realPrice", seed().virtualMoneyPackage.realPrice);
    }

    /** num packages of consumer gold, paid by WeChat/Alipay (the order stays unpaid here). */
    static Object unifiedVirtualMoneyPackageOrder(Req r) {
        Store.Account a = r.user();
        int num = r.integer("num", 0);
        if (num <= 0) {
            throw new Refused("请选择购买数量");
        }
        Store.Order o = s().newOrder("VIRTUAL_MONEY", a, "V");
        o.merchantName = "消费金";
        o.totalMoney = J.dec(seed().virtualMoneyPackage.realPrice).multiply(new BigDecimal(num));
        o.realPayMoney = o.totalMoney;
        o.receiveVirtualMoney = J.dec(seed().virtualMoneyPackage.priceAll).multiply(new BigDecimal(num));
        Map<String, Object> u = unified(o, r.str("payType"));
        return J.obj("unified", u.get("unified"), "id", o.id);
    }

    /** Shares an amount (num) of the member's consumer gold: it leaves the balance; more than the balance is refused. */
    static Object doShareVirtualMoney(Req r) {
        Store.Account a = r.user();
        BigDecimal num = J.dec(r.need("num", "请输入分享金额"));
        if (num.signum() <= 0) {
            throw new Refused(407, "分享金额不正确");
        }
        if (num.compareTo(a.virtualMoney) > 0) {
            throw new Refused(407, "消费金余额不足");
        }
        a.virtualMoney = a.virtualMoney.subtract(num);
        String shareId = "V" + a.id + "-" + s().id();
        s().record(a, "VIRTUAL", "SHARE", "分享消费金", num.negate(), shareId, "");
        return J.obj("shareId", shareId, "fromUserId", a.id);
    }

    // ---------------------------------------------------------------- earnings withdrawal

    static Object cashOut(Req r) {
        Store.Account a = r.user();
        BigDecimal v = J.dec(r.need("totalMoney", "请输入提现金额"));
        if (v.signum() <= 0) {
            throw new Refused("请输入提现金额");
        }
        if (v.compareTo(J.dec(seed().minCashOut)) < 0) {
            throw new Refused("提现金额不能小于" + seed().minCashOut + "元");
        }
        if (v.compareTo(a.award) > 0) {
            throw new Refused("可提现收益不足");
        }
        BigDecimal fee = v.multiply(J.dec(seed().cashOutServiceRate)).setScale(2, RoundingMode.HALF_UP);
        a.award = a.award.subtract(v);
        s().record(a, "AWARD", "CASH_OUT", "收益提现", v.negate(), "", "");
        s().message(a, "提现申请已提交", "收益提现" + J.money(v) + "元，手续费" + J.money(fee) + "元", "", "");
        return "提现申请已提交，实际到账" + J.money(v.subtract(fee)) + "元";
    }
}
