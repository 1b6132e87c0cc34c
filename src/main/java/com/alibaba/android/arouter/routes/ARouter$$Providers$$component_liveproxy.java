package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torleren.component_liveproxy.LiveProxyProviderImpl;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the live purchase provider found by class, as
 * navigation(Class) looks it up.
 */
public class ARouter$$Providers$$component_liveproxy implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torleren.component_liveproxy.LiveProxyProviderImpl", RouteMeta.build(RouteType.PROVIDER, LiveProxyProviderImpl.class, "/liveProxy/iProvider", "liveProxy", null, -1, -2147483648));
  }
}
