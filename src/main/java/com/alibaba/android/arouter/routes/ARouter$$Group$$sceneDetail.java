/*
 * Registers one Activity route, "/sceneDetail/detail", into the supplied map; it sits in its own
 * group "scenedetail" rather than under "scene".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.talker.site.detail.GoSiteDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sceneDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group and path are stored lower-cased as "scenedetail" and "/scenedetail/detail", while the
    // map key keeps the camel-case form.
    atlas.put("/sceneDetail/detail", RouteMeta.build(RouteType.ACTIVITY, GoSiteDetailActivity.class, "/scenedetail/detail", "scenedetail", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
