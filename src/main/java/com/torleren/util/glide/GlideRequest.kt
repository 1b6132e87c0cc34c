package com.torleren.util.glide

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * 应用的 Glide 请求管理器（由 [GlideUtils.with] 取得）
 */
typealias GlideRequest = RequestManager

/**
 * 应用的 Glide 请求构建器
 */
typealias GlideRequestBuilder<T> = RequestBuilder<T>

/**
 * 按 Bitmap 解码后再转为本请求的资源类型（如 BitmapDrawable），圆角等按位图绘制的 View 用它更省
 */
fun <T> GlideRequestBuilder<T>.asBitmap(): GlideRequestBuilder<T> =
    apply(RequestOptions.decodeTypeOf(Bitmap::class.java))
