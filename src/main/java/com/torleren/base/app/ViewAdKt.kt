/*
 * Adds a queue extension that enqueues showing the ad on the activity, and calls the task's
 * dismiss listener once the ad's show callback fires.
 */
package com.torleren.base.app

import androidx.fragment.app.FragmentActivity
import com.torleren.bean.ViewAd
import com.torleren.util.ActivityIntentQueue

/**
 * 展示广告.
 */
public fun ActivityIntentQueue.showViewAd(activity: FragmentActivity, ad: ViewAd): ActivityIntentQueue = enqueueTask(object : ActivityIntentQueue.DismissableTask {
    override fun execute(dismissListener: () -> Unit) {
        ad.show(activity) {
            dismissListener()
        }
    }
})
