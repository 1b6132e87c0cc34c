package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_userlive.UserLiveProviderImpl;
import com.torleren.ui.record.UserLiveRecordActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates (no first-commit table holds the group): the
 * userLive routes that the code declares with @Route and that build.
 */
public class ARouter$$Group$$userLive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/userLive/iProvider", RouteMeta.build(RouteType.PROVIDER, UserLiveProviderImpl.class, "/userlive/iprovider", "userLive", null, -1, Integer.MIN_VALUE));
    atlas.put("/userLive/record", RouteMeta.build(RouteType.ACTIVITY, UserLiveRecordActivity.class, "/userlive/record", "userLive", null, -1, Integer.MIN_VALUE));
  }
}
