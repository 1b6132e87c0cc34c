/*
 * A do-nothing ViewAd singleton: adView and castToNativeData give null, show and the listener
 * setters ignore their arguments, and the time-over setter returns false.
 */
package com.torleren.bean

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

object EmptyViewAdHolder : ViewAd {
    override val adView: View? = null

    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? = null

    fun setOnRenderSuccessfulListener(listener: (successful: Boolean) -> Unit) {
    }

    override fun setAutoPlayableAdTimeOverListener(listener: (ViewAd) -> Unit): Boolean = false

    override fun show(activity: FragmentActivity, dismissListener: (ViewAd) -> Unit) {}

    override fun setDislikeListener(activity: Activity, removeAdCallback: (ViewAd) -> Unit) {
    }
}
