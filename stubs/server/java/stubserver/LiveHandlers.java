// Backend replacement for the app's own server (stand-in): live room endpoints (live detail with its pay state, likes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class LiveHandlers {

    private final Store store;
    private final String baseUrl;

    LiveHandlers(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    void register(Routes r) {
        r.on("Live/detail", this::detail);
        r.on("/live/like", this::like);
    }

    /** LiveDetailInfo: live_status 0 = not begun ("timing"), 1 = on air ("live"), 2 = ended ("record"); livePay with the user's ticket. */
    private Object detail(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject live = store.find("lives", id);
        // Portrait (vertical) Polyv lives of the video part are seeded under their own key.
        if (live == null) live = store.require("lives_vertical_p07", id, "直播");
        JsonObject user = ex.user();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("title", live.get("title").getAsString());
        out.addProperty("cover", live.get("cover").getAsString());
        out.addProperty("begin_date", live.get("begin_date").getAsString());
        out.addProperty("address", "线上");
        out.addProperty("begin_timestamp", live.get("start_time").getAsLong());
        int status = live.get("live_status").getAsInt();
        String action = status == 1 ? "live" : status == 2 ? "record" : "timing";
        out.addProperty("action", action);
        if (status == 1) {
            out.addProperty("rtmp", baseUrl + "stream/live" + id + ".m3u8");
        } else if (status == 2) {
            out.addProperty("record", id);
            out.addProperty("oss_url", baseUrl + "stream/record" + id + ".m3u8");
        } else {
            // before the start the room plays the prologue
            out.addProperty("url", baseUrl + "stream/prologue" + id + ".mp4");
        }
        if (live.has("notice")) {
            out.addProperty("announcement", live.get("notice").getAsString());
        }
        out.addProperty("platform", live.has("platform") ? live.get("platform").getAsInt() : 1);
        for (String k : new String[] {"channel", "pvid", "scene", "orientation"}) {
            if (live.has(k)) out.addProperty(k, live.get(k).getAsString());
        }
        out.addProperty("vipstatus", user != null && store.isVip(user) ? 1 : 0);
        if (live.has("talker_id")) {
            JsonObject talker = store.find("talkers", live.get("talker_id").getAsInt());
            JsonArray talkers = new JsonArray();
            if (talker != null) talkers.add(talker.deepCopy());
            out.add("talkers", talkers);
        }
        JsonObject pay = new JsonObject();
        int payType = live.get("pay_type").getAsInt();
        pay.addProperty("pay_type", payType);
        pay.addProperty("alone_payment", payType == 1 ? 1 : 0);
        boolean bought = payType != 0 && user != null && store.isPaid("ticket", String.valueOf(id));
        pay.addProperty("bought", bought ? 1 : 0);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", String.valueOf(id));
        ticket.addProperty("price", live.get("price").getAsString());
        ticket.addProperty("title", live.get("title").getAsString());
        pay.add("ticket", ticket);
        out.add("livePay", pay);
        out.addProperty("like", user != null && store.hasMark("like", user.get("uid").getAsInt(), "live", id) ? 1 : 0);
        return out;
    }

    /** Likes a live for the signed-in user; returns the number of users who like it. */
    private Object like(Exchange ex) {
        int id = ex.requireInt("aid");
        if (store.find("lives", id) == null) store.require("lives_vertical_p07", id, "直播");
        JsonObject user = ex.requireUser();
        store.setMark("like", user.get("uid").getAsInt(), "live", id, true);
        int count = 0;
        for (JsonObject u : store.list("users")) {
            if (store.hasMark("like", u.get("uid").getAsInt(), "live", id)) count++;
        }
        return count;
    }
}
