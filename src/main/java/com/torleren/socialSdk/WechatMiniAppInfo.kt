package com.torleren.socialSdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 微信小程序相关信息
 *
 * @param miniAppId 必选，跳转小程序原始ID
 * @param path 必选，跳转小程序路径
 * @param thumb 必选，最终给分享图片
 */
@Parcelize
data class WechatMiniAppInfo(val miniAppId: String, val path: String, val thumb: String) : Parcelable
