// Backend replacement for the app's own server (stand-in): publisher subscriptions (subscribe, unsubscribe, the signed-in
// user's subscribed publishers, every publisher grouped by the first letter of its pinyin, the subscription header's counts).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class PublisherHandlers {

    private final Store store;

    PublisherHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("discover/publisherList", this::follow);
        r.on("subscribe/lists", this::subscribed);
        r.on("subscribe/sourceList", this::byPinyin);
        r.on("subscribe/indexHeader", this::header);
        r.on("subscribe/indexData", this::indexData);
        r.on("Discover/pgcDetails", this::detail);
        r.on("discover/publishVideo", this::videos);
        r.on("Discover/getLiveAndSubscribe", ex -> lives(ex, false));
        r.on("discover/getLivePlayback", ex -> lives(ex, true));
        r.on("discover/publish_image_text", this::imageTexts);
    }

    /**
     * PublisherDetailSection of the publisher page: the publisher, how many users follow it, whether the signed-in user
     * does, and the top-level categories of its videos (the page's video tabs).
     */
    private Object detail(Exchange ex) {
        JsonObject user = ex.user();
        int id = ex.requireInt("id");
        JsonObject p = store.require("publishers", id, "专栏号");
        int followers = 0;
        for (JsonObject u : store.list("users")) {
            if (store.hasMark("follow", u.get("uid").getAsInt(), "publishers", id)) followers++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", p.get("name").getAsString());
        o.addProperty("avatar", p.get("icon").getAsString());
        o.addProperty("background", p.get("icon").getAsString());
        o.addProperty("slogan", p.get("brief").getAsString());
        o.addProperty("description", p.get("brief").getAsString());
        o.addProperty("follow", String.valueOf(followers));
        o.addProperty("is_follow", user != null && store.hasMark("follow", user.get("uid").getAsInt(), "publishers", id) ? 1 : 0);
        JsonArray tabs = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject v : store.list("videos")) {
            if (!v.has("publisher_id") || v.get("publisher_id").getAsInt() != id) continue;
            int top = v.getAsJsonArray("category").get(0).getAsInt();
            if (seen.contains(top)) continue;
            seen.add(top);
            for (JsonObject c : store.list("categories")) {
                if (c.get("id").getAsInt() != top) continue;
                JsonObject tab = new JsonObject();
                tab.addProperty("id", top);
                tab.addProperty("name", c.get("title").getAsString());
                tabs.add(tab);
            }
        }
        o.add("video_category", tabs);
        return o;
    }

    /**
     * List<VideoDetailInfo>: a page (10) of the publisher's videos, of one category when column_id is not 0; type "hot"
     * orders by views, "new" by newest first.
     */
    private Object videos(Exchange ex) {
        JsonObject user = ex.user();
        int id = ex.requireInt("id");
        int column = ex.intParam("column_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.list("videos")) {
            if (!v.has("publisher_id") || v.get("publisher_id").getAsInt() != id) continue;
            boolean inColumn = column == 0;
            for (com.google.gson.JsonElement c : v.getAsJsonArray("category")) inColumn |= c.getAsInt() == column;
            if (inColumn) out.add(v);
        }
        if ("hot".equals(ex.param("type"))) {
            out.sort((a, b) -> Integer.compare(b.get("viewcounter").getAsInt(), a.get("viewcounter").getAsInt()));
        } else {
            out.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject v : Store.page(out, ex.intParam("page", 1), 10)) page.add(store.item("videos", v, user));
        return page;
    }

    /** List<LiveDetailInfo>: a page of the publisher's lives, those to come ("live"/"timing") or played back ("record"). */
    private Object lives(Exchange ex, boolean playback) {
        int id = ex.requireInt("id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.list("lives")) {
            if (!l.has("publisher_id") || l.get("publisher_id").getAsInt() != id) continue;
            // (a copy) LiveDetailInfo reads start_time as another name of begin_date: the start's seconds go in begin_timestamp
            l.add("begin_timestamp", l.remove("start_time"));
            if (playback == "record".equals(l.get("action").getAsString())) out.add(l);
        }
        return Store.page(out, ex.intParam("page", 1), 10);
    }

    /** List<PublisherImageText>: a page of the publisher's articles (the seed's "publisher_image_texts"). */
    private Object imageTexts(Exchange ex) {
        int id = ex.requireInt("id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.list("publisher_image_texts")) {
            if (t.get("publisher_id").getAsInt() == id) out.add(t);
        }
        return Store.page(out, ex.intParam("page", 1), 10);
    }

    /** Subscribes (follow=id) or unsubscribes (unfollow=id) the signed-in user to a publisher. */
    private Object follow(Exchange ex) {
        JsonObject user = ex.requireUser();
        boolean on = ex.param("follow") != null;
        int id = Integer.parseInt(on ? ex.param("follow") : ex.requireParam("unfollow"));
        store.require("publishers", id, "专栏号");
        return store.setMark("follow", user.get("uid").getAsInt(), "publishers", id, on);
    }

    /**
     * List<Publisher>: a page of the publishers the signed-in user subscribes to (type 2, the default; none without a
     * user), or, with type 1, those the user (or a visitor) does not subscribe to yet.
     */
    private Object subscribed(Exchange ex) {
        JsonObject user = ex.user();
        boolean wanted = ex.intParam("type", 2) != 1;
        List<JsonObject> out = new ArrayList<>();
        if (user != null || !wanted) {
            for (JsonObject p : store.list("publishers")) {
                boolean on = user != null && store.hasMark("follow", user.get("uid").getAsInt(), "publishers", p.get("id").getAsInt());
                if (on == wanted) out.add(publisher(p, user));
            }
        }
        return Store.page(out, ex.intParam("page", 1), 10);
    }

    /** Map<Char, List<Publisher>>: every publisher under the upper-case first letter of its pinyin ('#' for none). */
    private Object byPinyin(Exchange ex) {
        JsonObject user = ex.user();
        JsonObject map = new JsonObject();
        for (JsonObject p : store.list("publishers")) {
            String letter = "#";
            for (JsonObject py : store.list("publisher_pinyin")) {
                if (py.get("id").getAsInt() == p.get("id").getAsInt()) letter = py.get("pinyin").getAsString().substring(0, 1).toUpperCase(Locale.ROOT);
            }
            if (!map.has(letter)) map.add(letter, new JsonArray());
            map.getAsJsonArray(letter).add(publisher(p, user));
        }
        return map;
    }

    /** PublisherIndexList: its category band, each top category with the ids of the publishers that have videos in it. */
    private Object indexData(Exchange ex) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            JsonArray ids = new JsonArray();
            for (JsonObject v : store.list("videos")) {
                if (v.has("publisher_id") && v.getAsJsonArray("category").get(0).getAsInt() == c.get("id").getAsInt() && !ids.contains(v.get("publisher_id"))) ids.add(v.get("publisher_id"));
            }
            JsonObject category = new JsonObject();
            category.addProperty("title", c.get("title").getAsString());
            category.addProperty("category_id", c.get("id").getAsString());
            category.add("category_content_ids", ids);
            data.add(category);
        }
        JsonObject band = new JsonObject();
        band.addProperty("title", "分类");
        band.add("data", data);
        JsonObject o = new JsonObject();
        o.add("category", band);
        return o;
    }

    /** SubscribeCountInfo: how many videos the user's subscribed publishers have put out (all, and of those the new ones). */
    private Object header(Exchange ex) {
        JsonObject user = ex.user();
        int all = 0;
        int fresh = 0;
        if (user != null) {
            int uid = user.get("uid").getAsInt();
            for (JsonObject v : store.list("videos")) {
                if (v.has("publisher_id") && store.hasMark("follow", uid, "publishers", v.get("publisher_id").getAsInt())) {
                    all++;
                    if (v.has("is_new") && v.get("is_new").getAsInt() == 1) fresh++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("all_content_number", all);
        o.addProperty("new_content_number", fresh);
        return o;
    }

    /** A publisher in the shape the app's Publisher reads, with the user's subscription, its followers and its videos' count. */
    private JsonObject publisher(JsonObject p, JsonObject user) {
        JsonObject o = new JsonObject();
        int id = p.get("id").getAsInt();
        o.addProperty("id", id);
        o.addProperty("title", p.get("name").getAsString());
        o.addProperty("icon", p.get("icon").getAsString());
        o.addProperty("slogan", p.get("brief").getAsString());
        o.addProperty("page", Store.pageFor("publishers", id));
        o.addProperty("is_follow", user != null && store.hasMark("follow", user.get("uid").getAsInt(), "publishers", id) ? 1 : 0);
        o.addProperty("follow", String.valueOf(store.countMarks("follow", "publishers", id)));
        int videos = 0;
        for (JsonObject v : store.list("videos")) if (v.has("publisher_id") && v.get("publisher_id").getAsInt() == id) videos++;
        o.addProperty("contentCount", String.valueOf(videos));
        return o;
    }
}
