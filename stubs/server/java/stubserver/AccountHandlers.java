// Backend replacement for the app's own server (stand-in): UserAccountApi sign-in endpoints (captcha, phone-code and password login, account info),
// profile edits, phone binding, and the account's VIP redeem codes, renewal records, privileges, wallet and trade records.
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

    AccountHandlers(Store store) {
        this.store = store;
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
        r.on("memberhttp/member/member_right_detail", ex -> part().getAsJsonArray("privileges"));
        r.on("User/getAWord", this::word);
        r.on("user/myWallet", this::wallet);
        r.on("liveOrder/tradeRecord", ex -> Store.page(ofUser("trade_records", ex.requireUser()), ex.page(), 15));
        r.on("User/modifyNickname", ex -> modify(ex, "username", "username"));
        r.on("User/modifySex", ex -> modify(ex, "sex", "sex"));
        r.on("User/modifySignature", ex -> modify(ex, "signature", "signature"));
        r.on("User/modifyArea", this::modifyArea);
        r.on("User/checkCode", this::phoneCodeId);
        r.on("user/bindMobile", this::bindMobile);
        r.on("user/reBindMobile", this::rebindMobile);
        r.on("User/checkUser", this::bindMobileToLogin);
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

    /** The signed-in user (10010 without a known session), with the tokens the request carried. */
    private Object accountInfo(Exchange ex) {
        JsonObject view = store.publicUser(ex.requireUser());
        view.addProperty("ssid", ex.param("ssid", ex.token()));
        view.addProperty("oldssid", ex.header("ssid"));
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

    // ---- VIP codes, records, privileges, wallet ----

    private JsonObject part() {
        return store.object("account_p11");
    }

    /** The rows of a part-11 list that belong to the user, without the uid column. */
    private List<JsonObject> ofUser(String list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : part().getAsJsonArray(list)) {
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
        JsonArray codes = part().getAsJsonArray("redeem_codes");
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
        JsonElement w = part().getAsJsonObject("words").get(ex.requireParam("type"));
        return w == null ? "" : w.getAsString();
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
}
