// Backend replacement for the app's own server (stand-in): settings, watch-history and bought-videos endpoints of the misc screens, and the talk-school page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

import java.util.ArrayList;
import java.util.List;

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
        r.on("video/buyVideoList", this::boughtVideos);
        r.on("v2/m/talk-school", this::talkSchool);
        r.on("misc/hitsKeyword", this::hotKeywords);
        r.on("misc/homeSearch", this::search);
        r.on("discover/search", this::searchPublisher);
        r.on("notice/count", this::noticeCount);
        r.on("notice/comment", this::commentNotices);
        r.on("notice/announcement", this::announcements);
        r.on("comment/myComment", this::myComments);
        r.on("comment/delete", this::deleteComment);
    }

    private static final String MESSAGES = "messages";
    private static final String READ = "noticeRead";
    private static final String DELETED = "noticeDeleted";

    /** The signed-in user's entries of one list of data.json's messages ("comments" or "notices"), newest first, less the deleted ones. */
    private java.util.List<JsonObject> messagesOf(int uid, String list) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray all = store.object(MESSAGES).getAsJsonArray(list);
        for (com.google.gson.JsonElement e : all) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (m.get("uid").getAsInt() != uid || store.hasMark(DELETED, uid, list, m.get("id").getAsInt())) continue;
            out.add(m);
        }
        out.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return out;
    }

    /** notice/count: NotifyBadge {notice_comment_num, notice_num}, the unread counts; with clean=1 all are marked read first. */
    private Object noticeCount(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        boolean clean = "1".equals(ex.param("clean"));
        JsonObject out = new JsonObject();
        for (String[] l : new String[][]{{"comments", "notice_comment_num"}, {"notices", "notice_num"}}) {
            int unread = 0;
            for (JsonObject m : messagesOf(uid, l[0])) {
                int id = m.get("id").getAsInt();
                if (clean) store.setMark(READ, uid, l[0], id, true);
                else if (!store.hasMark(READ, uid, l[0], id)) unread++;
            }
            out.addProperty(l[1], unread);
        }
        return out;
    }

    /** notice/comment: GET a page (20) of List<NotifyComment>, each with its author as user; POST delete (ids joined by ',') removes them. */
    private Object commentNotices(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        if ("POST".equals(ex.method())) return deleteMessages(uid, "comments", ex.param("delete"));
        JsonArray out = new JsonArray();
        for (JsonObject m : Store.page(messagesOf(uid, "comments"), ex.page(), 20)) {
            JsonObject from = store.userById(m.remove("from_uid").getAsInt());
            m.remove("uid");
            if (from != null) m.add("user", store.publicUser(from));
            out.add(m);
        }
        return out;
    }

    /** notice/announcement: GET a page (20) of List<Notification>; POST delete / delete_message (ids joined by ',') remove broadcasts / messages. */
    private Object announcements(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        if ("POST".equals(ex.method())) {
            java.util.Set<String> types = new java.util.HashSet<>();
            for (String[] p : new String[][]{{"delete", "broadcast"}, {"delete_message", "message"}}) {
                String ids = ex.param(p[0]);
                if (ids == null || ids.isEmpty()) continue;
                for (JsonObject m : messagesOf(uid, "notices")) {
                    if (p[1].equals(m.get("type").getAsString()) && java.util.Arrays.asList(ids.split(",")).contains(m.get("id").getAsString())) {
                        store.setMark(DELETED, uid, "notices", m.get("id").getAsInt(), true);
                    }
                }
            }
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : Store.page(messagesOf(uid, "notices"), ex.page(), 20)) {
            m.remove("uid");
            out.add(m);
        }
        return out;
    }

    private Object deleteMessages(int uid, String list, String ids) {
        if (ids == null || ids.isEmpty()) throw new BackendServer.ApiError(BackendServer.FAILURE, "缺少参数 delete");
        for (String id : ids.split(",")) store.setMark(DELETED, uid, list, Integer.parseInt(id.trim()), true);
        return null;
    }

    /** The signed-in user's video comments, seeded ("comments") and posted since (video_comment events), as {comment_id, video_id, content, time}. */
    private java.util.List<JsonObject> commentsBy(int uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : store.list("comments")) {
            if (c.get("uid").getAsInt() != uid) continue;
            c.addProperty("comment_id", c.get("id").getAsInt());
            out.add(c);
        }
        for (JsonObject c : store.events("video_comment")) if (c.get("uid").getAsInt() == uid) out.add(c);
        out.removeIf(c -> store.hasMark("commentRemoved", uid, "comments", c.get("comment_id").getAsInt()));
        out.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        return out;
    }

    /** comment/myComment: a page (10) of List<VideoCommentDetail>, the signed-in user's comments with their video's title and cover. */
    private Object myComments(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.page(commentsBy(uid), ex.page(), 10)) {
            JsonObject v = store.find("videos", c.get("video_id").getAsInt());
            JsonObject d = new JsonObject();
            d.addProperty("comment_id", c.get("comment_id").getAsInt());
            d.addProperty("video_id", c.get("video_id").getAsInt());
            d.addProperty("content", c.get("content").getAsString());
            d.addProperty("create_time", c.get("time").getAsString());
            if (v != null) {
                d.addProperty("title", v.get("title").getAsString());
                d.addProperty("cover", v.get("cover").getAsString());
            }
            out.add(d);
        }
        return out;
    }

    /** comment/delete: comment_id (and video_id) of one of the signed-in user's own comments; others' are refused. */
    private Object deleteComment(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int id = ex.requireInt("comment_id");
        if (commentsBy(uid).stream().noneMatch(c -> c.get("comment_id").getAsInt() == id)) {
            throw new BackendServer.ApiError(BackendServer.FAILURE, "评论不存在");
        }
        store.setMark("commentRemoved", uid, "comments", id, true);
        return null;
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

    /** v2/m/talk-school: the talk-school tab's web page, a plain list of the talkers (name, title, brief). */
    private Object talkSchool(Exchange ex) {
        List<String> paragraphs = new ArrayList<>();
        for (JsonObject t : store.list("talkers")) {
            paragraphs.add(t.get("name").getAsString() + " · " + t.get("title").getAsString());
            paragraphs.add(t.get("brief").getAsString());
        }
        return BackendServer.Html.page("讲师", paragraphs.toArray(new String[0]));
    }

    /** video/buyVideoList: a page (size, 20) of BoughtVideoInfo, the videos bought (paid) for the signed-in user, as list cells. */
    private Object boughtVideos(Exchange ex) {
        JsonObject user = ex.requireUser();
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject v : store.list("videos")) {
            if (!store.isPaid("video", v.get("id").getAsString())) continue;
            JsonObject o = store.item("videos", v, user);
            o.addProperty("pay_type", "0".equals(v.get("price").getAsString()) ? 0 : 2);
            out.add(o);
        }
        return Store.page(out, ex.page(), ex.size(20));
    }

    /** User/delHistory: removes video_id from the signed-in user's watch history; answers true. */
    private Object deleteHistory(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int videoId = ex.requireInt("video_id");
        store.setMark(HISTORY_REMOVED, uid, "videos", videoId, true);
        return Boolean.TRUE;
    }

    private static final String KEYWORDS = "search_keywords";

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
