package com.alpha.gather.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Accounts: verify codes and logins (phone, WeChat, Alipay), binding, profile, pay password,
 * personal centre, sign-ins, addresses, favourites, messages, feedback, uploads, app version,
 * areas, banners and notices.
 */
final class AccountApi {
    private AccountApi() {
    }

    static Store s() {
        return GatherServer.store;
    }

    static void register(Map<String, GatherServer.Api> routes) {
        routes.put("member/api/getVerifyCode", AccountApi::getVerifyCode);
        routes.put("member/api/login", AccountApi::login);
        routes.put("member/api/checkVerifyCode", AccountApi::checkVerifyCode);
        routes.put("member/api/bindPhoneNum", AccountApi::bindPhoneNum);
        routes.put("member/api/loginByWx", AccountApi::loginByWx);
        routes.put("member/api/loginByAlipay", AccountApi::loginByAlipay);
        routes.put("member/api/getAliAuthInfoStr", AccountApi::getAliAuthInfoStr);
        routes.put("member/api/bindWx", AccountApi::bindWx);
        routes.put("member/api/bindAlipay", AccountApi::bindAlipay);
        routes.put("member/api/getLastAppVersion", AccountApi::getLastAppVersion);
        routes.put("member/api/setPayPassword", AccountApi::setPayPassword);
        routes.put("member/api/setUsername", AccountApi::setUsername);
        routes.put("member/apiFile/editProfilePic", AccountApi::editProfilePic);
        routes.put("member/apiFile/uploadFile", AccountApi::uploadFile);
        routes.put("member/apiFile/uploadFileArray", AccountApi::uploadFileArray);
        routes.put("member/api/bindIdCard", AccountApi::bindIdCard);
        routes.put("member/api/getPersonQRCode", AccountApi::getPersonQRCode);
        routes.put("member/api/getPersonalCenter", AccountApi::getPersonalCenter);
        routes.put("member/api/getSignInfo", AccountApi::getSignInfo);
        routes.put("member/api/dailySign", AccountApi::dailySign);
        routes.put("member/api/addFeedback", AccountApi::addFeedback);
        routes.put("member/api/getUserAddressList", AccountApi::getUserAddressList);
        routes.put("member/api/getUserDefaultAddress", AccountApi::getUserDefaultAddress);
        routes.put("member/api/changeUserAddress", AccountApi::changeUserAddress);
        routes.put("member/api/delUserAddress", AccountApi::delUserAddress);
        routes.put("member/api/addFavorite", AccountApi::addFavorite);
        routes.put("member/api/getFavoriteList", AccountApi::getFavoriteList);
        routes.put("member/api/getMemberMsgReceiveList", AccountApi::getMemberMsgReceiveList);
        routes.put("member/api/getMemberMsgReceiveCount", AccountApi::getMemberMsgReceiveCount);
        routes.put("member/api/readMemberMsgReceive", AccountApi::readMemberMsgReceive);
        routes.put("member/api/delMemberMsg", AccountApi::delMemberMsg);
        routes.put("member/api/getAreaInfo", r -> s().seed.areas);
        routes.put("member/api/getBannerList", AccountApi::getBannerList);
        routes.put("member/api/getNoticeList", AccountApi::getNoticeList);
    }

    // ---------------------------------------------------------------- login

    static Map<String, Object> user(Store.Account a) {
        return J.obj("selfId", a.id, "token", a.token, "username", a.username, "phoneNum", a.phone,
                "profilePic", GatherServer.url(a.profilePic), "pid", a.pid, "openId", a.openId,
                "aliUserId", a.aliUserId, "bindIdCard", a.bindIdCard, "onlineUser", isShopkeeper(a));
    }

    /** 店主: the member runs a merchant that was submitted and passed. */
    static boolean isShopkeeper(Store.Account a) {
        for (Store.Submission sub : s().submissions) {
            if (sub.accountId == a.id && "AUDIT_SUCCESS".equals(sub.auditStatus)) {
                return true;
            }
        }
        return false;
    }

    static String phone(Req r) {
        String phone = r.need("phoneNum", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused("手机号码格式不正确");
        }
        return phone;
    }

