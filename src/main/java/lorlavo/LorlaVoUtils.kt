/*
 * Extension helpers that derive display and click values for a LorlaVo ad item. The deeplink
 * helpers check the parsed Intent against installed activities, and getClickUrl relies on that
 * check to pick a URL.
 */
package lorlavo

import android.content.Intent
import com.torleren.bean.LorlaVo
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.util.DalsaNexIntentUrlUtil
import java.text.SimpleDateFormat
import java.util.Locale

private val durationFormat = SimpleDateFormat("mm:ss", Locale.US)


fun LorlaVo.getCoverSrc(): String? = when {
    this.isVideo && this.video_cover != null -> this.video_cover?.cover_src
    else -> image_urls?.getOrNull(0)
}

fun LorlaVo.getVideoSrc() = if (this.isVideo && this.video != null) this.video?.src else null

fun LorlaVo.getClickUrl() = if (this.hasDeeplinkIntent()) deeplink_url else landing_url

/**
 * Uses cid's hash when cid is set. Otherwise it parses session_id, so "42" gives 42, and a
 * non-numeric or null id gives 0.
 */
fun LorlaVo.getCidOrSessionHash(): Int = this.cid?.hashCode() ?: (session_id?.toIntOrNull() ?: 0)

fun LorlaVo.getDurationText() = this.video?.duration?.let { durationFormat.format(it) }

/**
 * Null when the URL does not parse or no activity can handle the Intent, which makes getClickUrl
 * fall back to landing_url.
 */
fun LorlaVo.getDeeplinkIntent(): Intent? = DalsaNexIntentUrlUtil.parseIntent(deeplink_url)?.takeIf {
    AdSdkConfig.context.packageManager.queryIntentActivities(it, 0).isNotEmpty()
}

fun LorlaVo.hasDeeplinkIntent(): Boolean = this.getDeeplinkIntent() != null
