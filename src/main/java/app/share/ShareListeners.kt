/*
 * Adapts ShareAuthCallback and ShareResultCallback to Umeng's UMAuthListener and UMShareListener.
 * Each adapter is an anonymous object that forwards every Umeng event to the wrapped callback. It
 * converts the SHARE_MEDIA argument with toShareTarget and passes action codes, data and
 * throwables on unchanged. The JvmName makes Java callers reach these extensions as static methods
 * of the class ShareListeners.
 */
@file:JvmName("ShareListeners")

package app.share

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 把自定义回调转为友盟的UMAuthListener对象
 */
fun ShareAuthCallback?.toUMAuthListener(): UMAuthListener? {
    // A null receiver yields a null listener, so no adapter exists to forward anything when the
    // caller passes no callback.
    return if (this == null)
        null
    else
        object : UMAuthListener {
            override fun onCancel(
                media: SHARE_MEDIA, action: Int,
            ) = this@toUMAuthListener.onCancel(media.toShareTarget(), action)

            /**
             * The data map is passed on as received, null included.
             */
            override fun onComplete(
                media: SHARE_MEDIA, action: Int, data: Map<String, String>?,
            ) = this@toUMAuthListener.onComplete(media.toShareTarget(), action, data)

            override fun onError(
                media: SHARE_MEDIA, action: Int,
                throwable: Throwable,
            ) =
                this@toUMAuthListener.onError(media.toShareTarget(), action, throwable)

            /**
             * Any SHARE_MEDIA outside the five mapped platforms reaches the callback as
             * ShareTarget.MORE.
             */
            override fun onStart(media: SHARE_MEDIA) {
                this@toUMAuthListener.onStart(media.toShareTarget())
            }

        }
}

/**
 * 把自定义回调转为友盟的UMShareListener对象
 */
fun ShareResultCallback?.toUMShareListener(): UMShareListener? {
    // Same null rule as toUMAuthListener: no callback gives no listener.
    return if (this == null)
        null
    else
        object : UMShareListener {

            override fun onResult(media: SHARE_MEDIA) {
                this@toUMShareListener.onResult(media.toShareTarget())
            }

            override fun onError(media: SHARE_MEDIA, throwable: Throwable) {
                this@toUMShareListener.onError(media.toShareTarget(), throwable)
            }

            override fun onCancel(media: SHARE_MEDIA) {
                this@toUMShareListener.onCancel(media.toShareTarget())
            }

            override fun onStart(media: SHARE_MEDIA) {
                this@toUMShareListener.onStart(media.toShareTarget())
            }

        }
}