    static Object getVerifyCode(Req r) {
        s().issueCode(phone(r));
        return "验证码已发送";
    }

    static Object checkVerifyCode(Req r) {
        Store.Account a = r.user();
        String phone = phone(r);
        if (!phone.equals(a.phone)) {
            throw new Refused("手机号与账号不符");
        }
        s().useCode(phone, r.need("verifyCode", "请输入验证码"));
        a.codeCheckedAt = System.currentTimeMillis();
        return "验证成功";
    }

    /** Phone + code: signs in the account of that phone, creating it on the first login. */
    static Object login(Req r) {
        String phone = phone(r);
        s().useCode(phone, r.need("verifyCode", "请输入验证码"));
        Store.Account a = s().byPhone(phone);
        if (a == null) {
            a = s().newAccount();
            a.phone = phone;
            a.username = "用户" + phone.substring(7);
            if (r.has("pid") && s().accounts.containsKey(r.lng("pid", 0))) {
                a.pid = r.str("pid");
            }
            GatherServer.log("new account " + a.id + " for " + phone);
        }
        s().signIn(a);
        return user(a);
    }

    /**
     * Gives the signed-in account (a WeChat or Alipay login without a phone) a phone number. If
     * another account already has that phone, the WeChat/Alipay id moves to it and it is signed in.
     */
    static Object bindPhoneNum(Req r) {
        Store.Account a = r.user();
        String phone = phone(r);
        s().useCode(phone, r.need("verifyCode", "请输入验证码"));
        Store.Account owner = s().byPhone(phone);
        if (owner != null && owner != a) {
            if (!a.openId.isEmpty()) {
                if (!owner.openId.isEmpty()) {
                    throw new Refused("该手机号已绑定其他微信");
                }
                owner.openId = a.openId;
                a.openId = "";
            }
            if (!a.aliUserId.isEmpty()) {
                if (!owner.aliUserId.isEmpty()) {
                    throw new Refused("该手机号已绑定其他支付宝账号");
                }
                owner.aliUserId = a.aliUserId;
                a.aliUserId = "";
            }
            s().sessions.remove(a.token);
            s().accounts.remove(a.id);
            s().signIn(owner);
            return user(owner);
        }
        a.phone = phone;
        if (a.username.startsWith("微信用户") || a.username.startsWith("支付宝用户")) {
            a.username = "用户" + phone.substring(7);
        }
        return user(a);
    }

    /**
     * The auth code from the WeChat/Alipay app stands for one WeChat/Alipay user (there is no
     * provider to exchange it with here): the open id is derived from it.
     */
    static String openId(String code) {
        // A real WeChat login code is single-use and short-lived, and WeChat issues a fresh one on
        // every sign-in, to be exchanged for the user's stable openid. Here the code itself
        // becomes the open id. A later login with a different code therefore finds no account
        // through byOpenId and creates a new one, instead of reaching the first account.
        return "wx_" + code;
    }

    static String aliUserId(String code) {
        // Alipay's auth codes are likewise single-use and differ on each authorisation, while the
        // user id they resolve to stays the same. Here the id is the code with a prefix, so each
        // new code maps to a different aliUserId and, in loginByAlipay, to a new account.
        return "ali_" + code;
    }

    static Object loginByWx(Req r) {
        String openId = openId(r.need("code", "微信授权失败"));
        Store.Account a = s().byOpenId(openId);
        if (a == null) {
            a = s().newAccount();
            a.openId = openId;
            a.username = "微信用户" + a.id;
        }
        s().signIn(a);
        return user(a);
    }

    static Object loginByAlipay(Req r) {
        String aliUserId = aliUserId(r.need("code", "支付宝授权失败"));
        Store.Account a = s().byAliUserId(aliUserId);
        if (a == null) {
            a = s().newAccount();
            a.aliUserId = aliUserId;
            a.username = "支付宝用户" + a.id;
        }
        s().signIn(a);
        return user(a);
    }

