/*
 * Maps four class names to provider route metadata, letting ARouter's navigation(Class) find each
 * provider by the full name of the class it is given. Every entry points into the iProvider group,
 * which the component_base root registers, so both tables must name matching paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torleren.module.LibProvider;
import com.torleren.module.UserHolder;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.CommonNetApiProvider;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: providers found by class, as navigation(Class) looks them up.
 */
public class ARouter$$Providers$$component_base implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Each key must equal the class's full name character for character; after a rename or move
    // the lookup finds no entry.
    providers.put("com.torleren.retrofitUtil.CommonNetApiProvider", RouteMeta.build(RouteType.PROVIDER, CommonNetApiProvider.class, "/iProvider/commonNetApi", "iProvider", null, -1, -2147483648));
    providers.put("com.torleren.module.LibProvider", RouteMeta.build(RouteType.PROVIDER, LibProvider.class, "/iProvider/lib", "iProvider", null, -1, -2147483648));
    providers.put("com.torleren.module.UserHolder", RouteMeta.build(RouteType.PROVIDER, UserHolder.class, "/iProvider/userHolder", "iProvider", null, -1, -2147483648));
    providers.put("com.torleren.module.UserManager", RouteMeta.build(RouteType.PROVIDER, UserManager.class, "/iProvider/userManager", "iProvider", null, -1, -2147483648));
  }
}
