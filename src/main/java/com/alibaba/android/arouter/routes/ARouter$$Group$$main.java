/*
 * Registers three routes of the "main" group, one of each route kind used here: a provider, an
 * Activity and a Fragment. Only the Activity declares a parameter, "index" with type code 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_main.MainProviderImpl;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.main.thumbs.ThumbsLiveIndexFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The provider and Fragment routes pass null instead of a parameter map, so no parameter types
    // are recorded for them.
    atlas.put("/main/iProvider", RouteMeta.build(RouteType.PROVIDER, MainProviderImpl.class, "/main/iprovider", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/tabIndex", RouteMeta.build(RouteType.ACTIVITY, MainBottomActivity.class, "/main/tabindex", "main", new HashMap<String, Integer>() {{put("index", 3); }}, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT makes the router build this Fragment from its class and hand it back
    // rather than start it as an Activity.
    atlas.put("/main/thumbsLiveFragment", RouteMeta.build(RouteType.FRAGMENT, ThumbsLiveIndexFragment.class, "/main/thumbslivefragment", "main", null, -1, Integer.MIN_VALUE));
  }
}