    /** The string the Alipay SDK's auth call takes (a login or bind starts with it). */
    static Object getAliAuthInfoStr(Req r) {
        String target = String.valueOf(s().id());
        // Alipay's own auth strings are signed by the merchant server and carry a sign parameter.
        // This one names RSA2 as its sign type but has no sign, and its app_id and pid are fixed
        // values. Only target_id changes, taking a fresh value from s().id() on each call.
        return J.obj("key", "authInfo", "value", "apiname=com.alipay.account.auth&app_id=gather_stub"
                + "&biz_type=openservice&pid=stub&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + target
                + "&auth_type=AUTHACCOUNT&sign_type=RSA2", "desc", "", "canUse", true);
    }

    static Object bindWx(Req r) {
        Store.Account a = r.user();
        String openId = openId(r.need("code", "微信授权失败"));
        Store.Account other = s().byOpenId(openId);
        if (other != null && other != a) {
            throw new Refused("该微信已绑定其他账号");
        }
        a.openId = openId;
        return user(a);
    }

    static Object bindAlipay(Req r) {
        Store.Account a = r.user();
        String id = aliUserId(r.need("code", "支付宝授权失败"));
        Store.Account other = s().byAliUserId(id);
        if (other != null && other != a) {
            throw new Refused("该支付宝已绑定其他账号");
        }
        a.aliUserId = id;
        return user(a);
    }

    /**
     * The newest published release: the seed's, unless the settings gather.stub.versionName /
     * gather.stub.versionCode (read on each request) publish another. Its package is served at
     * app/gather-<versionName>.apk.
     */
    static Object getLastAppVersion(Req r) {
        String name = releaseName();
        return J.obj("versionName", name,
                "versionCode", Integer.getInteger("gather.stub.versionCode", s().seed.appVersion.versionCode),
                "content", s().seed.appVersion.content, "url", GatherServer.url(releasePath(name)));
    }

    static String releaseName() {
        return System.getProperty("gather.stub.versionName", s().seed.appVersion.versionName);
    }

    static String releasePath(String name) {
        return "app/gather-" + name + ".apk";
    }

    // ---------------------------------------------------------------- profile

    static Object setPayPassword(Req r) {
        Store.Account a = r.user();
        String pwd = r.need("payPassword", "请输入支付密码");
        if (!pwd.matches("\\d{6}")) {
            throw new Refused("支付密码为6位数字");
        }
        if (System.currentTimeMillis() - a.codeCheckedAt > 10 * 60 * 1000L) {
            throw new Refused("请先验证手机号");
        }
        a.payPassword = pwd;
        a.codeCheckedAt = 0;
        return "设置成功";
    }

    /** Refuses a wrong pay password (payments above the no-password amount). */
    static void checkPayPassword(Store.Account a, Req r, BigDecimal amount) {
        if (amount.compareTo(J.dec(s().seed.payNoPassword)) <= 0) {
            return;
        }
        if (a.payPassword.isEmpty()) {
            throw new Refused("请先设置支付密码");
        }
        if (!a.payPassword.equals(r.str("payPassword"))) {
            throw new Refused("支付密码错误");
        }
    }

    static Object setUsername(Req r) {
        Store.Account a = r.user();
        String name = r.need("username", "请输入昵称");
        if (name.length() > 20) {
            throw new Refused("昵称不能超过20个字");
        }
        a.username = name;
        return J.obj("key", "username", "value", name, "desc", "", "canUse", true);
    }

    static Req.Upload file(Req r) {
        if (r.files.isEmpty()) {
            throw new Refused("请选择文件");
        }
        return r.files.get(0);
    }

    static Object editProfilePic(Req r) {
        Store.Account a = r.user();
        Store.Upload u = s().upload(file(r));
        a.profilePic = u.path;
        return J.obj("key", "profilePic", "value", GatherServer.url(u.path), "desc", "", "canUse", true);
    }

    static Map<String, Object> fileResponse(Store.Upload u) {
        return J.obj("file", u.path, "url", GatherServer.url(u.path));
    }

    static Object uploadFile(Req r) {
        r.user();
        return fileResponse(s().upload(file(r)));
    }

    static Object uploadFileArray(Req r) {
        r.user();
        if (r.files.isEmpty()) {
            throw new Refused("请选择文件");
        }
        List<Object> list = new ArrayList<>();
        for (Req.Upload f : r.files) {
            list.add(fileResponse(s().upload(f)));
        }
        return list;
    }

