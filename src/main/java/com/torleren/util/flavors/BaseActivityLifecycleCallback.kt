/*
 * Lets a subclass override only the ActivityLifecycleCallbacks it needs, so an instance that
 * overrides nothing has no effect on activities. savedInstanceState keeps the framework's nullable
 * type, while outState is never null.
 */
package com.torleren.util.flavors

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Application 的 ActivityLifecycleCallbacks 抽象实现，所有方法均为 non-op，子类按需重写
 */
abstract class BaseActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
