/*
 * Share callback receiving start, result, cancel or error events for a ShareTarget.
 */
package app.share

/**
 * 分享回调，与友盟UMShareListener功能完全一样
 */
interface ShareResultCallback {
    fun onStart(target: ShareTarget)
    fun onResult(target: ShareTarget)
    fun onCancel(target: ShareTarget)
    fun onError(target: ShareTarget, throwable: Throwable)
}
