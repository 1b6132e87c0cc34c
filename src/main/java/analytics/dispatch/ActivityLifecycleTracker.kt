package analytics.dispatch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.torleren.lib_analytics.R
import com.torleren.util.AppTaskExecutor
import com.torleren.util.statistics.internal.StatInnerFragmentLifecycleCallbacks

/**
 * [Activity]的生命周期监控
 */
internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * 注意：如果[Fragment]放入[ViewPager]中时，[onActivityPaused]或[onActivityResumed]时页面名称会是NULL！需要从[Fragment]中额外统计（对应[StatInnerFragmentLifecycleCallbacks]）
     */
    override fun onActivityDestroyed(activity: Activity) {
        AppTaskExecutor.postImmediate { AnalyticsDispatcher.dispatchActivityDestroy(activity) }
    }

    /**
     * Only activities whose class name starts with the app's package name are reported, so
     * activities from library packages are skipped.
     */
    override fun onActivityPaused(activity: Activity) {
        if (!activity.javaClass.name.startsWith(activity.packageName))
            return
        // The listeners run through AppTaskExecutor, not inside the lifecycle callback itself.
        AppTaskExecutor.postImmediate { AnalyticsDispatcher.dispatchActivityPause(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!activity.javaClass.name.startsWith(activity.packageName))
            return
        AppTaskExecutor.postImmediate { AnalyticsDispatcher.dispatchActivityResume(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?): Unit = Unit

    /**
     * The remaining lifecycle stages are not reported.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle): Unit = Unit

    override fun onActivityStarted(activity: Activity) {
        // Fragment callbacks are registered only when vp_content is a ViewPager, because such
        // pages report a null page name. Passing false keeps child fragments out.
        // The content view is set by the time the activity starts; unregistering first keeps a single registration.
        if (activity is FragmentActivity && activity.findViewById<View>(R.id.vp_content) is ViewPager) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(StatInnerFragmentLifecycleCallbacks)
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(StatInnerFragmentLifecycleCallbacks, false)
        }
    }

    override fun onActivityStopped(activity: Activity): Unit = Unit

}
