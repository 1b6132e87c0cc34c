/*
 * Adds the two Activity routes of the "courseBundle" group, "/courseBundle/all" and
 * "/courseBundle/gateway", to the supplied map, each with a "title" parameter of type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.bundle.CourseBundleActivity;
import com.torleren.ui.course.bundle.CourseBundleListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$courseBundle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group and paths are stored lower-cased, for example "/courseBundle/all" becomes
    // "/coursebundle/all", while the keys keep camel case; priority is -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/courseBundle/all", RouteMeta.build(RouteType.ACTIVITY, CourseBundleListActivity.class, "/coursebundle/all", "coursebundle", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/courseBundle/gateway", RouteMeta.build(RouteType.ACTIVITY, CourseBundleActivity.class, "/coursebundle/gateway", "coursebundle", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
