package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.base.app.PathReplaceServiceImpl;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the group of PathReplaceServiceImpl's route.
 */
public class ARouter$$Group$$pathReplace implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pathReplace/pathUpgrade", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/pathreplace/pathupgrade", "pathreplace", null, -1, -2147483648));
  }
}
