/*
 * Adds one activity route to ARouter's "common" group: the path /common/flagsProcessor opens
 * ARouterFlagsProcessingActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.ARouterFlagsProcessingActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the group of ARouterFlagsProcessingActivity's route.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's mixed case, while the path and group stored in the RouteMeta
    // are lower-case.
    atlas.put("/common/flagsProcessor", RouteMeta.build(RouteType.ACTIVITY, ARouterFlagsProcessingActivity.class, "/common/flagsprocessor", "common", null, -1, -2147483648));
  }
}
