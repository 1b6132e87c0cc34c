/*
 * Maps a Umeng SHARE_MEDIA to its ShareTarget. Any platform other than the five named ones becomes
 * ShareTarget.MORE, not only SHARE_MEDIA.MORE. The JvmName gives Java callers a static class.
 */
@file:JvmName("ShareTargetMapper")

package app.share

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 友盟ShareMedia转目标平台
 */
fun SHARE_MEDIA.toShareTarget(): ShareTarget {
    return when (this) {
        SHARE_MEDIA.WEIXIN -> ShareTarget.WEIXIN
        SHARE_MEDIA.WEIXIN_CIRCLE -> ShareTarget.WEIXIN_CIRCLE
        SHARE_MEDIA.SINA -> ShareTarget.SINA
        SHARE_MEDIA.QQ -> ShareTarget.QQ
        SHARE_MEDIA.QZONE -> ShareTarget.QZONE
        else -> ShareTarget.MORE
    }
}
