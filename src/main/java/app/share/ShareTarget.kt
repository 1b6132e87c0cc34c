/*
 * Enumerates six share targets, each paired with its Umeng SHARE_MEDIA, and exposes a display
 * label recomputed through getLabel on every access.
 */
package app.share

import com.umeng.socialize.bean.SHARE_MEDIA

import kotlin.jvm.JvmField

/**
 * 与友盟的SHARE_MEDIA对应的分享平台枚举
 */
enum class ShareTarget(@JvmField val umeng: SHARE_MEDIA) {
    WEIXIN(SHARE_MEDIA.WEIXIN),
    WEIXIN_CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE),
    SINA(SHARE_MEDIA.SINA),
    QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE),
    MORE(SHARE_MEDIA.MORE);

    val label: String
        get() = getLabel(umeng)
}
