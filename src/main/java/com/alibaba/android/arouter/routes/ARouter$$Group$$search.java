/*
 * Adds the two Activity routes of the "search" group, "/search/publisher" and "/search/search", to
 * the supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.publisher.search.PublisherSearchActivity;
import com.torleren.ui.search.SearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys are lower case and start with the group name, so each stored path equals its key;
    // each route declares "title" with type code 8, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/search/publisher", RouteMeta.build(RouteType.ACTIVITY, PublisherSearchActivity.class, "/search/publisher", "search", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/search/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/search", "search", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
