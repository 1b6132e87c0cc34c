package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_main.MainProviderImpl;
import com.torleren.ui.main.MainBottomActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the start path's two entries of the first commit's
 * ARouter$$Group$$main (/main/iProvider, /main/tabIndex). That group stays in src/pending until the
 * third class it names (ui/main/thumbs/ThumbsLiveIndexFragment) builds; then it replaces this one.
 */
public class ARouter$$Group$$mainStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/iProvider", RouteMeta.build(RouteType.PROVIDER, MainProviderImpl.class, "/main/iprovider", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/tabIndex", RouteMeta.build(RouteType.ACTIVITY, MainBottomActivity.class, "/main/tabindex", "main", new HashMap<String, Integer>() {{put("index", 3); }}, -1, Integer.MIN_VALUE));
  }
}
