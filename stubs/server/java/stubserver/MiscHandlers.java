// Backend replacement for the app's own server (stand-in): settings and watch-history endpoints of the misc screens (part 13).
package stubserver;

import com.google.gson.JsonArray;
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
        r.on("User/history", this::history);
        r.on("User/delHistory", this::deleteHistory);
        r.on("misc/hitsKeyword", this::hotKeywords);
        r.on("misc/homeSearch", this::search);
        r.on("discover/search", this::searchPublisher);
    }

    private static final String HISTORY = "watchHistory";
    private static final String HISTORY_REMOVED = "watchHistoryRemoved";

    /**
     * The signed-in user's watch history, newest first: the seeded entries of data.json's watchHistory
     * ({uid, video_id, time}) and the ones played since (stored as events), one per video, less the removed ones.
     */
    private java.util.List<JsonObject> historyOf(int uid) {
        java.util.Map<Integer, JsonObject> latest = new java.util.LinkedHashMap<>();
        java.util.List<JsonObject> all = new java.util.ArrayList<>(store.list(HISTORY));
        all.addAll(store.events(HISTORY));
        for (JsonObject h : all) {
            if (h.get("uid").getAsInt() != uid) continue;
            int videoId = h.get("video_id").getAsInt();
            JsonObject before = latest.get(videoId);
            if (before == null || before.get("time").getAsString().compareTo(h.get("time").getAsString()) <= 0) latest.put(videoId, h);
        }
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject h : latest.values()) {
            if (!store.hasMark(HISTORY_REMOVED, uid, "videos", h.get("video_id").getAsInt())) out.add(h);
        }
        out.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        return out;
    }

    /**
     * User/history: POST video_id adds a play to the signed-in user's history; GET with video_id alone tells whether
     * it is there; GET with page and pageSize lists one page of VideoDetailInfo, each with create_time/update_time
     * of its last play.
     */
    private Object history(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        if ("POST".equals(ex.method())) {
            int videoId = ex.requireInt("video_id");
            store.require("videos", videoId, "视频");
            JsonObject h = new JsonObject();
            h.addProperty("uid", uid);
            h.addProperty("video_id", videoId);
            h.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            store.record(HISTORY, h);
            store.setMark(HISTORY_REMOVED, uid, "videos", videoId, false);
            return Boolean.TRUE;
        }
        java.util.List<JsonObject> entries = historyOf(uid);
        if (ex.param("page") == null && ex.param("video_id") != null) {
            int videoId = ex.requireInt("video_id");
            return entries.stream().anyMatch(h -> h.get("video_id").getAsInt() == videoId) ? 1 : 0;
        }
        JsonArray page = new JsonArray();
        for (JsonObject h : Store.page(entries, ex.page(), ex.intParam("pageSize", 20))) {
            JsonObject v = store.find("videos", h.get("video_id").getAsInt());
            if (v == null) continue;
            v.addProperty("create_time", h.get("time").getAsString());
            v.addProperty("update_time", h.get("time").getAsString());
            page.add(v);
        }
        return page;
    }

    /** User/delHistory: removes video_id from the signed-in user's watch history; answers true. */
    private Object deleteHistory(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int videoId = ex.requireInt("video_id");
        store.setMark(HISTORY_REMOVED, uid, "videos", videoId, true);
        return Boolean.TRUE;
    }

    private static final String KEYWORDS = "search_keywords_p13";

    /** misc/hitsKeyword: the seeded hot keywords (SearchCommend {id, name, page, hits}). */
    private Object hotKeywords(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject k : store.list(KEYWORDS)) out.add(k);
        return out;
    }

    /** The SearchResult lists that hold SearchResultDetail items, with the kind each is drawn from and its type code. */
    private static final String[][] SEARCH_LISTS = {
            {"video", "videos", "1"}, {"live", "lives", "3"}, {"course", "courses", "4"},
            {"talker", "talkers", "5"}, {"publish", "publishers", "6"}};

    /**
     * misc/homeSearch: type (0 all, else one list's code), searchkey or hk_id (a hot keyword's id), page.
     * Items whose title or name holds the key; type 0 gives the first page of every list, another type one page
     * (20) of its list. No key gives the newest items of each kind as suggestions. Nothing found: no_content 1.
     */
    private Object search(Exchange ex) {
        int type = ex.intParam("type", 0);
        String key = ex.param("searchkey");
        if ((key == null || key.isEmpty()) && ex.param("hk_id") != null) {
            for (JsonObject k : store.list(KEYWORDS)) {
                if (k.get("id").getAsString().equals(ex.param("hk_id"))) key = k.get("name").getAsString();
            }
        }
        JsonObject user = ex.user();
        JsonObject result = new JsonObject();
        boolean found = false;
        for (String[] list : SEARCH_LISTS) {
            if (type != 0 && type != Integer.parseInt(list[2])) continue;
            java.util.List<JsonObject> hits = new java.util.ArrayList<>();
            for (JsonObject e : store.list(list[1])) {
                String text = (e.has("title") ? e.get("title").getAsString() : "") + " " + (e.has("name") ? e.get("name").getAsString() : "");
                if (key == null || key.isEmpty() || text.contains(key)) hits.add(e);
            }
            if (key == null || key.isEmpty()) hits = hits.subList(Math.max(0, hits.size() - 2), hits.size());
            JsonArray page = new JsonArray();
            for (JsonObject e : Store.page(hits, ex.page(), 20)) page.add(detail(list[1], e, user));
            found |= page.size() > 0;
            result.add(list[0], page);
        }
        result.addProperty("no_content", found ? 0 : 1);
        if (!found) result.addProperty("tips", "没有找到与“" + key + "”相关的内容");
        return result;
    }

    /**
     * discover/search: id (a publisher), searchkey, page: that publisher's videos whose title holds the key, one page
     * (20) in the video list. Nothing found: no_content 1 and a tip.
     */
    private Object searchPublisher(Exchange ex) {
        int publisherId = ex.requireInt("id");
        store.require("publishers", publisherId, "机构");
        String key = ex.param("searchkey");
        if (key == null || key.isEmpty()) throw new BackendServer.ApiError(0, "searchkey is required");
        java.util.List<JsonObject> hits = new java.util.ArrayList<>();
        for (JsonObject v : store.list("videos")) {
            if (v.has("publisher_id") && v.get("publisher_id").getAsInt() == publisherId && v.get("title").getAsString().contains(key)) hits.add(v);
        }
        JsonArray page = new JsonArray();
        for (JsonObject v : Store.page(hits, ex.page(), 20)) page.add(detail("videos", v, ex.user()));
        JsonObject result = new JsonObject();
        result.add("video", page);
        result.addProperty("no_content", page.size() > 0 ? 0 : 1);
        if (page.size() == 0) result.addProperty("tips", "没有找到与“" + key + "”相关的内容");
        return result;
    }

    /** One SearchResultDetail: the list-cell shape plus the names the search binders read. */
    private JsonObject detail(String kind, JsonObject e, JsonObject user) {
        JsonObject o = store.item(kind, e, user);
        if (!o.has("title") && o.has("name")) o.addProperty("title", o.get("name").getAsString());
        if (o.has("viewcounter")) o.addProperty("play_count", o.get("viewcounter").getAsString());
        if (o.has("name")) o.addProperty("talker_name", o.get("name").getAsString());
        if ("publishers".equals(kind) && o.has("name")) o.addProperty("source_name", o.get("name").getAsString());
        if (o.has("studynum")) o.addProperty("num", o.get("studynum").getAsString());
        return o;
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
