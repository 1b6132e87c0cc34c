/*
 * Registers the single "/distribute/videos" Activity route into the given map, declaring a "title"
 * parameter of type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.distribute.DistributeVideoListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$distribute implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path are identical because the path is already all lower case; priority -1
    // and extra Integer.MIN_VALUE leave this route without the extra 2 carried by most /mine
    // routes.
    atlas.put("/distribute/videos", RouteMeta.build(RouteType.ACTIVITY, DistributeVideoListActivity.class, "/distribute/videos", "distribute", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
