package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.talker.detail.TalkerDetailActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entry of the first commit's ARouter$$Group$$talker
 * whose class builds (/talker/detail). That group stays in src/pending until its other classes
 * (TalkerCategoryListActivity, TalkerCourseApiListActivity, TalkerFollowingActivity) build; then it replaces this one.
 */
public class ARouter$$Group$$talkerStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/talker/detail", RouteMeta.build(RouteType.ACTIVITY, TalkerDetailActivity.class, "/talker/detail", "talker", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
