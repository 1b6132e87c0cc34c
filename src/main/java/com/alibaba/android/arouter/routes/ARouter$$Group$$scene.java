/*
 * Registers the two Activity routes of the "scene" group, "/scene/index" and "/scene/listAll",
 * into the supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.talker.site.GoSiteIndexActivity;
import com.torleren.ui.talker.site.GoSiteListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scene implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scene/index", RouteMeta.build(RouteType.ACTIVITY, GoSiteIndexActivity.class, "/scene/index", "scene", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Only this key has upper case, so its stored path becomes "/scene/listall" while
    // "/scene/index" is stored unchanged; both declare "title" with type code 8.
    atlas.put("/scene/listAll", RouteMeta.build(RouteType.ACTIVITY, GoSiteListActivity.class, "/scene/listall", "scene", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
