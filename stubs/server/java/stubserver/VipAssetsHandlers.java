// Backend replacement for the app's own server (stand-in): VipApi's "my assets" endpoints (the section tabs, the
// signed-in user's tickets by column and status, the live-exchange switch, exchanging tickets, a live coupon for a live sold for member tickets), the limited-free
// courses, the VIP upgrade detail and the give-away (the user's giftable interests with the gifts given, sending one:
// it is recorded unclaimed, nothing is paid or granted). Seed data: the "vip_assets" key of data.json.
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
        r.on("User/myInterestsButton", ex -> assetsData().getAsJsonArray("sections"));
        r.on("User/myTicket", this::myTickets);
        r.on("User/exchangeSwitch", ex -> assetsData().get("live_exchange_switch").getAsString());
        r.on("member/convertTicket", this::convertTickets);
        r.on("member/liveExchange", this::liveExchange);
        r.on("member/limitedTimeCourse", ex -> assetsData().getAsJsonArray("limited_free_courses"));
        r.on("member/upgradeDetail", this::upgradeDetail);
        r.on("User/myInterests", this::myInterests);
        r.on("User/selectSendTicket", this::sendTicket);
    }

    private JsonObject assetsData() {
        return store.object("vip_assets");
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
        for (JsonElement e : assetsData().getAsJsonArray("tickets")) {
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
        for (JsonElement e : assetsData().getAsJsonArray("tickets")) {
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

    /** Ids of the user's unused live coupons (tickets of column 5), which a live sold for member tickets takes one of. */
    static List<String> liveCoupons(Store store, int uid) {
        List<String> out = new ArrayList<>();
        Set<String> done = new HashSet<>();
        for (JsonObject e : store.events("vip_ticket_exchange")) if (e.get("uid").getAsInt() == uid) done.add(e.get("id").getAsString());
        for (JsonElement e : store.object("vip_assets").getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("uid").getAsInt() == uid && t.get("tid").getAsInt() == 5 && t.get("status").getAsInt() == UNUSED && !done.contains(t.get("id").getAsString())) {
                out.add(t.get("id").getAsString());
            }
        }
        return out;
    }

    /** Whether the user exchanged a live coupon for live id. */
    static boolean exchangedFor(Store store, int uid, int live) {
        for (JsonObject e : store.events("vip_ticket_exchange")) {
            if (e.get("uid").getAsInt() == uid && e.has("live") && e.get("live").getAsInt() == live) return true;
        }
        return false;
    }

    /** POST id: the signed-in user exchanges one live coupon for live id (sold for member tickets, pay_type 3); true once it is theirs. */
    private Object liveExchange(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int live = ex.requireInt("id");
        if (store.require("lives", live, "直播").get("pay_type").getAsInt() != 3) throw new ApiError(BackendServer.FAILURE, "该直播不能兑换");
        if (exchangedFor(store, uid, live)) return true;
        List<String> coupons = liveCoupons(store, uid);
        if (coupons.isEmpty()) throw new ApiError(BackendServer.FAILURE, "没有可用的直播券");
        JsonObject e = new JsonObject();
        e.addProperty("uid", uid);
        e.addProperty("id", coupons.get(0));
        e.addProperty("live", live);
        store.record("vip_ticket_exchange", e);
        return true;
    }

    /** The upgrade to level upgrade_vip (1 VIP, 2 SVIP); 0 (the upgrade page names no level) is the one above a member's VIP. */
    private Object upgradeDetail(Exchange ex) {
        JsonObject detail = upgradeOffer(store, ex.user(), ex.requireParam("upgrade_vip"));
        if (detail == null) throw new ApiError(BackendServer.FAILURE, "没有可升级的会员");
        return detail;
    }

    /** The user's upgrade offer to level (as upgradeDetail reads it), or null. */
    static JsonObject upgradeOffer(Store store, JsonObject user, String level) {
        if ("0".equals(level)) level = user != null && store.isVip(user) ? "2" : "none";
        JsonElement detail = store.object("vip_assets").getAsJsonObject("upgrades").get(level);
        return detail == null ? null : detail.getAsJsonObject();
    }

    /** The gifts the user gave of one interest kind: the seed's and those sent since, newest first. */
    private List<JsonObject> gifts(int uid, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : assetsData().getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("uid").getAsInt() == uid && g.get("kind").getAsInt() == kind) out.add(g);
        }
        for (JsonObject g : store.events("vip_gift_send")) {
            if (g.get("uid").getAsInt() == uid && g.get("kind").getAsInt() == kind) out.add(g);
        }
        out.sort((a, b) -> b.get("ctime").getAsString().compareTo(a.get("ctime").getAsString()));
        return out;
    }

    /** How many of the interest the user may still give: the seed's num less the gifts sent since. */
    private int remaining(int uid, JsonObject interest) {
        int sent = 0;
        for (JsonObject g : store.events("vip_gift_send")) {
            if (g.get("uid").getAsInt() == uid && g.get("kind").getAsInt() == interest.get("type").getAsInt()) sent++;
        }
        return interest.get("num").getAsInt() - sent;
    }

    /** The user's giftable interests; a user who holds none has each kind at zero (what a gift holds, no validity). */
    private List<JsonObject> interests(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : assetsData().getAsJsonArray("interests")) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("uid").getAsInt() == uid) out.add(i);
        }
        if (!out.isEmpty()) return out;
        Set<Integer> kinds = new HashSet<>();
        for (JsonElement e : assetsData().getAsJsonArray("interests")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            if (!kinds.add(i.get("type").getAsInt())) continue;
            for (String key : new String[]{"num", "stime", "mid", "from_mid"}) i.addProperty(key, 0);
            i.addProperty("etime", "");
            out.add(i);
        }
        return out;
    }

    /** The signed-in user's giftable interests, each with what one gift holds and the gifts given, by day. */
    private Object myInterests(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        JsonArray sections = new JsonArray();
        for (JsonObject interest : interests(uid)) {
            int kind = interest.get("type").getAsInt();
            JsonObject user = new JsonObject();
            for (String key : new String[]{"etime", "from_mid", "mid", "name", "stime", "type", "title"}) {
                user.add(key, interest.get(key));
            }
            user.addProperty("num", remaining(uid, interest));
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (JsonObject g : gifts(uid, kind)) {
                String date = g.get("ctime").getAsString().substring(0, 10);
                if (day == null || !date.equals(day.get("time").getAsString())) {
                    day = new JsonObject();
                    day.addProperty("time", date);
                    day.add("data", new JsonArray());
                    days.add(day);
                }
                JsonObject given = new JsonObject();
                given.add("ctime", g.get("ctime"));
                given.add("id", g.get("id"));
                given.add("username", g.get("username"));
                day.getAsJsonArray("data").add(given);
            }
            JsonObject section = new JsonObject();
            section.add("list", days);
            section.add("ticket", interest.get("ticket"));
            section.add("user", user);
            sections.add(section);
        }
        JsonObject out = new JsonObject();
        out.add("introduce", assetsData().get("give_away_introduce"));
        out.add("list", sections);
        return out;
    }

    /** Sends one gift of the user's interest kind "type": recorded unclaimed; answers the share card and what is left. */
    private Object sendTicket(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int kind = ex.requireInt("type");
        for (JsonObject interest : interests(uid)) {
            if (interest.get("type").getAsInt() != kind) continue;
            int left = remaining(uid, interest);
            if (left <= 0) throw new ApiError(BackendServer.FAILURE, "赠送次数已用完");
            JsonObject share = interest.getAsJsonObject("share");
            JsonObject gift = new JsonObject();
            gift.addProperty("uid", uid);
            gift.addProperty("kind", kind);
            gift.add("id", share.get("id"));
            gift.addProperty("ctime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            gift.addProperty("username", "");
            store.record("vip_gift_send", gift);
            JsonObject card = share.deepCopy();
            card.addProperty("num", left - 1);
            return card;
        }
        throw new ApiError(BackendServer.FAILURE, "没有可赠送的权益");
    }
}
