/*
 * Binding helpers that fill an ImageView from a URL, Uri or drawable resource through a Glide
 * request, falling back to a plain drawable when the address is blank. The Uri and resource-id
 * entry points turn their input into a URL string and a Drawable and funnel into setImageUrl or
 * setImageUrlTransformed. Those two build the same request chain: the fallback drawable serves as
 * both placeholder and error image, all disk caching is on, and the transition is chosen by view
 * type and power-save mode. Scheme-relative addresses starting with // get https prepended by
 * withHttpScheme.
 */
package com.torleren.viewModel

import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.util.PowerSaveModeUtil
import com.torleren.util.glide.GlideRequestBuilder
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.asBitmap
import com.torleren.util.glide.crossFade
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.isContextDestroyed
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 使用 [uri] 填充 ImageView, 并且为 [RoundedImageView] 使用更有效率的加载方式.
 */
fun setImageUri(view: ImageView, uri: Uri?, @DrawableRes default: Int) {
    setImageUrlOrRes(view, uri?.toString(), default)
}

/**
 * 使用 [uri] 或者 [drawable] 填充 ImageView
 */
fun setImageUriOrDrawable(view: ImageView, uri: Uri?, drawable: Drawable?) {
    view.setImageUrl(uri?.toString(), drawable)
}

/**
 * 使用 [url] 填充 ImageView.
 */
fun setImageUrlOrRes(view: ImageView, url: String?, @DrawableRes default: Int) {
    // A resource id of 0 means no fallback, so getDrawable is never called with an empty id and a
    // missing image leaves the view blank.
    view.setImageUrl(url, if (default != 0) ContextCompat.getDrawable(view.context, default) else null)
}

/** 同 [setImageUrlOrRes] */
@JvmName("setImageUrlOrResOf")
fun ImageView.setImageUrlOrRes(url: String?, @DrawableRes default: Int) = setImageUrlOrRes(this, url, default)

/**
 * 使用 [url] 填充 ImageView, 并对请求应用 [transform].
 */
fun ImageView.setImageUrlOrResTransformed(
    url: String?,
    @DrawableRes default: Int,
    transform: GlideRequestBuilder<Drawable>.() -> GlideRequestBuilder<Drawable>
) {
    // The drawable is resolved before the destroyed-context check; setImageUrlTransformed repeats
    // that check itself, so the outer one only skips the call.
    val drawable = if (default != 0) ContextCompat.getDrawable(context, default) else null
    if (!isContextDestroyed) {
        setImageUrlTransformed(url, drawable, transform)
    }
}

/**
 * 使用 [url] 填充 ImageView, 并且为 [RoundedImageView] 使用更有效率的加载方式.
 */
fun ImageView.setImageUrl(url: String?, drawable: Drawable?) {
    if (!isContextDestroyed) {
        // 处理不完美的图片地址: //github.githubassets.com/images/modules/open_graph/github-octocat.png
        if (url.isNullOrBlank() || url.startsWith("?")) {
            setImageDrawable(drawable)
        } else {
            // The URL doubles as the shared-element transition name, so two views showing the same
            // URL get the same name.
            transitionName = url
            val requestBuilder = requestManagerFor(this)
                .asDrawable()
                .load(withHttpScheme(url))
                .placeholder(drawable)
                .error(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // The first matching branch wins: a RoundedImageView is always loaded as a bitmap with
            // default options and never cross-fades, even outside power-save mode, while other
            // views skip the cross-fade only in power-save mode.
            val finalBuilder: GlideRequestBuilder<*> = when {
                this is RoundedImageView -> requestBuilder.asBitmap().applyDefaultOptions()

                PowerSaveModeUtil.isPowerSaveMode(context) -> requestBuilder.applyDefaultOptions()

                else -> requestBuilder.crossFade()
            }
            (if (adjustViewBounds) finalBuilder.override(Int.MIN_VALUE) else finalBuilder).into(this)
        }
    }
}

/**
 * 使用 [url] 填充 ImageView, 并且为 [RoundedImageView] 使用更有效率的加载方式.
 */
fun ImageView.setImageUrlTransformed(
    url: String?,
    drawable: Drawable?,
    transform: GlideRequestBuilder<Drawable>.() -> GlideRequestBuilder<Drawable>
) {
    // Mirrors the guard in setImageUrl so no request is started for a view whose context is gone.
    if (isContextDestroyed) return
    // 处理不完美的图片地址: //github.githubassets.com/images/modules/open_graph/github-octocat.png
    if (url.isNullOrBlank() || url.startsWith("?")) {
        setImageDrawable(drawable)
    } else {
        transitionName = url
        val requestBuilder = requestManagerFor(this)
            .asDrawable()
            .load(withHttpScheme(url))
            .placeholder(drawable)
            .error(drawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        val finalBuilder: GlideRequestBuilder<Drawable> = when {
            this is RoundedImageView -> requestBuilder.asBitmap().applyDefaultOptions()

            PowerSaveModeUtil.isPowerSaveMode(context) -> requestBuilder.applyDefaultOptions()

            else -> requestBuilder.crossFade()
        }
        (if (adjustViewBounds) finalBuilder.override(Int.MIN_VALUE) else finalBuilder).transform().into(this)
    }
}

/** 同 [withHttpScheme] */
@JvmName("withHttpSchemeOf")
fun String?.withHttpScheme(): String? = withHttpScheme(this)

internal fun withHttpScheme(url: String?): String? {
    return if (!url.isNullOrEmpty() && !URLUtil.isNetworkUrl(url) && url.startsWith("//")) {
        "https:$url"
    } else {
        url
    }
}
