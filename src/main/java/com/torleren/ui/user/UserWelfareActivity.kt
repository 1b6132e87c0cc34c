/*
 * Shows the welfare web page without a toolbar and, when it closes, opens the bought page if the
 * user reached it from the "my" area. isFromMyPage reads ActivityStack and allows only the main
 * activity, login-related pages and this page to be present. It also requires the first entry to
 * be the main activity showing a matching pageKey.
 */
package com.torleren.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.MainNavigation
import com.torleren.component_list.R
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.user.regLogin.CaptchaLoginActivity
import com.torleren.ui.user.regLogin.ForgotPasswordActivity
import com.torleren.ui.user.regLogin.ForgotPasswordCaptchaActivity
import com.torleren.ui.user.regLogin.ForgotPasswordModifyActivity
import com.torleren.ui.user.regLogin.LoginActivity
import com.torleren.ui.webview.BaseWebViewActivity
import com.torleren.util.ActivityStack
import keyword.KeywordCallback

@Route(path = "/user/welfare")
class UserWelfareActivity : BaseWebViewActivity() {

    override fun getPageUrl(): String {
        return UrlConstants.WEB_BASE_URL + "html/activity/welfare.html"
    }

    override fun setupLayout() {
        setContentView(R.layout.activity_base_webview_without_toolbar)
    }

    private fun isFromMyPage(): Boolean {
        // The main activity's class comes from the provider registered at "/main/iProvider" and is
        // used for instance checks below.
        val mainIntent =
            (ARouter.getInstance().build("/main/iProvider").navigation() as MainNavigation).targetActivityClass
        val activities = ActivityStack.getActivities()
        // Skip when the stack holds any page other than main, the login-related pages or this one
        val mainRemoved =
            activities.firstOrNull { !mainIntent.isInstance(it) && it !is LoginActivity && it !is CaptchaLoginActivity && it !is ForgotPasswordActivity && it !is ForgotPasswordCaptchaActivity && it !is ForgotPasswordModifyActivity && it !is UserWelfareActivity }
        // Example: a stack of [main, LoginActivity, UserWelfareActivity] passes this check, but
        // any other page in it returns false.
        if (mainRemoved != null) {
            return false
        }
        // Only the first stack entry is inspected; it must be the main activity, which is read as
        // a KeywordCallback to get its pageKey.
        if (mainIntent.isInstance(activities[0])) {
            val tag = (activities[0] as KeywordCallback).pageKey
            // Any pageKey other than these two values returns false, so the bought page is not
            // opened.
            return tag == "com.torleren.ui.main.my.MyGridFragment" || tag == "推荐"
        }
        return false
    }

    /**
     * This check runs on every close, including back presses, and the bought page is opened before
     * the activity finishes.
     */
    override fun finish() {
        if (isFromMyPage()) {
            // The bought page is opened with pageIndex 0.
            ARouter.getInstance().build("/mine/bought").withInt("pageIndex", 0).navigation()
        }
        super.finish()
    }

}
