/*
 * Maps promotion route paths to static handlers in register. Each handler reads request parameters
 * through Req, reads and changes the shared GatherServer.store and its seed, and returns maps and
 * lists built with J.obj. Point and award records are filtered by account, type and month before
 * paging, and the award graph sums positive awards per seeded type from a period start. Merchant
 * submissions are checked lazily: review() runs inside the submission readers and detail handlers,
 * and moves each IN_AUDIT entry older than ShopApi.delayMillis() to AUDIT_FAIL when its county has
 * no seeded area name, or else to AUDIT_SUCCESS while adding a Seed.Merchant to the seed.
 * Trading-area handlers keep the application on the account, and the sales figures count paid
 * orders inside day windows that start at midnight.
 */
package com.alpha.gather.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points and earnings records, referrals, the promotion centre, merchants that members submit
 * (reviewed by the stand-in after the delay), county agents and trading areas (商圈).
 */
final class PromoApi {
    private PromoApi() {
    }

    static Store s() {
        return GatherServer.store;
    }

    static Seed seed() {
        return GatherServer.store.seed;
    }

    static void register(Map<String, GatherServer.Api> routes) {
        routes.put("member/api/getPointTypeList", PromoApi::getPointTypeList);
        routes.put("member/api/getPointRecordList", PromoApi::getPointRecordList);
        routes.put("member/api/getPointRecordCount", PromoApi::getPointRecordCount);
        routes.put("member/api/getPointRecordDetail", PromoApi::getPointRecordDetail);
        routes.put("member/api/getAwardTypeList", PromoApi::getAwardTypeList);
        routes.put("member/api/getAwardRecordList", PromoApi::getAwardRecordList);
        routes.put("member/api/getAwardRecordDetail", PromoApi::getAwardRecordDetail);
        routes.put("member/api/getAwardGraph", PromoApi::getAwardGraph);
        routes.put("member/api/getShareInfo", PromoApi::getShareInfo);
        routes.put("member/api/getMemberReferrerCount", PromoApi::getMemberReferrerCount);
        routes.put("member/api/getMemberReferrerList", PromoApi::getMemberReferrerList);
        routes.put("member/api/getMerchantReferrerCount", PromoApi::getMerchantReferrerCount);
        routes.put("member/api/getMerchantReferrerList", PromoApi::getMerchantReferrerList);
        routes.put("member/api/getMerchantTabList", PromoApi::getMerchantTabList);
        routes.put("member/api/getMerchantTabDetails", PromoApi::getMerchantTabDetails);
        routes.put("member/api/checkNewPhone", PromoApi::checkNewPhone);
        routes.put("merchant/api/editIronMerchant", PromoApi::editIronMerchant);
        routes.put("merchant/api/getOfflineMerchantEditInfo", PromoApi::getOfflineMerchantEditInfo);
        routes.put("merchant/api/getActiveMerchantList", PromoApi::getActiveMerchantList);
        routes.put("merchant/api/getApplyMerchantList", PromoApi::getApplyMerchantList);
        routes.put("merchant/api/getIronMerchantDetail", PromoApi::getIronMerchantDetail);
        routes.put("member/api/applyAreaAgent", PromoApi::applyAreaAgent);
        routes.put("member/api/applyTradingArea", PromoApi::applyTradingArea);
        routes.put("member/api/getTradingAreaEditInfo", PromoApi::getTradingAreaEditInfo);
        routes.put("pay/api/unifiedTradingAreaOrder", PromoApi::unifiedTradingAreaOrder);
        routes.put("member/api/getTradingAreaList", PromoApi::getTradingAreaList);
        routes.put("member/api/getTradingAreaMerchantList", PromoApi::getTradingAreaMerchantList);
        routes.put("member/api/getTradingAreaMerchantDetail", PromoApi::getTradingAreaMerchantDetail);
    }

    /** The account whose records are read: the caller, or (vUserId) the caller again by id. */
    static Store.Account viewed(Req r) {
        Store.Account a = r.user();
        if (r.has("vUserId") && !r.str("vUserId").equals(String.valueOf(a.id))) {
            throw new Refused("无权查看");
        }
        return a;
    }

    static boolean inMonth(Req r, long time) {
        if (!r.has("yearMonth")) {
            return true;
        }
        return J.month(time).equals(PayApi.yearMonth(r));
    }

    static List<Store.Record> records(Store.Account a, String account, String type, Req r) {
        List<Store.Record> list = new ArrayList<>();
        for (Store.Record rec : a.records) {
            if (account.equals(rec.account) && (type.isEmpty() || "ALL".equals(type) || type.equals(rec.type))
                    && inMonth(r, rec.time)) {
                list.add(rec);
            }
        }
        return list;
    }

