package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_ugc.ShortVideoProviderImpl;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates (no first-commit table holds the group): the ugc
 * routes that the code declares with @Route and that build.
 */
public class ARouter$$Group$$ugc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ugc/iProvider", RouteMeta.build(RouteType.PROVIDER, ShortVideoProviderImpl.class, "/ugc/iprovider", "ugc", null, -1, Integer.MIN_VALUE));
  }
}
