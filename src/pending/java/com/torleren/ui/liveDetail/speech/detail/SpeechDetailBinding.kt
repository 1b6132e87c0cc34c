/*
 * Fills a two-column grid RecyclerView from a LiveSpeechInfo. It adds a roadshow title, then for
 * each talker an info item, its videos and an Int spacer item, then an optional TikTok title and
 * TikTok video cells. The init block maps each item class to a provider whose clicks forward to
 * the abstract callbacks, so subclasses decide what a click does. bindSpeechInfo clears and
 * rebuilds every item, then refreshes the adapter, so it can be called again whenever new speech
 * data arrives.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import androidx.recyclerview.widget.RecyclerView

import density.DensityUtils

import com.torleren.base.app.EsApplication
import com.torleren.bean.TitleInfo
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.LiveSpeechVideoInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.component_liveproxy.R
import com.torleren.util.recyclerview.addListItemsWithParams
import com.torleren.util.recyclerview.addSingleItem
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding

import itembinder.IntegerItemProvider
import itembinder.TalkerClickListener
import itembinder.TalkersClickListener
import itembinder.TikTokClickListener
import itembinder.TitleItemProvider
import itembinder.VideoClickListener

abstract class SpeechDetailBinding(
    val context: Context,
    contentView: RecyclerView
) : AbsGridSpanRecyclerViewBinding<AbsGridSpanRecyclerViewBinding.LayoutParams>(
    contentView,
    SPAN_COUNT
) {
    companion object {
        const val SPAN_COUNT = 2
        /**
         * Gap of 12.5dp in pixels, computed once from the application context. The Rects below put
         * it on the outer edge of a left cell, of a right cell, or on both edges of a full-width
         * cell.
         */
        private val itemGap = DensityUtils.dp(
            EsApplication.getEsInstance(),
            12.5f
        )
        private val leftRect = Rect(itemGap, 0, 0, 0)
        private val rightRect = Rect(0, 0, itemGap, 0)
        private val centerRect = Rect(itemGap, 0, itemGap, 0)
    }

    init {
        adapter.register(TitleInfo::class.java, TitleItemProvider())
        adapter.register(Talker::class.java, object : TalkerClickListener {
            override fun onClick(talker: Talker) {
                onTalkerClick(talker)
            }
        })
        // Matches any List item; bindSpeechInfo adds talker_info here only when it does not hold
        // exactly one Talker.
        adapter.register(List::class.java, object : TalkersClickListener {
            override fun onClick(talkers: List<Talker>) {
                onTalkersClick(talkers)
            }
        })
        adapter.register(LiveSpeechVideoInfo::class.java, object : VideoClickListener {
            override fun onClick(videoSpeech: LiveSpeechVideoInfo) {
                onVideoClick(videoSpeech)
            }
        })

        // Int items are boxed, so the provider is registered for Integer; bindSpeechInfo adds one
        // after each talker group.
        adapter.register(Int::class.javaObjectType, IntegerItemProvider())

        adapter.register(TikTokVideoInfo::class.java, object : TikTokClickListener {
            override fun onClick(videoSpeech: TikTokVideoInfo) {
                onTikTokClick(videoSpeech)
            }
        })

    }

    fun addTalkerVideos(videos: List<LiveSpeechVideoInfo>) {
        // With an odd count the first video takes a full row, the rest alternate left and right
        val firstNeedFullSpan = videos.size % 2 == 1
        addListItemsWithParams(items = videos) { index, _ ->
            val position = if (firstNeedFullSpan) index - 1 else index
            LayoutParams(
                if (firstNeedFullSpan && index == 0) 2 else 1,
                when (position) {
                    -1 -> {
                        centerRect
                    }
                    else -> {
                        if ((position and 1) == 0) {
                            leftRect
                        } else {
                            rightRect
                        }
                    }
                })
        }
    }

    fun bindSpeechInfo(speech: LiveSpeechInfo) {
        // Drops earlier items so that a rebind replaces the list instead of appending to it.
        clearItems()
        speech.talkers?.apply {
            addSingleItem(item = TitleInfo(
                SpannableString(context.getString(R.string.liveSpeech_roadshowTitle, speech.videoNum)).apply {
                    // Keeps the first three characters at full size and shrinks the rest to 80%,
                    // so the formatted string needs at least three characters.
                    setSpan(RelativeSizeSpan(0.8f), 3, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                },
                DensityUtils.dp(context,16f),
                0))
            forEach {
                it.talker_info?.apply {
                    // A single talker becomes a Talker item; any other size, zero included, is
                    // added as the list itself.
                    if (size == 1) {
                        addSingleItem(item = first())
                    } else {
                        addSingleItem(item = this)
                    }
                }
                it.talker_video?.apply {
                    addTalkerVideos(this)
                }
                addSingleItem(item = DensityUtils.dp(context, 11f))
            }
        }
        speech.video_j?.apply {
            if (this.isNotEmpty()) {
                addSingleItem(
                    item = TitleInfo(
                        SpannableString(context.getString(R.string.liveSpeech_tiktokTitle, this.size)).apply {
                            setSpan(RelativeSizeSpan(0.8f), 3, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        },
                        DensityUtils.dp(context,16f),
                        DensityUtils.dp(context,20f)))
            }
            // TikTok cells always span one column and alternate left and right from index 0, so an
            // odd count leaves the last cell alone on the left.
            addListItemsWithParams(items = this) { index, _ ->
                LayoutParams(
                    1, if ((index and 1) == 0) {
                        leftRect
                    } else {
                        rightRect
                    }
                )
            }
        }
        // One full refresh runs after every item is in place, covering both the cleared items and
        // the new ones.
        adapter.notifyDataSetChanged()
    }

    /**
     * Click callbacks from the registered providers, with the handling supplied by subclasses.
     */
    abstract fun onTalkerClick(talker: Talker)
    abstract fun onVideoClick(video: LiveSpeechVideoInfo)
    abstract fun onTikTokClick(video: TikTokVideoInfo)
    abstract fun onTalkersClick(talkers: List<Talker>)
}
