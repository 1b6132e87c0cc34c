package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_live.LiveDetailProviderImpl;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates, from the @Route path of the live detail intent provider
 * (/liveDetail/iProvider), which no first-commit table lists.
 */
public class ARouter$$Group$$liveDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/liveDetail/iProvider", RouteMeta.build(RouteType.PROVIDER, LiveDetailProviderImpl.class, "/livedetail/iprovider", "liveDetail", null, -1, -2147483648));
  }
}
