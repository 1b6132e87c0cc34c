// Backend replacement for the app's own server (stand-in): user-content endpoints (short videos: list, detail, like, comment count; live topics, publishing a short video on one, comments on topic videos, the user's own videos, the topic videos' pages; the user's live room).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class UgcHandlers {

    private static final int PAGE_SIZE = 10;

    private final Store store;
    private final String base;
    /** Each upload's cover image, by upload key; served under COVERS. */
    private final java.util.Map<String, byte[]> covers = new java.util.concurrent.ConcurrentHashMap<>();
    private static final String COVERS = "ugc/covers";

    UgcHandlers(Store store, String base) {
        this.store = store;
        this.base = base;
    }

    void register(Routes r) {
        r.on("video/soundbite", this::tiktokPage);
        r.on("video/goldenSentenceDetails", this::tiktokDetail);
        r.on("video/like", this::toggleLike);
        r.on("liveTopic/subjects", this::liveSubjects);
        r.on("liveTopic/videos", this::subjectVideos);
        r.on("liveTopic/uploadVideo", this::uploadVideo);
        r.on("liveTopic/publishVideo", this::publishVideo);
        r.on("liveTopic/myVideos", this::myVideos);
        r.under(COVERS, this::cover);
        r.on("liveTopic/comment", this::commentTopicVideo);
        r.on("userLive/roomInfo", this::liveRoomInfo);
        r.on("userLive/updateTopic", this::updateLiveRoomTopic);
        r.pages("page", this::topicVideoPage);
    }

    /**
     * LiveRoomInfo: the signed-in user's own live room (opened on the first ask), with subject_id
     * (a live topic; 0 keeps the room's topic) as its topic.
     */
    private Object liveRoomInfo(Exchange ex) {
        JsonObject user = ex.requireUser();
        int subjectId = ex.intParam("subject_id", 0);
        return saveRoom(user, subjectId);
    }

    /** LiveRoomInfo: sets topic_id as the topic of the signed-in user's live room. */
    private Object updateLiveRoomTopic(Exchange ex) {
        JsonObject user = ex.requireUser();
        return saveRoom(user, ex.requireInt("topic_id"));
    }

    /** The user's room as last stored (or a new one), with topicId (if not 0) as its topic; stored again. */
    private JsonObject saveRoom(JsonObject user, int topicId) {
        int uid = user.get("uid").getAsInt();
        java.util.List<JsonObject> rooms = store.events("user_live_room");
        JsonObject room = null;
        for (JsonObject r : rooms) {
            if (r.get("uid").getAsInt() == uid) room = r;
        }
        if (room == null) {
            room = new JsonObject();
            room.addProperty("id", 9000 + uid);
            room.addProperty("uid", uid);
            room.addProperty("name", user.get("username").getAsString() + "的直播间");
            room.addProperty("live", 0);
            room.addProperty("orientation", 1);
            room.addProperty("topic_id", 0);
        }
        room.remove("type");
        room.remove("at");
        if (topicId != 0) {
            room.addProperty("topic_id", topicId);
            room.add("topic", store.require("ugc_topics", topicId, "话题"));
        }
        store.record("user_live_room", room);
        JsonObject out = room.deepCopy();
        out.remove("uid");
        out.add("user", store.publicUser(user));
        return out;
    }

    /** List<TikTokVideoInfo>: one page of the short videos. */
    private Object tiktokPage(Exchange ex) {
        JsonArray out = new JsonArray();
        for (JsonObject t : Store.page(store.list("tiktoks"), ex.page(), ex.size(PAGE_SIZE))) {
            out.add(tiktok(t, ex.user()));
        }
        return out;
    }

    /** LiveSubjectWrapper {data: [LiveSubject]}: the live topics, newest (highest id) first, one page of them. */
    private Object liveSubjects(Exchange ex) {
        java.util.List<JsonObject> topics = store.list("ugc_topics");
        topics.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject t : Store.page(topics, ex.page(), ex.size(PAGE_SIZE))) {
            data.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * LiveSubjectVideoWrapper {topic, video}: topic id and one page of its videos, newest first, or
     * with sort=like the most liked first.
     */
    private Object subjectVideos(Exchange ex) {
        int id = ex.requireInt("id");
        JsonObject topic = store.require("ugc_topics", id, "话题");
        java.util.List<JsonObject> videos = new java.util.ArrayList<>();
        for (JsonObject v : store.list("ugc_topic_videos")) {
            if (v.get("topic_id").getAsInt() == id) videos.add(v);
        }
        for (JsonObject v : store.events("short_video")) {
            if (v.get("topic_id").getAsInt() == id) videos.add(publishedVideo(v));
        }
        if ("like".equals(ex.param("sort"))) {
            videos.sort((a, b) -> Integer.compare(Integer.parseInt(b.get("likecounter").getAsString()), Integer.parseInt(a.get("likecounter").getAsString())));
        } else {
            videos.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        }
        JsonArray page = new JsonArray();
        for (JsonObject v : Store.page(videos, ex.page(), ex.size(PAGE_SIZE))) {
            v.remove("topic_id");
            v.addProperty("commentcounter", String.valueOf(Integer.parseInt(v.get("commentcounter").getAsString()) + topicComments(v.get("id").getAsInt()).size()));
            page.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("topic", topic);
        out.add("video", page);
        return out;
    }

    /** The comments posted on topic video id since the seed (liveTopic/comment). */
    private java.util.List<JsonObject> topicComments(int id) {
        java.util.List<JsonObject> out = store.events("topic_comment");
        out.removeIf(c -> c.get("video_id").getAsInt() != id);
        return out;
    }

    /** POST id, comment_id, content: the signed-in user's comment on topic video id (a reply to its comment comment_id, 0 for none), stored on the video. */
    private Object commentTopicVideo(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("id");
        store.require("ugc_topic_videos", id, "视频");
        String content = ex.param("content", "").trim();
        if (content.isEmpty()) throw new BackendServer.ApiError(BackendServer.FAILURE, "评论不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("video_id", id);
        c.addProperty("comment_id", ex.intParam("comment_id", 0));
        c.addProperty("uid", user.get("uid").getAsInt());
        c.addProperty("content", content);
        store.record("topic_comment", c);
        return topicComments(id).size();
    }

    /** String: the key of the stored upload of the signed-in user's video and cover (multipart parts "video", "cover"). */
    private Object uploadVideo(Exchange ex) {
        JsonObject user = ex.requireUser();
        java.util.Map<String, byte[]> parts = ex.parts();
        if (!parts.containsKey("video") || !parts.containsKey("cover")) {
            throw new BackendServer.ApiError(BackendServer.FAILURE, "缺少视频或封面");
        }
        String key = "shortVideo/" + user.get("uid").getAsInt() + "/" + (store.events("short_video_upload").size() + 1);
        JsonObject upload = new JsonObject();
        upload.addProperty("key", key);
        upload.addProperty("uid", user.get("uid").getAsInt());
        upload.addProperty("video_size", parts.get("video").length);
        upload.addProperty("cover_size", parts.get("cover").length);
        store.record("short_video_upload", upload);
        covers.put(key, parts.get("cover"));
        return key;
    }

    /** The cover uploaded with a short video: the image bytes of the upload key that follows the folder. */
    private Object cover(Exchange ex) {
        byte[] image = covers.get(ex.path().substring(COVERS.length() + 1));
        if (image == null) throw new BackendServer.ApiError(BackendServer.FAILURE, "封面不存在");
        return image;
    }

    /** Publishes the signed-in user's upload key with a title on topic_id (the upload's cover as its cover); it then lists among the topic's videos. */
    private Object publishVideo(Exchange ex) {
        JsonObject user = ex.requireUser();
        String key = ex.requireParam("key");
        int topicId = ex.requireInt("topic_id");
        store.require("ugc_topics", topicId, "话题");
        String title = ex.param("title", "").trim();
        if (title.isEmpty()) throw new BackendServer.ApiError(BackendServer.FAILURE, "标题不能为空");
        boolean uploaded = false;
        for (JsonObject u : store.events("short_video_upload")) {
            uploaded |= u.get("key").getAsString().equals(key) && u.get("uid").getAsInt() == user.get("uid").getAsInt();
        }
        if (!uploaded) throw new BackendServer.ApiError(BackendServer.FAILURE, "视频未上传");
        JsonObject video = new JsonObject();
        video.addProperty("id", 70000 + store.events("short_video").size() + 1);
        video.addProperty("topic_id", topicId);
        video.addProperty("title", title);
        video.addProperty("key", key);
        video.addProperty("cover", base + COVERS + "/" + key);
        video.addProperty("uid", user.get("uid").getAsInt());
        video.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        store.record("short_video", video);
        return null;
    }

    /**
     * List<LiveTopicFeedVideo>: the signed-in user's own published short videos, newest first, from
     * offset; status "publish" gives those the review passed (review_status 1), "pending" the
     * others (0 under review, which a just-published one is; 2 refused).
     */
    private Object myVideos(Exchange ex) {
        JsonObject user = ex.requireUser();
        boolean passed = "publish".equals(ex.requireParam("status"));
        int offset = ex.intParam("offset", 0);
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject v : store.events("short_video")) {
            int review = v.has("review_status") ? v.get("review_status").getAsInt() : 0;
            if (v.get("uid").getAsInt() == user.get("uid").getAsInt() && (review == 1) == passed) {
                JsonObject o = publishedVideo(v);
                o.add("topic", store.require("ugc_topics", o.remove("topic_id").getAsInt(), "话题"));
                o.addProperty("review_status", review);
                mine.add(0, o);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + PAGE_SIZE); i++) out.add(mine.get(i));
        return out;
    }

    /** A published short video as the topic's feed lists it. */
    private JsonObject publishedVideo(JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("topic_id", v.get("topic_id"));
        o.add("title", v.get("title"));
        o.add("cover", v.get("cover"));
        o.addProperty("page", base + "page/topicvideo" + v.get("id").getAsInt() + ".html");
        o.addProperty("likecounter", "0");
        o.addProperty("commentcounter", "0");
        o.add("create_time", v.get("create_time"));
        o.addProperty("is_recommend", 0);
        o.add("user", store.publicUser(store.userById(v.get("uid").getAsInt())));
        return o;
    }

    /** page/{name}: the page of the topic video (seeded or published) whose page this is (its title and author), plain HTML; else none. */
    private BackendServer.Html topicVideoPage(String name) {
        java.util.List<JsonObject> videos = store.list("ugc_topic_videos");
        for (JsonObject v : store.events("short_video")) videos.add(publishedVideo(v));
        for (JsonObject v : videos) {
            if (v.get("page").getAsString().toLowerCase(java.util.Locale.ROOT).endsWith("/page/" + name)) {
                return BackendServer.Html.page(v.get("title").getAsString(), v.getAsJsonObject("user").get("username").getAsString());
            }
        }
        return null;
    }

    /** TikTokVideoInfo of vid. */
    private Object tiktokDetail(Exchange ex) {
        int id = ex.requireInt("vid");
        return tiktok(store.require("tiktoks", id, "短视频"), ex.user());
    }

    /** Toggles the signed-in user's like of video_id; returns the new like count as a string. */
    private Object toggleLike(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("video_id");
        store.require("tiktoks", id, "短视频");
        int uid = user.get("uid").getAsInt();
        store.setMark("like", uid, "tiktoks", id, !store.hasMark("like", uid, "tiktoks", id));
        return String.valueOf(likeCount(id));
    }

    private int likeCount(int id) {
        return store.countMarks("like", "tiktoks", id);
    }

    /** Comments on short video id: seeded ones and those posted through comment/add. */
    private int commentCount(int id) {
        int n = 0;
        for (JsonObject c : store.list("comments")) if (c.get("video_id").getAsInt() == id) n++;
        for (JsonObject c : store.events("video_comment")) if (c.get("video_id").getAsInt() == id) n++;
        return n;
    }

    private JsonObject tiktok(JsonObject t, JsonObject user) {
        JsonObject o = t.deepCopy();
        int id = o.get("id").getAsInt();
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        JsonArray talkers = new JsonArray();
        if (o.has("talker_id")) {
            JsonObject talker = store.find("talkers", o.remove("talker_id").getAsInt());
            if (talker != null) talkers.add(store.item("talkers", talker, user));
        }
        o.add("talker", talkers);
        o.addProperty("like_count", String.valueOf(likeCount(id)));
        o.addProperty("comment_num", String.valueOf(commentCount(id)));
        o.addProperty("is_like", store.hasMark("like", uid, "tiktoks", id) ? 1 : 0);
        o.add("jump_entry", new JsonArray());
        return o;
    }
}
