package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_media.MediaProviderImpl;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates, from the @Route path of the media provider
 * (/media/iProvider), which no first-commit table lists.
 */
public class ARouter$$Group$$media implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/media/iProvider", RouteMeta.build(RouteType.PROVIDER, MediaProviderImpl.class, "/media/iprovider", "media", null, -1, -2147483648));
  }
}
