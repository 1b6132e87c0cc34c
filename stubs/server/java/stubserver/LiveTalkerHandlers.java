// Backend replacement for the app's own server (stand-in): live-entry and talker endpoints (talker index sections, the A-Z talker map, live detail).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class LiveTalkerHandlers {

    private final Store store;

    LiveTalkerHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("talker/indexV9", this::talkerIndex);
        r.on("/talker/talkermapV9", this::talkerMap);
        r.on("Index/talkerDetail", this::talkerDetail);
        r.on("/talker/follow", this::followTalker);
        r.on("/talker/followList", this::followList);
        r.on("/talker/recommendList", this::recommendList);
        r.on("/talker/getAllCategory", this::talkerCategories);
        r.on("/talker/getTalkerByCategory", this::talkersByCategory);
        r.on("course/talkerCourseList", this::talkerCourses);
        r.on("/classify/config_list", this::liveCategories);
        r.on("/live/activity_list", this::liveActivities);
        r.on("/live/list", this::liveList);
        r.on("/live/album", this::liveAlbums);
        r.on("/live/albumDetail", this::liveAlbumDetail);
    }

    /** List<V9MainSection> of the all-talkers page: one scrolling section of every talker (23 = VIEW_TYPE_TALKER_SCROLL). */
    private Object talkerIndex(Exchange ex) {
        JsonArray talkers = new JsonArray();
        for (JsonObject t : store.list("talkers")) {
            talkers.add(store.item("talkers", t, ex.user()));
        }
        JsonObject section = new JsonObject();
        section.addProperty("id", ex.intParam("id", 7));
        section.addProperty("title", "人气讲师");
        section.addProperty("view_type", 23);
        // no title colour: the title binder's white fallback, on this page's dark theme (as the kk pages)
        section.add("data", talkers);
        JsonArray out = new JsonArray();
        out.add(section);
        return out;
    }

    /** TalkersMap<Char>: talkers grouped by the first letter of their pinyin ('#' when none), and one domain per top category. */
    private Object talkerMap(Exchange ex) {
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject t : store.list("talkers")) {
            JsonObject pinyin = store.find("talker_pinyin", t.get("id").getAsInt());
            String letter = "#";
            if (pinyin != null) {
                char c = pinyin.get("pinyin").getAsString().toUpperCase(Locale.ROOT).charAt(0);
                if (c >= 'A' && c <= 'Z') letter = String.valueOf(c);
            }
            byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(store.item("talkers", t, ex.user()));
        }
        JsonObject talkerData = new JsonObject();
        byLetter.forEach(talkerData::add);
        JsonArray domains = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            int categoryId = c.get("id").getAsInt();
            JsonArray tids = new JsonArray();
            for (JsonObject t : store.list("talkers")) {
                if (Store.inCategory(t, categoryId)) tids.add(t.get("id").getAsInt());
            }
            JsonObject domain = new JsonObject();
            domain.addProperty("id", categoryId);
            domain.addProperty("title", c.get("title").getAsString());
            domain.add("tid", tids);
            domains.add(domain);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", "全部讲师");
        out.add("domain", domains);
        out.add("talkerData", talkerData);
        return out;
    }

    /** TalkerDetailBean: the talker (with the caller's follow state) and the sections of their content (video 3, course 4, short videos 2). */
    private Object talkerDetail(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject talker = store.item("talkers", store.require("talkers", id, "讲师"), ex.user());
        talker.addProperty("info", talker.get("brief").getAsString());
        talker.addProperty("consult_page", Store.pageFor("talkers", id));
        JsonObject out = new JsonObject();
        out.add("talker", talker);
        out.add("video", section("视频", 3, "videos", id, ex.user()));
        out.add("course", section("课程", 4, "courses", id, ex.user()));
        out.add("jinju", section("金句", 2, "tiktoks", id, ex.user()));
        return out;
    }

    /** A TalkerDetailSection of the talker's entities of one kind, or null when the talker has none. */
    private JsonObject section(String title, int type, String kind, int talkerId, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject e : store.list(kind)) {
            if (!e.has("talker_id") || e.get("talker_id").getAsInt() != talkerId) continue;
            JsonObject o = e.deepCopy();
            o.remove("talker_id");
            o.remove("lessons");
            o.remove("category");
            if (!o.has("page")) o.addProperty("page", Store.pageFor(kind, o.get("id").getAsInt()));
            if (o.has("play_url") && !o.has("url")) o.add("url", o.get("play_url"));
            list.add(o);
        }
        if (list.isEmpty()) return null;
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.addProperty("type", type);
        section.add("list", list);
        return section;
    }

    /** Boolean: status 1 follows the talker, 2 unfollows (the app sends its is_follow + 1); needs a signed-in user. */
    private Object followTalker(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("talker_id");
        store.require("talkers", id, "讲师");
        int status = ex.requireInt("status");
        if (status != 1 && status != 2) throw new ApiError(BackendServer.FAILURE, "status 只能是 1 或 2");
        store.setMark("follow", user.get("uid").getAsInt(), "talkers", id, status == 1);
        return true;
    }

    /** List<Talker>: a page (page, size) of the talkers the signed-in user follows; none without a user. */
    private Object followList(Exchange ex) {
        JsonObject user = ex.user();
        List<JsonObject> followed = new ArrayList<>();
        if (user != null) {
            int uid = user.get("uid").getAsInt();
            for (JsonObject t : store.list("talkers")) {
                if (store.hasMark("follow", uid, "talkers", t.get("id").getAsInt())) followed.add(store.item("talkers", t, user));
            }
        }
        return Store.page(followed, ex.intParam("page", 1), ex.intParam("size", 10));
    }

    /** List<Talker>: a page (page, size) of the talkers the caller doesn't follow yet. */
    private Object recommendList(Exchange ex) {
        JsonObject user = ex.user();
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.list("talkers")) {
            if (!store.hasMark("follow", uid, "talkers", t.get("id").getAsInt())) out.add(store.item("talkers", t, user));
        }
        return Store.page(out, ex.intParam("page", 1), ex.intParam("size", 10));
    }

    /** List<TalkerCategory>: the top categories, each with its sub-categories in data. */
    private Object talkerCategories(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsInt());
            o.addProperty("title", c.get("title").getAsString());
            JsonArray children = new JsonArray();
            for (JsonElement child : c.getAsJsonArray("children")) {
                JsonObject k = new JsonObject();
                k.addProperty("id", child.getAsJsonObject().get("id").getAsInt());
                k.addProperty("title", child.getAsJsonObject().get("title").getAsString());
                children.add(k);
            }
            o.add("data", children);
            out.add(o);
        }
        return out;
    }

    /** List<Talker>: a page of the talkers in category one_column and, when not 0, sub-category two_column. */
    private Object talkersByCategory(Exchange ex) {
        int one = ex.intParam("one_column", 0);
        int two = ex.intParam("two_column", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.list("talkers")) {
            if ((one == 0 || Store.inCategory(t, one)) && (two == 0 || Store.inCategory(t, two))) out.add(store.item("talkers", t, ex.user()));
        }
        return Store.page(out, ex.intParam("page", 1), ex.intParam("size", 10));
    }

    /** List<TalkerDetailSectionBean>: every course of the talker (id). */
    private Object talkerCourses(Exchange ex) {
        int id = ex.requireInt("id");
        store.require("talkers", id, "讲师");
        JsonObject section = section("课程", 4, "courses", id, ex.user());
        return section == null ? new JsonArray() : section.get("list");
    }

    /** List<LiveCategory>: the top categories as live-list tabs (id, name). */
    private Object liveCategories(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsInt());
            o.addProperty("name", c.get("title").getAsString());
            out.add(o);
        }
        return out;
    }

    /** A live as a list cell (LiveDetailInfo): action from its status (1 live, 0 timing, 2 record). */
    private JsonObject liveCell(JsonObject live, JsonObject user) {
        JsonObject o = store.item("lives", live, user);
        int status = live.get("live_status").getAsInt();
        o.addProperty("action", status == 1 ? "live" : status == 2 ? "record" : "timing");
        // LiveDetailInfo reads start_time as another name of begin_date: the start's seconds go in begin_timestamp
        o.add("begin_timestamp", o.remove("start_time"));
        return o;
    }

    /** List<LiveDetailInfo>: a page of the lives in category one_column (0: all). */
    private Object liveActivities(Exchange ex) {
        int category = ex.intParam("one_column", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.list("lives")) {
            if (category == 0 || Store.inCategory(l, category)) out.add(liveCell(l, ex.user()));
        }
        return Store.page(out, ex.intParam("page", 1), 10);
    }

    /** List<LiveDetailInfo>: a page of the lives in category cat_id (0: all) with live_status (0: any). */
    private Object liveList(Exchange ex) {
        int category = ex.intParam("cat_id", 0);
        int status = ex.intParam("live_status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.list("lives")) {
            if ((category == 0 || Store.inCategory(l, category)) && (status == 0 || l.get("live_status").getAsInt() == status)) out.add(liveCell(l, ex.user()));
        }
        return Store.page(out, ex.intParam("page", 1), 10);
    }

    /** An album (LiveAlbum) without its lives: counter says how many it holds. */
    private JsonObject album(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.get("id").getAsInt());
        o.addProperty("title", a.get("title").getAsString());
        o.addProperty("summary", a.get("summary").getAsString());
        o.addProperty("cover", a.get("cover").getAsString());
        o.addProperty("counter", String.valueOf(a.getAsJsonArray("lives").size()));
        return o;
    }

    /** List<LiveAlbum>: a page of the live albums. */
    private Object liveAlbums(Exchange ex) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.list("live_albums")) out.add(album(a));
        return Store.page(out, ex.intParam("page", 1), 10);
    }

    /** LiveAlbum: the album (id) with a page of its lives in live. */
    private Object liveAlbumDetail(Exchange ex) {
        JsonObject a = store.require("live_albums", ex.requireInt("id"), "直播专辑");
        List<JsonObject> lives = new ArrayList<>();
        for (JsonElement id : a.getAsJsonArray("lives")) {
            JsonObject l = store.find("lives", id.getAsInt());
            if (l != null) lives.add(liveCell(l, ex.user()));
        }
        JsonObject out = album(a);
        JsonArray page = new JsonArray();
        for (JsonObject l : Store.page(lives, ex.intParam("page", 1), 10)) page.add(l);
        out.add("live", page);
        return out;
    }
}
