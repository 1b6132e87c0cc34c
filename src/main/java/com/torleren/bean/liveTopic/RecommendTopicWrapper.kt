/*
 * Bundles topics under flash with two separate lists of feed videos, live and video, and each list
 * defaults to null.
 */
package com.torleren.bean.liveTopic

import com.torleren.bean.video.LiveTopicFeedVideo

data class RecommendTopicWrapper(
    var flash: List<LiveSubject>? = null,
    var live: List<LiveTopicFeedVideo>? = null,
    var video: List<LiveTopicFeedVideo>? = null
)
