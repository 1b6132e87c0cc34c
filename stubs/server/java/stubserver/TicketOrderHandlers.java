// Backend replacement for the app's own server (stand-in): the signed-in user's ticket orders ("my tickets",
// /mine/liveEvent) page by page, newest first, ordering a site's tickets (unpaid), an order's state and closing one
// of their unpaid orders (it then leaves the list).
package stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class TicketOrderHandlers {

    private static final String ORDERS = "ticket_orders";
    private static final int PAGE_SIZE = 20;

    private final Store store;

    TicketOrderHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("order/orderList", this::orderList);
        r.on("order/closeOrder", this::closeOrder);
        r.on("order/queryOrder", this::queryOrder);
        r.on("order/createProgramOrder", this::createOrder);
    }

    /** The seeded orders, then those made by createProgramOrder (event "ticket_order"). */
    private List<JsonObject> all() {
        List<JsonObject> out = store.list(ORDERS);
        for (JsonObject o : store.events("ticket_order")) {
            o.remove("type");
            o.remove("at");
            out.add(o);
        }
        return out;
    }

    /** The user's orders that are not closed, newest first (data.json keeps them oldest first). */
    private List<JsonObject> ordersOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all()) {
            if (o.get("uid").getAsInt() == uid && !store.hasMark("closed", uid, ORDERS, o.get("id").getAsInt())) {
                o.remove("uid");
                out.add(0, o);
            }
        }
        return out;
    }

    private Object orderList(Exchange ex) {
        return Store.page(ordersOf(ex.requireUser().get("uid").getAsInt()), ex.page(), PAGE_SIZE);
    }

    /** The signed-in user's own order that is not closed, of the request's id. */
    private JsonObject ownOrder(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int id = ex.requireInt("id");
        JsonObject order = null;
        for (JsonObject o : all()) if (o.get("id").getAsInt() == id) order = o;
        if (order == null || order.get("uid").getAsInt() != uid || store.hasMark("closed", uid, ORDERS, id)) {
            throw new ApiError(BackendServer.FAILURE, "订单不存在");
        }
        return order;
    }

    /** The state of one of the user's own orders (status 1 paid, 0 unpaid), as it stands; nothing changes. */
    private Object queryOrder(Exchange ex) {
        JsonObject order = ownOrder(ex);
        JsonObject out = new JsonObject();
        out.add("id", order.get("id"));
        out.add("order_no", order.get("order_no"));
        out.add("status", order.get("status"));
        return out;
    }

    /** Closes one of the user's own unpaid orders; a paid order or another user's can't be closed. */
    private Object closeOrder(Exchange ex) {
        JsonObject order = ownOrder(ex);
        int uid = order.get("uid").getAsInt();
        int id = order.get("id").getAsInt();
        if (order.get("status").getAsInt() == 1) throw new ApiError(BackendServer.FAILURE, "已支付的订单不能关闭");
        store.setMark("closed", uid, ORDERS, id, true);
        JsonObject e = new JsonObject();
        e.addProperty("uid", uid);
        e.addProperty("id", id);
        store.record("ticket_order_close", e);
        return null;
    }

    /**
     * An unpaid order (status 0) of the signed-in user for number tickets (ticket_id) of a site (program_id), listed
     * under their tickets from then on, answered as the PayPretreatment of its pay_type; paying is up to the pay
     * stand-ins (unpaid).
     */
    private Object createOrder(Exchange ex) {
        JsonObject user = ex.requireUser();
        JsonObject site = store.require("sites", ex.requireInt("program_id"), "会场");
        int ticketId = ex.requireInt("ticket_id");
        int number = ex.requireInt("number");
        String payType = ex.requireParam("pay_type");
        if (!"alipay".equals(payType) && !"weixin".equals(payType)) throw new ApiError(BackendServer.FAILURE, "不支持的支付方式");
        JsonObject ticket = null;
        for (com.google.gson.JsonElement t : site.getAsJsonArray("tickets")) {
            if (t.getAsJsonObject().get("id").getAsInt() == ticketId) ticket = t.getAsJsonObject();
        }
        if (ticket == null) throw new ApiError(BackendServer.FAILURE, "门票不存在: " + ticketId);
        if (number < 1 || number > ticket.get("remain_num").getAsInt()) throw new ApiError(BackendServer.FAILURE, "余票不足");
        int id = 7000 + store.list(ORDERS).size() + store.events("ticket_order").size() + 1;
        String total = String.format(java.util.Locale.ROOT, "%.2f", ticket.get("price").getAsFloat() * number);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("uid", user.get("uid").getAsInt());
        order.addProperty("status", 0);
        order.add("title", site.get("title"));
        order.add("cover", site.get("cover"));
        order.addProperty("num", number + "张");
        order.addProperty("times", "T" + site.get("id").getAsInt() + "-" + id);
        order.addProperty("start_time", ticket.get("date").getAsString());
        order.add("address", site.get("address"));
        order.addProperty("order_no", "TK" + id);
        order.addProperty("total_amount", total);
        order.addProperty("ctime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        order.addProperty("qrcode", "");
        store.record("ticket_order", order);
        return PlayOrderHandlers.pretreatment("TK" + id, id, payType, total);
    }
}
