/*
 * Registers the two Activity routes of the "course" group into the map passed to loadInto, each
 * with a "title" parameter of type code 8, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.free.CourseLimitedTimeFreeActivity;
import com.torleren.ui.course.list.CourseParticularActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps camel case while the path stored in RouteMeta is lower case, so a lookup
    // in this map must use "/course/limitedTimeFree" exactly as written here.
    atlas.put("/course/limitedTimeFree", RouteMeta.build(RouteType.ACTIVITY, CourseLimitedTimeFreeActivity.class, "/course/limitedtimefree", "course", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/particular", RouteMeta.build(RouteType.ACTIVITY, CourseParticularActivity.class, "/course/particular", "course", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