    static Object bindIdCard(Req r) {
        Store.Account a = r.user();
        String card = r.need("cardNum", "请输入身份证号");
        if (!card.matches("\\d{17}[\\dXx]")) {
            throw new Refused("身份证号格式不正确");
        }
        String front = r.need("frontPic", "请上传身份证正面照片");
        String back = r.need("reversePic", "请上传身份证反面照片");
        a.cardNum = card;
        a.frontPic = front;
        a.reversePic = back;
        a.bindIdCard = true;
        return "认证成功";
    }

    static String registerUrl(Store.Account a) {
        return GatherServer.base + "member/file/person/" + a.id;
    }

    static Object getPersonQRCode(Req r) {
        Store.Account a = r.user();
        return J.obj("key", "qrcode", "value", registerUrl(a), "desc", "", "canUse", true);
    }

    // ---------------------------------------------------------------- personal centre, sign-in

    /** Members the account referred (direct) and those they referred (indirect). */
    static List<Store.Account> referred(Store.Account a) {
        List<Store.Account> list = new ArrayList<>();
        for (Store.Account x : s().accounts.values()) {
            if (String.valueOf(a.id).equals(x.pid)) {
                list.add(x);
            }
        }
        return list;
    }

    static List<Store.Account> referredIndirect(Store.Account a) {
        List<Store.Account> list = new ArrayList<>();
        for (Store.Account d : referred(a)) {
            list.addAll(referred(d));
        }
        return list;
    }

    /**
     * The day the sign-in counts for. -Dgather.stub.signDaysAhead=N moves the sign-in calendar N
     * days on, standing in for a member who comes back on a later day.
     */
    static long signNow() {
        return System.currentTimeMillis() + Long.getLong("gather.stub.signDaysAhead", 0L) * 24 * 3600 * 1000L;
    }

    static int signSequence(Store.Account a) {
        int n = 0;
        long day = 24 * 3600 * 1000L;
        long t = signNow();
        if (!a.signDays.contains(J.day(t))) {
            t -= day;
        }
        while (a.signDays.contains(J.day(t))) {
            n++;
            t -= day;
        }
        return n;
    }

    static String count(List<?> l) {
        return String.valueOf(l.size());
    }

