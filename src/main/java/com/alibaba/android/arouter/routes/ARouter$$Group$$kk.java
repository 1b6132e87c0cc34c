/*
 * Registers the single "/kk/index" Activity route into the given map, in group "kk", with a
 * "title" parameter typed by code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.kk.KkIndexActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$kk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is an anonymous HashMap subclass filled in its initializer block, so each
    // loadInto call builds a fresh map.
    atlas.put("/kk/index", RouteMeta.build(RouteType.ACTIVITY, KkIndexActivity.class, "/kk/index", "kk", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
