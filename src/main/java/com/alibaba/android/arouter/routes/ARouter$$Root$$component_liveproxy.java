package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the live proxy component's group, the live detail
 * provider's group and the speech page's group (live), which the first commit's tables lack; and the event-site groups (scene, sceneDetail,
 * gosite), whose first-commit groups no first-commit root names.
 */
public class ARouter$$Root$$component_liveproxy implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("liveProxy", ARouter$$Group$$liveProxy.class);
    routes.put("liveDetail", ARouter$$Group$$liveDetail.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("scene", ARouter$$Group$$scene.class);
    routes.put("sceneDetail", ARouter$$Group$$sceneDetail.class);
    routes.put("gosite", ARouter$$Group$$gosite.class);
  }
}
