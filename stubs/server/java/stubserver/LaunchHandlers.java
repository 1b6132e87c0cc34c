// Backend replacement for the app's own server (stand-in): the welcome flow's endpoints (LaunchApi, MainApi launch/get, ApiService launch/navigationBar).
package stubserver;

import com.google.gson.JsonObject;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class LaunchHandlers {

    private static final String LOG_BUCKET = "applog";

    private final Store store;

    LaunchHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("launch/activity", this::launchActivity);
        r.on("launch/launchAwaken", this::launchAwaken);
        r.on("Index/insertScreen", this::insertScreen);
        r.on("Index/dataFlow", this::dataFlow);
        r.on("launch/popupAd", this::popupAd);
        r.on("launch/popupAdClick", ex -> record(ex, "popupAdClick", "aid"));
        r.on("launch/show", ex -> record(ex, "launchShow", "aid"));
        r.on("launch/click", ex -> record(ex, "launchClick", "aid"));
        r.on("launch/setNumber", ex -> record(ex, "launchSetNumber", "id"));
        r.on("launch/get", this::launcherWrapper);
        r.on("launch/navigationBar", this::navigationBar);
        r.on("launch/source", this::source);
        r.on("V2/Command/getAppDebugLogUploadToken", this::uploadToken);
        r.under(LOG_BUCKET, this::storeLog);
    }

    /** Retention popup (CouponNotify) of this page type: the operator's setting "launch_activity" {type: CouponNotify}, else nothing. */
    private Object launchActivity(Exchange ex) {
        int type = ex.requireInt("type");
        JsonObject byType = store.config().getAsJsonObject("launch_activity");
        com.google.gson.JsonElement notify = byType == null ? null : byType.get(String.valueOf(type));
        if (notify == null || notify.isJsonNull()) throw BackendServer.nothing();
        return notify;
    }

    /** Wake-up launcher (Launcher): none. */
    private Object launchAwaken(Exchange ex) {
        return null;
    }

    /** Interstitial ad id: none. */
    private Object insertScreen(Exchange ex) {
        ex.requireInt("type");
        throw BackendServer.nothing();
    }

    /** Feed ad id: none. */
    private Object dataFlow(Exchange ex) {
        ex.requireInt("type");
        throw BackendServer.nothing();
    }

    /** Popup ad (PopupAd): none. */
    private Object popupAd(Exchange ex) {
        ex.requireInt("type");
        throw BackendServer.nothing();
    }

    private Object record(Exchange ex, String type, String idParam) {
        JsonObject e = new JsonObject();
        e.addProperty(idParam, ex.requireParam(idParam));
        e.addProperty("kind", ex.intParam("type", 0));
        store.record(type, e);
        return null;
    }

    /** A video's view (vid, seconds watched, the page and the one before it, uid when signed in), recorded as launchSource. */
    private Object source(Exchange ex) {
        JsonObject e = new JsonObject();
        e.addProperty("vid", ex.requireInt("vid"));
        e.addProperty("duration", ex.intParam("duration", 0));
        e.addProperty("uid", ex.intParam("uid", 0));
        for (String page : new String[] {"currentPageName", "previousPageName", "previousShownContent"}) e.addProperty(page, ex.param(page));
        store.record("launchSource", e);
        return null;
    }

    /** AppUploadToken: fresh keys (recorded as upload_token) for the crash-log bucket, which this server keeps (domain: its own address). */
    private Object uploadToken(Exchange ex) {
        JsonObject token = new JsonObject();
        token.addProperty("AccessKeyId", "STS." + java.util.UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("AccessKeySecret", java.util.UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("SecurityToken", java.util.UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
        token.addProperty("region", "local");
        token.addProperty("domain", "http://" + ex.header("Host"));
        token.addProperty("bucket", LOG_BUCKET);
        store.record("upload_token", token);
        return token;
    }

    /** The bucket's object store (path style, /applog/{key}): what the app puts there is kept as an uploaded_log {key, size}. */
    private Object storeLog(Exchange ex) {
        JsonObject log = new JsonObject();
        log.addProperty("key", ex.path().substring(LOG_BUCKET.length() + 1));
        log.addProperty("size", ex.body().length);
        store.record("uploaded_log", log);
        return null;
    }

    /** LauncherWrapper: the launcher the operator set (setting "launch"; none in the seed), the tab bar config, notifications, changelog, and timeout=1 for an unknown session. */
    private Object launcherWrapper(Exchange ex) {
        JsonObject config = store.config();
        JsonObject w = new JsonObject();
        w.add("launch", config.get("launch"));
        w.add("tabbar_config", config.get("tabbar_config"));
        w.add("home_notification", config.get("home_notification"));
        w.add("changelog", config.get("changelog"));
        w.addProperty("timeout", ex.tokenExpired() ? 1 : 0);
        return w;
    }

    /** MainV9Navigation: logo, home top tabs, and the signed-in user's avatar. */
    private Object navigationBar(Exchange ex) {
        JsonObject nav = store.config().getAsJsonObject("navigation");
        JsonObject user = ex.user();
        nav.addProperty("user_avatar", user == null ? null : user.get("headimgurl").getAsString());
        return nav;
    }
}
