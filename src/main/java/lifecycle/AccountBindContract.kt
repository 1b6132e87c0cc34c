/*
 * Receiver of Activity lifecycle events dispatched by ActivityInfoReceiver.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import com.torleren.app.callback.ActivityInfo

/**
 * 接收（任一进程中）Activity 生命周期事件的回调，由 [com.torleren.app.callback.ActivityInfoReceiver] 分发
 */
interface AccountBindContract {
    /**
     * Receives which activity changed and its Lifecycle event.
     */
    fun onActivityLifecycle(activityInfo: ActivityInfo, event: Lifecycle.Event)
}
