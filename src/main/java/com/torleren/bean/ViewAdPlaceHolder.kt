/*
 * Wraps an arbitrary holder value as an IdViewAd whose members all do nothing or return empty
 * results.
 */
package com.torleren.bean

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

data class ViewAdPlaceHolder<T>(val holder: T) : IdViewAd {
    /**
     * Every placeholder has id -1. As a data class, equality and hashCode depend only on holder.
     */
    override val id: Int = -1
    override val adView: View? = null
    /**
     * Returns false and never stores or calls the listener.
     */
    override fun setAutoPlayableAdTimeOverListener(listener: ViewAd.() -> Unit): Boolean = false
    override fun setDislikeListener(activity: Activity, listener: ViewAd.() -> Unit) {}
    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? = null
    override fun show(activity: FragmentActivity, listener: ViewAd.() -> Unit) {}
}
