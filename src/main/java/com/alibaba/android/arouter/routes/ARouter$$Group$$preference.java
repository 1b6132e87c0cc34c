/*
 * Registers the single "/preference/main" Activity route into the supplied map under group
 * "preference".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.preference.PreferenceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$preference implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap declares one parameter, "title" with type code 8; priority -1 and
    // extra Integer.MIN_VALUE are the values most routes here use.
    atlas.put("/preference/main", RouteMeta.build(RouteType.ACTIVITY, PreferenceActivity.class, "/preference/main", "preference", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
