/*
 * Registers the provider route /pretreatment/pathHijacking in the pretreatment group, which
 * ARouter loads when a path in that group is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.base.app.PathHijackingPretreatmentService;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the group of PathHijackingPretreatmentService's route.
 */
public class ARouter$$Group$$pretreatment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its camel case while the stored path is lowercased.
    atlas.put("/pretreatment/pathHijacking", RouteMeta.build(RouteType.PROVIDER, PathHijackingPretreatmentService.class, "/pretreatment/pathhijacking", "pretreatment", null, -1, -2147483648));
  }
}
