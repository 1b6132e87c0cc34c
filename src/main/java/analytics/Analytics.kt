package analytics

import android.app.Application
import android.webkit.WebView
import analytics.dispatch.ActivityLifecycleTracker
import analytics.dispatch.AnalyticsDispatcher
import com.torleren.bean.user.User
import com.torleren.util.AppSdkKeySet
import com.torleren.util.AppTaskExecutor
import config.AppBuildConfig

/**
 * 统计入口：把应用的事件交给 [AnalyticsDispatcher] 分发到各统计后端。
 *
 * [init] runs in every Application.onCreate and only hands the keys to the back-ends; the SDKs
 * start collecting in [initialize], which runs once the user has agreed to the privacy policy.
 * Nothing is dispatched while the build leaves analytics off ([AppBuildConfig.analyticsEnabled]).
 */
object Analytics {

    @Volatile
    private var initialized = false

    @Volatile
    private var started = false

    @Volatile
    var oaid: String? = null
        private set

    @Volatile
    var pushAlias: String? = null
        private set

    private val enabled: Boolean
        get() = AnalyticsDispatcher.ENABLED && AppBuildConfig.analyticsEnabled

    /** Whether events reach the back-ends: analytics is on and [init] has run. */
    @JvmStatic
    val isActive: Boolean
        get() = enabled && initialized

    @JvmStatic
    fun init(application: Application, keySet: AppSdkKeySet, channel: String, restricted: Boolean) {
        AppBuildConfig.install(application)
        if (!enabled || initialized) return
        initialized = true
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        AnalyticsDispatcher.dispatchInit(application, keySet, channel, restricted)
    }

    /**
     * 隐私政策同意后启动统计：后端的后台初始化在工作线程中进行，随后是应用启动事件。只执行一次。
     */
    @JvmStatic
    fun initialize(application: Application, channel: String, restricted: Boolean) {
        if (!isActive || started) return
        started = true
        AppTaskExecutor.execute {
            AnalyticsDispatcher.dispatchWorkerInit(application, channel, restricted)
            AnalyticsDispatcher.dispatchAppStart(application, channel, restricted)
        }
    }

    @JvmStatic
    fun setOaid(oaid: String?) {
        this.oaid = oaid
    }

    @JvmStatic
    fun setPushAlias(alias: String?) {
        this.pushAlias = alias
    }

    @JvmStatic
    @JvmOverloads
    fun onEvent(eventName: String, properties: Map<String, String>? = null) {
        if (isActive) AnalyticsDispatcher.dispatchEvent(eventName, properties)
    }

    @JvmStatic
    fun trackEvent(eventName: String) = onEvent(eventName)

    @JvmStatic
    fun onLogin(user: User) {
        if (isActive) AnalyticsDispatcher.login(user)
    }

    @JvmStatic
    fun onLogout() {
        if (isActive) AnalyticsDispatcher.logout()
    }

    @JvmStatic
    fun reportError(thread: Thread, name: String, message: String?, throwable: Throwable?) {
        if (isActive) AnalyticsDispatcher.dispatchException(thread, name, message, throwable)
    }

    /** 将 [webView] 绑定到统计后端 */
    @JvmStatic
    fun attach(webView: WebView) {
        if (isActive) AnalyticsDispatcher.dispatchWebView(webView)
    }
}
