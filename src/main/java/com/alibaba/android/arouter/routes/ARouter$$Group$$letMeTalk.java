package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.liveTopic.ChooseLiveTopicListActivity;
import com.torleren.ui.liveTopic.opus.MyOpusActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates (no first-commit table holds the group): the
 * letMeTalk routes that the code declares with @Route and whose activities build.
 */
public class ARouter$$Group$$letMeTalk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/letMeTalk/chooseTopic", RouteMeta.build(RouteType.ACTIVITY, ChooseLiveTopicListActivity.class, "/letmetalk/choosetopic", "letMeTalk", null, -1, Integer.MIN_VALUE));
    atlas.put("/letMeTalk/opus", RouteMeta.build(RouteType.ACTIVITY, MyOpusActivity.class, "/letmetalk/opus", "letMeTalk", null, -1, 2));
  }
}
