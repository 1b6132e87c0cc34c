// Backend replacement for the app's own server (stand-in): UserAccountApi sign-in endpoints (captcha, phone-code and password login, account info),
// profile edits (the avatar stored and served back), phone binding, forgot-password reset, and the account's VIP redeem codes, renewal records, privileges, wallet and trade records,
// VIP orders (created unpaid), the member's VIP state, coupons, and account removal (what is given up, the request).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class AccountHandlers {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final int PHONE_TAKEN = 10014;

    private final Store store;
    private final String baseUrl;

    AccountHandlers(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    void register(Routes r) {
        r.on("user/phoneCode", this::phoneCode);
        r.on("user/checkCaptcha", this::checkCaptcha);
        r.on("user/phoneLogin", this::phoneLogin);
        r.on("User/login", this::passwordLogin);
        r.on("user/accountInfo", this::accountInfo);
        r.on("member/queryVipEx", this::queryVipExchange);
        r.on("member/vipExchange", this::exchangeVip);
        r.on("Member/memorList", ex -> ofUser("renewal_records", ex.requireUser()));
        r.on("memberhttp/member/member_right_detail", ex -> accountData().getAsJsonArray("privileges"));
        r.on("memberhttp/member/member_center", this::vipCenter);
        r.on("member/isMember", this::memberInfo);
        r.on("User/getAWord", this::word);
        r.on("user/myWallet", this::wallet);
        r.on("liveOrder/tradeRecord", ex -> Store.page(ofUser("trade_records", ex.requireUser()), ex.page(), 15));
        r.on("User/modifyNickname", ex -> modify(ex, "username", "username"));
        r.on("User/modifySex", ex -> modify(ex, "sex", "sex"));
        r.on("User/modifySignature", ex -> modify(ex, "signature", "signature"));
        r.on("User/modifyArea", this::modifyArea);
        r.on("User/uploadImg", this::uploadHeadImage);
        r.on("User/headImg", this::headImage);
        r.on("memberhttp/member/member_purchase", this::purchaseVip);
        r.on("coupon/couponListNew", this::coupons);
        r.on("coupon/useCouponList", this::usableCoupons);
        r.on("coupon/getCouponByWord", this::redeemCouponWord);
        r.on("User/checkCode", this::phoneCodeId);
        r.on("user/bindMobile", this::bindMobile);
        r.on("user/reBindMobile", this::rebindMobile);
        r.on("User/checkUser", this::bindMobileToLogin);
        r.on("user/logoffDetail", ex -> accountData().getAsJsonArray("removal_interests"));
        r.on("user/logoff", this::removeAccount);
        r.on("user/modifyPassword", this::resetPassword);
    }

    private static String mobile(Exchange ex) {
        String mobile = ex.requireParam("mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError(BackendServer.FAILURE, "手机号格式不正确");
        }
        return mobile;
    }

    /** Issues a 6-digit captcha to the phone (read it in tests with BackendServer.captchaFor); content {code_id}. */
    private Object phoneCode(Exchange ex) {
        JsonObject out = new JsonObject();
        out.addProperty("code_id", store.issueCaptcha(mobile(ex)));
        return out;
    }

    private Object checkCaptcha(Exchange ex) {
        if (!store.checkCaptcha(ex.requireParam("code_id"), ex.requireParam("code"))) {
            throw new ApiError(BackendServer.FAILURE, "验证码错误");
        }
        return null;
    }

    /** Phone + issued captcha; an unknown phone registers a new user. Returns the User with ssid/oldssid. */
    private Object phoneLogin(Exchange ex) {
        String mobile = mobile(ex);
        if (!store.consumeCaptcha(mobile, ex.requireParam("code"))) {
            throw new ApiError(BackendServer.FAILURE, "验证码错误或已失效");
        }
        JsonObject user = store.userByMobile(mobile);
        return store.openSession(user != null ? user : store.createUser(mobile));
    }

    private Object passwordLogin(Exchange ex) {
        String mobile = mobile(ex);
        String password = ex.requireParam("password");
        JsonObject user = store.userByMobile(mobile);
        if (user == null || user.get("password").getAsString().isEmpty() || !user.get("password").getAsString().equals(password)) {
            throw new ApiError(BackendServer.FAILURE, "手机号或密码错误");
        }
        return store.openSession(user);
    }

    /** The signed-in user (10010 without a known session), with the tokens the request carried and its bindings. */
    private Object accountInfo(Exchange ex) {
        JsonObject user = ex.requireUser();
        JsonObject view = store.publicUser(user);
        view.addProperty("ssid", ex.param("ssid", ex.token()));
        view.addProperty("oldssid", ex.header("ssid"));
        view.add("info", store.bindInfo(user));
        return view;
    }

    // ---- profile edits (EditProfileActivity) ----

    /** Stores one non-blank profile field of the signed-in user. */
    private Object modify(Exchange ex, String param, String field) {
        JsonObject user = ex.requireUser();
        String value = ex.requireParam(param).trim();
        if (value.isEmpty()) throw new ApiError(BackendServer.FAILURE, "内容不能为空");
        user.addProperty(field, value);
        return value;
    }

    /** The area comes as "province city" (one space between). */
    private Object modifyArea(Exchange ex) {
        JsonObject user = ex.requireUser();
        String area = ex.requireParam("area").trim();
        int space = area.indexOf(' ');
        user.addProperty("province", space < 0 ? area : area.substring(0, space));
        user.addProperty("city", space < 0 ? "" : area.substring(space + 1).trim());
        return area;
    }

    /** String: where the server serves the signed-in user's uploaded avatar (multipart part "headimg"), now the user's headimgurl. */
    private Object uploadHeadImage(Exchange ex) {
        JsonObject user = ex.requireUser();
        byte[] image = ex.parts().get("headimg");
        if (image == null || image.length == 0) throw new ApiError(BackendServer.FAILURE, "缺少头像图片");
        JsonObject upload = new JsonObject();
        upload.addProperty("id", store.events("head_image").size() + 1);
        upload.addProperty("uid", user.get("uid").getAsInt());
        upload.addProperty("image", java.util.Base64.getEncoder().encodeToString(image));
        store.record("head_image", upload);
        String url = baseUrl + "User/headImg?id=" + upload.get("id").getAsInt();
        user.addProperty("headimgurl", url);
        return url;
    }

    /** The bytes of an uploaded avatar (served as the image itself). */
    private Object headImage(Exchange ex) {
        int id = ex.requireInt("id");
        for (JsonObject upload : store.events("head_image")) {
            if (upload.get("id").getAsInt() == id) return java.util.Base64.getDecoder().decode(upload.get("image").getAsString());
        }
        throw new ApiError(BackendServer.FAILURE, "图片不存在");
    }

    // ---- phone binding (bindMobile screens) ----

    /** The older captcha request: content is the code_id string itself. */
    private Object phoneCodeId(Exchange ex) {
        return store.issueCaptcha(mobile(ex));
    }

    /** The code must be the one issued under code_id to this phone; it is spent. */
    private void requireCode(String mobile, Exchange ex) {
        String code = ex.requireParam("code");
        if (!store.checkCaptcha(ex.requireParam("code_id"), code) || !store.consumeCaptcha(mobile, code)) {
            throw new ApiError(BackendServer.FAILURE, "验证码错误或已失效");
        }
    }

    /** 10014: the phone belongs to another account. */
    private void requireFree(String mobile, JsonObject user) {
        JsonObject owner = store.userByMobile(mobile);
        if (owner != null && owner != user) throw new ApiError(PHONE_TAKEN, "该手机号已注册");
    }

    /** Binds a phone to the signed-in user; content is the bound phone. */
    private Object bindMobile(Exchange ex) {
        JsonObject user = ex.requireUser();
        String mobile = mobile(ex);
        requireFree(mobile, user);
        requireCode(mobile, ex);
        user.addProperty("mobile", mobile);
        return mobile;
    }

    /** checkPhoneNumber alone checks the bound phone; with mobile/code_id/code it moves the binding to the new phone. */
    private Object rebindMobile(Exchange ex) {
        JsonObject user = ex.requireUser();
        if (!ex.requireParam("checkPhoneNumber").trim().equals(user.get("mobile").getAsString())) {
            throw new ApiError(BackendServer.FAILURE, "与绑定的手机号不一致");
        }
        if (ex.param("mobile") == null) return null;
        String mobile = mobile(ex);
        requireFree(mobile, user);
        requireCode(mobile, ex);
        user.addProperty("mobile", mobile);
        return mobile;
    }

    /** A third-party sign-in without a phone: the phone code signs in (or registers) the phone's user, who keeps the platform's uid. */
    private Object bindMobileToLogin(Exchange ex) {
        String mobile = ex.requireParam("phone").trim();
        String key = "bind_" + ex.requireInt("type");
        String uid = ex.requireParam("uid");
        JsonObject user = store.userByMobile(mobile);
        if (user != null && user.has(key) && !user.get(key).getAsString().equals(uid)) {
            throw new ApiError(PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        if (!store.consumeCaptcha(mobile, ex.requireParam("code"))) {
            throw new ApiError(BackendServer.FAILURE, "验证码错误或已失效");
        }
        if (user == null) user = store.createUser(mobile);
        user.addProperty(key, uid);
        return store.openSession(user);
    }

    /** Forgot password: the phone's registered user gets the new password (typed twice, the same) for the code issued under code_id. */
    private Object resetPassword(Exchange ex) {
        String mobile = mobile(ex);
        JsonObject user = store.userByMobile(mobile);
        if (user == null) throw new ApiError(BackendServer.FAILURE, "该手机号未注册");
        String password = ex.requireParam("newpwd");
        if (password.isEmpty()) throw new ApiError(BackendServer.FAILURE, "密码不能为空");
        if (!password.equals(ex.requireParam("newpwd2"))) throw new ApiError(BackendServer.FAILURE, "两次输入的密码不一致");
        requireCode(mobile, ex);
        user.addProperty("password", password);
        return null;
    }

    // ---- VIP codes, records, privileges, wallet ----

    private JsonObject accountData() {
        return store.object("account");
    }

    /** The VIP rights (PrivilegeAll) the centre and the VIP tab show: the privileges, each opening its page; a member also gets the member rights. */
    static JsonArray rights(Store store, JsonObject account) {
        JsonArray rights = new JsonArray();
        for (JsonElement e : store.object("account").getAsJsonArray("privileges")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject right = new JsonObject();
            right.addProperty("id", p.get("id").getAsInt());
            right.add("name", p.get("name"));
            right.add("summary", p.get("summary"));
            right.add("icon", p.get("cover"));
            right.addProperty("isHighlighted", 1);
            right.addProperty("page", "torleren://router/vip/right/summary?id=" + p.get("id").getAsInt());
            rights.add(right);
        }
        if (account != null && store.isVip(account)) rights.addAll(store.object("account").getAsJsonObject("vip_center").getAsJsonArray("member_rights"));
        return rights;
    }

    /**
     * V8VipCenter: the signed-in user's VIP state (user is null for a guest), one member level with the server's
     * plans (vip.payment_methods) and the privileges as its rights (a member also gets the upgrade), and the centre's texts.
     */
    private Object vipCenter(Exchange ex) {
        JsonObject centre = accountData().getAsJsonObject("vip_center");
        JsonObject account = ex.user();
        if (account != null) {
            boolean vip = store.isVip(account);
            JsonObject user = new JsonObject();
            user.addProperty("id", account.get("uid").getAsInt());
            user.add("headimgurl", account.get("headimgurl"));
            user.add("username", account.get("username"));
            user.addProperty("mid", 13);
            user.addProperty("vipstatus", vip ? 1 : 0);
            user.add("msg", centre.get(vip ? "msg_vip" : "msg_not_vip"));
            centre.add("user", user);
        }
        centre.remove("msg_vip");
        centre.remove("msg_not_vip");
        centre.remove("member_rights");
        JsonObject level = centre.remove("level").getAsJsonObject();
        level.getAsJsonObject("rights").add("data", rights(store, account));
        level.add("payment_method", store.vip().getAsJsonArray("payment_methods"));
        JsonArray levels = new JsonArray();
        levels.add(level);
        centre.add("member_info", levels);
        centre.add("up_talks", new JsonArray());
        centre.add("gift_bag", new JsonArray());
        return centre;
    }

    /** VipMemberUserInfoBean of the signed-in user: vipstatus from the user's membership, and the member level (mid). */
    private Object memberInfo(Exchange ex) {
        JsonObject account = ex.requireUser();
        JsonObject info = new JsonObject();
        info.addProperty("vipstatus", store.isVip(account) ? 1 : 0);
        info.addProperty("mid", store.publicUser(account).get("mid").getAsInt());
        info.addProperty("autopay", 0);
        return info;
    }

    /** The rows of an account-data list that belong to the user, without the uid column. */
    private List<JsonObject> ofUser(String list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : accountData().getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("uid").getAsInt() == user.get("uid").getAsInt()) {
                row.remove("uid");
                out.add(row);
            }
        }
        return out;
    }

    /** A seeded code that no one has exchanged yet, or an error saying why not. */
    private JsonObject redeemable(Exchange ex) {
        ex.requireUser();
        String code = ex.requireParam("code").trim();
        for (JsonObject used : store.events("vip_redeem")) {
            if (used.get("code").getAsString().equalsIgnoreCase(code)) {
                throw new ApiError(BackendServer.FAILURE, "兑换码已被使用");
            }
        }
        JsonArray codes = accountData().getAsJsonArray("redeem_codes");
        for (JsonElement e : codes) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        throw new ApiError(BackendServer.FAILURE, "兑换码无效");
    }

    private Object queryVipExchange(Exchange ex) {
        JsonObject c = redeemable(ex);
        return "确认兑换" + c.get("mtype").getAsString() + "（" + c.get("days").getAsInt() + "天）？";
    }

    /** Spends the code for the signed-in user (stored as a vip_redeem event); VIP itself comes only from markPaid. */
    private Object exchangeVip(Exchange ex) {
        JsonObject c = redeemable(ex);
        JsonObject used = new JsonObject();
        used.addProperty("code", c.get("code").getAsString());
        used.addProperty("uid", ex.requireUser().get("uid").getAsInt());
        store.record("vip_redeem", used);
        return "已兑换" + c.get("mtype").getAsString() + "（" + c.get("days").getAsInt() + "天）";
    }

    private Object word(Exchange ex) {
        JsonElement w = accountData().getAsJsonObject("words").get(ex.requireParam("type"));
        return w == null ? "" : w.getAsString();
    }

    /** Takes the signed-in user's request to remove the account (recorded as account_removal); content RemoveAccountDetailModel. */
    private Object removeAccount(Exchange ex) {
        JsonObject user = ex.requireUser();
        JsonObject request = new JsonObject();
        request.addProperty("uid", user.get("uid").getAsInt());
        store.record("account_removal", request);
        return accountData().getAsJsonObject("removal_result");
    }

    /** The signed-in user's wallet; a user with no seeded wallet has an empty one. */
    private Object wallet(Exchange ex) {
        List<JsonObject> rows = ofUser("wallets", ex.requireUser());
        if (!rows.isEmpty()) return rows.get(0);
        JsonObject empty = new JsonObject();
        empty.addProperty("android_point", "0");
        empty.addProperty("total_amount", "0");
        empty.add("virtual_currency_price", new JsonArray());
        return empty;
    }

    // ---- VIP orders and coupons ----

    /**
     * Creates the signed-in user's VIP order for a seeded plan or, by a level id no plan has, its upgrade offer (pay_type from the query; a coupon, if named, must be
     * the user's unused coupon for member orders that the price reaches). The order is stored as a vip_order event
     * and stays unpaid: VIP comes only from markPaid. Content: PayPretreatment {id, method, orderStr}.
     */
    private Object purchaseVip(Exchange ex) {
        JsonObject user = ex.requireUser();
        int uid = user.get("uid").getAsInt();
        String payType = ex.requireParam("pay_type");
        int planId = ex.requireInt("payment_method_id");
        JsonObject plan = null;
        for (JsonElement e : store.vip().getAsJsonArray("payment_methods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == planId) plan = e.getAsJsonObject();
        }
        JsonObject upgrade = plan == null ? VipAssetsHandlers.upgradeOffer(store, user, String.valueOf(planId)) : null;
        if (upgrade != null) {
            // an upgrade's pay item (its level's id): priced at the offer's upgrade price, written as the plans write theirs
            plan = new JsonObject();
            plan.addProperty("price", upgrade.getAsJsonObject("vip_info").get("price").getAsBigDecimal().stripTrailingZeros().toPlainString());
        }
        if (plan == null) throw new ApiError(BackendServer.FAILURE, "会员套餐不存在: " + planId);
        float price = Float.parseFloat(plan.get("price").getAsString());
        String couponId = ex.param("coupon_id");
        if (couponId != null && !couponId.isEmpty()) {
            JsonObject coupon = null;
            for (JsonObject c : couponsOf(uid)) {
                if (c.get("id").getAsString().equals(couponId) || c.get("code").getAsString().equals(couponId)) coupon = c;
            }
            if (coupon == null || coupon.get("status").getAsInt() != 0 || !"member".equals(coupon.get("scope").getAsString())
                    || price < coupon.get("min_price").getAsFloat()) {
                throw new ApiError(BackendServer.FAILURE, "优惠券不可用");
            }
        }
        int orderId = store.events("vip_order").size() + 1;
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("uid", uid);
        order.addProperty("payment_method_id", planId);
        order.addProperty("pay_type", payType);
        order.addProperty("price", plan.get("price").getAsString());
        order.addProperty("coupon_id", couponId == null ? "" : couponId);
        order.addProperty("paid", false);
        store.record("vip_order", order);
        return PlayOrderHandlers.pretreatment("VO" + orderId, orderId, payType, plan.get("price").getAsString());
    }

    /** The user's coupons: the seeded ones, then those granted by coupon words (ids 9000+). Without uid. */
    private List<JsonObject> couponsOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : accountData().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsInt() == uid) out.add(c.deepCopy());
        }
        for (JsonObject g : store.events("coupon_grant")) {
            if (g.get("uid").getAsInt() == uid) out.add(g.getAsJsonObject("coupon"));
        }
        for (JsonObject c : out) c.remove("uid");
        return out;
    }

    /** My coupons in one status (0 unused, 1 used, 2 expired), 15 a page. */
    private Object coupons(Exchange ex) {
        int status = ex.intParam("status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : couponsOf(ex.requireUser().get("uid").getAsInt())) {
            if (c.get("status").getAsInt() == status) out.add(c);
        }
        return Store.page(out, ex.page(), 15);
    }

    /**
     * UsableCoupon for an order of this type and price: the user's unused coupons of that scope, usable when the
     * price reaches their min_price (the one taking most off is recommended), else disabled.
     */
    private Object usableCoupons(Exchange ex) {
        String type = ex.requireParam("type");
        float price = Float.parseFloat(ex.param("price", "0"));
        JsonArray usable = new JsonArray();
        JsonArray disabled = new JsonArray();
        JsonObject best = null;
        float bestOff = 0f;
        for (JsonObject c : couponsOf(ex.requireUser().get("uid").getAsInt())) {
            if (c.get("status").getAsInt() != 0 || !type.equals(c.get("scope").getAsString())) continue;
            if (price >= c.get("min_price").getAsFloat()) {
                usable.add(c);
                float off = off(c, price);
                if (best == null || off > bestOff) {
                    best = c;
                    bestOff = off;
                }
            } else {
                disabled.add(c);
            }
        }
        if (best != null) best.addProperty("recommend", 1);
        JsonObject out = new JsonObject();
        out.add("coupon", usable);
        out.add("disabled_coupon", disabled);
        return out;
    }

    /** What a coupon takes off a price, as Coupon.getRealOffPrice counts it (price_type 2: price is the discount in tenths). */
    private static float off(JsonObject coupon, float price) {
        float value = coupon.get("price").getAsFloat();
        switch (coupon.getAsJsonObject("productAttribute").get("price_type").getAsInt()) {
            case 2: return price - value * price / 10;
            case 4: return price;
            default: return value;
        }
    }

    /** Redeems a coupon word: grants its coupon to the user once; content: the ids of the coupons granted. */
    private Object redeemCouponWord(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        String word = ex.requireParam("word").trim();
        for (JsonElement e : accountData().getAsJsonArray("coupon_words")) {
            JsonObject w = e.getAsJsonObject();
            if (!w.get("word").getAsString().equalsIgnoreCase(word)) continue;
            for (JsonObject g : store.events("coupon_grant")) {
                if (g.get("uid").getAsInt() == uid && g.get("word").getAsString().equalsIgnoreCase(word)) {
                    throw new ApiError(BackendServer.FAILURE, "该兑换码已兑换");
                }
            }
            int id = 9000 + store.events("coupon_grant").size() + 1;
            JsonObject coupon = w.getAsJsonObject("coupon").deepCopy();
            coupon.addProperty("id", id);
            coupon.addProperty("code", w.get("word").getAsString() + "-" + uid);
            JsonObject grant = new JsonObject();
            grant.addProperty("uid", uid);
            grant.addProperty("word", w.get("word").getAsString());
            grant.add("coupon", coupon);
            store.record("coupon_grant", grant);
            JsonArray ids = new JsonArray();
            ids.add(id);
            return ids;
        }
        throw new ApiError(BackendServer.FAILURE, "兑换码无效");
    }
}
