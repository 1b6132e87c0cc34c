/*
 * Keeps an ordered list of live activities, fed only by the lifecycle callbacks this object
 * implements, with the most recent at the end as the top. Created, started and resumed events push
 * an activity or move it to the top, and destroyed removes it. Paused, stopped and save-state
 * events leave the list unchanged. Reads of the top and second entries and all writes lock on the
 * object. getTopContext falls back to the application instance when the list is empty.
 */
package com.torleren.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.torleren.base.app.EsApplication

/**
 * Activity栈
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    /**
     * Ordered from bottom to top, so the last index is the top. An activity appears at most once,
     * because pushActivity checks for it before adding.
     */
    private val activities = ArrayList<Activity>()

    /**
     * Matches subclasses too, because the check uses isInstance rather than comparing exact
     * classes.
     */
    fun hasActivity(clazz: Class<out Activity>): Boolean {
        return activities.any { clazz.isInstance(it) }
    }

    /**
     * Returns a snapshot, so callers can iterate it while callbacks keep changing the live list.
     */
    fun getActivities(): List<Activity> {
        return ArrayList<Activity>(activities)
    }

    /**
     * Scans from the top down and returns the first entry that is not the same object as act. For
     * example, with [A,B,C] and act C this returns B.
     */
    fun getActivityBelow(act: Activity): Activity? {
        for (i in this.activities.indices.reversed()) {
            val activity = this.activities[i]
            if (act !== activity) {
                return activity
            }
        }
        return null
    }

    fun getTopActivity(): Activity? {
        synchronized(this) {
            // With [A,B,C] this returns C.
            return if (this.activities.size > 0) this.activities[this.activities.size - 1] else null
        }
    }

    /**
     * Return the top Activity or Application Context if Activity is NotFound.
     */
    fun getTopContext(): Context {
        // Never returns null, because it falls back to the application context.
        return getTopActivity() ?: EsApplication.getEsInstance()
    }

    fun getSecondActivity(): Activity? {
        synchronized(this) {
            // Returns the entry just under the top. For example, with [A,B,C] this returns B, and
            // with fewer than two entries it returns null.
            return if (this.activities.size > 1) this.activities[this.activities.size - 2] else null
        }
    }

    fun removeActivity(activity: Activity) {
        synchronized(this) {
            this.activities.remove(activity)
        }
    }

    /**
     * Adds a new activity at the top, moves one lower in the list to the top, and does nothing if
     * it is already on top. For example, resuming A in [A,B] gives [B,A].
     */
    fun pushActivity(activity: Activity) {
        synchronized(this) {
            val index = this.activities.indexOf(activity)
            if (index == -1) {
                this.activities.add(activity)
            } else if (index < this.activities.size - 1) {
                // 已在栈中但不在栈顶时移到栈顶
                this.activities.remove(activity)
                this.activities.add(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.pushActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        this.removeActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        this.pushActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        this.pushActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
