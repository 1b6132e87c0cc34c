/*
 * Derives a display name and avatar from a possibly null VideoDetailInfo, preferring publisher
 * data (type 2) over talker data (type 1).
 */
package com.torleren.viewModel

import com.torleren.bean.video.VideoDetailInfo

val VideoDetailInfo?.isTalkerType: Boolean get() = this != null && type == 1 && talker != null

val VideoDetailInfo?.isPublisherType: Boolean get() = this != null && type == 2 && publisher != null

val VideoDetailInfo?.sourceName: String? get() = when {
    this.isPublisherType -> this?.publisher?.source_name
    // Talker names are joined without separator, e.g. "A" and "B" give "AB".
    this.isTalkerType -> this?.talker?.joinToString("") { it.name.toString() }
    else -> null
}

val VideoDetailInfo?.avatarUrl: String? get() = when {
    this.isPublisherType -> this?.publisher?.icon
    this.isTalkerType -> this?.talker?.firstOrNull()?.icon
    else -> null
}
