package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the live proxy component's group and the live detail
 * provider's group, which the first commit's tables lack.
 */
public class ARouter$$Root$$component_liveproxy implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("liveProxy", ARouter$$Group$$liveProxy.class);
    routes.put("liveDetail", ARouter$$Group$$liveDetail.class);
  }
}
