/*
 * A do-nothing ViewAd singleton that can stand in wherever a real ad is expected. It returns no
 * native data and no view, and it ignores show and dislike requests without ever calling their
 * listeners.
 */
package com.torleren.bean

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

/**
 * 空壳[ViewAd]
 */
object EmptyViewAdPlaceHolder : ViewAd {
    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? = null

    override fun show(activity: FragmentActivity, dismissListener: (viewAd: ViewAd) -> Unit) {
        //non-op
    }

    /**
     * Returning false tells the caller that the listener was not registered.
     */
    override fun setAutoPlayableAdTimeOverListener(listener: (viewAd: ViewAd) -> Unit): Boolean {
        return false
    }

    override val adView: View?
        get() = null

    override fun setDislikeListener(activity: Activity, removeAdCallback: (viewAd: ViewAd) -> Unit) {
        //non-op
    }
}
