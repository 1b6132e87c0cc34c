/*
 * Registers one Activity route, "/roadshow/index", into the supplied map under group "roadshow".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.roadshow.RoadshowIndexActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$roadshow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A fresh single-entry parameter map with "title" and type code 8 is built on each call;
    // priority and extra are -1 and Integer.MIN_VALUE.
    atlas.put("/roadshow/index", RouteMeta.build(RouteType.ACTIVITY, RoadshowIndexActivity.class, "/roadshow/index", "roadshow", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
