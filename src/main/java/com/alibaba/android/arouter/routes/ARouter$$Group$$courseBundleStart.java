package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.bundle.CourseBundleActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entry of the first commit's ARouter$$Group$$courseBundle whose
 * activity is in the build. That group stays in src/pending while its CourseBundleListActivity exists nowhere.
 */
public class ARouter$$Group$$courseBundleStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/courseBundle/gateway", RouteMeta.build(RouteType.ACTIVITY, CourseBundleActivity.class, "/coursebundle/gateway", "coursebundle", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
