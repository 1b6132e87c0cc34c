// Backend replacement for the app's own server (stand-in): event-site endpoints (site index and list, site detail,
// a site's tickets, exchange tickets and their use).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Exchange;
import stubserver.BackendServer.Routes;

final class SiteHandlers {

    private static final String[] DETAIL_ONLY = {"activity", "tickets", "exchange_tickets"};

    private final Store store;

    SiteHandlers(Store store) {
        this.store = store;
    }

    void register(Routes r) {
        r.on("activity/indexScene", this::indexSites);
        r.on("activity/sceneAll", this::allSites);
        r.on("activity/sceneDetail", this::siteDetail);
        r.on("/activity/ticketsList", this::tickets);
        r.on("/activity/useExchangeTicketList", this::exchangeTickets);
        r.on("/member/exchangeProgramTicket", this::useExchangeTicket);
    }

    /** A site as the lists and the detail show it: without its ticket data, with the viewer's VIP state. */
    private JsonObject site(JsonObject site, JsonObject user) {
        JsonObject out = site.deepCopy();
        for (String key : DETAIL_ONLY) out.remove(key);
        out.addProperty("vipstatus", user != null && store.isVip(user) ? 1 : 0);
        return out;
    }

    private List<JsonObject> sites(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.list("sites")) out.add(site(s, user));
        return out;
    }

    /** List<ThumbSpeechSectionBean> of the site index. */
    private Object indexSites(Exchange ex) {
        return sites(ex.user());
    }

    /** List<ThumbSpeechSectionBean>: a page of all sites. */
    private Object allSites(Exchange ex) {
        return Store.page(sites(ex.user()), ex.intParam("page", 1), ex.size(10));
    }

    /** GotoSiteDetailSection of one site (id). */
    private Object siteDetail(Exchange ex) {
        return site(store.require("sites", ex.requireInt("id"), "会场"), ex.user());
    }

    /** BuyTicketDetailBean: the site's activity header and its tickets, with what the viewer has already taken. */
    private Object tickets(Exchange ex) {
        JsonObject site = store.require("sites", ex.requireInt("program_id"), "会场");
        JsonObject user = ex.user();
        JsonArray tickets = new JsonArray();
        for (com.google.gson.JsonElement e : site.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            boolean taken = user != null && store.hasMark("exchange", user.get("uid").getAsInt(), "tickets", t.get("id").getAsInt());
            t.addProperty("bought_num", taken ? 1 : 0);
            tickets.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("activity", site.getAsJsonObject("activity"));
        out.add("tickets_list", tickets);
        return out;
    }

    /** BuyTicketExchangeBean: the signed-in user's exchange tickets that apply to the site, and those that don't. */
    private Object exchangeTickets(Exchange ex) {
        ex.requireUser();
        return store.require("sites", ex.requireInt("program_id"), "会场").getAsJsonObject("exchange_tickets");
    }

    /** Uses one of the user's usable exchange tickets (eid) for a site's ticket (ticket); the server keeps it. */
    private Object useExchangeTicket(Exchange ex) {
        JsonObject user = ex.requireUser();
        int ticketId = ex.requireInt("ticket");
        int exchangeId = ex.requireInt("eid");
        for (JsonObject site : store.list("sites")) {
            boolean hasTicket = false;
            for (com.google.gson.JsonElement t : site.getAsJsonArray("tickets")) {
                if (t.getAsJsonObject().get("id").getAsInt() == ticketId) hasTicket = true;
            }
            if (!hasTicket) continue;
            for (com.google.gson.JsonElement u : site.getAsJsonObject("exchange_tickets").getAsJsonArray("usable")) {
                if (u.getAsJsonObject().get("id").getAsInt() == exchangeId) {
                    store.setMark("exchange", user.get("uid").getAsInt(), "tickets", ticketId, true);
                    return "兑换成功";
                }
            }
            throw new ApiError(BackendServer.FAILURE, "该兑换券不适用");
        }
        throw new ApiError(BackendServer.FAILURE, "门票不存在: " + ticketId);
    }
}
