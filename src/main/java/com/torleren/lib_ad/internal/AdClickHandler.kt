package com.torleren.lib_ad.internal

import android.content.Context

/**
 * 三方广告点击事件处理器
 *
 */
abstract class AdClickHandler<AdPlatformModel> {
    /**
     * @param context 被展示view的上下文
     * @param adInfo 广告
     */
    abstract fun onAdExposed(context: Context, adInfo: AdPlatformModel)

    /**
     * @param context 被点击view的上下文
     * @param adInfo 广告
     * @param touchInfo 触摸点信息
     */
    abstract fun onAdClicked(context: Context, adInfo: AdPlatformModel, touchInfo: AdTouchInfo)
}
