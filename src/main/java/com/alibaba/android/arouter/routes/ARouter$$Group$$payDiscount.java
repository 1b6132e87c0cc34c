package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_list.PayDiscountIntentProviderImpl;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates, from the @Route of PayDiscountIntentProviderImpl: the first
 * commit's tables hold no payDiscount group.
 */
public class ARouter$$Group$$payDiscount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/payDiscount/iProvider", RouteMeta.build(RouteType.PROVIDER, PayDiscountIntentProviderImpl.class, "/paydiscount/iprovider", "payDiscount", null, -1, -2147483648));
  }
}
