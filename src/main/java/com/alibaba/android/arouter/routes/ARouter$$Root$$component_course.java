package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the component_course module's root, which the first commit
 * lacks; it registers the groups whose screens live in ui/course.
 */
public class ARouter$$Root$$component_course implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("courseDetail", ARouter$$Group$$courseDetail.class);
    routes.put("course", ARouter$$Group$$course.class);
  }
}
