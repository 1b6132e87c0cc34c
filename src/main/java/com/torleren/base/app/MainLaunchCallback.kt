/*
 * Starts loading login records when the app's main activity is created. The load runs in a
 * coroutine in that activity's own scope, and only when the activity is both an AppCompatActivity
 * and LauncherActivity.MainActivity.
 */
package com.torleren.base.app

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torleren.module.LoginChecker
import com.torleren.util.flavors.BaseActivityLifecycleCallback
import com.torleren.util.flavors.LauncherActivity
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 在[LauncherActivity.MainActivity]创建时，于其生命周期作用域中进行登录检测。
 */
object MainLaunchCallback: BaseActivityLifecycleCallback() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Calls the base callback first so its handling still runs for every activity, including
        // ones skipped here.
        super.onActivityCreated(activity, savedInstanceState)
        if (activity is AppCompatActivity && activity is LauncherActivity.MainActivity) {
            // The load is launched, not awaited, so onActivityCreated returns before the records
            // are loaded.
            activity.coroutineScope.launch {
                LoginChecker.loadRecords(activity)
            }
        }
    }
}
