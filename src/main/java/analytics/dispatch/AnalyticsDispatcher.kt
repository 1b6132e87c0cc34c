/*
 * Fans every analytics call out to the three objects in listeners, one after another in array
 * order. Most methods pass their arguments through unchanged. thirdPartyLogin first works out a
 * platform string and a property map, then also runs login. Activity pause and resume skip classes
 * outside the app package and attach a page name. Page names are cached per activity simple name
 * in pageNameCache, a plain HashMap shared by all callers.
 */
package analytics.dispatch

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import analytics.GrowingIoAnalytics
import analytics.PangleAnalytics
import analytics.UmengAnalytics
import app.share.ShareTarget
import com.torleren.bean.user.User
import com.torleren.lib_analytics.R
import com.torleren.util.AppSdkKeySet

/**
 * 统计事件分发器
 */
internal object AnalyticsDispatcher {

    /**
     * 统计功能是否开启
     */
    const val ENABLED: Boolean = true

    /**
     * Array order is call order for every dispatch. forEach catches nothing, so an exception
     * thrown by one listener stops the listeners after it.
     */
    private val listeners = arrayOf(UmengAnalytics, PangleAnalytics, GrowingIoAnalytics)

    @JvmStatic
    internal fun dispatchIntent(intent: Intent, payload: String?) = listeners.forEach {
        it.onIntent(intent, payload)
    }

    @JvmStatic
    @MainThread
    internal fun dispatchInit(application: Application, keySet: AppSdkKeySet, channel: String, restricted: Boolean) = listeners.forEach {
        it.onInit(application, keySet, channel, restricted)
    }

    @JvmStatic
    @WorkerThread
    internal fun dispatchWorkerInit(application: Application, channel: String, restricted: Boolean) = listeners.forEach {
        it.onWorkerInit(application, channel, restricted)
    }

    @JvmStatic
    fun dispatchAppStart(application: Application, channel: String, restricted: Boolean) = listeners.forEach {
        it.onAppStart(application, channel, restricted)
    }

    @JvmStatic
    internal fun dispatchEvent(eventName: String, map: Map<String, String>?) = listeners.forEach {
        it.onEvent(eventName, map)
    }

    @JvmStatic
    internal fun dispatchEventWithValue(eventName: String, map: Map<String, String>, value: Int) = listeners.forEach {
        it.onEventWithValue(eventName, map, value)
    }


    @JvmStatic
    internal fun thirdPartyLogin(user: User, shareTarget: ShareTarget?, map: Map<String, String>?, contact: String?) {
        // A null target maps to "native". Three targets get fixed names, for example WEIXIN gives
        // "wechat". Any other target falls back to its toString().
        val platform = when (shareTarget) {
            null -> "native"
            ShareTarget.WEIXIN -> "wechat"
            ShareTarget.QQ -> "qq"
            ShareTarget.SINA -> "weibo"
            else -> shareTarget.toString()
        }

        // The caller's map is copied first, so the platform and phone entries overwrite keys with
        // the same name. For example, a map holding platform=x with target QQ ends up with
        // platform=qq.
        val properties = ArrayMap<String, String>(3).also { m ->
            map?.let { m.putAll(it) }
            m["platform"] = platform
            if (contact != null) {
                m["phone"] = contact
            }
        }

        listeners.forEach {
            it.onThirdPartyLogin(user, platform, properties)
        }

        // Runs after the loop, so every listener has received onThirdPartyLogin before any of them
        // receives onUserLogin.
        login(user)
    }

    @JvmStatic
    internal fun login(user: User): Unit = listeners.forEach {
        it.onUserLogin(user)
    }

    @JvmStatic
    internal fun logout(): Unit = listeners.forEach {
        it.onLogout()
    }

    @JvmStatic
    internal fun dispatchException(thread: Thread, name: String, message: String?, throwable: Throwable?): Unit = listeners.forEach {
        it.onException(thread, name, message, throwable)
    }

    @JvmStatic
    internal fun dispatchPageStart(pageName: String?): Unit = listeners.forEach {
        it.onPageStart(pageName)
    }

    @JvmStatic
    internal fun dispatchPageEnd(pageName: String): Unit = listeners.forEach {
        it.onPageEnd(pageName)
    }

    /**
     * 允许调用此方法以bind[WebView]到统计代理
     */
    @JvmStatic
    internal fun dispatchWebView(webView: WebView): Unit = listeners.forEach {
        it.onWebViewBind(webView)
    }

    /**
     * Keyed by simple class name, so activities with the same simple name in different packages
     * share one entry. A null value is stored for ViewPager pages.
     */
    private val pageNameCache = HashMap<String, String?>()

    /**
     * 获取[Activity]所在的路由名称
     * 实际实现时，需要检查使用到[ViewPager]的界面
     */
    internal fun getPageName(activity: Activity): String? = pageNameCache.let { cache ->
        val className = activity::class.java.simpleName
        // containsKey, rather than a null check, lets a cached null count as a hit. A ViewPager
        // page therefore goes through findViewById only on its first pause or resume.
        if (cache.containsKey(className)) cache[className] else computePageName(activity).also {
            cache[className] = it
        }
    }

    /**
     * Returns null when vp_content is a ViewPager. Otherwise it returns the simple class name,
     * including when the activity has no vp_content view at all.
     */
    private fun computePageName(activity: Activity): String? = when (activity.findViewById<View>(R.id.vp_content)) {
        is ViewPager -> null
        else -> activity::class.java.simpleName
    }

    internal fun dispatchActivityDestroy(activity: Activity) = listeners.forEach { it.onActivityDestroy(activity) }

    /**
     * 此时需要兼容ViewPager的场景
     */
    internal fun dispatchActivityPause(activity: Activity) {
        // Activities whose class name does not start with the app package never reach the cache or
        // the listeners.
        if (!activity.javaClass.name.startsWith(activity.packageName)) return
        val pageName = getPageName(activity)
        listeners.forEach { it.onActivityPause(activity, pageName) }
    }


    internal fun dispatchActivityResume(activity: Activity) {
        if (!activity.javaClass.name.startsWith(activity.packageName)) return
        val pageName = getPageName(activity)
        listeners.forEach { it.onActivityResume(activity, pageName) }
    }

    internal fun dispatchFragmentResume(fragment: Fragment) = listeners.forEach { it.onFragmentResumed(fragment) }

    internal fun dispatchFragmentPause(fragment: Fragment) = listeners.forEach { it.onFragmentPaused(fragment) }
}
