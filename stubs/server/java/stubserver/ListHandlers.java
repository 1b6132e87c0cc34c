// Backend replacement for the app's own server (stand-in): paged list endpoints of the shared list screens (specials, a special's videos).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class ListHandlers {

    private static final int PAGE_SIZE = 10;

    private final Store store;

    ListHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("discover/special", this::specials);
        r.on("discover/specialOld", this::special);
    }

    /** SpecialInfo of one special (id) with one page of its videos in the list-cell shape; an empty page past the end. */
    private Object special(Exchange ex) {
        JsonObject s = store.require("specials", ex.requireInt("id"), "专题");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement id : s.getAsJsonArray("videos")) {
            JsonObject video = store.find("videos", id.getAsInt());
            if (video != null) all.add(video);
        }
        JsonArray videos = new JsonArray();
        for (JsonObject video : Store.page(all, ex.page(), ex.size(PAGE_SIZE))) {
            videos.add(store.item("videos", video, ex.user()));
        }
        s.remove("videos");
        s.add("video", videos);
        s.addProperty("counter", String.valueOf(all.size()));
        return s;
    }

    /** List<SpecialInfo>, one page: each special with its videos in the list-cell shape; an empty page past the end. */
    private Object specials(Exchange ex) {
        JsonObject user = ex.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Store.page(store.list("specials"), ex.page(), ex.size(PAGE_SIZE))) {
            JsonArray videos = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("videos")) {
                JsonObject video = store.find("videos", id.getAsInt());
                if (video != null) videos.add(store.item("videos", video, user));
            }
            s.remove("videos");
            s.add("video", videos);
            s.addProperty("counter", String.valueOf(videos.size()));
            out.add(s);
        }
        return out;
    }
}
