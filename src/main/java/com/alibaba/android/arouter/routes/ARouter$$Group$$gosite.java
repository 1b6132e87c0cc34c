/*
 * Registers one Activity route, "/gosite/ticketBuyList", into the supplied map under group
 * "gosite".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.talker.BuyTicketNewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$gosite implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map records type code 8 for "title"; the key and the stored path
    // "/gosite/ticketbuylist" differ only in letter case.
    atlas.put("/gosite/ticketBuyList", RouteMeta.build(RouteType.ACTIVITY, BuyTicketNewActivity.class, "/gosite/ticketbuylist", "gosite", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
