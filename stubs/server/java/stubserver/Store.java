// Backend replacement for the app's own server (stand-in): in-memory store seeded from data.json (users, sessions, captchas, content, marks, payments).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import stubserver.BackendServer.ApiError;

public final class Store {

    private final JsonObject data;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String[]> captchas = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Set<String> marks = new HashSet<>();
    private final Map<String, Integer> offsets = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, List<JsonObject>> chat = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 1;
    private final String baseUrl;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        data = new JsonObject();
        reset();
    }

    /** Back to the seed data of data.json: nothing that earlier requests stored stays. */
    synchronized void reset() {
        JsonObject seed = JsonParser.parseString(readData().replace("{{base}}", baseUrl)).getAsJsonObject();
        new ArrayList<>(data.keySet()).forEach(data::remove);
        seed.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        users.clear();
        sessions.clear();
        captchas.clear();
        paid.clear();
        marks.clear();
        offsets.clear();
        events.clear();
        chat.clear();
        nextUid = 1;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("uid").getAsInt(), u);
            nextUid = Math.max(nextUid, u.get("uid").getAsInt() + 1);
        }
    }

    static String readData() {
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return Files.readString(Path.of("stubs/server/data.json"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("data.json not on the class path nor at stubs/server/data.json", e);
        }
    }

    // ---- content ----

    public synchronized JsonObject config() {
        return data.getAsJsonObject("config").deepCopy();
    }

    /** Test hook: the operator changes one of the app's remote settings (a key of "config", e.g. navigation, changelog, launch). */
    public synchronized void setConfig(String key, com.google.gson.JsonElement value) {
        data.getAsJsonObject("config").add(key, value);
    }

    public synchronized JsonObject vip() {
        return data.getAsJsonObject("vip").deepCopy();
    }

    /** A top-level object of the seed data (a copy), or an empty object. */
    public synchronized JsonObject object(String key) {
        JsonObject o = data.getAsJsonObject(key);
        return o == null ? new JsonObject() : o.deepCopy();
    }

    public synchronized List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(kind);
        if (array != null) {
            for (JsonElement e : array) out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    public synchronized JsonObject find(String kind, int id) {
        for (JsonObject o : list(kind)) {
            if (o.has("id") && o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    /** Test hook: the operator edits one item of a list (e.g. a site of "sites"): each key of {@code changes} is set on it. */
    public synchronized void edit(String kind, int id, JsonObject changes) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsInt() == id) changes.deepCopy().entrySet().forEach(c -> o.add(c.getKey(), c.getValue()));
        }
    }

    public JsonObject require(String kind, int id, String what) {
        JsonObject o = find(kind, id);
        if (o == null) throw new ApiError(BackendServer.FAILURE, what + "不存在: " + id);
        return o;
    }

    public synchronized List<JsonObject> sections(String group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonObject("sections").getAsJsonArray(group)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** A section of any group (or a VIP section) by id, or null. */
    public synchronized JsonObject section(int id) {
        for (String group : data.getAsJsonObject("sections").keySet()) {
            for (JsonObject s : sections(group)) {
                if (s.get("id").getAsInt() == id) return s;
            }
        }
        for (JsonElement e : data.getAsJsonObject("vip").getAsJsonArray("sections")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    public static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** The entities a section's source names: {kind, ids?, category?, live_status?}, in ids order when given. */
    public synchronized List<JsonObject> sourceEntities(JsonObject source) {
        String kind = source.get("kind").getAsString();
        List<JsonObject> all = list(kind);
        List<JsonObject> out = new ArrayList<>();
        if (source.has("ids")) {
            for (JsonElement id : source.getAsJsonArray("ids")) {
                JsonObject o = find(kind, id.getAsInt());
                if (o != null) out.add(o);
            }
            return out;
        }
        for (JsonObject o : all) {
            if (source.has("category") && !inCategory(o, source.get("category").getAsInt())) continue;
            if (source.has("live_status") && o.get("live_status").getAsInt() != source.get("live_status").getAsInt()) continue;
            out.add(o);
        }
        return out;
    }

    public static boolean inCategory(JsonObject o, int categoryId) {
        if (!o.has("category")) return false;
        for (JsonElement c : o.getAsJsonArray("category")) {
            if (c.getAsInt() == categoryId) return true;
        }
        return false;
    }

    public synchronized String categoryTitle(int id) {
        for (JsonObject c : list("categories")) {
            if (c.get("id").getAsInt() == id) return c.get("title").getAsString();
            for (JsonElement child : c.getAsJsonArray("children")) {
                if (child.getAsJsonObject().get("id").getAsInt() == id) return child.getAsJsonObject().get("title").getAsString();
            }
        }
        return null;
    }

    public static String pageFor(String kind, int id) {
        return switch (kind) {
            case "videos" -> "torleren://router/video/gateway?id=" + id;
            case "lives" -> "torleren://router/liveProxy/gateway?id=" + id;
            case "courses" -> "torleren://router/courseDetail/gateway?id=" + id;
            case "talkers" -> "torleren://router/talker/detail?id=" + id;
            case "publishers" -> "torleren://router/publisher/videos?id=" + id;
            default -> "torleren://router/v9domain/detail?id=" + id;
        };
    }

    /** An entity in the list-cell shape the app's MainSectionBean reads, with the user's marks applied. */
    public synchronized JsonObject item(String kind, JsonObject entity, JsonObject user) {
        JsonObject o = entity.deepCopy();
        int id = o.get("id").getAsInt();
        int uid = user == null ? 0 : user.get("uid").getAsInt();
        o.remove("lessons");
        o.remove("notice");
        if (!o.has("page")) o.addProperty("page", pageFor(kind, id));
        JsonArray tags = new JsonArray();
        if (o.has("category")) {
            for (JsonElement c : o.getAsJsonArray("category")) {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", c.getAsInt());
                tag.addProperty("title", categoryTitle(c.getAsInt()));
                tags.add(tag);
            }
            o.remove("category");
        }
        o.add("category_tags", tags);
        if (o.has("talker_id")) {
            JsonObject talker = find("talkers", o.get("talker_id").getAsInt());
            if (talker != null) {
                o.addProperty("name", talker.get("name").getAsString());
                o.addProperty("talker_icon", talker.get("icon").getAsString());
            }
        }
        switch (kind) {
            case "videos" -> {
                o.addProperty("media_type", "video");
                o.addProperty("video_cover", o.get("cover").getAsString());
                o.addProperty("is_follow", hasMark("favourite", uid, kind, id) ? 1 : 0);
            }
            case "lives" -> {
                int status = o.get("live_status").getAsInt();
                o.addProperty("live_show", status == 1 ? "直播中" : status == 0 ? "预告" : "回放");
                o.addProperty("is_follow", hasMark("subscribe", uid, kind, id) ? 1 : 0);
            }
            case "courses" -> o.addProperty("is_follow", hasMark("subscribe", uid, kind, id) ? 1 : 0);
            case "talkers", "publishers" -> {
                o.addProperty("is_follow", hasMark("follow", uid, kind, id) ? 1 : 0);
                o.addProperty("summary", o.get("brief").getAsString());
                if (kind.equals("talkers")) o.addProperty("talker_icon", o.get("icon").getAsString());
                else o.addProperty("source_name", o.get("name").getAsString());
            }
            default -> { }
        }
        return o;
    }

    /** Rotates through a pool: returns the next `count` start offset for `key`. */
    public synchronized int nextOffset(String key, int count, int total) {
        int current = offsets.getOrDefault(key, 0);
        offsets.put(key, total == 0 ? 0 : (current + count) % total);
        return current;
    }

    // ---- users, sessions, captchas ----

    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (mobile.equals(u.get("mobile").getAsString())) return u;
        }
        return null;
    }

    public synchronized JsonObject userById(int uid) {
        return users.get(uid);
    }

    public synchronized JsonObject createUser(String mobile) {
        JsonObject u = new JsonObject();
        int uid = nextUid++;
        u.addProperty("uid", uid);
        u.addProperty("username", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.addProperty("mobile", mobile);
        u.addProperty("password", "");
        u.addProperty("headimgurl", "");
        u.addProperty("signature", "");
        u.addProperty("sex", "");
        u.addProperty("province", "");
        u.addProperty("city", "");
        u.addProperty("vipstatus", 0);
        users.put(uid, u);
        return u;
    }

    /** Opens a session: the app sends ssid as a query parameter and oldssid in the ssid header; both name the user. */
    public synchronized JsonObject openSession(JsonObject user) {
        String ssid = UUID.randomUUID().toString().replace("-", "");
        String oldSsid = UUID.randomUUID().toString().replace("-", "");
        int uid = user.get("uid").getAsInt();
        sessions.put(ssid, uid);
        sessions.put(oldSsid, uid);
        JsonObject view = publicUser(user);
        view.addProperty("ssid", ssid);
        view.addProperty("oldssid", oldSsid);
        view.add("info", bindInfo(user));
        return view;
    }

    /**
     * The user's bindings as UserAccountBindInfo reads them: the bound phone, and for a platform the user signed in
     * with (bind_1 qq, bind_3 wechat, bind_7 weibo, as User/checkUser keeps them) its uid; null where nothing is bound.
     */
    public synchronized JsonObject bindInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        String mobile = user.get("mobile").getAsString();
        info.addProperty("phone", mobile.isEmpty() ? null : mobile);
        for (String[] p : new String[][] {{"bind_1", "qq_name"}, {"bind_3", "wechat_name"}, {"bind_7", "weibo_name"}}) {
            info.addProperty(p[1], user.has(p[0]) ? user.get(p[0]).getAsString() : null);
        }
        return info;
    }

    public synchronized JsonObject userForToken(String token) {
        Integer uid = sessions.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** The user as the app's User bean reads it (no password). */
    public synchronized JsonObject publicUser(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.addProperty("vipstatus", isVip(user) ? 1 : 0);
        v.addProperty("mid", user.has("mid") ? user.get("mid").getAsInt() : 13);
        v.addProperty("welfare", 0);
        return v;
    }

    public synchronized boolean isVip(JsonObject user) {
        return user.get("vipstatus").getAsInt() == 1 || isPaid("vip", user.get("uid").getAsString());
    }

    /** Issues a fresh 6-digit captcha for the phone; returns its code_id. */
    public synchronized String issueCaptcha(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String codeId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        captchas.put(mobile, new String[] {codeId, code});
        return codeId;
    }

    public synchronized String captchaFor(String mobile) {
        String[] c = captchas.get(mobile);
        return c == null ? null : c[1];
    }

    /** True when the code is the one issued to this phone; a used code is spent. */
    public synchronized boolean consumeCaptcha(String mobile, String code) {
        String[] c = captchas.get(mobile);
        if (c == null || !c[1].equals(code)) return false;
        captchas.remove(mobile);
        return true;
    }

    public synchronized boolean checkCaptcha(String codeId, String code) {
        for (String[] c : captchas.values()) {
            if (c[0].equals(codeId)) return c[1].equals(code);
        }
        return false;
    }

    // ---- payments, marks, events, chat ----

    public synchronized void markPaid(String kind, String id) {
        paid.add(kind + ":" + id);
    }

    public synchronized boolean isPaid(String kind, String id) {
        return paid.contains(kind + ":" + id);
    }

    /** follow / subscribe / favourite / like / history marks of a user on an entity; returns the new state. */
    public synchronized boolean setMark(String mark, int uid, String kind, int id, boolean on) {
        String key = mark + ":" + uid + ":" + kind + ":" + id;
        if (on) marks.add(key); else marks.remove(key);
        return on;
    }

    public synchronized boolean hasMark(String mark, int uid, String kind, int id) {
        return uid != 0 && marks.contains(mark + ":" + uid + ":" + kind + ":" + id);
    }

    /** How many users hold this mark on the entity. */
    public synchronized int countMarks(String mark, String kind, int id) {
        int n = 0;
        for (String key : marks) {
            if (key.startsWith(mark + ":") && key.endsWith(":" + kind + ":" + id)) n++;
        }
        return n;
    }

    public synchronized void record(String type, JsonObject detail) {
        JsonObject e = detail.deepCopy();
        e.addProperty("type", type);
        e.addProperty("at", System.currentTimeMillis());
        events.add(e);
    }

    public synchronized List<JsonObject> events(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) if (type.equals(e.get("type").getAsString())) out.add(e.deepCopy());
        return out;
    }

    public synchronized void addChat(String room, JsonObject message) {
        chat.computeIfAbsent(room, k -> new ArrayList<>()).add(message.deepCopy());
    }

    public synchronized List<JsonObject> chat(String room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : chat.getOrDefault(room, List.of())) out.add(m.deepCopy());
        return out;
    }
}
