/*
 * Deep-link entry with no UI of its own: it reads the intent's data Uri, opens the matching
 * screen, then finishes at once. Links in the "torleren" scheme are dispatched by host, with the
 * id taken from the first path segment. http and https links are followed only on the web base
 * host's details page, using a numeric id query parameter. When launched as a new task and
 * MainBottomActivity is not already in ActivityStack, the main screen is started first.
 */
package com.torleren.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.SpecialInfo
import com.torleren.bean.course.CourseBundle
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.course.bundle.CourseBundleActivity
import com.torleren.ui.main.MainBottomActivity
import com.torleren.ui.special.SpecialVideoListActivity
import com.torleren.util.ActivityStack
import com.torleren.util.kotlin.hasFlag
import java.util.Locale

class SchemeBridgeActivity : Activity() {

    /**
     * 打开网页链接对应的视频。
     */
    private fun handleHttpUri(uri: Uri) {
        //来自我们服务的跳转
        if (!Uri.parse(UrlConstants.WEB_BASE_URL).host.equals(uri.host, ignoreCase = true))
            // The host must equal the web base URL's host, ignoring case; any other host opens
            // nothing.
            return
        //检查路径
        val path = uri.path ?: return
        // The lowercased path must match exactly: /HTML/Details.html passes, /html/details.html/
        // does not.
        if (path.lowercase(Locale.US) != "/html/details.html")
            return

        // id=42 opens the video gateway with 42; a missing or non-numeric id opens nothing.
        uri.getQueryParameter("id")?.toIntOrNull()?.also {
            ARouter.getInstance().build("/video/gateway").withInt("id", it).navigation()
        }
    }

    /**
     * path为yikelive://xxx/${segments}
     */
    private fun handleSchemeUri(uri: Uri) = when (uri.host?.lowercase(Locale.US)) {
        // 分集视频
        "video" -> uri.parsePathId()?.also {
            ARouter.getInstance().build("/video/gateway").withInt("id", it).navigation()
        }

        // 直播
        "live" -> uri.parsePathId()?.also {
            ARouter.getInstance().build("/liveProxy/gateway").withInt("id", it).navigation()
        }

        // 专题
        "special" -> uri.parsePathId()?.also {
            startActivity(SpecialVideoListActivity.createIntent(this, SpecialInfo(it)))
        }

        // 课程作者(训练营)
        "coursebundle" -> uri.parsePathId()?.also {
            startActivity(CourseBundleActivity.createIntent(this, CourseBundle(it)))
        }

        // 课程
        "course" -> uri.parsePathId()?.also {
            ARouter.getInstance().build("/courseDetail/gateway").withInt("id", it).navigation()
        }

        // 作者(老师)
        "publisher" -> uri.parsePathId()?.also {
            ARouter.getInstance().build("/publisher/videos").withInt("id", it).navigation()
        }
        else -> Unit
    }

    private fun Uri.parsePathId(): Int? {
        return pathSegments.firstOrNull()?.toIntOrNull()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only launches that start a new task may need the main screen created beneath the target.
        if (intent.flags.hasFlag(Intent.FLAG_ACTIVITY_NEW_TASK)) {
            if (!ActivityStack.hasActivity(MainBottomActivity::class.java))
                startActivity(Intent(this, MainBottomActivity::class.java))
        }
        //解析uri
        intent.data?.also { uri ->
            when {
                "torleren" == uri.scheme               -> handleSchemeUri(uri)
                URLUtil.isHttpUrl(uri.toString())      -> handleHttpUri(uri)
                URLUtil.isHttpsUrl(uri.toString())     -> handleHttpUri(uri)
                else                                   -> Unit
            }
        }
        // The activity finishes whether or not any link matched.
        finish()
    }
}
