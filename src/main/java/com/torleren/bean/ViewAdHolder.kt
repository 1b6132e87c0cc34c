/*
 * Wraps any object as a ViewAd whose only working feature is handing that object back through
 * castToNativeData; it has no view and ignores show and listener calls.
 */
package com.torleren.bean

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

data class ViewAdHolder<T>(val holder: T) : ViewAd, IdGetter {
    /**
     * Every instance reports -1, so this id cannot tell holders apart.
     */
    override val id: Int = -1
    override val adView: View?
        get() = null

    /**
     * isInstance guards the cast, so a non-matching class or a null holder yields null instead of
     * a ClassCastException.
     */
    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? = if (clz.isInstance(holder)) clz.cast(holder) else null

    fun setOnRenderSuccessfulListener(listener: (successful: Boolean) -> Unit) {
    }

    override fun setAutoPlayableAdTimeOverListener(listener: (ViewAd) -> Unit): Boolean = false

    override fun show(activity: FragmentActivity, dismissListener: (ViewAd) -> Unit) {}

    override fun setDislikeListener(activity: Activity, removeAdCallback: (ViewAd) -> Unit) {
    }
}