    static Map<String, Object> recordItem(Store.Record rec) {
        Store.Account from = rec.fromAccount == 0 ? null : s().accounts.get(rec.fromAccount);
        Seed.Merchant m = null;
        for (Seed.Merchant x : seed().merchants) {
            if (x.name.equals(rec.merchantName)) {
                m = x;
            }
        }
        return J.obj("id", rec.id, "pic", m == null ? "" : GatherServer.url(m.pic), "pointType", rec.type,
                "pointTypeName", rec.typeName, "value", (rec.value.signum() > 0 ? "+" : "") + J.money(rec.value),
                "time", J.time(rec.time), "merchantType", m == null ? "" : "OFFLINE", "level", from == null ? 0 : 1,
                "totalMoney", "", "receivePoint", J.money(rec.value), "originRate", "", "originValue", "",
                "consumerPhoneNum", from == null ? "" : from.phone, "consumerUsername", from == null ? "" : from.username);
    }

    static Object getPointTypeList(Req r) {
        List<Object> list = new ArrayList<>();
        list.add(J.obj("integralType", "", "name", "全部"));
        for (Seed.KeyName k : seed().pointTypes) {
            list.add(J.obj("integralType", k.key, "name", k.name));
        }
        return list;
    }

    static Object getPointRecordList(Req r) {
        Store.Account a = viewed(r);
        List<Object> out = new ArrayList<>();
        for (Store.Record rec : J.page(records(a, "POINT", r.str("pointType"), r), r.page(), r.limit())) {
            out.add(recordItem(rec));
        }
        return out;
    }

