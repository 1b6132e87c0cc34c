// Backend replacement for the app's own server (stand-in): VipApi's "my assets" endpoints (the section tabs, the
// signed-in user's tickets by column and status, the live-exchange switch, exchanging tickets), the limited-free
// courses and the VIP upgrade detail. Seed data: the "vip_assets_p11" key of data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class VipAssetsHandlers {

    /** Ticket statuses as the app's tabs ask for them. */
    private static final int UNUSED = 0;
    private static final int USED = 1;
    private static final int PAGE_SIZE = 10;

    private final Store store;

    VipAssetsHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("User/myInterestsButton", ex -> part().getAsJsonArray("sections"));
        r.on("User/myTicket", this::myTickets);
        r.on("User/exchangeSwitch", ex -> part().get("live_exchange_switch").getAsString());
        r.on("member/convertTicket", this::convertTickets);
        r.on("member/limitedTimeCourse", ex -> part().getAsJsonArray("limited_free_courses"));
        r.on("member/upgradeDetail", this::upgradeDetail);
    }

    private JsonObject part() {
        return store.object("vip_assets_p11");
    }

    /** Ids of the user's tickets already exchanged for live tickets. */
    private Set<String> exchanged(int uid) {
        Set<String> ids = new HashSet<>();
        for (JsonObject e : store.events("vip_ticket_exchange")) {
            if (e.get("uid").getAsInt() == uid) ids.add(e.get("id").getAsString());
        }
        return ids;
    }

    /** The signed-in user's tickets of column tid in the asked status (an exchanged ticket counts as used), 10 a page. */
    private Object myTickets(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int status = ex.requireInt("status");
        int tid = ex.requireInt("tid");
        Set<String> done = exchanged(uid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : part().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("uid").getAsInt() != uid || t.get("tid").getAsInt() != tid) continue;
            int s = done.contains(t.get("id").getAsString()) ? USED : t.get("status").getAsInt();
            if (s != status) continue;
            t.remove("uid");
            t.addProperty("status", s);
            out.add(t);
        }
        return Store.page(out, ex.page(), PAGE_SIZE);
    }

    /** Exchanges the user's unused tickets named in tid ("a,b,c"); any id that isn't such a ticket refuses the lot. */
    private Object convertTickets(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        Set<String> done = exchanged(uid);
        Set<String> unused = new HashSet<>();
        for (JsonElement e : part().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("uid").getAsInt() == uid && t.get("status").getAsInt() == UNUSED && !done.contains(t.get("id").getAsString())) {
                unused.add(t.get("id").getAsString());
            }
        }
        String[] ids = ex.requireParam("tid").split(",");
        for (String id : ids) {
            if (!unused.contains(id.trim())) throw new ApiError(BackendServer.FAILURE, "票券不可兑换");
        }
        for (String id : ids) {
            JsonObject e = new JsonObject();
            e.addProperty("uid", uid);
            e.addProperty("id", id.trim());
            store.record("vip_ticket_exchange", e);
        }
        return true;
    }

    /** The upgrade to level upgrade_vip (1 VIP, 2 SVIP). */
    private Object upgradeDetail(Exchange ex) {
        JsonElement detail = part().getAsJsonObject("upgrades").get(ex.requireParam("upgrade_vip"));
        if (detail == null) throw new ApiError(BackendServer.FAILURE, "没有可升级的会员");
        return detail;
    }
}
