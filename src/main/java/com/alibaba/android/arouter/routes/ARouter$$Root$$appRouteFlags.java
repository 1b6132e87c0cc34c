package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the groups of the route-flags check (the pretreatment service that
 * sends flagged routes to /common/flagsProcessor, and that screen) and of the path-replace service, which no table
 * of the first commit lists.
 */
public class ARouter$$Root$$appRouteFlags implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("pretreatment", ARouter$$Group$$pretreatment.class);
    routes.put("pathReplace", ARouter$$Group$$pathReplace.class);
  }
}
