/*
 * Returns a display label for a SHARE_MEDIA: fixed text for SINA, the parent QQ or WEIXIN label
 * for their variants, otherwise the platform's show word.
 */
package app.share

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 友盟的 [SHARE_MEDIA] 映射文字，其他使用友盟自动匹配。
 */
fun getLabel(media: SHARE_MEDIA): String =
    when (media) {
        SHARE_MEDIA.SINA -> "新浪微博"
        SHARE_MEDIA.QZONE -> getLabel(SHARE_MEDIA.QQ)
        SHARE_MEDIA.WEIXIN_CIRCLE -> getLabel(SHARE_MEDIA.WEIXIN)
        SHARE_MEDIA.WEIXIN_FAVORITE -> getLabel(SHARE_MEDIA.WEIXIN)
        else -> media.toSnsPlatform().mShowWord
    }
