package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torleren.base.app.PathHijackingPretreatmentService;
import com.torleren.base.app.PathReplaceServiceImpl;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the PretreatmentService and the PathReplaceService (old route
 * paths to current ones) that ARouter looks up by their interfaces before every navigation.
 */
public class ARouter$$Providers$$appRouteFlags implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, PathHijackingPretreatmentService.class, "/pretreatment/pathHijacking", "pretreatment", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/pathReplace/pathUpgrade", "pathReplace", null, -1, -2147483648));
  }
}
