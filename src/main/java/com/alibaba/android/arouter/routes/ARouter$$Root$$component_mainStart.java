package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: registers the groups that are in the build while the
 * first commit's roots (ARouter$$Root$$component_main, ...) are still in src/pending: the start path's
 * first-commit group "main", the component_main groups whose activities build (talkerV9, distribute, kk, live1,
 * v9domain, roadshow), the groups that no first-commit root lists (special, designationTalker, talker, liveList), and hand-written
 * partial groups (…Start) with the entries of view and tiktok whose activities build; courseV9 is the first
 * commit's group.
 */
public class ARouter$$Root$$component_mainStart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("talkerV9", ARouter$$Group$$talkerV9.class);
    routes.put("special", ARouter$$Group$$special.class);
    routes.put("distribute", ARouter$$Group$$distribute.class);
    routes.put("kk", ARouter$$Group$$kk.class);
    routes.put("roadshow", ARouter$$Group$$roadshow.class);
    routes.put("live1", ARouter$$Group$$live1.class);
    routes.put("v9domain", ARouter$$Group$$v9domain.class);
    routes.put("designationTalker", ARouter$$Group$$designationTalker.class);
    routes.put("view", ARouter$$Group$$view.class);
    routes.put("courseV9", ARouter$$Group$$courseV9.class);
    routes.put("tiktok", ARouter$$Group$$tiktok.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("talker", ARouter$$Group$$talker.class);
    routes.put("liveList", ARouter$$Group$$liveList.class);
    routes.put("letMeTalk", ARouter$$Group$$letMeTalk.class);
    routes.put("publisher", ARouter$$Group$$publisher.class);
    routes.put("courseBundle", ARouter$$Group$$courseBundleStart.class);
  }
}
