/*
 * Extension helpers that pull display data from a DalsaNex ad. The deep link is preferred only
 * when it parses to an Intent that some installed activity can handle.
 */
package dalsanex

import android.content.Intent

import com.torleren.bean.DalsaNex
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.util.DalsaNexIntentUrlUtil

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private val TIME_FORMAT = SimpleDateFormat("mm:ss", Locale.US).apply {
    // 时长按UTC格式化，避免时区偏移影响分钟数
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * 是否存在deep link目标
 */
fun DalsaNex.hasDeepLinkIntent(): Boolean {
    getDeepLinkIntent()?.let { return true }
    return false
}

fun DalsaNex.getCoverUrl(): String? = if (isVideo) {
    video_cover
} else srcUrls?.getOrNull(0)


fun DalsaNex.getLinkUrl(): String? = if (hasDeepLinkIntent()) {
    deep_link
} else dUrl?.getOrNull(0)

/**
 * 唯一请求id，使用封面url替代。
 */
fun DalsaNex.getStableId(): Int {

    // Falls back from the first source url's hash to req_id read as an Int, then to 0.
    return srcUrls?.getOrNull(0)?.hashCode() ?: req_id?.toIntOrNull() ?: 0
}

fun DalsaNex.getVideoUrl(): String? {
    return if (isVideo) srcUrls?.getOrNull(0) else null
}

fun DalsaNex.formatDuration(): String? {
    video_duration?.let {
        // Seconds are scaled to milliseconds. For example, 75 formats as 01:15, and since only
        // minutes and seconds print, 3675 also gives 01:15.
        return TIME_FORMAT.format(it * 1000)
    }
    return null
}

internal fun DalsaNex.getDeepLinkIntent(): Intent? {
    fun Intent.resolveActivity(): Intent? {
        val list = AdSdkConfig.context.packageManager.queryIntentActivities(this, 0)
        return if (list.isEmpty()) null else this
    }
    val intent = DalsaNexIntentUrlUtil.parseIntent(deep_link) ?: return null
    return intent.resolveActivity()
}
