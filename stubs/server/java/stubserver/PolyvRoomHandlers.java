// Backend replacement for the app's own server (stand-in): what the Polyv live room reports to the app's server (chat lines sent as bullet screens),
// and the chat a portrait (Polyv) room stored, read back as the Polyv chat history (polyv/chatHistory).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class PolyvRoomHandlers {

    private final Store store;

    PolyvRoomHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("Live/addBulletScreen", this::addBulletScreen);
        r.on("polyv/chatHistory", this::chatHistory);
    }

    /** A chat line a viewer sent in a live (aid), kept as a bullet screen with its room, second and sender. */
    private Object addBulletScreen(Exchange ex) {
        int aid = ex.requireInt("aid");
        String content = ex.requireParam("content");
        JsonObject bullet = new JsonObject();
        bullet.addProperty("aid", aid);
        bullet.addProperty("content", content);
        for (String k : new String[] {"roomid", "second", "uid", "mid", "action"}) {
            bullet.addProperty(k, ex.param(k, ""));
        }
        store.record("bullet", bullet);
        return "";
    }

    /**
     * The Polyv chat history of channel roomId (a portrait live's), lines start to end (0 the newest, both included):
     * those seeded on the live (its "chat", said while it was on) and those its room reported since, as speak messages
     * {user {uid, userId "<uid>_mid<mid>", nick, pic}, content, time (s)}. The Polyv stand-in's history reads it.
     */
    private Object chatHistory(Exchange ex) {
        String channel = ex.requireParam("roomId");
        JsonObject live = null;
        for (JsonObject l : store.list("lives_vertical")) if (channel.equals(l.get("channel").getAsString())) live = l;
        if (live == null) throw new BackendServer.ApiError(BackendServer.FAILURE, "频道不存在: " + channel);
        List<JsonObject> lines = new ArrayList<>();
        if (live.has("chat")) {
            for (JsonElement e : live.getAsJsonArray("chat")) {
                JsonObject c = e.getAsJsonObject();
                lines.add(0, speak(c.get("uid").getAsString(), "", c.get("content").getAsString(),
                        live.get("start_time").getAsLong() + Long.parseLong(c.get("second").getAsString())));
            }
        }
        for (JsonObject b : store.events("bullet")) {
            if (b.get("aid").getAsInt() != live.get("id").getAsInt()) continue;
            lines.add(0, speak(b.get("uid").getAsString(), b.get("mid").getAsString(), b.get("content").getAsString(), b.get("at").getAsLong() / 1000));
        }
        JsonArray out = new JsonArray();
        for (int i = ex.requireInt("start"); i <= ex.requireInt("end") && i < lines.size(); i++) out.add(lines.get(i));
        return out;
    }

    /** One line said by uid (a guest when not a user; mid, the sender's, else the user's). */
    private JsonObject speak(String uid, String mid, String content, long time) {
        JsonObject found = uid.matches("\\d{1,9}") ? store.userById(Integer.parseInt(uid)) : null;
        JsonObject shown = found == null ? null : store.publicUser(found);
        int id = shown == null ? 0 : shown.get("uid").getAsInt();
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(id));
        user.addProperty("userId", id + "_mid" + (mid.matches("\\d{1,9}") ? mid : shown == null ? "13" : shown.get("mid").getAsString()));
        user.addProperty("nick", shown == null ? "游客" : shown.get("username").getAsString());
        user.addProperty("pic", shown == null ? "" : shown.get("headimgurl").getAsString());
        JsonObject speak = new JsonObject();
        speak.add("user", user);
        speak.addProperty("content", content);
        speak.addProperty("time", time);
        return speak;
    }
}
