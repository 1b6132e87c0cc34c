package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.FragmentContentActivity;
import com.torleren.ui.PhotoViewActivity;
import com.torleren.ui.share.ImagePictureShareActivity;
import com.torleren.ui.webview.AboutWebviewActivity;
import com.torleren.ui.webview.EulaOrPolicyWebviewActivity;
import com.torleren.ui.webview.WebViewActivity;
import com.torleren.ui.webview.WebViewWithoutToolbarActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entries of the first commit's ARouter$$Group$$view whose
 * activities are in the build. That group stays in src/pending until the others it names build; then it
 * replaces this one.
 */
public class ARouter$$Group$$viewStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/view/aboutWebView", RouteMeta.build(RouteType.ACTIVITY, AboutWebviewActivity.class, "/view/aboutwebview", "view", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/view/baseWebView", RouteMeta.build(RouteType.ACTIVITY, EulaOrPolicyWebviewActivity.class, "/view/basewebview", "view", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/view/fragment", RouteMeta.build(RouteType.ACTIVITY, FragmentContentActivity.class, "/view/fragment", "view", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/view/photo", RouteMeta.build(RouteType.ACTIVITY, PhotoViewActivity.class, "/view/photo", "view", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/view/shareImage", RouteMeta.build(RouteType.ACTIVITY, ImagePictureShareActivity.class, "/view/shareimage", "view", null, -1, Integer.MIN_VALUE));
    atlas.put("/view/webView", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/view/webview", "view", new java.util.HashMap<String, Integer>(){{put("preview", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/view/webViewWithoutTitleBar", RouteMeta.build(RouteType.ACTIVITY, WebViewWithoutToolbarActivity.class, "/view/webviewwithouttitlebar", "view", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
