package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: registers the groups that are in the build while the
 * first commit's roots (ARouter$$Root$$component_main, ...) are still in src/pending: the start path's
 * "main" entries, and the talkerV9 and special groups (no first-commit root lists "special").
 */
public class ARouter$$Root$$component_mainStart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("main", ARouter$$Group$$mainStart.class);
    routes.put("talkerV9", ARouter$$Group$$talkerV9.class);
    routes.put("special", ARouter$$Group$$special.class);
    routes.put("kk", ARouter$$Group$$kk.class);
    routes.put("distribute", ARouter$$Group$$distribute.class);
    routes.put("v9domain", ARouter$$Group$$v9domain.class);
  }
}
