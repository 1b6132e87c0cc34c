// Backend replacement for the app's own server (stand-in): settings endpoints of the misc screens (part 13).
package stubserver;

import com.google.gson.JsonObject;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class MiscHandlers {

    /** The mark a user holds while personalised recommendation ("audit mode") is switched off. */
    private static final String CONTENT_OFF = "contentCustomerOff";

    private final Store store;

    MiscHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("user/getAuditMode", this::auditMode);
        r.on("user/setAuditMode", this::setAuditMode);
    }

    /** AuditMode {status}: 1 while the signed-in user's personalised recommendation is on (the default), else 0. */
    private Object auditMode(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("status", store.hasMark(CONTENT_OFF, uid, "users", uid) ? 0 : 1);
        return o;
    }

    /** Stores the signed-in user's switch (status 1 on, 0 off); answers true. */
    private Object setAuditMode(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int status = ex.requireInt("status");
        if (status != 0 && status != 1) throw new BackendServer.ApiError(0, "status must be 0 or 1");
        store.setMark(CONTENT_OFF, uid, "users", uid, status == 0);
        return Boolean.TRUE;
    }
}
