package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: registers the user, view, viewWx, vip and payDiscount groups with the entries
 * whose classes are in the build, while the first commit's ARouter$$Root$$app (which lists them) is still in
 * src/pending. Each group here is replaced by the first commit's group once all the classes it names build.
 */
public class ARouter$$Root$$accountMiscStart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("view", ARouter$$Group$$view.class);
    routes.put("viewWx", ARouter$$Group$$viewWx.class);
    routes.put("preference", ARouter$$Group$$preference.class);
    routes.put("vip", ARouter$$Group$$vip.class);
    routes.put("local", ARouter$$Group$$local.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("payDiscount", ARouter$$Group$$payDiscount.class);
  }
}
