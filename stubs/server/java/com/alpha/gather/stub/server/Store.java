/*
 * Keeps all of this stub backend's state in memory: seed data loaded once from a JSON file, plus
 * the accounts, sessions, verify codes, orders, uploads and queued pushes that request handlers
 * create and look up here.
 */
package com.alpha.gather.stub.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend's state, in memory: the seed (read once from the seed file) and everything requests
 * create or change (accounts, sessions, verify codes, carts, orders, records, uploads...).
 * All access happens under the server's lock on this object.
 */
class Store {
    final Seed seed;
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new HashMap<>();
    /** phone number -> the last code issued for it. */
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    /** Every order of every kind, by order number. */
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Merchants that members submitted (recommend a merchant). */
    final List<Submission> submissions = new ArrayList<>();
    /** table (desk QR) states by desk id */
    final Map<String, ShopApi.DeskState> desks = new LinkedHashMap<>();
    /**
     * The push service's outbox: every message as it was pushed to its member's alias
     * ("member" + id): accountId, alias, title, summary and extraMap (JSON: type, body, title,
     * recordId).
     */
    final List<Map<String, String>> pushes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    Store(String seedFile) {
        try (Reader in = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed file " + seedFile, e);
        }
        seed.index();
    }

    long id() {
        return ++nextId;
    }

    String orderNum(String prefix) {
        return prefix + System.currentTimeMillis() % 100000000L + id();
    }

    // ---------------------------------------------------------------- accounts and sessions

    static class Code {
        String code;
        long issuedAt;
    }

    static class Account {
        long id;
        String phone = "";
        String token = "";
        String username = "";
        String profilePic = "";
        /** id of the member who referred this one, "" if none. */
        String pid = "";
        String openId = "";
        String aliUserId = "";
        boolean bindIdCard;
        String cardNum = "";
        String frontPic = "";
        String reversePic = "";
        String payPassword = "";
        /** Time of the last successful checkVerifyCode: setPayPassword is allowed for 10 minutes. */
        long codeCheckedAt;
        long createdAt;
        /** 优享金/红包 (points) */
        BigDecimal point = BigDecimal.ZERO;
        /** 收益 (earnings balance) and all earnings so far */
        BigDecimal award = BigDecimal.ZERO;
        BigDecimal allAward = BigDecimal.ZERO;
        /** 消费金 (consumer gold) */
        BigDecimal virtualMoney = BigDecimal.ZERO;
        /** 拼团余额 and 拼团奖金 */
        BigDecimal teamMoney = BigDecimal.ZERO;
        BigDecimal teamPrize = BigDecimal.ZERO;
        final List<Record> records = new ArrayList<>();
        final List<String> signDays = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        /** merchantId -> productId -> num (reserve cart: pickup/delivery goods, dishes) */
        final Map<String, Map<String, Integer>> reserveCarts = new LinkedHashMap<>();
        /** favoriteType -> ids, newest first */
        final Map<String, List<String>> favorites = new HashMap<>();
        final List<Message> messages = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
        final List<UserCoupon> coupons = new ArrayList<>();
        boolean areaAgentApplied;
        TradingArea tradingArea;
    }

    Account session(String selfId, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Account a = sessions.get(token);
        if (a == null || !String.valueOf(a.id).equals(selfId)) {
            return null;
        }
        return a;
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    Account byOpenId(String openId) {
        for (Account a : accounts.values()) {
            if (openId.equals(a.openId)) {
                return a;
            }
        }
        return null;
    }

    Account byAliUserId(String aliUserId) {
        for (Account a : accounts.values()) {
            if (aliUserId.equals(a.aliUserId)) {
                return a;
            }
        }
        return null;
    }

    Account newAccount() {
        Account a = new Account();
        a.id = id();
        a.createdAt = System.currentTimeMillis();
        accounts.put(a.id, a);
        BigDecimal welcome = J.dec(seed.registerPoint);
        if (welcome.signum() > 0) {
            a.point = welcome;
            record(a, "POINT", "REGISTER", "新人红包", welcome, "", "");
        }
        return a;
    }

    /** A fresh session token for the account (the previous one stops working). */
    void signIn(Account a) {
        if (!a.token.isEmpty()) {
            sessions.remove(a.token);
        }
        a.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(a.token, a);
    }

    String issueCode(String phone) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.issuedAt = System.currentTimeMillis();
        codes.put(phone, c);
        // The code is only written to the server log and returned to the caller; no text message
        // is sent, unlike a real SMS verification service.
        GatherServer.log("[SMS] verify code for " + phone + ": " + c.code + "  (短信验证码)");
        return c.code;
    }

