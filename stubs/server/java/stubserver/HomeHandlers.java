// Backend replacement for the app's own server (stand-in): home-screen endpoints (section lists of the home, category, live and course tabs, section content, VIP featured).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class HomeHandlers {

    private static final int PAGE_SIZE = 10;

    private final Store store;

    HomeHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("launch/index_v9", ex -> sections("home", ex));
        r.on("classify/index", ex -> sections("category", ex));
        r.on("/live/live_v9", ex -> sections("live", ex));
        r.on("/course/index_v9", ex -> sections("course", ex));
        r.on("/live/moreData", this::sectionContent);
        r.on("member/memberSelected", this::vipFeatured);
        r.on("member/memberSelectedChange", this::vipFeaturedChange);
        r.on("/memberhttp/member/whether_buy", this::vipPurchased);
    }

    /** List<V9MainSection>: inline sections carry their data; sourced ones name a request_url for their content. */
    private Object sections(String group, Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.sections(group)) {
            JsonObject section = s.deepCopy();
            section.remove("source");
            section.remove("items");
            section.remove("categories");
            if (s.has("source")) {
                section.addProperty("request_url", "live/moreData?id=" + s.get("id").getAsInt() + "&tpl_id=" + s.get("view_type").getAsInt());
                section.add("data", new JsonArray());
            } else if (s.has("categories")) {
                section.add("data", categoryTree());
            } else {
                section.add("data", s.has("items") ? s.get("items") : new JsonArray());
            }
            out.add(section);
        }
        return out;
    }

    /** Top categories (MainSectionBean) each holding its sub-categories (SpeechNewInfo) in data. */
    private JsonArray categoryTree() {
        JsonArray tree = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            JsonObject top = new JsonObject();
            top.addProperty("id", c.get("id").getAsInt());
            top.addProperty("title", c.get("title").getAsString());
            top.addProperty("icon", c.get("icon").getAsString());
            top.addProperty("page", Store.pageFor("categories", c.get("id").getAsInt()));
            JsonArray children = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("children")) {
                JsonObject child = e.getAsJsonObject().deepCopy();
                child.addProperty("page", Store.pageFor("categories", child.get("id").getAsInt()));
                children.add(child);
            }
            top.add("data", children);
            tree.add(top);
        }
        return tree;
    }

    /** List<MainSectionBean>: one page of a sourced section's content. */
    private Object sectionContent(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject section = store.section(id);
        if (section == null || !section.has("source")) {
            throw new ApiError(BackendServer.FAILURE, "栏目不存在: " + id);
        }
        JsonObject source = section.getAsJsonObject("source");
        String kind = source.get("kind").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject e : Store.page(store.sourceEntities(source), ex.page(), ex.size(PAGE_SIZE))) {
            out.add(store.item(kind, e, ex.user()));
        }
        return out;
    }

    /** NewVipFeaturedRecommend: header texts, flash banners, the caller's member status, and the VIP sections. */
    private Object vipFeatured(Exchange ex) {
        JsonObject vip = store.vip();
        JsonObject user = ex.user();
        JsonObject out = new JsonObject();
        out.add("title", vip.get("title"));
        out.add("sub_title", vip.get("sub_title"));
        out.add("subtitle_colouredstring", vip.get("subtitle_colouredstring"));
        out.add("flash", vip.get("flash"));
        JsonObject status = new JsonObject();
        boolean member = user != null && store.isVip(user);
        status.add("equity", vip.get("equity"));
        status.addProperty("vipstatus", member ? 1 : 0);
        status.addProperty("etime", "");
        status.addProperty("mid", 13);
        status.add("member_icon", null);
        status.addProperty("type", 0);
        status.addProperty("headimgurl", user == null ? "" : user.get("headimgurl").getAsString());
        status.addProperty("name", user == null ? "" : user.get("username").getAsString());
        status.addProperty("msg", user == null ? "登录后查看会员权益" : member ? "会员生效中" : "尚未开通会员");
        status.addProperty("status", user == null ? 0 : 1);
        out.add("member_status", status);
        JsonArray sections = new JsonArray();
        for (JsonElement e : vip.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject section = s.deepCopy();
            section.remove("source");
            section.addProperty("more_page", "");
            section.addProperty("more_mark", "");
            section.addProperty("subscription_service_url", "");
            section.addProperty("member_service_url", "");
            section.add("data", vipItems(vip, s, 0, s.has("count") ? s.get("count").getAsInt() : 1, user));
            sections.add(section);
        }
        out.add("section", sections);
        return out;
    }

    /** List<NewVipFeaturedSection>: the next `limit` items of the section with res_type `type` ("换一批"). */
    private Object vipFeaturedChange(Exchange ex) {
        int type = ex.requireInt("type");
        int limit = Math.max(1, ex.intParam("limit", 3));
        JsonObject vip = store.vip();
        for (JsonElement e : vip.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("res_type").getAsInt() == type && s.has("source")) {
                int total = store.sourceEntities(s.getAsJsonObject("source")).size();
                int start = total == 0 ? 0 : (store.nextOffset("vip:" + type, limit, total) + limit) % total;
                return vipItems(vip, s, start, limit, ex.user());
            }
        }
        throw new ApiError(BackendServer.FAILURE, "没有可换的栏目: " + type);
    }

    private JsonArray vipItems(JsonObject vip, JsonObject section, int start, int count, JsonObject user) {
        JsonArray out = new JsonArray();
        if (!section.has("source")) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", section.get("id").getAsInt());
            plan.addProperty("name", section.get("title").getAsString());
            plan.addProperty("title", section.get("title").getAsString());
            plan.add("payment_method", vip.get("payment_methods"));
            JsonObject rights = vip.getAsJsonObject("rights").deepCopy();
            rights.add("data", AccountHandlers.rights(store, user));
            plan.add("rights", rights);
            plan.add("category", new JsonArray());
            out.add(plan);
            return out;
        }
        String kind = section.getAsJsonObject("source").get("kind").getAsString();
        List<JsonObject> pool = store.sourceEntities(section.getAsJsonObject("source"));
        for (int i = 0; i < Math.min(count, pool.size()); i++) {
            JsonObject item = store.item(kind, pool.get((start + i) % pool.size()), user);
            item.add("category", item.get("category_tags"));
            item.addProperty("talker", item.has("name") ? item.get("name").getAsString() : "");
            item.addProperty("name", item.get("title").getAsString());
            item.addProperty("cover_v2", item.get("cover").getAsString());
            item.add("payment_method", new JsonArray());
            item.add("rights", vip.get("rights"));
            out.add(item);
        }
        return out;
    }

    /**
     * Boolean: whether the signed-in user may order this plan (the VIP tab and centre go on to pay only on true):
     * not when it is a subscription and the user already holds a paid membership (paid only after markPaid("vip", uid)).
     */
    private Object vipPurchased(Exchange ex) {
        JsonObject user = ex.requireUser();
        int planId = ex.requireInt("payment_method_id");
        JsonObject plan = null;
        for (JsonElement e : store.vip().getAsJsonArray("payment_methods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == planId) plan = e.getAsJsonObject();
        }
        if (plan == null) throw new ApiError(BackendServer.FAILURE, "会员套餐不存在: " + planId);
        boolean paid = store.isPaid("vip", user.get("uid").getAsString());
        return !(paid && plan.get("is_subscription").getAsInt() == 1);
    }
}
