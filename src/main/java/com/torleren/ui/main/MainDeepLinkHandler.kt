package com.torleren.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.main.Flash
import com.torleren.component_main.R
import com.torleren.util.FlashHelper
import com.torleren.util.kotlin.findFragment

class MainDeepLinkHandler {

    /**
     * All members live in a named companion object, so callers use them without creating a handler
     * instance.
     */
    companion object MainDeepLinkCompanion {
        /**
         * 本应用协议的host
         */
        const val MAIN_HOST = "main"

        /**
         * 根据参数判断是否解析到MainBottomActivity
         */
        internal fun isMainActivityResolved(context: Context, intent: Intent): Boolean {
            val resolveInfo = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // Only the first match is compared; when nothing resolves the intent the result is
            // false.
            return resolveInfo.firstOrNull()?.activityInfo?.name == MainBottomActivity::class.java.name
        }

        /**
         * 判断当前uri
         * @return false不是自定义uri
         * @return true 是本应用main协议
         */
        internal fun isAppDeepLink(uri: Uri): Boolean {
            return uri.scheme == "torleren" && uri.host == MAIN_HOST
        }

        /**
         * The activity always sees the URI first, and the visible page sees it second, so the page
         * can act on any state the activity has just changed.
         */
        internal fun dispatchUriToActivity(activity: MainBottomActivity, uri: Uri) {
            //1.对Activity进行uri执行
            activity.handleUri(uri)
            //2.对当前显示的页面执行协议
            val childViewPager =
                activity.findViewById<ViewPager>(R.id.vp_content)
            // The page is looked up by the ViewPager's current item index. If it is missing or is
            // not a MainUriHandler, only the activity receives the URI.
            val findFragment = childViewPager.findFragment(
                activity.supportFragmentManager,
                childViewPager.currentItem
            )
            (findFragment as? MainUriHandler)?.handleUri(uri)
        }

        /**
         * @return 路径第2段解析出的整数，无法解析时为null
         */
        internal fun getPathIndex(uri: Uri?): Int? {
            val tabCode = uri?.pathSegments?.getOrNull(1)
            return tabCode?.toIntOrNull()
        }

        /**
         * @param fragment 发起跳转的Fragment
         * @param flash 本应用配置跳转到任意内容
         */
        fun dispatchFlash(fragment: Fragment, flash: Flash) {
            // When flash.page is null nothing happens at all, neither in-app dispatch nor
            // FlashHelper.
            flash.page?.let {
                val uri = Uri.parse(it)
                if (uri != null) {
                    // A null activity, as for a detached fragment, fails the `is` check and takes
                    // the else branch.
                    val activity = fragment.activity
                    when {
                        //本应用main协议且在MainBottomActivity中
                        isAppDeepLink(uri) && activity is MainBottomActivity -> {
                            //交由当前界面处理
                            dispatchUriToActivity(activity, uri)
                        }
                        else -> {
                            //其他情况交给FlashHelper打开
                            FlashHelper.openFlash(fragment.requireContext(), flash)
                        }
                    }
                }
            }
        }

    }

}
