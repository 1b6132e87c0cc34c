package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.vip.detail.VipRightCenterActivity;
import com.torleren.ui.vip.newVip.assets.GiftFriendActivity;
import com.torleren.ui.vip.newVip.assets.MyAssetsActivity;
import com.torleren.ui.vip.newVip.privilege.VipPrivilegeActivity;
import com.torleren.ui.vip.newVip.vipLimitedFree.LimitedFreeActivity;
import com.torleren.ui.vip.pay.DialogSelectPayTypeActivity;
import com.torleren.ui.vip.pay.VipRedeemActivity;
import com.torleren.ui.vip.pay.update.VipUpdateActivity;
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
    atlas.put("/vip/freeCourse", RouteMeta.build(RouteType.ACTIVITY, LimitedFreeActivity.class, "/vip/freecourse", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/vip/giftFriend", RouteMeta.build(RouteType.ACTIVITY, GiftFriendActivity.class, "/vip/giftfriend", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/vip/myAssets", RouteMeta.build(RouteType.ACTIVITY, MyAssetsActivity.class, "/vip/myassets", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/vip/upgrade", RouteMeta.build(RouteType.ACTIVITY, VipUpdateActivity.class, "/vip/upgrade", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, 6));
    atlas.put("/vip/right/summary", RouteMeta.build(RouteType.ACTIVITY, VipPrivilegeActivity.class, "/vip/right/summary", "vip", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
