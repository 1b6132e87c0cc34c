// Backend replacement for the app's own server (stand-in): what the Polyv live room reports to the app's server (chat lines sent as bullet screens).
package stubserver;

import com.google.gson.JsonObject;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class PolyvRoomHandlers {

    private final Store store;

    PolyvRoomHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("Live/addBulletScreen", this::addBulletScreen);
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
}
