/*
 * Adds one Activity route, "/designationTalker/detail", to the supplied map, with a "title"
 * parameter of type code 8 and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.talker.designationTalker.DesignationTalkerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$designationTalker implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any entry already under this key, so another group putting the same key
    // into the same map would override whichever loaded first.
    atlas.put("/designationTalker/detail", RouteMeta.build(RouteType.ACTIVITY, DesignationTalkerActivity.class, "/designationtalker/detail", "designationtalker", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
