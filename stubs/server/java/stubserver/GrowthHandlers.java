// Backend replacement for the app's own server (stand-in): the user centre and growth pages (the signed-in user's
// growth totals and 7-day curve from their daily study records, the growth ranking, exclusive identities, the
// "my" video grid, the videos/courses of the growth history by id, and the study time the app uploads).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class GrowthHandlers {

    private static final String DATA_KEY = "growth";

    private final Store store;

    GrowthHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("/user/personalCenter", this::personalCenter);
        r.on("/user/watchSecondaryPage", this::growthHistory);
        r.on("/user/videoInfo", ex -> byIds(ex, "videos"));
        r.on("/user/courseInfo", ex -> byIds(ex, "courses"));
        r.on("video/videoRecommended", this::recommended);
        r.on("user/recordGrow", this::recordGrowth);
    }

    private JsonObject growthData() {
        return store.object(DATA_KEY);
    }

    /** The user's daily records, oldest first (data.json keeps them in day order), with the uploaded study time added in. */
    private List<JsonObject> daysOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : growthData().getAsJsonArray("daily")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("uid").getAsInt() == uid) out.add(d);
        }
        for (JsonObject study : store.events("study_day")) {
            if (study.get("uid").getAsInt() != uid) continue;
            JsonObject day = null;
            for (JsonObject d : out) if (d.get("day").equals(study.get("day"))) day = d;
            if (day == null) {
                out.add(study);
                continue;
            }
            for (String time : new String[] {"video_time", "course_time"}) day.addProperty(time, day.get(time).getAsDouble() + study.get(time).getAsDouble());
            for (String ids : new String[] {"videos", "courses"}) {
                for (JsonElement id : study.getAsJsonArray(ids)) if (!day.getAsJsonArray(ids).contains(id)) day.getAsJsonArray(ids).add(id);
            }
        }
        return out;
    }

    /**
     * The app's study records ("grow": {"yyyy-MM-dd": {video, live, course, chapter: [{id, time (seconds)}]}}) of the
     * signed-in user, stored per day (MM-dd) as hours of video and of course time with the ids studied.
     */
    private Object recordGrowth(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        JsonObject grow = com.google.gson.JsonParser.parseString(ex.requireParam("grow")).getAsJsonObject();
        for (String date : grow.keySet()) {
            JsonObject study = new JsonObject();
            study.addProperty("uid", uid);
            study.addProperty("day", date.substring(date.indexOf('-') + 1));
            for (String[] kind : new String[][] {{"video", "video_time", "videos"}, {"course", "course_time", "courses"}}) {
                double seconds = 0;
                JsonArray ids = new JsonArray();
                JsonArray records = grow.getAsJsonObject(date).getAsJsonArray(kind[0]);
                for (JsonElement e : records == null ? new JsonArray() : records) {
                    seconds += e.getAsJsonObject().get("time").getAsLong();
                    ids.add(e.getAsJsonObject().get("id").getAsInt());
                }
                study.addProperty(kind[1], seconds / 3600);
                study.add(kind[2], ids);
            }
            store.record("study_day", study);
        }
        return true;
    }

    private static String hours(double h) {
        return String.format(Locale.ROOT, "%.1f小时", h);
    }

    /** Growth: totals over all of the user's days (hours; distinct videos/courses), and the last 7 days as the curve. */
    private JsonObject growthOf(int uid) {
        List<JsonObject> days = daysOf(uid);
        double video = 0, course = 0;
        Set<Integer> videos = new HashSet<>(), courses = new HashSet<>();
        for (JsonObject d : days) {
            video += d.get("video_time").getAsDouble();
            course += d.get("course_time").getAsDouble();
            d.getAsJsonArray("videos").forEach(v -> videos.add(v.getAsInt()));
            d.getAsJsonArray("courses").forEach(c -> courses.add(c.getAsInt()));
        }
        JsonObject g = new JsonObject();
        g.addProperty("total_growth_time", hours(video + course));
        g.addProperty("total_video_number", String.valueOf(videos.size()));
        g.addProperty("total_video_time", hours(video));
        g.addProperty("total_course_number", String.valueOf(courses.size()));
        g.addProperty("total_course_time", hours(course));
        JsonArray diagram = new JsonArray();
        for (JsonObject d : days.subList(Math.max(0, days.size() - 7), days.size())) {
            JsonObject p = new JsonObject();
            p.addProperty("day", d.get("day").getAsString());
            p.addProperty("video_time", d.get("video_time").getAsFloat());
            p.addProperty("course_time", d.get("course_time").getAsFloat());
            diagram.add(p);
        }
        g.add("growth_diagram", diagram);
        return g;
    }

    private double totalHours(int uid) {
        double t = 0;
        for (JsonObject d : daysOf(uid)) t += d.get("video_time").getAsDouble() + d.get("course_time").getAsDouble();
        return t;
    }

    /** UserCenterGrowth: the user's growth, every user with records ranked by total time, the exclusive identities. */
    private Object personalCenter(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        JsonObject out = new JsonObject();
        out.add("growth", growthOf(uid));
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject u : store.list("users")) {
            if (!daysOf(u.get("uid").getAsInt()).isEmpty()) ranked.add(u);
        }
        ranked.sort((a, b) -> Double.compare(totalHours(b.get("uid").getAsInt()), totalHours(a.get("uid").getAsInt())));
        JsonArray rank = new JsonArray();
        for (JsonObject u : ranked) {
            JsonObject r = new JsonObject();
            r.addProperty("username", u.get("username").getAsString());
            r.addProperty("headimgurl", u.get("headimgurl").getAsString());
            r.addProperty("total_time", hours(totalHours(u.get("uid").getAsInt())));
            r.addProperty("vipstatus", store.isVip(u) ? 1 : 0);
            rank.add(r);
        }
        out.add("growth_rank", rank);
        out.add("exclusive_identity", growthData().getAsJsonArray("identities").deepCopy());
        return out;
    }

    /** GrowthHistory of one type (1 video, 2 course): the growth header; the lists come from /user/videoInfo, courseInfo. */
    private Object growthHistory(Exchange ex) {
        int type = ex.requireInt("type");
        if (type != 1 && type != 2) throw new BackendServer.ApiError(400, "unknown type " + type);
        JsonObject out = new JsonObject();
        out.add("info", growthOf(ex.requireUser().get("uid").getAsInt()));
        return out;
    }

    /** NetList {count, list}: the entities named by ids (comma separated, in that order), one page of `limit`. */
    private Object byIds(Exchange ex, String kind) {
        JsonObject user = ex.user();
        List<JsonObject> found = new ArrayList<>();
        String ids = ex.param("ids");
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split(",")) {
                JsonObject e = store.find(kind, Integer.parseInt(id.trim()));
                if (e == null) continue;
                JsonObject item = store.item(kind, e, user);
                // a video's length in whole seconds (the seed's "mm:ss", which the other lists show)
                if (kind.equals("videos")) item.addProperty("duration", String.valueOf(BackendServer.seconds(item.get("duration").getAsString())));
                found.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        JsonArray list = new JsonArray();
        Store.page(found, ex.page(), ex.size(10)).forEach(list::add);
        out.add("list", list);
        return out;
    }

    /** MyGridVideos {title, content}: the videos data.json recommends, as SimpleVideoInfo. */
    private Object recommended(Exchange ex) {
        JsonObject out = new JsonObject();
        out.addProperty("title", growthData().get("recommended_title").getAsString());
        JsonArray content = new JsonArray();
        for (JsonElement id : growthData().getAsJsonArray("recommended")) {
            JsonObject v = store.require("videos", id.getAsInt(), "视频");
            JsonObject s = new JsonObject();
            s.addProperty("id", v.get("id").getAsInt());
            s.addProperty("title", v.get("title").getAsString());
            s.addProperty("cover", v.get("cover").getAsString());
            s.addProperty("duration", v.get("duration").getAsString());
            s.addProperty("play_num", v.get("viewcounter").getAsString());
            s.addProperty("pay_type", "0".equals(v.get("price").getAsString()) ? 0 : 2);
            s.addProperty("page", Store.pageFor("videos", v.get("id").getAsInt()));
            content.add(s);
        }
        out.add("content", content);
        return out;
    }
}
