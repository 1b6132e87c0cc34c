/*
 * Adds four provider routes to ARouter's "iProvider" group, one each for CommonNetApiProvider,
 * LibProvider, UserHolder and UserManager. A lookup by any of these paths resolves to that
 * provider class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.module.LibProvider;
import com.torleren.module.UserHolder;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.CommonNetApiProvider;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates, from the @Route paths of the providers.
 */
public class ARouter$$Group$$iProvider implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry is typed PROVIDER rather than ACTIVITY, so navigating to its path yields a
    // provider object instead of starting a screen. The key keeps the path's case while the stored
    // path is lower-case.
    atlas.put("/iProvider/commonNetApi", RouteMeta.build(RouteType.PROVIDER, CommonNetApiProvider.class, "/iprovider/commonnetapi", "iProvider", null, -1, -2147483648));
    atlas.put("/iProvider/lib", RouteMeta.build(RouteType.PROVIDER, LibProvider.class, "/iprovider/lib", "iProvider", null, -1, -2147483648));
    atlas.put("/iProvider/userHolder", RouteMeta.build(RouteType.PROVIDER, UserHolder.class, "/iprovider/userholder", "iProvider", null, -1, -2147483648));
    atlas.put("/iProvider/userManager", RouteMeta.build(RouteType.PROVIDER, UserManager.class, "/iprovider/usermanager", "iProvider", null, -1, -2147483648));
  }
}
