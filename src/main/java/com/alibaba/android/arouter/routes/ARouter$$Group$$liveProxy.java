package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_liveproxy.LiveProxyProviderImpl;
import com.torleren.ui.liveDetail.LiveDetailProxyActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates, from the @Route path of the live purchase provider
 * (/liveProxy/iProvider) and of the live detail gateway LiveDetailProxyActivity (/liveProxy/gateway), which no
 * first-commit table lists.
 */
public class ARouter$$Group$$liveProxy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/liveProxy/iProvider", RouteMeta.build(RouteType.PROVIDER, LiveProxyProviderImpl.class, "/liveproxy/iprovider", "liveProxy", null, -1, -2147483648));
    atlas.put("/liveProxy/gateway", RouteMeta.build(RouteType.ACTIVITY, LiveDetailProxyActivity.class, "/liveproxy/gateway", "liveProxy", null, -1, -2147483648));
  }
}
