package analytics

import android.content.Intent
import analytics.dispatch.AnalyticsDispatcher

/**
 * 推送通知打开的 [Intent]：带上推送内容，并交给统计后端记录这次推送打开。
 */
object PushIntents {
    /** extra: the push payload that opened the page */
    const val EXTRA_PUSH_PAYLOAD = "analytics.push.payload"

    @JvmStatic
    fun attach(intent: Intent, payload: String?) {
        intent.putExtra(EXTRA_PUSH_PAYLOAD, payload)
        if (Analytics.isActive) AnalyticsDispatcher.dispatchIntent(intent, payload)
    }

}
