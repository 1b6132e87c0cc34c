// Backend replacement for the app's own server (stand-in): course endpoints (detail with its lessons, favourite, comment, buy pretreatment,
// course lists: super-master sections, categories and their courses, limited-time free; the lesson a user reached).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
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
        r.on("course/lessonProgress", this::lessonProgress);
        r.on("course/comment", this::comment);
        r.on("course/pretreatment", this::pretreatment);
        r.on("/course/super_v9", this::superMaster);
        r.on("course/indexType", this::categories);
        r.on("Course/courseList", this::courseList);
        r.on("course/getCourseGratis", this::limitedTimeFree);
        r.on("/course/getCourseGratisRecommend", this::gratisRecommend);
        r.on("course/bought", this::bought);
        r.on("course/getCourseByCode", this::bindByCode);
        r.on("course/lessonDetail", this::bundle);
        r.on("course/lessonList", ex -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : store.list("course_bundles")) out.add(bundleOf(b, ex.user()));
            return Store.page(out, ex.intParam("page", 1), 10);
        });
        r.on("newOrder/createOrder", this::bundleOrder);
    }

    /** CourseBundle: a bundle of the seed's "course_bundles" with its courses; paid ones read bought. */
    private Object bundle(Exchange ex) {
        return bundleOf(store.require("course_bundles", ex.requireInt("clid"), "课程包"), ex.user());
    }

    private JsonObject bundleOf(JsonObject seed, JsonObject user) {
        JsonObject b = seed.deepCopy();
        b.remove("courses");
        JsonArray detail = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray("courses")) {
            JsonObject c = cell(course(id.getAsInt()), user);
            c.addProperty("bought", store.isPaid("course", id.getAsString()) ? 1 : 0);
            detail.add(c);
        }
        b.addProperty("num", detail.size());
        b.add("detail", detail);
        return b;
    }

    /**
     * POST newOrder/createOrder?otype=13&pay_type=: an unpaid order for a course bundle (clid) of a signed-in user;
     * content PayPretreatment {id, method, orderStr}. Paying it is up to the pay stand-ins (unpaid).
     */
    private Object bundleOrder(Exchange ex) {
        JsonObject user = ex.requireUser();
        if (!"13".equals(ex.param("otype"))) throw new ApiError(BackendServer.FAILURE, "不支持的订单类型");
        JsonObject bundle = store.require("course_bundles", ex.requireInt("clid"), "课程包");
        String payType = ex.requireParam("pay_type");
        int orderId = store.events("bundle_order").size() + 1;
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("uid", user.get("uid").getAsInt());
        order.addProperty("clid", bundle.get("id").getAsInt());
        order.addProperty("pay_type", payType);
        order.addProperty("coupon_id", ex.param("coupon_id", ""));
        order.addProperty("paid", false);
        store.record("bundle_order", order);
        JsonObject out = new JsonObject();
        out.addProperty("id", orderId);
        out.addProperty("method", payType);
        out.addProperty("orderStr", "out_trade_no=CB" + orderId + "&total_amount=" + bundle.get("class_total_amount").getAsString());
        return out;
    }

    /** List<Course>: a page (10) of the courses bought (paid) for the signed-in user, as list cells. */
    private Object bought(Exchange ex) {
        JsonObject user = ex.requireUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : allCourses()) {
            if (store.isPaid("course", c.get("id").getAsString())) out.add(cell(c, user));
        }
        return Store.page(out, ex.intParam("page", 1), 10);
    }

    /**
     * Binds a course by its code (the seed's "course_codes"): an unknown or spent code is refused; a good one is
     * spent (a course_code event) and its course counts as bought from then on.
     */
    private Object bindByCode(Exchange ex) {
        JsonObject user = ex.requireUser();
        String code = ex.requireParam("code").trim();
        for (JsonObject used : store.events("course_code")) {
            if (used.get("code").getAsString().equalsIgnoreCase(code)) throw new ApiError(BackendServer.FAILURE, "兑换码已被使用");
        }
        for (JsonObject c : store.list("course_codes")) {
            if (!c.get("code").getAsString().equalsIgnoreCase(code)) continue;
            JsonObject used = new JsonObject();
            used.addProperty("code", c.get("code").getAsString());
            used.addProperty("uid", user.get("uid").getAsInt());
            store.record("course_code", used);
            store.markPaid("course", c.get("course_id").getAsString());
            return "已绑定课程：" + course(c.get("course_id").getAsInt()).get("title").getAsString();
        }
        throw new ApiError(BackendServer.FAILURE, "兑换码无效");
    }

    /**
     * GET: the course as the buy dialog prices it (PretreatmentCourse); refused once bought. POST (id, coupon_id,
     * pay_type): an unpaid order for a priced course (play_order event, kind "course"), answered as PayPretreatment.
     */
    private Object pretreatment(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("id");
        JsonObject seed = course(id);
        if (store.isPaid("course", String.valueOf(id))) throw new ApiError(BackendServer.FAILURE, "已购买该课程");
        if ("POST".equals(ex.method())) {
            if ("0".equals(seed.get("total_amount").getAsString())) throw new ApiError(BackendServer.FAILURE, "该课程免费");
            return PlayOrderHandlers.unpaidOrder(store, ex, user, "course", id, seed.get("total_amount").getAsString());
        }
        JsonObject p = new JsonObject();
        p.addProperty("course_id", id);
        p.addProperty("total_amount", Float.parseFloat(seed.get("total_amount").getAsString()));
        p.addProperty("title", seed.get("title").getAsString());
        p.add("coupon", new JsonArray());
        return p;
    }

    /** Every course: the seed's "courses", then its "more_courses". */
    private List<JsonObject> allCourses() {
        List<JsonObject> out = new ArrayList<>(store.list("courses"));
        out.addAll(store.list("more_courses"));
        return out;
    }

    /** A course as list cells read it (Course, CourseSection and MainSectionBean names). */
    private JsonObject cell(JsonObject seed, JsonObject user) {
        JsonObject c = store.item("courses", seed, user);
        c.addProperty("cover_v2", seed.get("cover").getAsString());
        JsonObject talker = seed.has("talker_id") ? store.find("talkers", seed.get("talker_id").getAsInt()) : null;
        c.addProperty("talker", talker == null ? "" : talker.get("name").getAsString());
        c.addProperty("total_course", seed.getAsJsonArray("lessons").size());
        return c;
    }

    /**
     * List<V9MainSection> of the super-master (大师课) page: the seed's sections ("course_super"), each
     * holding its courses inline (all courses, or those of its category).
     */
    private Object superMaster(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.list("course_super")) {
            JsonObject section = s.deepCopy();
            section.remove("category");
            JsonArray data = new JsonArray();
            for (JsonObject c : allCourses()) {
                if (s.has("category") && !Store.inCategory(c, s.get("category").getAsInt())) continue;
                data.add(cell(c, ex.user()));
            }
            section.add("data", data);
            out.add(section);
        }
        return out;
    }

    /** List<CourseCategory>: the top categories as course tabs. */
    private Object categories(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            JsonObject tab = new JsonObject();
            tab.addProperty("id", c.get("id").getAsInt());
            tab.addProperty("cat_name", c.get("title").getAsString());
            out.add(tab);
        }
        return out;
    }

    /** POST Course/courseList: cat_id, page; CourseSectionList of that category's courses (0: all), a page at a time. */
    private Object courseList(Exchange ex) {
        int category = ex.intParam("cat_id", 0);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject c : allCourses()) {
            if (category == 0 || Store.inCategory(c, category)) matching.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(matching, ex.page(), ex.size(10))) list.add(cell(c, ex.user()));
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** LimitedTimeFreeCourse: today's limit-free courses, their count and what they are worth (their original prices). */
    private Object limitedTimeFree(Exchange ex) {
        JsonArray list = new JsonArray();
        BigDecimal worth = BigDecimal.ZERO;
        for (JsonObject c : allCourses()) {
            if (c.get("limit_free").getAsInt() != 1) continue;
            list.add(cell(c, ex.user()));
            worth = worth.add(new BigDecimal(c.has("original_price") ? c.get("original_price").getAsString() : c.get("price").getAsString()));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("totalAmounts", worth.toPlainString());
        out.addProperty("courseNum", String.valueOf(list.size()));
        out.addProperty("backgroundPic", baseUrl + "img/course_free_bg.png");
        return out;
    }

    /** List<Course>: paid courses recommended when nothing is limit-free today. */
    private Object gratisRecommend(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject c : allCourses()) {
            if (c.get("limit_free").getAsInt() != 1) out.add(cell(c, ex.user()));
        }
        return out;
    }

    /** A course of the shared seed ("courses") or "more_courses". */
    private JsonObject course(int id) {
        JsonObject c = store.find("courses", id);
        return c != null ? c : store.require("more_courses", id, "课程");
    }

    /** Stores the lesson of the course that the signed-in user reached (a lesson_progress event; the latest one counts). */
    private Object lessonProgress(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int courseId = ex.requireInt("course_id");
        int lessonId = ex.requireInt("lesson_id");
        boolean ofCourse = false;
        for (JsonElement lesson : course(courseId).getAsJsonArray("lessons")) ofCourse |= lesson.getAsJsonObject().get("id").getAsInt() == lessonId;
        if (!ofCourse) throw new ApiError(BackendServer.FAILURE, "课时不存在: " + lessonId);
        JsonObject progress = new JsonObject();
        progress.addProperty("uid", uid);
        progress.addProperty("course_id", courseId);
        progress.addProperty("lesson_id", lessonId);
        store.record("lesson_progress", progress);
        return null;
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

    /** GET course/favorite?course_id= adds, ?del_favorite= removes, ?page= lists a page (10) of the favourites; needs a signed-in user. */
    private Object favorite(Exchange ex) {
        JsonObject user = ex.requireUser();
        int uid = user.get("uid").getAsInt();
        if (ex.param("course_id") == null && ex.param("del_favorite") == null) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : allCourses()) {
                if (store.hasMark("favourite", uid, "courses", c.get("id").getAsInt())) out.add(cell(c, user));
            }
            return Store.page(out, ex.intParam("page", 1), 10);
        }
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
