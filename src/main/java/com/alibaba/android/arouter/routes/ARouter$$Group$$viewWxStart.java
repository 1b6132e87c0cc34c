package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.MiniAppBridgeActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the first commit's ARouter$$Group$$viewWx (its one entry), while
 * the root that lists it (ARouter$$Root$$app) is still in src/pending.
 */
public class ARouter$$Group$$viewWxStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/viewWx/miniApp", RouteMeta.build(RouteType.ACTIVITY, MiniAppBridgeActivity.class, "/viewwx/miniapp", "viewwx", null, -1, Integer.MIN_VALUE));
  }
}
