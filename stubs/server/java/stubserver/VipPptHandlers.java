// Backend replacement for the app's own server (stand-in): the VIP's PPT library (/vip/talkShowPpt): its categories,
// a category's PPTs page by page, their views counted (event "ppt_view") and each PPT's page. Seed data: "vip_ppt".
package stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Html;
import stubserver.BackendServer.Routes;

final class VipPptHandlers {

    private final Store store;

    VipPptHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("member/pptCategory", ex -> {
            JsonObject out = store.object("vip_ppt");
            out.remove("ppts");
            return out;
        });
        r.on("member/vPptList", this::ppts);
        r.on("member/vPptCounter", this::countView);
        r.pages("m/ppt", this::page);
    }

    private List<JsonObject> all() {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : store.object("vip_ppt").getAsJsonArray("ppts")) out.add(e.getAsJsonObject());
        return out;
    }

    /** List<VipPpt>: a page (limit) of the category's PPTs. */
    private Object ppts(Exchange ex) {
        int category = ex.requireInt("category");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : all()) {
            if (p.remove("category").getAsInt() == category) out.add(p);
        }
        return Store.page(out, ex.page(), ex.size(10));
    }

    /** One view of a PPT (id), by whoever opened it (uid 0 for a guest). */
    private Object countView(Exchange ex) {
        int id = ex.requireInt("id");
        if (all().stream().noneMatch(p -> p.get("id").getAsInt() == id)) throw new BackendServer.ApiError(BackendServer.FAILURE, "PPT不存在: " + id);
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("uid", ex.user() == null ? 0 : ex.user().get("uid").getAsInt());
        store.record("ppt_view", e);
        return null;
    }

    /** The PPT's page (its id), or null for none. */
    private Html page(String id) {
        for (JsonObject p : all()) {
            if (p.get("id").getAsString().equals(id)) return Html.page(p.get("title").getAsString(), p.get("name").getAsString());
        }
        return null;
    }
}
