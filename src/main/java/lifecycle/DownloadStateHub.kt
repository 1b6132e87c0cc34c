/*
 * Activity lifecycle callbacks that send a broadcast for each lifecycle change of an activity in
 * this process. Each message carries an ActivityInfo with the process name, package and activity
 * class, plus the matching Lifecycle.Event; it reports only after registration with the
 * Application.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.torleren.app.callback.ActivityInfo
import com.torleren.util.BuildUtils

/**
 * 把本进程 Activity 的生命周期事件以 [ActivityInfo] 广播出去（只发给本应用），
 * 由 [com.torleren.app.callback.ActivityInfoReceiver] 在各进程中接收
 */
class DownloadStateHub : Application.ActivityLifecycleCallbacks {

    private fun broadcast(activity: Activity, event: Lifecycle.Event) {
        // The process name lets receivers tell which process the activity runs in.
        val info = ActivityInfo(BuildUtils.getProcessName(activity), activity.packageName, activity.javaClass.name)
        // Sent from the activity's own context on the caller's thread, once per callback.
        activity.sendBroadcast(info.createBroadcastIntent(event))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = broadcast(activity, Lifecycle.Event.ON_CREATE)

    override fun onActivityStarted(activity: Activity) = broadcast(activity, Lifecycle.Event.ON_START)

    override fun onActivityResumed(activity: Activity) = broadcast(activity, Lifecycle.Event.ON_RESUME)

    override fun onActivityPaused(activity: Activity) = broadcast(activity, Lifecycle.Event.ON_PAUSE)

    override fun onActivityStopped(activity: Activity) = broadcast(activity, Lifecycle.Event.ON_STOP)

    /**
     * Lifecycle.Event has no save-state event, so nothing is sent.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = broadcast(activity, Lifecycle.Event.ON_DESTROY)
}
