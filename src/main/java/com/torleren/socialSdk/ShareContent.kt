/*
 * Parcelable description of something to share: title, description, preview, target URL and
 * optional WeChat mini-app info. The factory functions accept nullable strings and swap each null
 * for an empty string, so the non-null constructor parameters are always satisfied, as in
 * create(null, "d", null, "u") giving empty title and preview.
 */
package com.torleren.socialSdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 分享内容信息实体描述
 */
@Parcelize
data class ShareContent(val title: String,
                   val description: String,
                   val preview: String,
                   val targetUrl: String,
                   val miniAppPath: WechatMiniAppInfo? = null
) : Parcelable {
	companion object {
		/**
		 * JvmStatic exposes these as static methods to Java callers; create is createWithMiniApp
		 * with a null mini-app.
		 */
		@JvmStatic
		fun create(title: String?, description: String?, preview: String?, targetUrl: String?) =
			createWithMiniApp(title, description, preview, targetUrl, null)

		@JvmStatic
		fun createWithMiniApp(
			title: String?,
			description: String?,
			preview: String?,
			targetUrl: String?,
			miniAppPath: WechatMiniAppInfo? = null
		) = ShareContent(title ?: "", description ?: "", preview ?: "", targetUrl ?: "", miniAppPath)
	}
}
