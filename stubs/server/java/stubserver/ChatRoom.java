// Backend replacement for the app's own server (stand-in): the live chat web socket (join_room, login, ping, message) broadcasting danmu to a room.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class ChatRoom {

    private final Store store;
    private final Gson gson;
    private final Map<WebSocket, Connection> connections = new ConcurrentHashMap<>();

    ChatRoom(Store store, Gson gson) {
        this.store = store;
        this.gson = gson;
    }

    private static final class Connection {
        volatile String room;
        volatile JsonObject user;
    }

    WebSocketListener newConnection() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                connections.put(socket, new Connection());
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                Connection c = connections.computeIfAbsent(socket, s -> new Connection());
                JsonObject in;
                try {
                    in = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    send(socket, error("消息格式错误"));
                    return;
                }
                String method = in.has("method") ? in.get("method").getAsString() : "";
                switch (method) {
                    case "join_room" -> join(socket, c, in);
                    case "login" -> login(socket, c, in);
                    case "ping" -> send(socket, simple("pong"));
                    case "message" -> message(socket, c, in);
                    default -> send(socket, error("未知的 method: " + method));
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                connections.remove(socket);
                socket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                connections.remove(socket);
            }
        };
    }

    private void join(WebSocket socket, Connection c, JsonObject in) {
        String room = in.has("room_id") ? in.get("room_id").getAsString() : "";
        if (!room.startsWith("activity_")) {
            send(socket, error("房间不存在"));
            return;
        }
        JsonObject live;
        try {
            int id = Integer.parseInt(room.substring("activity_".length()));
            live = store.find("lives", id);
            if (live == null) live = store.find("lives_room", id);
        } catch (NumberFormatException e) {
            live = null;
        }
        if (live == null) {
            send(socket, error("房间不存在"));
            return;
        }
        c.room = room;
        if (live.has("notice")) {
            JsonObject radio = simple("radio");
            radio.addProperty("content", live.get("notice").getAsString());
            send(socket, radio);
        }
    }

    private void login(WebSocket socket, Connection c, JsonObject in) {
        JsonObject user = in.has("user_id") && !in.get("user_id").isJsonNull() ? store.userForToken(in.get("user_id").getAsString()) : null;
        if (user == null) {
            send(socket, error("登录已失效，请重新登录"));
            return;
        }
        c.user = user;
    }

    /** A danmu from a signed-in member of the room goes to everyone in it, the sender included. */
    private void message(WebSocket socket, Connection c, JsonObject in) {
        if (c.user == null) {
            send(socket, error("请先登录"));
            return;
        }
        String room = in.has("room_id") ? in.get("room_id").getAsString() : null;
        if (c.room == null || !c.room.equals(room)) {
            send(socket, error("请先进入房间"));
            return;
        }
        String content = in.has("content") ? in.get("content").getAsString().trim() : "";
        if (content.isEmpty()) {
            send(socket, error("消息不能为空"));
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("method", "message");
        out.addProperty("type", in.has("type") ? in.get("type").getAsString() : "danmu");
        out.addProperty("style", in.has("style") ? in.get("style").getAsString() : "normal");
        out.addProperty("room_id", room);
        out.addProperty("content", content);
        out.addProperty("mid", in.has("mid") ? in.get("mid").getAsInt() : 13);
        out.addProperty("second", in.has("second") ? in.get("second").getAsString() : "0");
        out.addProperty("time", parseLong(out.get("second").getAsString()));
        JsonObject user = new JsonObject();
        user.addProperty("uid", c.user.get("uid").getAsInt());
        user.addProperty("name", c.user.get("username").getAsString());
        user.addProperty("icon", c.user.get("headimgurl").getAsString());
        out.add("user", user);
        store.addChat(room, out);
        broadcast(room, out);
    }

    /** Sends a message to everyone in the room. */
    int broadcast(String room, JsonObject out) {
        List<WebSocket> targets = new ArrayList<>();
        connections.forEach((s, conn) -> {
            if (room.equals(conn.room)) targets.add(s);
        });
        for (WebSocket s : targets) send(s, out);
        return targets.size();
    }

    private static long parseLong(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static JsonObject simple(String method) {
        JsonObject o = new JsonObject();
        o.addProperty("method", method);
        return o;
    }

    private static JsonObject error(String msg) {
        JsonObject o = simple("error");
        o.addProperty("msg", msg);
        return o;
    }

    private void send(WebSocket socket, JsonObject message) {
        socket.send(gson.toJson(message));
    }

    void closeAll() {
        for (WebSocket s : connections.keySet()) s.close(1001, "server closing");
        connections.clear();
    }
}
