package com.torleren.bean.main

import com.torleren.bean.AdIdAble

/**
 * 活动样本!
 *
 * @property flash List<Flash>
 * @property section List<ThumbSpeechSection>
 * @property domain DomainSection
 * @property ad_id String?
 * @constructor
 */
data class ThumbSpeechBean(
    val flash: List<Flash> = emptyList(),
    val section: List<ThumbSpeechSection> = emptyList(),
    val domain: DomainSection,
    override val ad_id: String?
) : AdIdAble {

}
