/*
 * Adds the two Activity routes of the "publisher" group, "/publisher/all" and "/publisher/videos",
 * to the supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.publisher.list.SubscribeActivity;
import com.torleren.ui.publisher.news.PublisherNewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$publisher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys are fully lower case, so each stored path equals its key; each route declares
    // "title" with type code 8, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/publisher/all", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/publisher/all", "publisher", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/publisher/videos", RouteMeta.build(RouteType.ACTIVITY, PublisherNewActivity.class, "/publisher/videos", "publisher", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
