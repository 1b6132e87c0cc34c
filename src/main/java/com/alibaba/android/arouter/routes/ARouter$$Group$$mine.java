/*
 * Registers nine Activity routes of the "mine" group into the supplied map. Each declares a
 * "title" parameter of type code 8 and priority -1. Seven pass 2 as the final extra argument,
 * while "/mine/center" and "/mine/subscribe" pass Integer.MIN_VALUE, so any code that reads a
 * route's extra can tell those two apart from the rest.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.history.WatchHistoryActivity;
import com.torleren.ui.liveEvents.coupon.CouponListActivity;
import com.torleren.ui.liveEvents.ticket.TicketOrderListActivity;
import com.torleren.ui.messages.MessageCenterActivity;
import com.torleren.ui.messages.MyCommentActivity;
import com.torleren.ui.my.UserCenterActivity;
import com.torleren.ui.my.bought.BoughtActivity;
import com.torleren.ui.my.collection.MyCollectionActivity;
import com.torleren.ui.publisher.list.my.MySubscribePublisherActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A new route meant to be handled like bought, comment or coupon should copy the extra 2;
    // using Integer.MIN_VALUE instead groups it with center and subscribe.
    atlas.put("/mine/bought", RouteMeta.build(RouteType.ACTIVITY, BoughtActivity.class, "/mine/bought", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, 2));
    // Integer.MIN_VALUE is the same extra used by routes in the other groups, so this route's
    // extra does not set it apart from them.
    atlas.put("/mine/center", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/mine/center", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/comment", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/mine/comment", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, 2));
    atlas.put("/mine/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponListActivity.class, "/mine/coupon", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, 2));
    atlas.put("/mine/favorite", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/mine/favorite", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, 2));
    // The key "/mine/liveEvent" is stored with path "/mine/liveevent"; a lookup in this map must
    // match the key's camel case.
    atlas.put("/mine/liveEvent", RouteMeta.build(RouteType.ACTIVITY, TicketOrderListActivity.class, "/mine/liveevent", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, 2));
    atlas.put("/mine/messages", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/mine/messages", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, 2));
    atlas.put("/mine/playRecord", RouteMeta.build(RouteType.ACTIVITY, WatchHistoryActivity.class, "/mine/playrecord", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, 2));
    atlas.put("/mine/subscribe", RouteMeta.build(RouteType.ACTIVITY, MySubscribePublisherActivity.class, "/mine/subscribe", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
