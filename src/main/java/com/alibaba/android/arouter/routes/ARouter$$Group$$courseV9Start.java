package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.index.CourseListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entries of the first commit's ARouter$$Group$$courseV9 whose
 * activities are in the build. That group stays in src/pending until the others it names build; then it
 * replaces this one.
 */
public class ARouter$$Group$$courseV9Start implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/courseV9/index", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/coursev9/index", "coursev9", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
