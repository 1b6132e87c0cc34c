package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates, from the @Route path of the speech page LiveSpeechActivity
 * (/live/speech), which no first-commit table lists; the speech list, search results and publisher pages open it.
 */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/speech", RouteMeta.build(RouteType.ACTIVITY, LiveSpeechActivity.class, "/live/speech", "live", null, -1, -2147483648));
  }
}
