package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.vip.detail.VipRightCenterActivity;
import com.torleren.ui.vip.newVip.privilege.VipPrivilegeActivity;
import com.torleren.ui.vip.pay.DialogSelectPayTypeActivity;
import com.torleren.ui.vip.pay.VipRedeemActivity;
import com.torleren.ui.vip.record.VipRenewalRecordListActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entries of the first commit's ARouter$$Group$$vip whose
 * classes are in the build. That group stays in src/pending until the rest of the classes it names build.
 */
public class ARouter$$Group$$vipStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vip/pay", RouteMeta.build(RouteType.ACTIVITY, DialogSelectPayTypeActivity.class, "/vip/pay", "vip", null, -1, 6));
    atlas.put("/vip/redeem", RouteMeta.build(RouteType.ACTIVITY, VipRedeemActivity.class, "/vip/redeem", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, 6));
    atlas.put("/vip/renewRecord", RouteMeta.build(RouteType.ACTIVITY, VipRenewalRecordListActivity.class, "/vip/renewrecord", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, 2));
    atlas.put("/vip/vipCenter", RouteMeta.build(RouteType.ACTIVITY, VipRightCenterActivity.class, "/vip/vipcenter", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/vip/right/summary", RouteMeta.build(RouteType.ACTIVITY, VipPrivilegeActivity.class, "/vip/right/summary", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
