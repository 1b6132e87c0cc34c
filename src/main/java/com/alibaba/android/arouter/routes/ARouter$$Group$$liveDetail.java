package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_live.LiveDetailProviderImpl;
import com.torleren.ui.liveDetail.pay.LivePlayPayHintActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates, from the @Route path of the live detail intent provider
 * (/liveDetail/iProvider), which no first-commit table lists, and of the live pay hint (/liveDetail/payHint,
 * @Route extras = 2), which the live room's unpaid player and the V8 detail open.
 */
public class ARouter$$Group$$liveDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/liveDetail/iProvider", RouteMeta.build(RouteType.PROVIDER, LiveDetailProviderImpl.class, "/livedetail/iprovider", "liveDetail", null, -1, -2147483648));
    atlas.put("/liveDetail/payHint", RouteMeta.build(RouteType.ACTIVITY, LivePlayPayHintActivity.class, "/livedetail/payhint", "liveDetail", null, -1, 2));
  }
}
