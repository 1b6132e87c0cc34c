// Backend replacement for the app's own server (stand-in): live room endpoints (live detail with its pay state, likes, bullet comments, the live's page).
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
        r.on("Live/redEnvelope", ex -> current(ex, "parcel"));
        r.on("Activity/isLuckDraw", ex -> current(ex, "survey"));
        r.on("live/getRadio", this::radio);
        r.on("Live/saveLiveAnswer", this::saveAnswer);
        r.on("Live/getRedEnvelope", this::grabEnvelope);
        r.on("/activity/speechBanner", ex -> speechList("banner_and_category"));
        r.on("/activity/getSpeechData", ex -> speechList("sections"));
        r.on("/activity/newSpeechList", ex -> speechList("speeches"));
        r.on("Activity/activityAd", this::ads);
        r.on("Activity/setAdData", this::adClick);
        r.on("Live/bulletScreen", this::bullets);
        r.on("Live/userProblem", this::askProblem);
        r.pages("m/live", this::page);
    }

    /** LiveDetailInfo: live_status 0 = not begun ("timing"), 1 = on air ("live"), 2 = ended ("record"); livePay with the user's ticket. */
    private Object detail(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject speech = store.find("speeches", id);
        if (speech != null) {
            return clippedDetail(speech);
        }
        JsonObject live = store.find("lives", id);
        // The live room's own lives (web-view tabs, entry questionnaire) are seeded under lives_room.
        if (live == null) live = store.find("lives_room", id);
        // Landscape Polyv cloud-class lives (PPT scene, link-mic) of the live room: their own key.
        if (live == null) live = store.find("lives_polyv", id);
        // Portrait (vertical) Polyv lives are seeded under their own key.
        if (live == null) live = store.require("lives_vertical", id, "直播");
        JsonObject user = ex.user();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("title", live.get("title").getAsString());
        out.addProperty("cover", live.get("cover").getAsString());
        out.addProperty("begin_date", live.get("begin_date").getAsString());
        out.addProperty("address", "线上");
        out.addProperty("begin_timestamp", live.get("start_time").getAsLong());
        // every opening of the live counts as a view
        JsonObject view = new JsonObject();
        view.addProperty("live", id);
        store.record("liveView", view);
        out.addProperty("viewcounter", String.valueOf(store.events("liveView").stream().filter(e -> e.get("live").getAsInt() == id).count()));
        // the live's web page, which the app opens for a portrait live
        out.addProperty("page", baseUrl + "m/live/" + id);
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
        for (String k : new String[] {"channel", "pvid", "scene", "orientation", "hookupplatform_title", "hookupplatform_url", "speech_draft_url", "ppt_url"}) {
            if (live.has(k)) out.addProperty(k, live.get(k).getAsString());
        }
        // the entry questionnaire, until this viewer has answered it
        if (live.has("questionnaire") && (user == null || answer(id, user.get("uid").getAsInt()) == null)) {
            out.add("questionnaire", live.get("questionnaire").deepCopy());
        }
        if (live.has("canLinkMic")) out.addProperty("canLinkMic", live.get("canLinkMic").getAsInt());
        if (live.has("privateChatPrompt")) out.add("privateChatPrompt", live.get("privateChatPrompt").deepCopy());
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
        // a live sold for member tickets (pay_type 3): bought once the user exchanged one of them for it; live_coupon, the tickets left
        if (payType == 3 && user != null) {
            bought = VipAssetsHandlers.exchangedFor(store, user.get("uid").getAsInt(), id);
            pay.addProperty("live_coupon", VipAssetsHandlers.liveCoupons(store, user.get("uid").getAsInt()).size());
        }
        pay.addProperty("bought", bought ? 1 : 0);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", String.valueOf(id));
        ticket.addProperty("price", live.get("price").getAsString());
        ticket.addProperty("title", live.get("title").getAsString());
        pay.add("ticket", ticket);
        // what VIP gives on this live (LivePayInfo.needPay): a VIP-only live is free to VIPs, a paid one's replay
        if (payType != 0) pay.addProperty("buy_vip_tips", payType == 1 ? "免费观看" : "免费看回放");
        out.add("livePay", pay);
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        out.addProperty("is_reservation", store.hasMark("reserve", uid, "live", id) ? 1 : 0);
        out.addProperty("rnum", "预约" + store.countMarks("reserve", "live", id) + "人");
        out.addProperty("like", likes(id));
        // the questions this viewer may still ask the speaker (the live's seeded isAsk less those asked; -1 VIP only, -2 none) and the last one
        if (live.has("isAsk")) {
            java.util.List<JsonObject> asked = problems(id, uid);
            int quota = live.get("isAsk").getAsInt();
            out.addProperty("isAsk", quota < 0 ? quota : Math.max(0, quota - asked.size()));
            if (!asked.isEmpty()) out.addProperty("problem", asked.get(asked.size() - 1).get("problem").getAsString());
        }
        return out;
    }

    /** The questions a viewer (uid) asked the speaker of a live, oldest first. */
    private java.util.List<JsonObject> problems(int live, int uid) {
        java.util.List<JsonObject> out = store.events("liveProblem");
        out.removeIf(p -> p.get("live").getAsInt() != live || p.get("uid").getAsInt() != uid);
        return out;
    }

    /** The signed-in viewer asks the speaker of live aid a question (problem): stored on the live, one of the viewer's isAsk; answers the questions left. */
    private Object askProblem(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int id = ex.requireInt("aid");
        String problem = ex.requireParam("problem").trim();
        JsonObject live = store.find("lives", id);
        if (live == null) live = store.require("lives_room", id, "直播");
        int left = (live.has("isAsk") ? live.get("isAsk").getAsInt() : 0) - problems(id, uid).size();
        if (left <= 0) throw new BackendServer.ApiError(BackendServer.FAILURE, "本场直播不能再提问了");
        if (problem.isEmpty()) throw new BackendServer.ApiError(BackendServer.FAILURE, "问题不能为空");
        JsonObject asked = new JsonObject();
        asked.addProperty("live", id);
        asked.addProperty("uid", uid);
        asked.addProperty("problem", problem);
        store.record("liveProblem", asked);
        return left - 1;
    }

    /** The live's current red envelope / lottery questionnaire (started by its host), or nothing. */
    private Object current(Exchange ex, String method) {
        int id = ex.requireInt("aid");
        JsonObject current = null;
        for (JsonObject e : store.events("roomEvent")) {
            if (e.get("live").getAsInt() == id && e.get("method").getAsString().equals(method)) current = e.getAsJsonObject("event");
        }
        if (current == null) throw BackendServer.nothing();
        return current;
    }

    /** List<LiveAdvertisingModel>: the ads (data key live_ads) the live aid shows in its room; none is an empty list. */
    private Object ads(Exchange ex) {
        int id = ex.requireInt("aid");
        JsonArray out = new JsonArray();
        for (JsonObject ad : store.list("live_ads")) {
            if (ad.remove("live").getAsInt() == id) out.add(ad);
        }
        return out;
    }

    /** Boolean: a click on a room's ad (id of live_ads), recorded as live_ad_click. */
    private Object adClick(Exchange ex) {
        JsonObject click = new JsonObject();
        click.addProperty("id", store.require("live_ads", ex.requireInt("id"), "广告").get("id").getAsInt());
        store.record("live_ad_click", click);
        return true;
    }

    /**
     * List<DanmakuInfo> {content, mid, time}: the live's (aid) bullet comments, what its room's chat stored (time: the
     * sender's play position) and the lines the Polyv room reported (Live/addBulletScreen); none is an empty list.
     */
    private Object bullets(Exchange ex) {
        int id = ex.requireInt("aid");
        JsonArray out = new JsonArray();
        for (JsonObject m : store.chat("activity_" + id)) out.add(bullet(m.get("content").getAsString(), m.get("mid").getAsString(), m.get("time").getAsString()));
        for (JsonObject b : store.events("bullet")) {
            if (b.get("aid").getAsInt() == id) out.add(bullet(b.get("content").getAsString(), b.get("mid").getAsString(), b.get("second").getAsString()));
        }
        return out;
    }

    private static JsonObject bullet(String content, String mid, String time) {
        JsonObject b = new JsonObject();
        b.addProperty("content", content);
        b.addProperty("mid", mid.matches("\\d+") ? Integer.parseInt(mid) : 13);
        b.addProperty("time", time.matches("\\d+") ? Long.parseLong(time) : 0L);
        return b;
    }

    /** m/live/{id}: the live's web page (the detail's page, which the app opens for a portrait live), plain HTML. */
    private BackendServer.Html page(String id) {
        JsonObject live = null;
        for (String kind : new String[] {"lives", "lives_room", "lives_polyv", "lives_vertical"}) {
            if (live == null && id.matches("\\d{1,9}")) live = store.find(kind, Integer.parseInt(id));
        }
        return live == null ? null : BackendServer.Html.page(live.get("title").getAsString(), live.has("notice") ? live.get("notice").getAsString() : "");
    }

    /** LiveRadio: the room's notice as the title of its marquee, or nothing. */
    private Object radio(Exchange ex) {
        JsonObject live = store.find("lives", ex.requireInt("aid"));
        if (live == null || !live.has("notice")) throw BackendServer.nothing();
        JsonObject out = new JsonObject();
        out.addProperty("title", live.get("notice").getAsString());
        return out;
    }

    /**
     * A signed-in viewer opens a red envelope the host started (id; its prize: title, price, explain, page; count
     * winners, 1 if not given): the first count viewers win the prize, later ones get the no-win prompt; a viewer
     * who opens it again gets the same answer.
     */
    private Object grabEnvelope(Exchange ex) {
        JsonObject user = ex.requireUser();
        String id = ex.requireParam("id");
        JsonObject envelope = null;
        for (JsonObject e : store.events("roomEvent")) {
            JsonObject ev = e.getAsJsonObject("event");
            if (e.get("method").getAsString().equals("parcel") && ev.has("id") && ev.get("id").getAsString().equals(id)) envelope = ev;
        }
        if (envelope == null) throw new BackendServer.ApiError(BackendServer.FAILURE, "红包不存在");
        int uid = user.get("uid").getAsInt();
        int winners = 0;
        for (JsonObject g : store.events("envelopeGrab")) {
            if (!g.get("envelope").getAsString().equals(id)) continue;
            if (g.get("uid").getAsInt() == uid) return g.getAsJsonObject("result");
            if (g.getAsJsonObject("result").get("nowinningprompt").getAsString().isEmpty()) winners++;
        }
        JsonObject result = new JsonObject();
        boolean wins = winners < (envelope.has("count") ? envelope.get("count").getAsInt() : 1);
        for (String k : new String[] {"title", "explain", "page"}) {
            result.addProperty(k, wins && envelope.has(k) ? envelope.get(k).getAsString() : "");
        }
        result.addProperty("price", wins && envelope.has("price") ? envelope.get("price").getAsInt() : 0);
        result.addProperty("nowinningprompt", wins ? "" : "很遗憾，红包已被抢光了");
        JsonObject grab = new JsonObject();
        grab.addProperty("envelope", id);
        grab.addProperty("uid", uid);
        grab.add("result", result);
        store.record("envelopeGrab", grab);
        return result;
    }

    /** The signed-in viewer's answers to the live's questionnaire (aid + one field per question key); every key is required. */
    private Object saveAnswer(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("aid");
        JsonObject live = store.find("lives_room", id);
        if (live == null || !live.has("questionnaire")) throw new BackendServer.ApiError(BackendServer.FAILURE, "该直播没有问卷");
        JsonObject answers = new JsonObject();
        for (com.google.gson.JsonElement e : live.getAsJsonArray("questionnaire")) {
            JsonObject q = e.getAsJsonObject();
            String value = ex.param(q.get("keys").getAsString());
            if (value == null || value.isBlank()) throw new BackendServer.ApiError(BackendServer.FAILURE, "请填写" + q.get("problem").getAsString());
            answers.addProperty(q.get("keys").getAsString(), value.trim());
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("live", id);
        saved.addProperty("uid", user.get("uid").getAsInt());
        saved.add("answers", answers);
        store.record("liveAnswer", saved);
        return null;
    }

    /** The answers a viewer gave to a live's questionnaire, or null. */
    private JsonObject answer(int live, int uid) {
        for (JsonObject e : store.events("liveAnswer")) {
            if (e.get("live").getAsInt() == live && e.get("uid").getAsInt() == uid) return e.getAsJsonObject("answers");
        }
        return null;
    }

    /** The signed-in user's num taps on the heart of a live, added to its like count; returns that count. */
    private Object like(Exchange ex) {
        int id = ex.requireInt("aid");
        if (store.find("lives", id) == null) store.require("lives_vertical", id, "直播");
        ex.requireUser();
        JsonObject like = new JsonObject();
        like.addProperty("live", id);
        like.addProperty("num", ex.requireInt("num"));
        store.record("liveLike", like);
        return likes(id);
    }

    /** A live's like count: the hearts tapped in it. */
    private int likes(int id) {
        return store.events("liveLike").stream().filter(e -> e.get("live").getAsInt() == id).mapToInt(e -> e.get("num").getAsInt()).sum();
    }

    /** A live that was clipped into a speech (data key speeches): action "clipped", the fields the speech page starts with. */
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
        JsonObject speech = store.require("speeches", id, "演讲");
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
        JsonObject speech = store.require("speeches", ex.requireInt("id"), "演讲");
        return speech.has("gold_verses") ? speech.getAsJsonArray("gold_verses") : new JsonArray();
    }

    /** The speech list page (/speech/speechList), data key speech_list: its banner and categories, top sections, speeches by edition. */
    private Object speechList(String part) {
        JsonObject list = store.object("speech_list");
        if (part.equals("banner_and_category")) {
            JsonObject out = new JsonObject();
            out.add("banner", list.get("banner"));
            out.add("category", list.get("category"));
            return out;
        }
        return list.get(part);
    }
}
