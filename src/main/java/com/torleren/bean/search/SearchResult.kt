/*
 * Carries one search response, split by content type into separate lists, plus tips and a
 * no_content flag. Most lists default to null. image_text, image_texts and speech_files default to
 * empty lists instead.
 */
package com.torleren.bean.search

import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.LiveSpeechInfo
import java.util.ArrayList

/**
 * Property names stay in snake_case, so the naming warning is silenced.
 */
@Suppress("PropertyName")
data class SearchResult(
    val no_content: Int = 0, //1：搜索内容为空
    val tips: String? = null,
    val recommend_speech: List<LiveSpeechInfo>? = null,

    val publish: List<SearchResultDetail>? = null,
    val video: List<SearchResultDetail>? = null,
    val speech: List<LiveSpeechInfo>? = null,
    val live: List<SearchResultDetail>? = null,
    val course: List<SearchResultDetail>? = null,
    val talker: List<SearchResultDetail>? = null,
    val motto: List<SearchResultDetail>? = null,
    val roadshow_video: List<SearchResultDetail>? = null,

    val image_text: ArrayList<MainSectionBean>? = ArrayList(),
    val image_texts: ArrayList<V9MainSection>? = ArrayList(),


    val speech_file: List<MainSectionBean>? = null,
    val speech_files: ArrayList<V9MainSection>? = ArrayList(),

    ) {
    /**
     * True only when no_content is exactly 1. The lists are not checked, so a non-empty list can
     * still be present.
     */
    fun isEmptyContent(): Boolean = no_content == 1

}
