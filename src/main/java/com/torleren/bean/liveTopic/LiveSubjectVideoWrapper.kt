/*
 * Pairs an optional topic with its optional list of feed videos, and both default to null.
 */
package com.torleren.bean.liveTopic

import com.torleren.bean.video.LiveTopicFeedVideo

data class LiveSubjectVideoWrapper(
    var topic: LiveSubject? = null,
    var video: List<LiveTopicFeedVideo>? = null,
)
