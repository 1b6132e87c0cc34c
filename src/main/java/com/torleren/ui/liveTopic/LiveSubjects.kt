package com.torleren.ui.liveTopic

import com.torleren.bean.liveTopic.LiveSubject

/**
 * Copies a topic's fields into an existing instance, so that holders of that instance (the feed
 * pages, the share dialog) see the new values. A null source leaves the target as it is.
 */
object LiveSubjects {
    @JvmStatic
    fun copy(target: LiveSubject, source: LiveSubject?) {
        source ?: return
        target.id = source.id
        target.title = source.title
        target.summary = source.summary
        target.lives = source.lives
        target.small_cover = source.small_cover
        target.large_cover = source.large_cover
        target.pvcounter = source.pvcounter
        target.topiccounter = source.topiccounter
        target.topic_sum = source.topic_sum
    }
}
