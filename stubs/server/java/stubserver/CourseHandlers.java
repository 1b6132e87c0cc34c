// Backend replacement for the app's own server (stand-in): course endpoints (detail with its lessons, favourite, comment, buy pretreatment).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class CourseHandlers {

    private final Store store;
    private final String baseUrl;

    CourseHandlers(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    void register(Routes r) {
        r.on("course/detail", this::detail);
        r.on("course/favorite", this::favorite);
        r.on("course/comment", this::comment);
        r.on("course/pretreatment", this::pretreatment);
    }

    /**
     * GET: the course as the buy dialog prices it (PretreatmentCourse); refused once bought. POST (creating a pay
     * order with pay_type) is billing, which this replacement does not take: it answers that paying is unavailable.
     */
    private Object pretreatment(Exchange ex) {
        ex.requireUser();
        if ("POST".equals(ex.method())) throw new ApiError(BackendServer.FAILURE, "支付暂不可用");
        int id = ex.requireInt("id");
        JsonObject seed = course(id);
        if (store.isPaid("course", String.valueOf(id))) throw new ApiError(BackendServer.FAILURE, "已购买该课程");
        JsonObject p = new JsonObject();
        p.addProperty("course_id", id);
        p.addProperty("total_amount", Float.parseFloat(seed.get("total_amount").getAsString()));
        p.addProperty("title", seed.get("title").getAsString());
        p.add("coupon", new JsonArray());
        return p;
    }

    /** A course of the shared seed ("courses") or of this part's own seed ("courses_p10b"). */
    private JsonObject course(int id) {
        JsonObject c = store.find("courses", id);
        return c != null ? c : store.require("courses_p10b", id, "课程");
    }

    /** True when the course is free, marked paid, or VIP-free for a VIP user. */
    private boolean bought(JsonObject course, JsonObject user) {
        int id = course.get("id").getAsInt();
        if (store.isPaid("course", String.valueOf(id))) return true;
        if (!course.has("total_amount") || "0".equals(course.get("total_amount").getAsString())) return true;
        return user != null && course.has("mfree") && course.get("mfree").getAsInt() == 1 && store.isVip(user);
    }

    /**
     * Course bean: bought courses carry every lesson's url; unbought ones only a demo url for their free (trial)
     * lessons, so the app's canPlay() gate refuses the others.
     */
    private Object detail(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject seed = course(id);
        JsonObject user = ex.user();
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        boolean bought = bought(seed, user);
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("title", seed.get("title").getAsString());
        c.addProperty("cover_v2", seed.get("cover").getAsString());
        c.addProperty("share_cover", seed.get("cover").getAsString());
        c.addProperty("media_type", seed.get("media_type").getAsString());
        JsonObject talker = seed.has("talker_id") ? store.find("talkers", seed.get("talker_id").getAsInt()) : null;
        c.addProperty("talker", talker == null ? "" : talker.get("name").getAsString());
        c.addProperty("summary", seed.has("summary") ? seed.get("summary").getAsString() : seed.get("title").getAsString());
        c.addProperty("price", seed.get("price").getAsString());
        c.addProperty("total_amount", seed.get("total_amount").getAsString());
        c.addProperty("total_course", seed.getAsJsonArray("lessons").size());
        c.addProperty("studynum", seed.get("studynum").getAsString());
        c.addProperty("buycounter", seed.get("studynum").getAsString());
        c.addProperty("limit_free", seed.get("limit_free").getAsInt());
        c.addProperty("mfree", seed.has("mfree") ? seed.get("mfree").getAsInt() : 0);
        c.addProperty("vipstatus", user != null && store.isVip(user) ? 1 : 0);
        c.addProperty("bought", store.isPaid("course", String.valueOf(id)) ? 1 : 0);
        c.addProperty("is_favorite", store.hasMark("favourite", uid, "courses", id) ? 1 : 0);
        JsonArray lessons = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject l = new JsonObject();
            int lessonId = s.get("id").getAsInt();
            l.addProperty("id", lessonId);
            l.addProperty("title", s.get("title").getAsString());
            l.addProperty("duration", s.get("duration").getAsString());
            l.addProperty("article_id", s.has("article_id") ? s.get("article_id").getAsInt() : 0);
            String media = baseUrl + "media/course/" + id + "/" + lessonId + ("video".equals(seed.get("media_type").getAsString()) ? ".mp4" : ".mp3");
            if (bought) {
                l.addProperty("url", media);
            } else if (s.has("free") && s.get("free").getAsInt() == 1) {
                l.addProperty("demo", media);
            }
            lessons.add(l);
        }
        c.add("lesson", lessons);
        return c;
    }

    /** GET course/favorite?course_id= adds, ?del_favorite= removes; needs a signed-in user. */
    private Object favorite(Exchange ex) {
        JsonObject user = ex.requireUser();
        int uid = user.get("uid").getAsInt();
        boolean add = ex.param("course_id") != null;
        int id = add ? ex.requireInt("course_id") : ex.requireInt("del_favorite");
        course(id);
        store.setMark("favourite", uid, "courses", id, add);
        return null;
    }

    /** POST course/comment: id, content; stored as an event. */
    private Object comment(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("id");
        course(id);
        String content = ex.requireParam("content");
        if (content.isBlank()) throw new ApiError(BackendServer.FAILURE, "评论不能为空");
        JsonObject e = new JsonObject();
        e.addProperty("course_id", id);
        e.addProperty("uid", user.get("uid").getAsInt());
        e.addProperty("content", content);
        store.record("course_comment", e);
        return null;
    }
}
