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
        r.on("live/reservation", this::reservation);
        r.on("activity/speechDetails", this::speechDetails);
        r.on("activity/goldVerse", this::goldVerse);
        r.on("/activity/speechBanner", ex -> speechList("banner_and_category"));
        r.on("/activity/getSpeechData", ex -> speechList("sections"));
        r.on("/activity/newSpeechList", ex -> speechList("speeches"));
    }

    /** LiveDetailInfo: live_status 0 = not begun ("timing"), 1 = on air ("live"), 2 = ended ("record"); livePay with the user's ticket. */
    private Object detail(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject speech = store.find("speeches_p10", id);
        if (speech != null) {
            return clippedDetail(speech);
        }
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
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        out.addProperty("is_reservation", store.hasMark("reserve", uid, "live", id) ? 1 : 0);
        out.addProperty("rnum", "预约" + store.countMarks("reserve", "live", id) + "人");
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

    /** A live that was clipped into a speech (data key speeches_p10): action "clipped", the fields the speech page starts with. */
    private Object clippedDetail(JsonObject speech) {
        JsonObject out = new JsonObject();
        out.addProperty("id", speech.get("id").getAsInt());
        out.addProperty("title", speech.get("title").getAsString());
        out.addProperty("cover", speech.get("cover").getAsString());
        out.addProperty("summary", speech.get("summary").getAsString());
        out.addProperty("times", speech.get("times").getAsString());
        out.addProperty("begin_time", speech.get("start_time").getAsString());
        out.addProperty("action", "clipped");
        return out;
    }

    /** GET id: books the live for the signed-in user; POST delete=id: cancels the booking. Only a live not yet begun can be booked. */
    private Object reservation(Exchange ex) {
        JsonObject user = ex.requireUser();
        boolean cancel = ex.param("delete") != null;
        int id = cancel ? ex.requireInt("delete") : ex.requireInt("id");
        JsonObject live = store.require("lives", id, "直播");
        if (!cancel && live.get("live_status").getAsInt() != 0) {
            throw new BackendServer.ApiError(BackendServer.FAILURE, "直播已开始，无需预约");
        }
        store.setMark("reserve", user.get("uid").getAsInt(), "live", id, !cancel);
        return store.countMarks("reserve", "live", id);
    }

    /** LiveSpeechInfo of a speech: its talkers (with their videos) resolved from the talkers data. */
    private Object speechDetails(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject speech = store.require("speeches_p10", id, "演讲");
        JsonObject out = speech.deepCopy();
        out.remove("gold_verses");
        JsonArray talkers = new JsonArray();
        int videoNum = 0;
        for (com.google.gson.JsonElement e : speech.getAsJsonArray("talkers")) {
            JsonObject group = e.getAsJsonObject();
            JsonArray infos = new JsonArray();
            for (com.google.gson.JsonElement t : group.getAsJsonArray("talker_ids")) {
                JsonObject talker = store.find("talkers", t.getAsInt());
                if (talker != null) infos.add(talker);
            }
            JsonObject g = new JsonObject();
            g.add("talker_info", infos);
            g.add("talker_video", group.getAsJsonArray("talker_video").deepCopy());
            videoNum += group.getAsJsonArray("talker_video").size();
            talkers.add(g);
        }
        out.add("talkers", talkers);
        out.addProperty("talkerNum", talkers.size());
        out.addProperty("videoNum", videoNum);
        return out;
    }

    /** The speech's golden-quote short videos (TikTokVideoInfo list). */
    private Object goldVerse(Exchange ex) {
        JsonObject speech = store.require("speeches_p10", ex.requireInt("id"), "演讲");
        return speech.has("gold_verses") ? speech.getAsJsonArray("gold_verses") : new JsonArray();
    }

    /** The speech list page (/speech/speechList), data key speech_list_p10: its banner and categories, top sections, speeches by edition. */
    private Object speechList(String part) {
        JsonObject list = store.object("speech_list_p10");
        if (part.equals("banner_and_category")) {
            JsonObject out = new JsonObject();
            out.add("banner", list.get("banner"));
            out.add("category", list.get("category"));
            return out;
        }
        return list.get(part);
    }
}
