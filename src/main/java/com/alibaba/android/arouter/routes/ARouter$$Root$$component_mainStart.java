package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: registers the groups that are in the build and that no
 * first-commit root in the build lists (ARouter$$Root$$component_main registers its own groups): the groups that
 * no first-commit root lists (special, designationTalker, talker, liveList, user), and hand-written partial groups
 * (…Start) with the entries of view and tiktok whose activities build.
 */
public class ARouter$$Root$$component_mainStart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("special", ARouter$$Group$$special.class);
    routes.put("designationTalker", ARouter$$Group$$designationTalker.class);
    routes.put("view", ARouter$$Group$$view.class);
    routes.put("tiktok", ARouter$$Group$$tiktok.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("talker", ARouter$$Group$$talker.class);
    routes.put("liveList", ARouter$$Group$$liveList.class);
    routes.put("letMeTalk", ARouter$$Group$$letMeTalk.class);
    routes.put("publisher", ARouter$$Group$$publisher.class);
    routes.put("courseBundle", ARouter$$Group$$courseBundleStart.class);
  }
}
