/*
 * Adds the two routes of the "courseV9" group to the supplied map; both are Activities with a
 * "title" parameter of type code 8, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.index.CourseListActivity;
import com.torleren.ui.course.list.CourseSuperMasterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$courseV9 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name is stored lower-cased as "coursev9", even though the key and the class name
    // use "courseV9".
    atlas.put("/courseV9/index", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/coursev9/index", "coursev9", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/courseV9/super", RouteMeta.build(RouteType.ACTIVITY, CourseSuperMasterActivity.class, "/coursev9/super", "coursev9", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
