// Backend replacement for the app's own server (stand-in): video detail endpoint (Video/detail: detail, talkers, publisher, related videos).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class VideoHandlers {

    private static final int RECOMMEND_COUNT = 4;

    private final Store store;

    VideoHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("Video/detail", this::detail);
    }

    /**
     * VideoAndDownloadInfo: {info: VideoDetailInfo, play}. A priced video carries video_payment, bought once marked
     * paid; the app holds an unbought one to its trial.
     */
    private Object detail(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject v = store.require("videos", id, "视频");
        JsonObject user = ex.user();
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        boolean free = !v.has("price") || "0".equals(v.get("price").getAsString());
        boolean playable = free || store.isPaid("video", String.valueOf(id));
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("title", v.get("title").getAsString());
        info.addProperty("cover", v.get("cover").getAsString());
        info.addProperty("summary", v.has("summary") ? v.get("summary").getAsString() : v.get("title").getAsString());
        info.addProperty("duration", v.get("duration").getAsString());
        info.addProperty("viewcounter", v.get("viewcounter").getAsString());
        info.addProperty("type", 2);
        info.addProperty("is_favorite", store.hasMark("favourite", uid, "videos", id) ? 1 : 0);
        info.addProperty("vipstatus", user != null && store.isVip(user) ? 1 : 0);
        // The url is served either way: an unbought video plays as a trial that the app cuts off (video_payment).
        info.addProperty("url", v.get("play_url").getAsString());
        JsonObject resolutions = new JsonObject();
        resolutions.addProperty("original", v.get("play_url").getAsString());
        info.add("video_url", resolutions);
        if (!free) {
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_type", 1);
            pay.addProperty("alone_payment", 1);
            pay.addProperty("bought", playable ? 1 : 0);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", String.valueOf(id));
            ticket.addProperty("price", v.get("price").getAsString());
            ticket.addProperty("title", v.get("title").getAsString());
            pay.add("ticket", ticket);
            info.add("video_payment", pay);
        }
        JsonArray talkers = new JsonArray();
        if (v.has("talker_id")) {
            JsonObject t = store.find("talkers", v.get("talker_id").getAsInt());
            if (t != null) {
                JsonObject talker = new JsonObject();
                talker.addProperty("id", t.get("id").getAsInt());
                talker.addProperty("name", t.get("name").getAsString());
                talker.addProperty("icon", t.get("icon").getAsString());
                talker.addProperty("brief", t.get("brief").getAsString());
                talker.addProperty("title", t.get("title").getAsString());
                talker.addProperty("is_follow", store.hasMark("follow", uid, "talkers", t.get("id").getAsInt()) ? 1 : 0);
                talkers.add(talker);
            }
        }
        info.add("talker", talkers);
        if (v.has("publisher_id")) {
            JsonObject p = store.find("publishers", v.get("publisher_id").getAsInt());
            if (p != null) {
                JsonObject publisher = p.deepCopy();
                publisher.addProperty("is_follow", store.hasMark("follow", uid, "publishers", p.get("id").getAsInt()) ? 1 : 0);
                info.add("publisher", publisher);
            }
        }
        // Related: other videos sharing a category with this one.
        JsonArray recommend = new JsonArray();
        for (JsonObject o : store.list("videos")) {
            if (recommend.size() >= RECOMMEND_COUNT || o.get("id").getAsInt() == id) continue;
            if (!sharesCategory(v, o)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", o.get("id").getAsInt());
            r.addProperty("title", o.get("title").getAsString());
            r.addProperty("cover", o.get("cover").getAsString());
            r.addProperty("duration", o.get("duration").getAsString());
            r.addProperty("viewcounter", o.get("viewcounter").getAsString());
            recommend.add(r);
        }
        info.add("recommend", recommend);
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.addProperty("play", v.get("play_url").getAsString());
        return out;
    }

    private static boolean sharesCategory(JsonObject a, JsonObject b) {
        if (!a.has("category") || !b.has("category")) return false;
        for (JsonElement c : a.getAsJsonArray("category")) {
            if (Store.inCategory(b, c.getAsInt())) return true;
        }
        return false;
    }
}