    static Object getPersonalCenter(Req r) {
        Store.Account a = r.user();
        PayApi.settle(a);
        List<Store.Order> offline = PayApi.paidOffline(a);
        BigDecimal offlineMoney = BigDecimal.ZERO;
        BigDecimal offlinePoint = BigDecimal.ZERO;
        int offlineNoComment = 0;
        for (Store.Order o : offline) {
            offlineMoney = offlineMoney.add(o.totalMoney);
            offlinePoint = offlinePoint.add(o.receivePoint);
            if (!o.commented) {
                offlineNoComment++;
            }
        }
        List<Store.Order> online = s().orders(a, "ONLINE");
        BigDecimal onlineMoney = BigDecimal.ZERO;
        BigDecimal onlinePoint = BigDecimal.ZERO;
        int onlineNum = 0;
        for (Store.Order o : online) {
            if (o.paid) {
                onlineNum++;
                onlineMoney = onlineMoney.add(o.totalMoney);
                onlinePoint = onlinePoint.add(o.receivePoint);
            }
        }
        int cartNum = 0;
        for (Store.CartLine l : a.cart) {
            cartNum += l.num;
        }
        BigDecimal allPoint = BigDecimal.ZERO;
        BigDecimal monthAward = BigDecimal.ZERO;
        String month = J.month(System.currentTimeMillis());
        for (Store.Record rec : a.records) {
            if ("POINT".equals(rec.account) && rec.value.signum() > 0) {
                allPoint = allPoint.add(rec.value);
            }
            if ("AWARD".equals(rec.account) && rec.value.signum() > 0 && J.month(rec.time).equals(month)) {
                monthAward = monthAward.add(rec.value);
            }
        }
        List<Store.Account> direct = referred(a);
        List<Store.Account> indirect = referredIndirect(a);
        int merchantNum = 0;
        int applyMerchantNum = 0;
        for (Store.Submission sub : s().submissions) {
            if (sub.accountId == a.id) {
                if ("AUDIT_SUCCESS".equals(sub.auditStatus)) {
                    merchantNum++;
                } else {
                    applyMerchantNum++;
                }
            }
        }
        int signSeq = signSequence(a);
        int reserveNum = 0;
        BigDecimal reserveMoney = BigDecimal.ZERO;
        BigDecimal reservePoint = BigDecimal.ZERO;
        for (Store.Order o : s().orders(a, "FETCH", "DELIVER", "RESTAURANT", "SUPERMARKET")) {
            if (o.paid && !"CANCELED".equals(o.status)) {
                reserveNum++;
                reserveMoney = reserveMoney.add(o.totalMoney);
                reservePoint = reservePoint.add(o.receivePoint);
            }
        }
        int coupons = 0;
        for (Store.UserCoupon c : a.coupons) {
            if (c.num > 0 && c.endTime > System.currentTimeMillis()) {
                coupons++;
            }
        }
        Map<String, Object> pc = J.obj(
                "profilePic", GatherServer.url(a.profilePic), "username", a.username, "phoneNum", a.phone,
                "favoriteMerchantNum", favorites(a, "MERCHANT").size() + favorites(a, "ONLINE_MERCHANT").size(),
                "favoriteProductNum", favorites(a, "ONLINE_MERCHANT_GOOD").size(),
                "allPoint", J.money(allPoint), "point", J.money(a.point),
                "offlineOrderNum", offline.size(), "offlineTotalMoney", J.money(offlineMoney),
                "offlineReceivePoint", J.money(offlinePoint), "offlineNoComment", String.valueOf(offlineNoComment),
                "onlineOrderNum", onlineNum, "onlineTotalMoney", J.money(onlineMoney),
                "onlineReceivePoint", J.money(onlinePoint),
                "merchantNum", merchantNum, "applyMerchantNum", applyMerchantNum,
                "amount", J.money(offlineMoney.add(onlineMoney)), "memberNum", direct.size() + indirect.size(),
                "allAward", J.money(a.allAward), "currentMonthAward", J.money(monthAward), "award", J.money(a.award),
                "iron", isShopkeeper(a),
                "memberReferrerAll", direct.size() + indirect.size(), "memberReferrerDirect", direct.size(),
                "memberReferrerIndirect", indirect.size(),
                "offlineReferrerAll", merchantNum, "offlineReferrerDirect", merchantNum, "offlineReferrerIndirect", 0,
                "onlineReferrerAll", 0, "onlineReferrerDirect", 0, "onlineReferrerIndirect", 0, "onlineReferrerOther", 0,
                "virtualMoney", J.money(a.virtualMoney), "signSequenceNum", String.valueOf(signSeq),
                "teamMoney", J.money(a.teamMoney), "teamPrize", J.money(a.teamPrize),
                "refundNum", String.valueOf(MallApi.ordersIn(a, "RETURNING").size() + MallApi.ordersIn(a, "CHANGING").size()),
                "cartNum", String.valueOf(cartNum),
                "noReceiptNum", count(MallApi.ordersIn(a, "NO_RECEIPT")),
                "noPayNum", count(MallApi.ordersIn(a, "NO_PAID")),
                "noCommentNum", count(MallApi.ordersIn(a, "NO_COMMENT")),
                "signDone", a.signDays.contains(J.day(signNow())),
                "bookNum", "0", "mailNum", "0", "groupNum", "0",
                "deliveryNum", count(ShopApi.activeReserve(a, "DELIVER")),
                "reachNum", count(ShopApi.activeReserve(a, "FETCH")),
                "teamNoStartNum", count(TeamApi.ordersIn(a, "NO_START")),
                "teamNoDeliveredNum", count(TeamApi.ordersIn(a, "NO_DELIVERED")),
                "teamNoReceiptNum", count(TeamApi.ordersIn(a, "NO_RECEIPT")),
                "teamFinishedNum", count(TeamApi.ordersIn(a, "FINISHED")),
                "reserveOrderNum", reserveNum, "reserveTotalMoney", J.money(reserveMoney),
                "reserveReceivePoint", J.money(reservePoint), "validCouponNum", coupons,
                "canUserAward", a.award.signum() > 0, "tradingArea", PromoApi.hasTradingArea(a));
        /* the legacy mine tab draws the trading area's sales */
        pc.putAll(PromoApi.areaStats(PromoApi.hasTradingArea(a) ? PromoApi.areaMerchantIds(a) : new ArrayList<>()));
        return pc;
    }

