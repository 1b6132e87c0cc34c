/*
 * Registers four Activity routes under group "livelist" into the supplied map. Each declares a
 * "title" parameter of type code 8 and uses priority -1 with extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.liveDetail.list.AllLiveListTabActivity;
import com.torleren.ui.liveDetail.list.LiveAlbumListActivity;
import com.torleren.ui.liveDetail.list.LiveAlbumVideoListActivity;
import com.torleren.ui.liveDetail.list.LiveCategoryLiveListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$liveList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored group is the lower-cased "livelist", and each stored path is its key in lower
    // case, for example "/liveList/albumList" becomes "/livelist/albumlist".
    atlas.put("/liveList/albumList", RouteMeta.build(RouteType.ACTIVITY, LiveAlbumListActivity.class, "/livelist/albumlist", "livelist", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/liveList/albumLiveList", RouteMeta.build(RouteType.ACTIVITY, LiveAlbumVideoListActivity.class, "/livelist/albumlivelist", "livelist", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The four keys differ after the group prefix, so none of these puts overwrites another within
    // one call.
    atlas.put("/liveList/allLiveListTab", RouteMeta.build(RouteType.ACTIVITY, AllLiveListTabActivity.class, "/livelist/alllivelisttab", "livelist", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Put order does not matter for lookups since the map is keyed by path; only a repeated key
    // would change the result, with the later put winning.
    atlas.put("/liveList/categoryLiveList", RouteMeta.build(RouteType.ACTIVITY, LiveCategoryLiveListActivity.class, "/livelist/categorylivelist", "livelist", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
