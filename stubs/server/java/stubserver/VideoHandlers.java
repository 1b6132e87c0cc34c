// Backend replacement for the app's own server (stand-in): video detail endpoints (Video/detail: detail, talkers, publisher, related videos; comment/get and comment/add, of videos and short videos; User/favorite).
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
        r.on("comment/get", this::comments);
        r.on("comment/add", this::addComment);
        r.on("User/favorite", this::favorite);
    }

    /** User/favorite: POST toggles the signed-in user's favourite of video_id; GET reads it ("1" or "0"); GET with page (and pageSize) lists one page of the favourite videos. */
    private Object favorite(Exchange ex) {
        JsonObject user = ex.requireUser();
        int uid = user.get("uid").getAsInt();
        if (!"POST".equals(ex.method()) && ex.param("video_id") == null && ex.param("page") != null) {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject v : store.list("videos")) {
                if (store.hasMark("favourite", uid, "videos", v.get("id").getAsInt())) out.add(v);
            }
            JsonArray page = new JsonArray();
            for (JsonObject v : Store.page(out, ex.page(), ex.intParam("pageSize", 20))) page.add(v);
            return page;
        }
        int videoId = ex.requireInt("video_id");
        store.require("videos", videoId, "视频");
        boolean on = store.hasMark("favourite", uid, "videos", videoId);
        if (!"POST".equals(ex.method())) return on ? "1" : "0";
        return store.setMark("favourite", uid, "videos", videoId, !on) ? "收藏成功" : "已取消收藏";
    }

    private static final int COMMENT_PAGE_SIZE = 10;

    /** Comments posted through the app, newest last: {comment_id, video_id, uid, content, time}. */
    private final java.util.List<JsonObject> posted = new java.util.ArrayList<>();
    private int nextCommentId = 100000;

    /** VideoCommentInfo: one page (newest first) of a video's comments, seeded and posted. */
    private Object comments(Exchange ex) {
        int videoId = ex.requireInt("video_id");
        JsonObject v = commentedVideo(videoId);
        JsonObject me = ex.user();
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject c : store.list("comments")) {
            if (c.get("video_id").getAsInt() == videoId && !store.hasMark("commentRemoved", c.get("uid").getAsInt(), "comments", c.get("id").getAsInt())) all.add(c);
        }
        synchronized (posted) {
            for (JsonObject c : posted) if (c.get("video_id").getAsInt() == videoId && !store.hasMark("commentRemoved", c.get("uid").getAsInt(), "comments", c.get("comment_id").getAsInt())) all.add(c.deepCopy());
        }
        java.util.Collections.reverse(all);
        JsonArray detail = new JsonArray();
        for (JsonObject c : Store.page(all, ex.page(), COMMENT_PAGE_SIZE)) {
            JsonObject d = new JsonObject();
            int uid = c.get("uid").getAsInt();
            JsonObject author = store.userById(uid);
            d.addProperty("comment_id", c.has("comment_id") ? c.get("comment_id").getAsInt() : c.get("id").getAsInt());
            d.addProperty("video_id", videoId);
            d.addProperty("content", c.get("content").getAsString());
            d.addProperty("create_time", c.get("time").getAsString());
            d.addProperty("username", author == null ? "" : author.get("username").getAsString());
            d.addProperty("headimgurl", author == null ? "" : author.get("headimgurl").getAsString());
            d.addProperty("myself", me != null && me.get("uid").getAsInt() == uid ? 1 : 0);
            detail.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", v.get("title").getAsString());
        out.addProperty("comment_num", all.size());
        out.add("detail", detail);
        return out;
    }

    /** The video or short video (one id space) that video_id names. */
    private JsonObject commentedVideo(int videoId) {
        JsonObject v = store.find("tiktoks", videoId);
        return v != null ? v : store.require("videos", videoId, "视频");
    }

    /** comment/add: video_id, content (and comment_id for a reply); needs a signed-in user. */
    private Object addComment(Exchange ex) {
        JsonObject user = ex.requireUser();
        int videoId = ex.requireInt("video_id");
        commentedVideo(videoId);
        String content = ex.requireParam("content").trim();
        if (content.isEmpty()) throw new BackendServer.ApiError(BackendServer.FAILURE, "评论不能为空");
        JsonObject c = new JsonObject();
        synchronized (posted) {
            c.addProperty("comment_id", nextCommentId++);
            c.addProperty("video_id", videoId);
            c.addProperty("uid", user.get("uid").getAsInt());
            c.addProperty("content", content);
            c.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            posted.add(c);
            store.record("video_comment", c.deepCopy());
        }
        return "评论成功";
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
        // The other resolutions (1080/720/480) a video is seeded with.
        if (v.has("play_urls")) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : v.getAsJsonObject("play_urls").entrySet()) {
                resolutions.add(e.getKey(), e.getValue());
            }
        }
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
                JsonObject publisher = store.item("publishers", p, user);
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
