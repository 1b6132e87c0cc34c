/*
 * Registers one Activity route, "/local/offlineVideos", into the supplied map under group "local".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.offline.OfflineVideoListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$local implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path "/local/offlinevideos" is the key in lower case; the parameter map declares
    // only "title" with type code 8, and priority and extra are -1 and Integer.MIN_VALUE.
    atlas.put("/local/offlineVideos", RouteMeta.build(RouteType.ACTIVITY, OfflineVideoListActivity.class, "/local/offlinevideos", "local", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
