package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torleren.component_media.MediaProviderImpl;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the media provider found by class, as
 * navigation(Class) looks it up.
 */
public class ARouter$$Providers$$component_media implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torleren.component_media.MediaProviderImpl", RouteMeta.build(RouteType.PROVIDER, MediaProviderImpl.class, "/media/iProvider", "media", null, -1, -2147483648));
  }
}
