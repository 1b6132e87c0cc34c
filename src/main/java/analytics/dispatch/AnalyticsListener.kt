/*
 * Base type for the objects the dispatcher calls. onInit, onWorkerInit and onAppStart are abstract
 * and must be implemented. Every other hook is an empty default, so a subclass overrides only the
 * events it reports. The annotations place onInit on the main thread and onWorkerInit on a worker
 * thread.
 */
package analytics.dispatch

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import com.torleren.bean.user.User
import com.torleren.util.AppSdkKeySet

abstract class AnalyticsListener {

    companion object {
        const val DEBUG = false
    }

    open fun onIntent(intent: Intent, payload: String?) {}

    @MainThread
    abstract fun onInit(application: Application, keySet: AppSdkKeySet, channel: String, restricted: Boolean)

    @WorkerThread
    abstract fun onWorkerInit(application: Application, channel: String, restricted: Boolean)

    abstract fun onAppStart(application: Application, channel: String, restricted: Boolean)

    //==============================================================================================
    //统计接口
    //==============================================================================================

    open fun onEvent(eventName: String, map: Map<String, String>? = null) {}

    open fun onEventWithValue(eventName: String, map: Map<String, String>, value: Int) {}

    open fun onActivityDestroy(activity: Activity) {}

    /**
     * pageName is null for activities whose vp_content is a ViewPager. Such pages are reported
     * through the fragment hooks instead.
     */
    open fun onActivityPause(activity: Activity, pageName: String?) {}

    open fun onActivityResume(activity: Activity, pageName: String?) {}

    open fun onFragmentResumed(fragment: Fragment) {}

    open fun onFragmentPaused(fragment: Fragment) {}

    open fun onUserLogin(user: User) {}

    open fun onThirdPartyLogin(user: User, platform: String, map: Map<String, String>?) {}

    open fun onLogout() {}

    open fun onException(thread: Thread, name: String, message: String?, throwable: Throwable?) {}

    open fun onPageStart(pageName: String?) {}

    open fun onPageEnd(pageName: String) {}

    open fun onWebViewBind(webView: WebView) {}
}
