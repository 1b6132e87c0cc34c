/*
 * Picks a Glide request manager for a Context, View or Fragment and adds two transition helpers to
 * the request builder. For a destroyed Activity, or a View whose context is flagged destroyed, the
 * request is made with the application context instead. crossFade sets a drawable cross-fade, and
 * applyDefaultOptions turns transitions off.
 */
package com.torleren.util.glide

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.torleren.util.kotlin.isContextDestroyed

/**
 * Wraps CrossFadeRequestOptions built with the given duration in DrawableTransitionOptions; when
 * no duration is passed it uses defaultDuration, 500.
 */
fun <T : Drawable> GlideRequestBuilder<T>.crossFade(duration: Int = defaultDuration): GlideRequestBuilder<T> {
    return transition(DrawableTransitionOptions.with(CrossFadeRequestOptions(duration)))
}

/**
 * Returns a [GlideRequest] for the given context.
 *
 *
 * If the given context is a destroyed [Activity], this method
 * will use the application [Context].
 *
 * @param context the context to load with
 */
fun requestManagerFor(context: Context): GlideRequest {
    // The non-Activity branch comes first, so the later branches can read isDestroyed on the
    // smart-cast Activity.
    return when {
        //非Activity上下文直接使用该Context
        context !is Activity -> GlideUtils.with(context)
        //Activity已被回收
        context.isDestroyed -> GlideUtils.with(context.applicationContext)
        context is FragmentActivity -> GlideUtils.with(context)
        else -> GlideUtils.with(context)
    }
}

fun requestManagerFor(view: View): GlideRequest {
    return when {
        // When isContextDestroyed is true, the view itself is not passed on; the request goes
        // through its application context.
        view.isContextDestroyed -> GlideUtils.with(view.context.applicationContext)
        else -> GlideUtils.with(view)
    }
}

fun requestManagerFor(fragment: Fragment): GlideRequest {
    return GlideUtils.with(fragment)
}

/** 同 [requestManagerFor] */
@JvmName("requestManagerOf")
fun Context.requestManagerFor(): GlideRequest = requestManagerFor(this)

/** 同 [requestManagerFor] */
@JvmName("requestManagerOf")
fun View.requestManagerFor(): GlideRequest = requestManagerFor(this)

/**
 * Sets a transition that does nothing, so results are shown without animation.
 */
fun <T> GlideRequestBuilder<T>.applyDefaultOptions(): GlideRequestBuilder<T> {
    return transition(GenericTransitionOptions<T>().dontTransition())
}

const val defaultDuration = 500
