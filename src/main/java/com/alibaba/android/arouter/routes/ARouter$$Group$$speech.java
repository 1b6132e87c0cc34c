/*
 * Registers one Activity route, "/speech/speechList", into the supplied map under group "speech".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.liveDetail.speech.list.LiveSpeechListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$speech implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps "speechList" in camel case while RouteMeta stores "/speech/speechlist"; a
    // lookup in this map must use the camel-case key.
    atlas.put("/speech/speechList", RouteMeta.build(RouteType.ACTIVITY, LiveSpeechListActivity.class, "/speech/speechlist", "speech", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
