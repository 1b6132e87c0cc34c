// Backend replacement for the app's own server (stand-in): the signed-in user's ticket orders ("my tickets",
// /mine/liveEvent) page by page, newest first, and closing one of their unpaid orders (it then leaves the list).
package stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class TicketOrderHandlers {

    private static final String PART = "ticket_orders_p11";
    private static final int PAGE_SIZE = 20;

    private final Store store;

    TicketOrderHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("order/orderList", this::orderList);
        r.on("order/closeOrder", this::closeOrder);
    }

    /** The user's orders that are not closed, newest first (data.json keeps them oldest first). */
    private List<JsonObject> ordersOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.list(PART)) {
            if (o.get("uid").getAsInt() == uid && !store.hasMark("closed", uid, PART, o.get("id").getAsInt())) {
                o.remove("uid");
                out.add(0, o);
            }
        }
        return out;
    }

    private Object orderList(Exchange ex) {
        return Store.page(ordersOf(ex.requireUser().get("uid").getAsInt()), ex.page(), PAGE_SIZE);
    }

    /** Closes one of the user's own unpaid orders; a paid order or another user's can't be closed. */
    private Object closeOrder(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int id = ex.requireInt("id");
        JsonObject order = store.find(PART, id);
        if (order == null || order.get("uid").getAsInt() != uid || store.hasMark("closed", uid, PART, id)) {
            throw new ApiError(BackendServer.FAILURE, "订单不存在");
        }
        if (order.get("status").getAsInt() == 1) throw new ApiError(BackendServer.FAILURE, "已支付的订单不能关闭");
        store.setMark("closed", uid, PART, id, true);
        JsonObject e = new JsonObject();
        e.addProperty("uid", uid);
        e.addProperty("id", id);
        store.record("ticket_order_close", e);
        return null;
    }
}
