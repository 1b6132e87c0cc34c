package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the roots of the short-video (ugc) and user-live
 * components, which the first commit's tables lack.
 */
public class ARouter$$Root$$component_ugc implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ugc", ARouter$$Group$$ugc.class);
    routes.put("userLive", ARouter$$Group$$userLive.class);
  }
}
