package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.user.LoginGatewayActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entries of the first commit's ARouter$$Group$$user whose
 * activities are in the build. That group stays in src/pending until the others it names build; then it
 * replaces this one.
 */
public class ARouter$$Group$$userStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/loginGateway", RouteMeta.build(RouteType.ACTIVITY, LoginGatewayActivity.class, "/user/logingateway", "user", null, -1, Integer.MIN_VALUE));
  }
}
