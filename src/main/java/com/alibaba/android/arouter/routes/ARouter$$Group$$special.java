/*
 * Registers the single "/special/list" Activity route into the supplied map under group "special".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.special.SpecialListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$special implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path matches the key exactly; the parameter map holds only "title" with type code
    // 8, with priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/special/list", RouteMeta.build(RouteType.ACTIVITY, SpecialListActivity.class, "/special/list", "special", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
