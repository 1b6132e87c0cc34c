/*
 * Adds one Activity route, "/live1/index", to the supplied route map under group "live1".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.main.live.LiveIndexListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$live1 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path, group and key are already lower case, so the stored path equals the key; priority -1
    // and extra Integer.MIN_VALUE match most routes in these groups.
    atlas.put("/live1/index", RouteMeta.build(RouteType.ACTIVITY, LiveIndexListActivity.class, "/live1/index", "live1", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
