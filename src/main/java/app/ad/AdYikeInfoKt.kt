/*
 * Extension properties read the title, image and data text from native assets at indexes 0, 1 and
 * 2. They also pick a link, using the deeplink only when it parses to an Intent that an installed
 * activity resolves.
 */
package app.ad

import android.content.Intent
import com.torleren.bean.AdYikeInfo
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.util.DalsaNexIntentUrlUtil

val AdYikeInfo.data: String?
    get() = admnative?.assets?.get(2)?.data?.value

val AdYikeInfo.img: String?
    get() = admnative?.assets?.get(1)?.img?.url

val AdYikeInfo.title: String?
    get() = admnative?.assets?.get(0)?.title?.text

fun AdYikeInfo.hasDeeplink(): Boolean = intent() != null

fun AdYikeInfo.intent(): Intent? {
    val deeplink = admnative?.link?.deeplink
    // 尝试解析
    val intent = DalsaNexIntentUrlUtil.parseIntent(deeplink) ?: return null
    // 尝试查询
    return if (AdSdkConfig.context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) intent else null
}

/**
 * Falls back to the plain link URL when the deeplink is missing or resolves to no activity.
 */
val AdYikeInfo.url: String?
    get() = if (hasDeeplink()) admnative?.link?.deeplink else admnative?.link?.url

internal fun AdYikeInfo.coordinate() = hashCode()
