package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.tiktok.TiktokListActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entries of the first commit's ARouter$$Group$$tiktok whose
 * activities are in the build. That group stays in src/pending until the others it names build; then it
 * replaces this one.
 */
public class ARouter$$Group$$tiktokStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tiktok/list", RouteMeta.build(RouteType.ACTIVITY, TiktokListActivity.class, "/tiktok/list", "tiktok", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
