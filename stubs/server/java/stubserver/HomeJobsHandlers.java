// Backend replacement for the app's own server (stand-in): the home tab's other screens (distributed videos, domain classify detail, kk index and roadshow pages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class HomeJobsHandlers {

    private static final int PAGE_SIZE = 10;

    private final Store store;

    HomeJobsHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("video/DistributeVideo", this::distributeVideos);
        r.on("Dom/index", this::domainIndex);
        r.on("kk/indexV9", ex -> pageSections("kk_pages", ex));
        r.on("roadShow/index", ex -> pageSections("roadshow_pages", ex));
        r.on("subscribe/indexv9", ex -> pageSections("subscribe_pages", ex));
        r.on("Speech/index", this::speechThumbs);
    }

    /** DistributeVideoList {title, data}: one page of the videos open to distribution. */
    private Object distributeVideos(Exchange ex) {
        JsonObject out = new JsonObject();
        out.addProperty("title", "分销视频");
        JsonArray data = new JsonArray();
        for (JsonObject v : Store.page(store.list("videos"), ex.page(), ex.size(PAGE_SIZE))) {
            data.add(store.item("videos", v, ex.user()));
        }
        out.add("data", data);
        return out;
    }

    /** V9DomainClassify {header, section}: a category (top or sub) with its sub-categories and its videos. */
    private Object domainIndex(Exchange ex) {
        int id = ex.requireInt("id");
        String title = store.categoryTitle(id);
        if (title == null) throw new ApiError(BackendServer.FAILURE, "分类不存在: " + id);
        JsonArray subcategories = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            if (c.get("id").getAsInt() != id) continue;
            for (JsonElement e : c.getAsJsonArray("children")) {
                JsonObject child = e.getAsJsonObject().deepCopy();
                child.addProperty("page", Store.pageFor("domain", child.get("id").getAsInt()));
                subcategories.add(child);
            }
        }
        JsonObject source = new JsonObject();
        source.addProperty("kind", "videos");
        source.addProperty("category", id);
        JsonArray videos = items(source, ex.user());
        JsonObject header = new JsonObject();
        header.addProperty("title", title);
        header.addProperty("slogan", title + "精选");
        header.addProperty("greeting", "欢迎来到" + title);
        header.addProperty("all_content", "全部内容");
        header.addProperty("all_content_number", String.valueOf(videos.size()));
        header.addProperty("new_content", "本周上新");
        header.addProperty("new_content_number", String.valueOf(Math.min(videos.size(), 3)));
        header.add("subcategory", subcategories);
        JsonObject section = new JsonObject();
        section.addProperty("id", 1000 + id);
        section.addProperty("title", title + "视频");
        section.addProperty("text_color", "#333333");
        section.addProperty("view_type", 16);
        section.add("data", videos);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject out = new JsonObject();
        out.add("header", header);
        out.add("section", sections);
        return out;
    }

    /** List<V9MainSection>: the sections of the kk or roadshow page `id` (seed key kk_pages / roadshow_pages), their content inline. */
    private Object pageSections(String pages, Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject page = store.require(pages, id, "页面");
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject section = s.deepCopy();
            section.remove("source");
            section.add("data", s.has("source") ? items(s.getAsJsonObject("source"), ex.user()) : new JsonArray());
            out.add(section);
        }
        return out;
    }

    private JsonArray items(JsonObject source, JsonObject user) {
        String kind = source.get("kind").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject e : store.sourceEntities(source)) out.add(store.item(kind, e, user));
        return out;
    }

    /** ThumbSpeechBean {flash, section, domain, ad_id}: the speech page's sections (seed key speech_thumbs), then the top categories. */
    private Object speechThumbs(Exchange ex) {
        JsonObject seed = store.object("speech_thumbs");
        JsonArray domains = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            JsonObject d = new JsonObject();
            d.addProperty("id", c.get("id").getAsInt());
            d.addProperty("title", c.get("title").getAsString());
            domains.add(d);
        }
        JsonObject domain = new JsonObject();
        domain.addProperty("domain_title", seed.get("domain_title").getAsString());
        domain.add("content", domains);
        JsonObject out = new JsonObject();
        out.add("flash", seed.getAsJsonArray("flash").deepCopy());
        out.add("section", seed.getAsJsonArray("section").deepCopy());
        out.add("domain", domain);
        return out;
    }
}
