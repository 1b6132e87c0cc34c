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
        r.on("subscribe/indexData", ex -> new JsonObject());
        r.on("subscribe/indexv9", ex -> new JsonArray());
    }

    /** Subscribes (follow=id) or unsubscribes (unfollow=id) the signed-in user to a publisher. */
    private Object follow(Exchange ex) {
        JsonObject user = ex.requireUser();
        boolean on = ex.param("follow") != null;
        int id = Integer.parseInt(on ? ex.param("follow") : ex.requireParam("unfollow"));
        store.require("publishers", id, "专栏号");
        return store.setMark("follow", user.get("uid").getAsInt(), "publishers", id, on);
    }

    /** List<Publisher>: a page of the publishers the signed-in user subscribes to; none without a user. */
    private Object subscribed(Exchange ex) {
        JsonObject user = ex.user();
        List<JsonObject> out = new ArrayList<>();
        if (user != null) {
            for (JsonObject p : store.list("publishers")) {
                if (store.hasMark("follow", user.get("uid").getAsInt(), "publishers", p.get("id").getAsInt())) out.add(publisher(p, user));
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
            for (JsonObject py : store.list("publisher_pinyin_p10b")) {
                if (py.get("id").getAsInt() == p.get("id").getAsInt()) letter = py.get("pinyin").getAsString().substring(0, 1).toUpperCase(Locale.ROOT);
            }
            if (!map.has(letter)) map.add(letter, new JsonArray());
            map.getAsJsonArray(letter).add(publisher(p, user));
        }
        return map;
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

    /** A publisher in the shape the app's Publisher reads, with the user's subscription. */
    private JsonObject publisher(JsonObject p, JsonObject user) {
        JsonObject o = new JsonObject();
        int id = p.get("id").getAsInt();
        o.addProperty("id", id);
        o.addProperty("title", p.get("name").getAsString());
        o.addProperty("icon", p.get("icon").getAsString());
        o.addProperty("slogan", p.get("brief").getAsString());
        o.addProperty("page", Store.pageFor("publishers", id));
        o.addProperty("is_follow", user != null && store.hasMark("follow", user.get("uid").getAsInt(), "publishers", id) ? 1 : 0);
        return o;
    }
}