    static Map<String, Object> signInfo(Store.Account a, String type, BigDecimal received) {
        return J.obj("signInfoType", type, "getSignInfoCount", String.valueOf(signSequence(a)),
                "registerReceiptVirtualMoney", s().seed.registerVirtualMoney,
                "signBaseVirtualMoney", s().seed.signVirtualMoney,
                "receiptVirtualMoney", received == null ? "" : J.money(received));
    }

    /** DONE: signed today; FIRST: never signed (the first sign-in gives the welcome reward); DAILY. */
    static String signType(Store.Account a) {
        if (a.signDays.contains(J.day(signNow()))) {
            return "DONE";
        }
        return a.signDays.isEmpty() ? "FIRST" : "DAILY";
    }

    /**
     * FIRST: the member's first sign-in is made as it is asked for (the app only shows the welcome
     * reward and reloads); DAILY: the app signs with dailySign after its dialog.
     */
    static Object getSignInfo(Req r) {
        Store.Account a = r.user();
        String type = signType(a);
        if ("FIRST".equals(type)) {
            sign(a, type);
        }
        return signInfo(a, type, null);
    }

    static Object dailySign(Req r) {
        Store.Account a = r.user();
        String type = signType(a);
        if ("DONE".equals(type)) {
            throw new Refused("今日已签到");
        }
        return signInfo(a, "DONE", sign(a, type));
    }

    static BigDecimal sign(Store.Account a, String type) {
        BigDecimal reward = J.dec("FIRST".equals(type) ? s().seed.registerVirtualMoney : s().seed.signVirtualMoney);
        a.signDays.add(J.day(signNow()));
        a.virtualMoney = a.virtualMoney.add(reward);
        s().record(a, "VIRTUAL", "SIGN", "FIRST".equals(type) ? "首次签到" : "每日签到", reward, "", "");
        return reward;
    }

    static Object addFeedback(Req r) {
        Store.Account a = r.user();
        String body = r.need("body", "请输入反馈内容");
        a.feedback.add(body);
        GatherServer.log("feedback from " + a.id + ": " + body);
        return J.obj("key", "feedback", "value", String.valueOf(a.feedback.size()), "desc", "", "canUse", true);
    }

    // ---------------------------------------------------------------- addresses

    static Map<String, Object> address(Store.Address ad) {
        if (ad == null) {
            return null;
        }
        return J.obj("id", ad.id, "name", ad.name, "phoneNum", ad.phoneNum, "areaCode", ad.areaCode,
                "areaAddress", ad.areaAddress, "addressDetail", ad.addressDetail, "addressLabel", ad.addressLabel,
                "defaulted", ad.defaulted ? "Y" : "N", "lat", ad.lat, "lon", ad.lon,
                "location", J.obj("lat", ad.lat, "lon", ad.lon));
    }

    static Store.Address defaultAddress(Store.Account a) {
        for (Store.Address ad : a.addresses) {
            if (ad.defaulted) {
                return ad;
            }
        }
        return a.addresses.isEmpty() ? null : a.addresses.get(0);
    }

    static Store.Address address(Store.Account a, String id) {
        for (Store.Address ad : a.addresses) {
            if (ad.id.equals(id)) {
                return ad;
            }
        }
        throw new Refused("收货地址不存在");
    }

