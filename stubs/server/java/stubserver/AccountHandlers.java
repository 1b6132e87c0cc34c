// Backend replacement for the app's own server (stand-in): UserAccountApi sign-in endpoints (captcha, phone-code and password login, account info).
package stubserver;

import com.google.gson.JsonObject;
import java.util.regex.Pattern;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class AccountHandlers {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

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
}
