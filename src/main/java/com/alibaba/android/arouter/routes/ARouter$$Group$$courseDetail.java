package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.proxy.CourseDetailProxyActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the first commit has no table for the "courseDetail" group
 * (the component_course module's tables are missing), though the app navigates to "/courseDetail/gateway"
 * and CourseDetailProxyActivity carries that @Route.
 */
public class ARouter$$Group$$courseDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/courseDetail/gateway", RouteMeta.build(RouteType.ACTIVITY, CourseDetailProxyActivity.class, "/coursedetail/gateway", "coursedetail", null, -1, Integer.MIN_VALUE));
  }
}
