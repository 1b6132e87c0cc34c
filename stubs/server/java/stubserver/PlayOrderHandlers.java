// Backend replacement for the app's own server (stand-in): orders to watch one priced video
// (SingleVideoOrder/createSingleVideoOrder) or a paid live (newOrder/createActivityOrder), course orders (closed when
// their payment fails) and what a web page sells (neworder/unifiedOrder); they stay unpaid.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class PlayOrderHandlers {

    private final Store store;

    PlayOrderHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("SingleVideoOrder/createSingleVideoOrder", this::videoOrder);
        r.on("newOrder/createActivityOrder", this::liveOrder);
        r.on("course/closeOrder", this::closeCourseOrder);
        r.on("neworder/unifiedOrder", this::webOrder);
    }

    /** id (one of the seed's web_goods, which web pages sell) of a web page's pay request; other is the page's own detail. */
    private Object webOrder(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("id");
        JsonObject goods = store.require("web_goods", id, "商品");
        if (store.isPaid("web", String.valueOf(id))) throw new ApiError(BackendServer.FAILURE, "已购买，无需重复购买");
        return unpaidOrder(store, ex, user, "web", id, goods.get("price").getAsString());
    }

    /** Closes one of the user's unpaid course orders (id: the order's, as its PayPretreatment gave it; event course_order_close). */
    private Object closeCourseOrder(Exchange ex) {
        int uid = ex.requireUser().get("uid").getAsInt();
        int id = ex.requireInt("id");
        for (JsonObject o : store.events("play_order")) {
            if (o.get("id").getAsInt() == id && "course".equals(o.get("kind").getAsString()) && o.get("uid").getAsInt() == uid
                    && !store.hasMark("closed", uid, "play_order", id)) {
                if (store.isPaid("course", o.get("course").getAsString())) throw new ApiError(BackendServer.FAILURE, "已支付的订单不能关闭");
                store.setMark("closed", uid, "play_order", id, true);
                JsonObject e = new JsonObject();
                e.addProperty("uid", uid);
                e.addProperty("id", id);
                store.record("course_order_close", e);
                return null;
            }
        }
        throw new ApiError(BackendServer.FAILURE, "订单不存在");
    }

    /** vid and price_id (the ticket Video/detail hands out: the video's id) of a priced video not yet bought. */
    private Object videoOrder(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("vid");
        JsonObject video = store.require("videos", id, "视频");
        String price = video.has("price") ? video.get("price").getAsString() : "0";
        if ("0".equals(price)) throw new ApiError(BackendServer.FAILURE, "该视频免费观看");
        return order(ex, user, "video", id, price);
    }

    /** aid and price_id (the ticket Live/detail hands out: the live's id) of a paid live not yet bought. */
    private Object liveOrder(Exchange ex) {
        JsonObject user = ex.requireUser();
        int id = ex.requireInt("aid");
        JsonObject live = null;
        for (String kind : new String[] {"lives", "lives_room", "lives_polyv", "lives_vertical"}) {
            if (live == null) live = store.find(kind, id);
        }
        if (live == null) throw new ApiError(BackendServer.FAILURE, "直播不存在: " + id);
        if (live.get("pay_type").getAsInt() == 0) throw new ApiError(BackendServer.FAILURE, "该直播免费观看");
        return order(ex, user, "ticket", id, live.get("price").getAsString());
    }

    /**
     * Records an unpaid order (event "play_order": kind, id, uid, pay_type, price) and answers its PayPretreatment.
     * Paying is up to the pay stand-ins (unpaid); only markPaid(kind, id) makes it bought.
     */
    private Object order(Exchange ex, JsonObject user, String kind, int id, String price) {
        if (store.isPaid(kind, String.valueOf(id))) throw new ApiError(BackendServer.FAILURE, "已购买，无需重复购买");
        if (!String.valueOf(id).equals(ex.param("price_id"))) throw new ApiError(BackendServer.FAILURE, "票价不存在");
        return unpaidOrder(store, ex, user, kind, id, price);
    }

    /** The unpaid order itself (also the course pretreatment's, which names no price_id). */
    static Object unpaidOrder(Store store, Exchange ex, JsonObject user, String kind, int id, String price) {
        String payType = ex.requireParam("pay_type");
        if (!"alipay".equals(payType) && !"weixin".equals(payType)) throw new ApiError(BackendServer.FAILURE, "不支持的支付方式");
        int orderId = store.events("play_order").size() + 1;
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("kind", kind);
        order.addProperty(kind, id);
        order.addProperty("uid", user.get("uid").getAsInt());
        order.addProperty("pay_type", payType);
        order.addProperty("price", price);
        order.addProperty("paid", false);
        store.record("play_order", order);
        return pretreatment("PO" + orderId, orderId, payType, price);
    }

    /** PayPretreatment {id, method, orderStr} of an order (trade number tradeNo): WeixinPayInfo for weixin, else an Alipay order string. */
    static JsonObject pretreatment(String tradeNo, int orderId, String payType, String price) {
        JsonObject out = new JsonObject();
        out.addProperty("id", orderId);
        out.addProperty("method", payType);
        if ("weixin".equals(payType)) {
            JsonObject info = new JsonObject();
            info.addProperty("appId", "stub");
            info.addProperty("nonceStr", "n" + orderId);
            info.addProperty("prepayId", tradeNo);
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", "");
            out.add("orderStr", info);
        } else {
            out.addProperty("orderStr", "out_trade_no=" + tradeNo + "&total_amount=" + price);
        }
        return out;
    }
}