    /** Checks and uses up the code issued to the phone; refuses a wrong or expired code. */
    void useCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null || System.currentTimeMillis() - c.issuedAt > 10 * 60 * 1000L) {
            throw new Refused("请先获取验证码");
        }
        if (!c.code.equals(code)) {
            throw new Refused("验证码错误");
        }
        codes.remove(phone);
    }

    // ---------------------------------------------------------------- per-account data

    /** One movement of an account's money: points, earnings, consumer gold, team money/prize. */
    static class Record {
        long id;
        /** POINT, AWARD, VIRTUAL, TEAM_MONEY, TEAM_PRIZE */
        String account;
        /** e.g. CONSUME, SIGN, CASH_OUT, PAY, REFUND ... */
        String type;
        String typeName;
        BigDecimal value;
        long time;
        String orderNum = "";
        String merchantName = "";
        /** the member whose payment earned this (referral earnings), 0 if none */
        long fromAccount;
    }

    Record record(Account a, String account, String type, String typeName, BigDecimal value, String orderNum, String merchantName) {
        Record r = new Record();
        r.id = id();
        r.account = account;
        r.type = type;
        r.typeName = typeName;
        r.value = value;
        r.time = System.currentTimeMillis();
        r.orderNum = orderNum == null ? "" : orderNum;
        r.merchantName = merchantName == null ? "" : merchantName;
        a.records.add(0, r);
        return r;
    }

    static class Address {
        String id;
        String name = "";
        String phoneNum = "";
        String areaCode = "";
        String areaAddress = "";
        String addressDetail = "";
        String addressLabel = "";
        boolean defaulted;
        String lat = "";
        String lon = "";
    }

    static class CartLine {
        String productId;
        String specification = "";
        int num;
        boolean checked = true;
    }

    static class Message {
        String recordId;
        String name;
        String pic = "";
        String msg;
        String type;
        String body = "";
        long pushAt;
        boolean read;
    }

    void message(Account a, String name, String msg, String type, String body) {
        Message m = new Message();
        m.recordId = String.valueOf(id());
        m.name = name;
        m.msg = msg;
        m.type = type;
        m.body = body == null ? "" : body;
        m.pushAt = System.currentTimeMillis();
        a.messages.add(0, m);
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("type", m.type);
        extra.put("body", m.body);
        extra.put("title", m.name);
        extra.put("recordId", m.recordId);
        Map<String, String> push = new LinkedHashMap<>();
        push.put("accountId", String.valueOf(a.id));
        push.put("alias", "member" + a.id);
        push.put("title", m.name);
        push.put("summary", m.msg);
        push.put("extraMap", GatherServer.GSON.toJson(extra));
        // The push is only appended to this in-memory list and never delivered to a device, unlike
        // a real push service.
        pushes.add(push);
    }

    static class UserCoupon {
        long userCouponId;
        String couponId;
        String couponPackageId;
        String merchantId;
        BigDecimal price;
        BigDecimal orderMinMoney;
        int num;
        int onceMaxUseNum;
        long endTime;
    }

    static class TradingArea {
        String name = "";
        String sex = "";
        String cardNum = "";
        String phoneNum = "";
        String attractInvestmentPersonId = "";
        String countyCode = "";
        String addressDetail = "";
        String lat = "";
        String lon = "";
        /** the fee order; the area is active once it is paid */
        String orderNum = "";
        boolean paid;
        long createdAt;
    }

    // ---------------------------------------------------------------- orders

    static class OrderLine {
        String productId;
        String productName;
        String pic = "";
        String specification = "";
        String unit = "";
        BigDecimal price;
        int num;
    }

    /**
     * One order of any kind. kind: OFFLINE (pay a merchant), DESK (table order), FETCH / DELIVER
     * (reserve goods for pickup / delivery), RESTAURANT / SUPERMARKET (legacy reservations),
     * ONLINE (mall), TEAM (team buy), COUPON_PACKAGE, VIRTUAL_MONEY, TRADING_AREA.
     */
    static class Order {
        String orderNum;
        long id;
        String kind;
        long accountId;
        String merchantId = "";
        String merchantName = "";
        final List<OrderLine> lines = new ArrayList<>();
        BigDecimal productMoney = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal packagePrice = BigDecimal.ZERO;
        BigDecimal discountMoney = BigDecimal.ZERO;
        BigDecimal totalMoney = BigDecimal.ZERO;
        /** paid from points, earnings, consumer gold, team money, and by WeChat/Alipay */
        BigDecimal payPoint = BigDecimal.ZERO;
        BigDecimal payAward = BigDecimal.ZERO;
        BigDecimal payVirtualMoney = BigDecimal.ZERO;
        BigDecimal payTeamMoney = BigDecimal.ZERO;
        BigDecimal payCoupon = BigDecimal.ZERO;
        BigDecimal realPayMoney = BigDecimal.ZERO;
        BigDecimal receivePoint = BigDecimal.ZERO;
        BigDecimal receiveVirtualMoney = BigDecimal.ZERO;
        String payType = "";
        /** UNPAID, PAID (waiting for delivery / to use), SHIPPED, RECEIVED, FINISHED, CANCELLED, RETURNING, RETURNED */
        String status = "UNPAID";
        boolean paid;
        boolean commented;
        int score;
        String comment = "";
        String remark = "";
        String cancelReason = "";
        Address address;
        String expectDay = "";
        String expectRange = "";
        String connectName = "";
        String connectPhone = "";
        String logisticsName = "";
        String logisticsId = "";
        String returnReason = "";
        long createdAt;
        long payAt;
        long shippedAt;
        long receivedAt;
        /** desk orders */
        String deskId = "";
        int seatNum;
        String serialNo = "";
        /** team orders: the activity times chosen and the package/amount for gold/coupon packages */
        String actionTimes = "";
        String couponPackageId = "";
        final List<Long> usedCoupons = new ArrayList<>();
        /** team orders: one draw per attempt, in order */
        final List<Draw> draws = new ArrayList<>();

        boolean hit() {
            for (Draw d : draws) {
                if (d.hit) {
                    return true;
                }
            }
            return false;
        }
    }

    /** One team-buy draw of an order's attempt. */
    static class Draw {
        long at;
        boolean hit;
        BigDecimal prize = BigDecimal.ZERO;
    }

    Order newOrder(String kind, Account a, String prefix) {
        Order o = new Order();
        o.orderNum = orderNum(prefix);
        o.id = id();
        o.kind = kind;
        o.accountId = a.id;
        o.createdAt = System.currentTimeMillis();
        orders.put(o.orderNum, o);
        return o;
    }

    Order order(Account a, String orderNumOrId) {
        Order o = orders.get(orderNumOrId);
        if (o == null) {
            for (Order x : orders.values()) {
                if (String.valueOf(x.id).equals(orderNumOrId)) {
                    o = x;
                    break;
                }
            }
        }
        if (o == null || o.accountId != a.id) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    List<Order> orders(Account a, String... kinds) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.accountId != a.id) {
                continue;
            }
            for (String k : kinds) {
                if (k.equals(o.kind)) {
                    list.add(0, o);
                    break;
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- merchant submissions, uploads

    static class Submission {
        String merchantId;
        long accountId;
        /** the MerchantReq fields as sent */
        Map<String, Object> fields = new LinkedHashMap<>();
        /** AUDITING, PASS, REJECT */
        String auditStatus = "AUDITING";
        String reason = "";
        long submitTime;
    }

    static class Upload {
        String path;
        String contentType;
        byte[] data;
    }

    Upload upload(Req.Upload f) {
        Upload u = new Upload();
        String name = f.fileName == null ? "file" : f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        u.path = "files/" + id() + "-" + name;
        String lower = name.toLowerCase();
        u.contentType = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : f.contentType;
        u.data = f.data;
        uploads.put(u.path, u);
        return u;
    }

    /** The invite page behind MemberModel.shareRegisterUrl (member/file/person/{selfId}). */
    String invitePage(String selfId) {
        Account a;
        try {
            a = accounts.get(Long.parseLong(selfId));
        } catch (NumberFormatException e) {
            return null;
        }
        if (a == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>邀请注册</title></head><body>"
                + "<h3>" + a.username + " 邀请您加入" + seed.appName + "</h3>"
                + "<p>推荐人编号: " + a.id + "</p></body></html>";
    }
}
