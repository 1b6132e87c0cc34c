/*
 * Wraps another ViewAd and delegates every member to it, giving the wrapper a fixed id of -1 to
 * satisfy IdViewAd. Its three callback methods wrap the listeners so that callers get this wrapper
 * back instead of the inner ad.
 */
package com.torleren.bean

import android.app.Activity

import androidx.fragment.app.FragmentActivity

data class IdGetterViewAd(
    private val viewAd: ViewAd
) : ViewAd by viewAd, IdViewAd {
    override val id: Int = -1
    override fun setDislikeListener(activity: Activity, removeAdCallback: (viewAd: ViewAd) -> Unit) {
        // The lambda passes this rather than the inner ad, so the caller gets back the same object
        // it registered.
        viewAd.setDislikeListener(activity, { removeAdCallback(this) })
    }

    override fun show(activity: FragmentActivity, dismissListener: (viewAd: ViewAd) -> Unit) {
        viewAd.show(activity, { dismissListener(this) })
    }

    override fun setAutoPlayableAdTimeOverListener(listener: (viewAd: ViewAd) -> Unit): Boolean {
        return viewAd.setAutoPlayableAdTimeOverListener { listener(this) }
    }
}
