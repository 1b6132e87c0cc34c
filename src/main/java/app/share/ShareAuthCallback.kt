/*
 * Authorization callback for a ShareTarget: start, then completion with optional data,
 * cancellation or error, each with an action code.
 */
package app.share

/**
 * 授权回调，与友盟UMAuthListener功能完全一样
 */
interface ShareAuthCallback {
    fun onStart(target: ShareTarget)
    fun onComplete(target: ShareTarget, action: Int, data: Map<String, String>?)
    fun onCancel(target: ShareTarget, action: Int)
    fun onError(target: ShareTarget, action: Int, throwable: Throwable)
}
