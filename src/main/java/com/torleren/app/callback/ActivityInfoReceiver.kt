/*
 * A single broadcast receiver, built on the lifecycle action, that turns each incoming activity
 * lifecycle broadcast back into an event and an ActivityInfo and passes both to every registered
 * AccountBindContract.
 */
package com.torleren.app.callback

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.torleren.app.callback.ActivityInfo.Companion.ACTION_ACTIVITY_LIFECYCLE
import com.torleren.app.callback.ActivityInfo.Companion.EXTRA_ACTIVITY_INFO
import com.torleren.app.callback.ActivityInfo.Companion.EXTRA_EVENT
import com.torleren.content.IntentFilterBroadcastReceiver
import lifecycle.AccountBindContract
import lifecycle.DownloadStateHub

/**
 * Activity信息广播接收器
 */
object ActivityInfoReceiver : IntentFilterBroadcastReceiver(ACTION_ACTIVITY_LIFECYCLE) {

    /**
     * The set keeps insertion order and holds no duplicates: adding a callback already present
     * returns false, and callbacks are notified in the order they were added.
     */
    private val callbacks = LinkedHashSet<AccountBindContract>()

    /**
     * On attach, it also registers a new DownloadStateHub as activity lifecycle callbacks, but
     * only when the application context is an Application.
     */
    override fun onAttach(appContext: Context) {
        super.onAttach(appContext)
        (appContext.applicationContext as? Application)?.registerActivityLifecycleCallbacks(DownloadStateHub())
    }

    fun addCallback(callback: AccountBindContract) = callbacks.add(callback)
    fun removeCallback(callback: AccountBindContract) = callbacks.remove(callback)

    override fun onReceive(context: Context, intent: Intent) {
        // An intent whose event or activity info extra is missing or of the wrong type is ignored.
        val event = intent.getSerializableExtra(EXTRA_EVENT) as? Lifecycle.Event ?: return
        val activityInfo = intent.getParcelableExtra<ActivityInfo>(EXTRA_ACTIVITY_INFO) ?: return
        callbacks.forEach { it.onActivityLifecycle(activityInfo, event) }
    }

}
