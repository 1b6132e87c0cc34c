package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.publisher.list.SubscribeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entries of the first commit's ARouter$$Group$$publisher whose
 * classes are in the build. That group stays in src/pending until PublisherNewActivity builds.
 */
public class ARouter$$Group$$publisherStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/publisher/all", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/publisher/all", "publisher", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