    static Object getPointRecordCount(Req r) {
        Store.Account a = viewed(r);
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Record rec : records(a, "POINT", r.str("pointType"), r)) {
            sum = sum.add(rec.value);
        }
        return J.obj("value", J.money(sum));
    }

    static Store.Record record(Store.Account a, String id) {
        for (Store.Record rec : a.records) {
            if (String.valueOf(rec.id).equals(id)) {
                return rec;
            }
        }
        throw new Refused("记录不存在");
    }

    static List<Object> recordDetail(Store.Record rec) {
        List<Object> list = new ArrayList<>();
        list.add(J.obj("key", "类型", "value", rec.typeName));
        list.add(J.obj("key", "金额", "value", J.money(rec.value)));
        list.add(J.obj("key", "时间", "value", J.time(rec.time)));
        if (!rec.orderNum.isEmpty()) {
            list.add(J.obj("key", "订单编号", "value", rec.orderNum));
        }
        if (!rec.merchantName.isEmpty()) {
            list.add(J.obj("key", "商家", "value", rec.merchantName));
        }
        Store.Account from = rec.fromAccount == 0 ? null : s().accounts.get(rec.fromAccount);
        if (from != null) {
            list.add(J.obj("key", "消费会员", "value", from.username + " " + from.phone));
        }
        return list;
    }

    static Object getPointRecordDetail(Req r) {
        return recordDetail(record(viewed(r), r.need("id", "缺少记录")));
    }

    static Object getAwardTypeList(Req r) {
        List<Object> list = new ArrayList<>();
        list.add(J.obj("key", "", "value", "全部"));
        for (Seed.KeyName k : seed().awardTypes) {
            list.add(J.obj("key", k.key, "value", k.name));
        }
        return list;
    }

    static Object getAwardRecordList(Req r) {
        Store.Account a = viewed(r);
        List<Object> out = new ArrayList<>();
        for (Store.Record rec : J.page(records(a, "AWARD", r.str("awardType"), r), r.page(), r.limit())) {
            out.add(recordItem(rec));
        }
        return out;
    }

    /** The first row is the header the app shows on top (type name and amount), then the details. */
    static Object getAwardRecordDetail(Req r) {
        Store.Record rec = record(viewed(r), r.need("id", "缺少记录"));
        List<Object> list = recordDetail(rec);
        list.set(0, J.obj("key", rec.typeName, "value", (rec.value.signum() > 0 ? "+" : "") + J.money(rec.value)));
        list.remove(1);
        return list;
    }

    /** Earnings per type since a time: yearMonth "1m"/"3m"/"6m"/"1y" (periods) or "yyyy-MM" (a month). */
    static Map<String, Object> awardGraph(Store.Account a, String period) {
        Calendar c = Calendar.getInstance();
        String month = null;
        switch (period) {
            case "1m":
                c.add(Calendar.MONTH, -1);
                break;
            case "3m":
                c.add(Calendar.MONTH, -3);
                break;
            case "6m":
                c.add(Calendar.MONTH, -6);
                break;
            case "1y":
                c.add(Calendar.YEAR, -1);
                break;
            default:
                String digits = period.replaceAll("\\D", "");
                month = digits.length() >= 6 ? digits.substring(0, 4) + "-" + digits.substring(4, 6) : null;
                c.setTimeInMillis(0);
                break;
        }
        long since = c.getTimeInMillis();
        Map<String, BigDecimal> byType = new LinkedHashMap<>();
        for (Seed.KeyName k : seed().awardTypes) {
            byType.put(k.key, BigDecimal.ZERO);
        }
        BigDecimal all = BigDecimal.ZERO;
        for (Store.Record rec : a.records) {
            if ("AWARD".equals(rec.account) && rec.value.signum() > 0 && rec.time >= since
                    && (month == null || month.equals(J.month(rec.time))) && byType.containsKey(rec.type)) {
                byType.put(rec.type, byType.get(rec.type).add(rec.value));
                all = all.add(rec.value);
            }
        }
        List<Object> data = new ArrayList<>();
        for (Seed.KeyName k : seed().awardTypes) {
            BigDecimal v = byType.get(k.key);
            String rate = all.signum() == 0 ? "0%"
                    : v.multiply(new BigDecimal(100)).divide(all, 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%";
            data.add(J.obj("key", k.name, "type", k.key, "value", J.money(v), "rateValue", rate));
        }
        return J.obj("all", J.money(all), "data", data);
    }

    /** V2: AwardGraphBean {all, data}; plain: the list of SimpleProfitItem, the total last under key "all". */
    @SuppressWarnings("unchecked")
    static Object getAwardGraph(Req r) {
        Store.Account a = viewed(r);
        Map<String, Object> g = awardGraph(a, r.str("yearMonth"));
        if (r.v("2")) {
            return g;
        }
        List<Object> list = new ArrayList<>((List<Object>) g.get("data"));
        list.add(J.obj("key", "all", "type", "", "value", g.get("all"), "rateValue", "100%"));
        return list;
    }

    static List<Store.Submission> submissions(Store.Account a, boolean passed) {
        review();
        List<Store.Submission> list = new ArrayList<>();
        for (Store.Submission sub : s().submissions) {
            if (sub.accountId == a.id && "AUDIT_SUCCESS".equals(sub.auditStatus) == passed) {
                list.add(sub);
            }
        }
        return list;
    }

    static boolean isRecruiter(Store.Account a) {
        return a.areaAgentApplied;
    }

    static boolean hasTradingArea(Store.Account a) {
        return a.tradingArea != null && a.tradingArea.paid;
    }

    static Object getShareInfo(Req r) {
        Store.Account a = r.user();
        List<Object> ids = new ArrayList<>();
        ids.add(J.obj("key", "MEMBER", "value", "会员"));
        if (AccountApi.isShopkeeper(a)) {
            ids.add(J.obj("key", "IRON", "value", "店主"));
        }
        if (a.areaAgentApplied) {
            ids.add(J.obj("key", "AREA_AGENT", "value", "区代"));
        }
        if (hasTradingArea(a)) {
            ids.add(J.obj("key", "TRADING_AREA", "value", "商圈主"));
        }
        int recruited = 0;
        for (Store.Account x : s().accounts.values()) {
            if (x.tradingArea != null && String.valueOf(a.id).equals(x.tradingArea.attractInvestmentPersonId)) {
                recruited++;
            }
        }
        int merchants = submissions(a, true).size();
        return J.obj("profilePic", GatherServer.url(a.profilePic), "username", a.username, "phoneNum", a.phone,
                "areaAgentMerchantCount", String.valueOf(a.areaAgentApplied ? merchants : 0),
                "attractInvestmentTradingAreaCount", String.valueOf(recruited),
                "tradingAreaMerchantCount", String.valueOf(hasTradingArea(a) ? merchants : 0),
                "allAward", J.money(a.allAward), "award", J.money(a.award),
                "memberReferrerDirect", String.valueOf(AccountApi.referred(a).size()),
                "offlineReferrerDirect", String.valueOf(merchants), "onlineReferrerDirect", String.valueOf(referredStores(a)),
                "areaAgent", a.areaAgentApplied, "attractInvestment", isRecruiter(a), "iron", AccountApi.isShopkeeper(a),
                "tradingArea", hasTradingArea(a), "awardGraph", awardGraph(a, "1m"), "identityList", ids);
    }

    static boolean thisMonth(long time) {
        return J.month(time).equals(J.month(System.currentTimeMillis()));
    }

    /** The members the account referred directly; direct=Y ("本月新增"): only those who joined this month. */
    static List<Store.Account> members(Store.Account a, Req r) {
        List<Store.Account> list = new ArrayList<>();
        for (Store.Account x : AccountApi.referred(a)) {
            if (!r.yes("direct") || thisMonth(x.createdAt)) {
                list.add(x);
            }
        }
        return list;
    }

    static Object getMemberReferrerCount(Req r) {
        Store.Account a = viewed(r);
        int n = members(a, r).size();
        return J.obj("key", "count", "value", String.valueOf(n), "desc", "", "canUse", true);
    }

    /**
     * The direct referrals, each with how many members they referred in turn (the account's
     * indirect referrals); indirect=Y ("本月新增"): only those who joined this month are counted.
     */
    static Object getMemberReferrerList(Req r) {
        Store.Account a = viewed(r);
        List<Object> out = new ArrayList<>();
        for (Store.Account x : J.page(members(a, r), r.page(), r.limit())) {
            int indirect = 0;
            for (Store.Account y : AccountApi.referred(x)) {
                if (!r.yes("indirect") || thisMonth(y.createdAt)) {
                    indirect++;
                }
            }
            out.add(J.obj("username", x.username, "phoneNum", x.phone, "registTime", J.time(x.createdAt),
                    "indirect", String.valueOf(indirect)));
        }
        return out;
    }

    /** The merchants the account recommended that went online; direct=Y ("本月新增"): submitted this month. */
    static List<Store.Submission> referredMerchants(Store.Account a, Req r) {
        List<Store.Submission> list = new ArrayList<>();
        for (Store.Submission sub : submissions(a, true)) {
            if (!r.yes("direct") || thisMonth(sub.submitTime)) {
                list.add(sub);
            }
        }
        return list;
    }

    static Object getMerchantReferrerCount(Req r) {
        Store.Account a = viewed(r);
        return J.obj("key", "count", "value", String.valueOf(referredMerchants(a, r).size()), "desc", "", "canUse", true);
    }

    /**
     * The merchants the account recommended (indirect "N") and, second-hand (indirect "Y"), those
     * that the members it referred recommended; direct=Y / indirect=Y: only those submitted this
     * month. isMerchant: "Y" once the merchant passed review.
     */
    static Object getMerchantReferrerList(Req r) {
        Store.Account a = viewed(r);
        List<String> referred = new ArrayList<>();
        for (Store.Account x : AccountApi.referred(a)) {
            referred.add(String.valueOf(x.id));
        }
        review();
        List<Store.Submission> list = new ArrayList<>();
        for (Store.Submission sub : s().submissions) {
            boolean second = referred.contains(String.valueOf(sub.accountId));
            if ((sub.accountId == a.id || second) && (!r.yes(second ? "indirect" : "direct") || thisMonth(sub.submitTime))) {
                list.add(sub);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Store.Submission sub : J.page(list, r.page(), r.limit())) {
            out.add(J.obj("username", text(sub, "name"), "phoneNum", text(sub, "phoneNum"),
                    "registTime", J.time(sub.submitTime), "indirect", sub.accountId == a.id ? "N" : "Y",
                    "isMerchant", "AUDIT_SUCCESS".equals(sub.auditStatus) ? "Y" : "N"));
        }
        return out;
    }

    /** The online stores whose contact phone is that of a member the account referred. */
    static int referredStores(Store.Account a) {
        int n = 0;
        for (Store.Account x : AccountApi.referred(a)) {
            for (Seed.OnlineStore store : seed().onlineStores) {
                if (x.phone.equals(store.contactPhone)) {
                    n++;
                }
            }
        }
        return n;
    }

    static Object getMerchantTabList(Req r) {
        Store.Account a = r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Submission sub : submissions(a, true)) {
            out.add(J.obj("merchantName", text(sub, "name"), "vuserId", String.valueOf(a.id)));
        }
        return out;
    }

    static Object getMerchantTabDetails(Req r) {
        Store.Account a = viewed(r);
        BigDecimal month = BigDecimal.ZERO;
        BigDecimal allPoint = BigDecimal.ZERO;
        for (Store.Record rec : a.records) {
            if ("AWARD".equals(rec.account) && rec.value.signum() > 0 && J.month(rec.time).equals(J.month(System.currentTimeMillis()))) {
                month = month.add(rec.value);
            }
            if ("POINT".equals(rec.account) && rec.value.signum() > 0) {
                allPoint = allPoint.add(rec.value);
            }
        }
        int direct = AccountApi.referred(a).size();
        int indirect = AccountApi.referredIndirect(a).size();
        int merchants = submissions(a, true).size();
        return J.obj("allAward", J.money(a.allAward), "currentMonthAward", J.money(month), "award", J.money(a.award),
                "memberReferrerAll", direct + indirect, "memberReferrerDirect", direct, "memberReferrerIndirect", indirect,
                "offlineReferrerAll", merchants, "offlineReferrerDirect", merchants, "offlineReferrerIndirect", 0,
                "onlineReferrerAll", 0, "onlineReferrerDirect", 0, "onlineReferrerIndirect", 0, "onlineReferrerOther", 0,
                "canUserAward", a.award.signum() > 0, "allPoint", J.money(allPoint), "point", J.money(a.point));
    }

    // ---------------------------------------------------------------- submitted merchants

    /** The merchant owner's phone, checked with a code sent to it; one merchant per phone. */
    static Object checkNewPhone(Req r) {
        r.user();
        String phone = AccountApi.phone(r);
        s().useCode(phone, r.need("verifyCode", "请输入验证码"));
        for (Store.Submission sub : s().submissions) {
            if (phone.equals(text(sub, "phoneNum")) && !"AUDIT_FAIL".equals(sub.auditStatus)) {
                throw new Refused("该手机号已提交过商家");
            }
        }
        for (Seed.Merchant m : seed().merchants) {
            if (phone.equals(m.contactPhone)) {
                throw new Refused("该手机号已是联盟商家");
            }
        }
        return J.obj("phoneNum", phone);
    }

    static String text(Store.Submission sub, String key) {
        Object v = sub.fields.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    @SuppressWarnings("unchecked")
    static List<String> list(Store.Submission sub, String key) {
        Object v = sub.fields.get(key);
        return v instanceof List ? (List<String>) v : new ArrayList<>();
    }

    /** Submits a new merchant (no merchantId) or changes a submitted one that is not yet passed. */
    static Object editIronMerchant(Req r) {
        Store.Account a = r.user();
        JsonElement j = r.json("json");
        if (j == null || !j.isJsonObject()) {
            throw new Refused("缺少商家信息");
        }
        JsonObject o = j.getAsJsonObject();
        String[] required = {"name", "店铺名称", "phoneNum", "店主手机号", "industryIdTwo", "行业", "countyCode", "所在地区",
                "addressDetail", "详细地址", "pic", "店铺照片"};
        for (int i = 0; i < required.length; i += 2) {
            if (AccountApi.text(o, required[i]).isEmpty()) {
                throw new Refused("请填写" + required[i + 1]);
            }
        }
        Store.Submission sub = null;
        String id = AccountApi.text(o, "merchantId");
        if (!id.isEmpty()) {
            sub = submission(a, id);
            if ("AUDIT_SUCCESS".equals(sub.auditStatus)) {
                throw new Refused("商家已通过审核，不能修改");
            }
        } else {
            sub = new Store.Submission();
            sub.merchantId = "S" + s().id();
            sub.accountId = a.id;
            s().submissions.add(sub);
        }
        sub.fields = GatherServer.GSON.fromJson(o, new com.google.gson.reflect.TypeToken<Map<String, Object>>() { }.getType());
        sub.fields.put("merchantId", sub.merchantId);
        sub.auditStatus = "IN_AUDIT";
        sub.reason = "";
        sub.submitTime = System.currentTimeMillis();
        return J.obj("key", "merchantId", "value", sub.merchantId, "desc", "提交成功，等待审核", "canUse", true);
    }

    static Store.Submission submission(Store.Account a, String merchantId) {
        for (Store.Submission sub : s().submissions) {
            if (sub.merchantId.equals(merchantId) && sub.accountId == a.id) {
                return sub;
            }
        }
        throw new Refused("商家不存在");
    }

    /**
     * The stand-in reviewer: a submission waits the delay, then passes (and the merchant joins the
     * allied merchants) or fails when its address is outside the seeded areas.
     */
    static void review() {
        for (Store.Submission sub : s().submissions) {
            if (!"IN_AUDIT".equals(sub.auditStatus) || System.currentTimeMillis() - sub.submitTime < ShopApi.delayMillis()) {
                continue;
            }
            if (seed().areaName(text(sub, "countyCode")).isEmpty()) {
                sub.auditStatus = "AUDIT_FAIL";
                sub.reason = "所在地区暂未开通";
                continue;
            }
            sub.auditStatus = "AUDIT_SUCCESS";
            Seed.Merchant m = new Seed.Merchant();
            m.merchantId = sub.merchantId;
            m.name = text(sub, "name");
            Seed.Industry two = seed().industry(text(sub, "industryIdTwo"));
            m.industryIdTwo = text(sub, "industryIdTwo");
            m.industryId = m.industryIdTwo;
            for (Seed.Industry i : seed().industries) {
                if (i.childList.contains(two)) {
                    m.industryId = i.id;
                }
            }
            m.countyCode = text(sub, "countyCode");
            m.addressDetail = text(sub, "addressDetail");
            m.lat = parse(text(sub, "lat"));
            m.lon = parse(text(sub, "lon"));
            m.contactPhone = text(sub, "contactPhone").isEmpty() ? text(sub, "phoneNum") : text(sub, "contactPhone");
            m.pic = text(sub, "pic");
            m.pics = list(sub, "pics");
            m.introduction = text(sub, "introduction");
            m.featureProduct = text(sub, "featureProduct");
            m.featureLabels = list(sub, "featureLabels");
            m.addressLabels = list(sub, "addressLabels");
            m.memberLabel = "league";
            String rate = text(sub, "pointRate");
            m.pointRate = rate.isEmpty() ? "0.05" : J.dec(rate).compareTo(BigDecimal.ONE) > 0
                    ? J.dec(rate).divide(new BigDecimal(100), 4, RoundingMode.HALF_UP).toPlainString() : rate;
            m.virtualMoneyRate = "0";
            m.score = "5.0";
            m.operateStartTime = text(sub, "operateStartTime").isEmpty() ? "09:00" : text(sub, "operateStartTime");
            m.operateEndTime = text(sub, "operateEndTime").isEmpty() ? "21:00" : text(sub, "operateEndTime");
            m.deliveryMinOrderMoney = "0";
            m.freight = "0";
            m.packagePrice = "0";
            seed().merchants.add(m);
            seed().merchantById.put(m.merchantId, m);
            Store.Account a = s().accounts.get(sub.accountId);
            s().message(a, "商家审核通过", m.name + " 已通过审核，成为联盟商家", "OFFLINE_MERCHANT", m.merchantId);
        }
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> file(String path) {
        return J.obj("file", path, "url", GatherServer.url(path));
    }

    static Object getOfflineMerchantEditInfo(Req r) {
        Store.Account a = r.user();
        review();
        Store.Submission sub = submission(a, r.need("offlineMerchantId", "缺少商家"));
        List<Object> pics = new ArrayList<>();
        for (String p : list(sub, "pics")) {
            pics.add(file(p));
        }
        List<Object> quals = new ArrayList<>();
        for (String p : list(sub, "qualifications")) {
            quals.add(file(p));
        }
        String two = text(sub, "industryIdTwo");
        String one = "";
        for (Seed.Industry i : seed().industries) {
            for (Seed.Industry c : i.childList) {
                if (c.id.equals(two)) {
                    one = i.name;
                }
            }
        }
        return J.obj("name", text(sub, "name"), "phoneNum", text(sub, "phoneNum"), "pic", file(text(sub, "pic")),
                "industryIdTwo", two, "industryName", one, "industryNameTwo", seed().industryName(two),
                "realName", text(sub, "realName"), "contactName", text(sub, "contactName"),
                "contactPhone", text(sub, "contactPhone"), "countyCode", text(sub, "countyCode"),
                "areaName", seed().areaName(text(sub, "countyCode")), "addressDetail", text(sub, "addressDetail"),
                "lat", text(sub, "lat"), "lon", text(sub, "lon"), "operateStartTime", text(sub, "operateStartTime"),
                "operateEndTime", text(sub, "operateEndTime"), "partnerList", list(sub, "partnerList"),
                "featureLabels", list(sub, "featureLabels"), "addressLabels", list(sub, "addressLabels"),
                "pointRate", text(sub, "pointRate"), "introduction", text(sub, "introduction"),
                "featureProduct", text(sub, "featureProduct"), "pics", pics, "qualifications", quals,
                "pledge", Boolean.TRUE.equals(sub.fields.get("pledge")));
    }

    /** Passed merchants with yesterday's sales against the day before. */
    static Object getActiveMerchantList(Req r) {
        Store.Account a = r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Submission sub : J.page(submissions(a, true), r.page(), r.limit())) {
            long day = 24 * 3600 * 1000L;
            Stat y = stat(sub.merchantId, System.currentTimeMillis() - day, 1);
            Stat b = stat(sub.merchantId, System.currentTimeMillis() - 2 * day, 1);
            out.add(J.obj("merchantId", sub.merchantId, "merchantName", text(sub, "name"), "time", J.time(sub.submitTime),
                    "yamount", J.money(y.money), "yamountRate", rate(y.money, b.money),
                    "ymember", y.members, "ymemberRate", rate(new BigDecimal(y.members), new BigDecimal(b.members)),
                    "yamountSymbol", y.money.compareTo(b.money) >= 0 ? "+" : "-",
                    "ymemberSymbol", y.members >= b.members ? "+" : "-"));
        }
        return out;
    }

    static String rate(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return now.signum() == 0 ? "0%" : "100%";
        }
        return now.subtract(before).abs().multiply(new BigDecimal(100)).divide(before, 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "%";
    }

    static String auditShow(String st) {
        switch (st) {
            case "IN_AUDIT":
                return "审核中";
            case "AUDIT_FAIL":
                return "审核未通过";
            default:
                return "审核通过";
        }
    }

    static Object getApplyMerchantList(Req r) {
        Store.Account a = r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Submission sub : J.page(submissions(a, false), r.page(), r.limit())) {
            out.add(J.obj("merchantId", sub.merchantId, "merchantName", text(sub, "name"),
                    "submitTime", J.time(sub.submitTime), "auditStatus", sub.auditStatus,
                    "auditStatusShow", auditShow(sub.auditStatus)));
        }
        return out;
    }

    static Object getIronMerchantDetail(Req r) {
        Store.Account a = r.user();
        review();
        Store.Submission sub = submission(a, r.need("merchantId", "缺少商家"));
        List<Object> data = new ArrayList<>();
        data.add(J.obj("key", "店铺名称", "value", text(sub, "name")));
        data.add(J.obj("key", "店主手机号", "value", text(sub, "phoneNum")));
        data.add(J.obj("key", "所在地区", "value", seed().areaName(text(sub, "countyCode"))));
        data.add(J.obj("key", "详细地址", "value", text(sub, "addressDetail")));
        data.add(J.obj("key", "提交时间", "value", J.time(sub.submitTime)));
        data.add(J.obj("key", "审核状态", "value", auditShow(sub.auditStatus)));
        return J.obj("name", text(sub, "name"), "reason", sub.reason, "data", data);
    }

    // ---------------------------------------------------------------- county agent, trading areas

    static Object applyAreaAgent(Req r) {
        Store.Account a = r.user();
        if (a.areaAgentApplied) {
            throw new Refused("您已是区县代理");
        }
        if (!a.bindIdCard) {
            throw new Refused("请先完成实名认证");
        }
        a.areaAgentApplied = true;
        s().message(a, "区县代理", "您的区县代理申请已通过", "", "");
        return J.obj("areaAgent", true);
    }

    /** V2: the trading-area application form; plain: the legacy location form. */
    static Object applyTradingArea(Req r) {
        Store.Account a = r.user();
        if (hasTradingArea(a)) {
            throw new Refused("您已开通商圈");
        }
        if (!r.v("2") && seed().areaName(r.need("countyCode", "请选择所在地区")).isEmpty()) {
            throw new Refused("所在地区暂未开通");
        }
        if (a.tradingArea == null) {
            a.tradingArea = new Store.TradingArea();
            a.tradingArea.createdAt = System.currentTimeMillis();
        }
        Store.TradingArea t = a.tradingArea;
        if (r.v("2")) {
            t.name = r.need("name", "请输入姓名");
            t.sex = r.str("sex");
            t.cardNum = r.need("cardNum", "请输入身份证号");
            if (!t.cardNum.matches("\\d{17}[\\dXx]")) {
                throw new Refused("身份证号格式不正确");
            }
            t.phoneNum = AccountApi.phone(r);
            String rid = r.need("attractInvestmentPersonId", "请扫描招商人员二维码");
            Store.Account p = PayApi.account(rid);
            if (!isRecruiter(p)) {
                throw new Refused("该会员不是招商人员");
            }
            t.attractInvestmentPersonId = rid;
            return editInfo(a);
        }
        t.countyCode = r.need("countyCode", "请选择所在地区");
        t.addressDetail = r.need("addressDetail", "请输入详细地址");
        t.lat = r.str("lat");
        t.lon = r.str("lon");
        return J.obj("countyCode", t.countyCode);
    }

    static Map<String, Object> editInfo(Store.Account a) {
        Store.TradingArea t = a.tradingArea;
        Store.Account p = t == null || t.attractInvestmentPersonId.isEmpty() ? null
                : s().accounts.get(Long.parseLong(t.attractInvestmentPersonId));
        return J.obj("name", t == null ? "" : t.name, "sex", t == null ? "" : t.sex, "phoneNum", t == null ? "" : t.phoneNum,
                "cardNum", t == null ? "" : t.cardNum, "attractInvestmentPersonName", p == null ? "" : p.username,
                "attractInvestmentPersonPhoneNum", p == null ? "" : p.phone,
                "attractInvestmentOrderMoney", seed().tradingAreaFee, "tradingAreaProtocol", seed().tradingAreaProtocol);
    }

    static Object getTradingAreaEditInfo(Req r) {
        return editInfo(r.user());
    }

    /** The trading-area fee by WeChat/Alipay: the order stays unpaid (no payment provider here). */
    static Object unifiedTradingAreaOrder(Req r) {
        Store.Account a = r.user();
        if (a.tradingArea == null || a.tradingArea.attractInvestmentPersonId.isEmpty()) {
            throw new Refused("请先填写商圈申请");
        }
        Store.Order o = s().newOrder("TRADING_AREA", a, "A");
        o.merchantName = "商圈服务费";
        o.totalMoney = J.dec(seed().tradingAreaFee);
        o.realPayMoney = o.totalMoney;
        a.tradingArea.orderNum = o.orderNum;
        return PayApi.unified(o, r.str("payType"));
    }

    static Object getTradingAreaList(Req r) {
        Store.Account a = r.user();
        List<Object> data = new ArrayList<>();
        for (Store.Account x : s().accounts.values()) {
            if (x.tradingArea != null && String.valueOf(a.id).equals(x.tradingArea.attractInvestmentPersonId)) {
                data.add(J.obj("name", x.tradingArea.name, "phoneNum", x.tradingArea.phoneNum,
                        "createTime", J.time(x.tradingArea.createdAt),
                        "submitMerchantNum", String.valueOf(submissions(x, true).size())));
            }
        }
        return J.obj("tradingAreaCount", String.valueOf(data.size()), "data", data);
    }

    static class Stat {
        BigDecimal money = BigDecimal.ZERO;
        int orders;
        int members;
    }

    /** Paid orders at a merchant over days starting at the day of since. */
    static Stat stat(String merchantId, long since, int days) {
        return stat(List.of(merchantId), since, days);
    }

    static Stat stat(List<String> merchantIds, long since, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(since);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long from = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, days);
        long to = c.getTimeInMillis();
        Stat st = new Stat();
        List<Long> members = new ArrayList<>();
        for (Store.Order o : s().orders.values()) {
            if (o.paid && merchantIds.contains(o.merchantId) && o.payAt >= from && o.payAt < to) {
                st.money = st.money.add(o.totalMoney);
                st.orders++;
                if (!members.contains(o.accountId)) {
                    members.add(o.accountId);
                }
            }
        }
        st.members = members.size();
        return st;
    }

    /** V2: AreaMerchantItemNewEntity; plain: the list of AreaMerchantItem. */
    static Object getTradingAreaMerchantList(Req r) {
        Store.Account a = r.user();
        List<Object> data = new ArrayList<>();
        for (Store.Submission sub : J.page(submissions(a, true), r.page(), r.limit())) {
            Stat st = stat(sub.merchantId, 0, 100000);
            data.add(J.obj("merchantId", sub.merchantId, "merchantName", text(sub, "name"), "member", String.valueOf(st.members),
                    "orderCount", String.valueOf(st.orders), "amount", J.money(st.money)));
        }
        if (!r.v("2")) {
            return data;
        }
        int submitted = submissions(a, true).size() + submissions(a, false).size();
        return J.obj("attractInvestmentOrderMoney", seed().tradingAreaFee, "submitMerchantNum", String.valueOf(submitted),
                "remainMerchantNum", String.valueOf(Math.max(0, 20 - submitted)), "data", data);
    }

    static Object getTradingAreaMerchantDetail(Req r) {
        Store.Account a = r.user();
        Store.Submission sub = submission(a, r.need("merchantId", "缺少商家"));
        Map<String, Object> st = areaStats(List.of(sub.merchantId));
        st.put("merchantName", text(sub, "name"));
        return st;
    }

    /** Today's, yesterday's and this month's sales of some merchants, and the last 7 days as series. */
    static Map<String, Object> areaStats(List<String> ids) {
        long now = System.currentTimeMillis();
        long day = 24 * 3600 * 1000L;
        Stat today = stat(ids, now, 1);
        Stat yesterday = stat(ids, now - day, 1);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        Stat month = stat(ids, c.getTimeInMillis(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        List<String> category = new ArrayList<>();
        List<Float> amount = new ArrayList<>();
        List<Float> members = new ArrayList<>();
        List<Float> zero = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            Stat d = stat(ids, now - i * day, 1);
            category.add(J.day(now - i * day).substring(5));
            amount.add(d.money.floatValue());
            members.add((float) d.members);
            zero.add(0f);
        }
        return J.obj("todayOrderMoney", J.money(today.money), "todayOrderNum", today.orders, "todayMemberNum", today.members,
                "yesterdayOrderMoney", J.money(yesterday.money), "yesterdayOrderNum", yesterday.orders,
                "yesterdayMemberNum", yesterday.members, "currentMonthOrderMoney", J.money(month.money),
                "currentMonthOrderNum", month.orders, "currentMonthMemberNum", month.members,
                "category", category, "amountValue", amount, "memberNumValue", members, "newCustomerValue", members,
                "oldCustomerValue", zero, "otherCustomerValue", zero);
    }

    /** The merchants of the member's trading area: those the member submitted and that passed. */
    static List<String> areaMerchantIds(Store.Account a) {
        List<String> ids = new ArrayList<>();
        for (Store.Submission sub : submissions(a, true)) {
            ids.add(sub.merchantId);
        }
        return ids;
    }
}