    static Object getUserAddressList(Req r) {
        Store.Account a = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Address ad : a.addresses) {
            list.add(address(ad));
        }
        return list;
    }

    static Object getUserDefaultAddress(Req r) {
        return address(defaultAddress(r.user()));
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** Adds (no id) or changes (id) an address sent as JSON text in the "json" field. */
    static Object changeUserAddress(Req r) {
        Store.Account a = r.user();
        JsonElement j = r.json("json");
        if (j == null || !j.isJsonObject()) {
            throw new Refused("缺少地址");
        }
        JsonObject o = j.getAsJsonObject();
        String name = text(o, "name");
        String phone = text(o, "phoneNum");
        String detail = text(o, "addressDetail");
        if (name.isEmpty()) {
            throw new Refused("请输入收货人");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号");
        }
        if (detail.isEmpty() && text(o, "areaAddress").isEmpty()) {
            throw new Refused("请输入详细地址");
        }
        String id = text(o, "id");
        Store.Address ad;
        if (id.isEmpty()) {
            ad = new Store.Address();
            ad.id = String.valueOf(s().id());
            a.addresses.add(ad);
        } else {
            ad = address(a, id);
        }
        ad.name = name;
        ad.phoneNum = phone;
        ad.areaCode = text(o, "areaCode");
        ad.areaAddress = text(o, "areaAddress");
        if (ad.areaAddress.isEmpty() && !ad.areaCode.isEmpty()) {
            ad.areaAddress = s().seed.areaName(ad.areaCode);
        }
        ad.addressDetail = detail;
        ad.addressLabel = text(o, "addressLabel");
        ad.lat = text(o, "lat");
        ad.lon = text(o, "lon");
        if (o.has("location") && o.get("location").isJsonObject()) {
            JsonObject loc = o.getAsJsonObject("location");
            if (ad.lat.isEmpty()) {
                ad.lat = text(loc, "lat");
            }
            if (ad.lon.isEmpty()) {
                ad.lon = text(loc, "lon");
            }
        }
        String def = text(o, "defaulted");
        boolean makeDefault = "Y".equalsIgnoreCase(def) || "true".equalsIgnoreCase(def) || "1".equals(def)
                || a.addresses.size() == 1;
        if (makeDefault) {
            for (Store.Address x : a.addresses) {
                x.defaulted = false;
            }
            ad.defaulted = true;
        } else if (ad.defaulted && !def.isEmpty()) {
            ad.defaulted = false;
        }
        return address(ad);
    }

    static Object delUserAddress(Req r) {
        Store.Account a = r.user();
        Store.Address ad = address(a, r.need("id", "缺少地址"));
        a.addresses.remove(ad);
        if (ad.defaulted && !a.addresses.isEmpty()) {
            a.addresses.get(0).defaulted = true;
        }
        return "删除成功";
    }

    // ---------------------------------------------------------------- favourites

    static List<String> favorites(Store.Account a, String type) {
        return a.favorites.computeIfAbsent(type, k -> new ArrayList<>());
    }

    static boolean isFavorite(Store.Account a, String type, String id) {
        return a != null && favorites(a, type).contains(id);
    }

    /** Adds the favourite, or removes it when it is already there. */
    static Object addFavorite(Req r) {
        Store.Account a = r.user();
        String id = r.need("id", "缺少收藏对象");
        String type = r.need("favoriteType", "缺少收藏类型");
        switch (type) {
            case "MERCHANT":
                s().seed.merchant(id);
                break;
            case "ONLINE_MERCHANT":
                MallApi.store(id);
                break;
            case "ONLINE_MERCHANT_GOOD":
                MallApi.product(id);
                break;
            default:
                throw new Refused("收藏类型不正确");
        }
        List<String> list = favorites(a, type);
        boolean now = !list.remove(id);
        if (now) {
            list.add(0, id);
        }
        // the pages show value as the outcome's message
        return J.obj("key", "favorite", "value", now ? "收藏成功" : "已取消收藏", "desc", now ? "Y" : "N", "canUse", now);
    }

    static Object getFavoriteList(Req r) {
        Store.Account a = r.user();
        String type = r.need("favoriteType", "缺少收藏类型");
        List<Object> list = new ArrayList<>();
        for (String id : J.page(favorites(a, type), r.page(), r.limit())) {
            if ("MERCHANT".equals(type)) {
                Seed.Merchant m = s().seed.merchant(id);
                list.add(J.obj("merchantId", m.merchantId, "name", m.name, "pic", GatherServer.url(m.pic),
                        "score", m.score, "tradeNum", String.valueOf(ShopApi.tradeNum(m)), "pointRate", ShopApi.pointRateText(m),
                        "distanceStr", J.distanceStr(r, m.lat, m.lon), "industryName", s().seed.industryName(m.industryId),
                        "industryNameTwo", s().seed.industryName(m.industryIdTwo), "addressLabels", m.addressLabels,
                        "featureLabels", m.featureLabels));
            } else if ("ONLINE_MERCHANT".equals(type)) {
                Seed.OnlineStore st = MallApi.store(id);
                List<Object> products = new ArrayList<>();
                for (Seed.MallProduct p : MallApi.productsOf(st.merchantId)) {
                    if (products.size() < 3) {
                        products.add(MallApi.productItem(p, a));
                    }
                }
                list.add(J.obj("merchantId", st.merchantId, "name", st.name, "pic", GatherServer.url(st.pic),
                        "score", st.score, "tradeNum", String.valueOf(MallApi.tradeNum(st)), "pointRate", st.pointRate,
                        "productList", products));
            } else {
                Seed.MallProduct p = MallApi.product(id);
                list.add(J.obj("id", p.productId, "productName", p.productName, "pic", GatherServer.url(p.pic),
                        "minPrice", MallApi.minPrice(p), "maxPrice", MallApi.maxPrice(p),
                        "salesVolume", String.valueOf(MallApi.sales(p)), "score", p.score, "labels", p.labels));
            }
        }
        return J.obj("type", type, "list", list);
    }

    // ---------------------------------------------------------------- messages

    static Store.Message message(Store.Account a, String recordId) {
        for (Store.Message m : a.messages) {
            if (m.recordId.equals(recordId)) {
                return m;
            }
        }
        throw new Refused("消息不存在");
    }

    static Object getMemberMsgReceiveList(Req r) {
        Store.Account a = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Message m : J.page(a.messages, r.page(), r.limit())) {
            list.add(J.obj("recordId", m.recordId, "name", m.name, "pic", GatherServer.url(m.pic), "msg", m.msg,
                    "pushAt", J.time(m.pushAt), "type", m.type, "body", m.body, "read", m.read));
        }
        return J.obj("data", list);
    }

    static Object getMemberMsgReceiveCount(Req r) {
        Store.Account a = r.user();
        int n = 0;
        for (Store.Message m : a.messages) {
            if (!m.read) {
                n++;
            }
        }
        return J.obj("count", n);
    }

    static Object readMemberMsgReceive(Req r) {
        Store.Account a = r.user();
        Store.Message m = message(a, r.need("recordId", "缺少消息"));
        m.read = true;
        return J.obj("key", "read", "value", m.recordId, "desc", "", "canUse", true);
    }

    static Object delMemberMsg(Req r) {
        Store.Account a = r.user();
        Store.Message m = message(a, r.need("recordId", "缺少消息"));
        a.messages.remove(m);
        return J.obj("key", "del", "value", m.recordId, "desc", "", "canUse", true);
    }

    // ---------------------------------------------------------------- banners, notices

    static Object getBannerList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Seed.Banner b : s().seed.banners) {
            Map<String, Object> params = J.obj("nextActiveTime", "", "teamInAction", false);
            if ("TEAM_PRODUCT_LIST".equals(b.type)) {
                params = TeamApi.bannerParams(b.body);
            }
            list.add(J.obj("type", b.type, "title", b.title, "body", b.body, "pic", GatherServer.url(b.pic),
                    "recordId", "", "params", params));
        }
        return list;
    }

    /** V2 (the tabs' marquee): the titles; plain (NoticeListActivity): pages of notices. */
    static Object getNoticeList(Req r) {
        if (r.v("2")) {
            List<String> titles = new ArrayList<>();
            for (Seed.Notice n : s().seed.notices) {
                titles.add(n.title);
            }
            return J.obj("data", titles);
        }
        List<Object> list = new ArrayList<>();
        for (Seed.Notice n : J.page(s().seed.notices, r.page(), r.limit())) {
            long ts;
            try {
                ts = J.format("yyyy-MM-dd HH:mm:ss").parse(n.time).getTime();
            } catch (java.text.ParseException e) {
                ts = 0;
            }
            list.add(J.obj("title", n.title, "head", n.head, "digest", n.digest, "body", n.body,
                    "companyName", n.companyName, "time", n.time, "timestamp", ts));
        }
        return list;
    }
}
