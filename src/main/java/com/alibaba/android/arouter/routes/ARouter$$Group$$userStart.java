package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.feedback.FeedbackWebViewActivity;
import com.torleren.ui.growth.GrowthActivity;
import com.torleren.ui.user.LoginGatewayActivity;
import com.torleren.ui.user.bindMobile.BindMobileActivity;
import com.torleren.ui.user.bindMobile.BindMobileToLoginActivity;
import com.torleren.ui.user.bindMobile.ShowMobileActivity;
import com.torleren.ui.user.editProfile.EditProfileActivity;
import com.torleren.ui.user.regLogin.CaptchaLoginActivity;
import com.torleren.ui.user.regLogin.ForgotPasswordActivity;
import com.torleren.ui.user.regLogin.ForgotPasswordCaptchaActivity;
import com.torleren.ui.user.regLogin.ForgotPasswordModifyActivity;
import com.torleren.ui.user.regLogin.LoginActivity;
import com.torleren.ui.withdraw.WalletActivity;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the entries of the first commit's ARouter$$Group$$user whose
 * classes are in the build. That group stays in src/pending until the rest of the classes it names build.
 */
public class ARouter$$Group$$userStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/forgotPassword", RouteMeta.build(RouteType.ACTIVITY, ForgotPasswordActivity.class, "/user/forgotpassword", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/forgotPassword/captcha", RouteMeta.build(RouteType.ACTIVITY, ForgotPasswordCaptchaActivity.class, "/user/forgotpassword/captcha", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/forgotPassword/modify", RouteMeta.build(RouteType.ACTIVITY, ForgotPasswordModifyActivity.class, "/user/forgotpassword/modify", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackWebViewActivity.class, "/user/feedback", "user", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/login/captcha", RouteMeta.build(RouteType.ACTIVITY, CaptchaLoginActivity.class, "/user/login/captcha", "user", null, -1, 1));
    atlas.put("/user/loginImpl", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginimpl", "user", null, -1, 1));
    atlas.put("/user/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/user/wallet", "user", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, 2));
    atlas.put("/user/editProfile", RouteMeta.build(RouteType.ACTIVITY, EditProfileActivity.class, "/user/editprofile", "user", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, 2));
    atlas.put("/user/bindMobile", RouteMeta.build(RouteType.ACTIVITY, BindMobileActivity.class, "/user/bindmobile", "user", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, 2));
    atlas.put("/user/bindMobileToLogin", RouteMeta.build(RouteType.ACTIVITY, BindMobileToLoginActivity.class, "/user/bindmobiletologin", "user", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/showMobile", RouteMeta.build(RouteType.ACTIVITY, ShowMobileActivity.class, "/user/showmobile", "user", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/loginGateway", RouteMeta.build(RouteType.ACTIVITY, LoginGatewayActivity.class, "/user/logingateway", "user", null, -1, Integer.MIN_VALUE));
    // ReloginActivity exists nowhere: logging in again is what the login gateway does.
    atlas.put("/user/growth", RouteMeta.build(RouteType.ACTIVITY, GrowthActivity.class, "/user/growth", "user", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/relogin", RouteMeta.build(RouteType.ACTIVITY, LoginGatewayActivity.class, "/user/relogin", "user", null, -1, Integer.MIN_VALUE));
  }
}
