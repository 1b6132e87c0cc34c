/*
 * Builds the item list for a two-column RecyclerView grid that shows a speech's talkers, their
 * videos and a short-video section, and turns item taps into four abstract callbacks that a
 * subclass must implement. The init block registers one binder per item class, so the class of
 * each added item decides how it is drawn. bindSpeechInfo clears the list and then adds titles,
 * talker items, video grids and integer spacer items in display order. The layout lambdas in
 * addVideoGrid and the short-video block pick each cell's column span and its inset from the
 * shared rects in the companion.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.recyclerview.widget.RecyclerView
import binder.SpaceBinder
import binder.SpeechVideoBinder
import binder.TalkerBinder
import binder.TalkerListBinder
import binder.TikTokVideoBinder
import com.torleren.ui.history.TitleBinder
import com.torleren.base.app.EsApplication
import com.torleren.bean.TitleInfo
import com.torleren.bean.user.LiveSpeechTalker
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.LiveSpeechVideoInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.component_liveproxy.R
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import density.DensityUtils

abstract class RoadshowContentBinding(val context: Context, contentView: RecyclerView) :
    AbsGridSpanRecyclerViewBinding<AbsGridSpanRecyclerViewBinding.LayoutParams>(
        contentView,
        spanCount2
    ) {

    companion object {
        /**
         * Column count of the grid, passed to the base class and used in addVideoGrid to find an
         * odd leftover item.
         */
        private const val spanCount2 = 2
        /**
         * Spacing in pixels, computed once from the application context, so it does not follow
         * density changes made after the class loads.
         */
        private val spacing: Int = DensityUtils.dp2px(EsApplication.getEsInstance(), 10.5f)
        /**
         * Used by cells in the left column: padding on the outer left edge only.
         */
        private val leftInsetRect = Rect(spacing, 0, 0, 0)
        /**
         * Used by cells in the right column: padding on the outer right edge only.
         */
        private val rightInsetRect = Rect(0, 0, spacing, 0)
        /**
         * Used by a cell that spans both columns, so it gets padding on both outer edges.
         */
        private val sideInsetRect = Rect(spacing, 0, spacing, 0)
    }

    /**
     * Each callback is reached only through the matching binder registered in init.
     */
    abstract fun onTalkerClick(info: Talker)
    abstract fun onVideoClick(info: LiveSpeechVideoInfo)
    abstract fun onTikTokClick(info: TikTokVideoInfo)
    abstract fun onTalkersClick(list: List<Talker>)

    init {
        adapter.apply {
            register(TitleInfo::class.java, TitleBinder())
            register(Talker::class.java, object : TalkerBinder() {
                override fun onItemClick(talker: Talker) {
                    onTalkerClick(talker)
                }
            })
            // A talker group with more than one talker is added as the raw list, so it is matched
            // by List rather than by Talker.
            register(List::class.java, object : TalkerListBinder() {
                override fun onItemClick(list: List<Talker>) {
                    onTalkersClick(list)
                }
            })
            register(LiveSpeechVideoInfo::class.java, object : SpeechVideoBinder() {
                override fun onItemClick(info: LiveSpeechVideoInfo) {
                    onVideoClick(info)
                }
            })
            // Spacer items are added as Int values and stored boxed, so the key must be the boxed
            // java.lang.Integer class, not the primitive int class.
            register(Int::class.javaObjectType, SpaceBinder())
            register(TikTokVideoInfo::class.java, object : TikTokVideoBinder() {
                override fun onItemClick(info: TikTokVideoInfo) {
                    onTikTokClick(info)
                }
            })
        }
    }

    /**
     * An odd count makes the first video span both columns, so the rest fill whole rows. For 5
     * videos: index 0 spans 2 with idx -1 and gets side insets, then indexes 1 to 4 map to idx 0
     * to 3 and alternate left, right, left, right. For 4 videos every item spans 1 and idx equals
     * the index.
     */
    private fun addVideoGrid(list: List<LiveSpeechVideoInfo>) {
        val remainder = list.size % spanCount2
        val firstFullWidth = remainder == 1
        addListItems(list = list) { index, _ ->
            LayoutParams(
                if (firstFullWidth && index == 0) 2 else 1, when (val idx =
                    if (firstFullWidth) index - 1 else index) {
                    -1 -> sideInsetRect
                    else -> if (idx and 1 == 0) leftInsetRect else rightInsetRect
                }
            )
        }
    }

    fun bindSpeechInfo(info: LiveSpeechInfo) {

        // The whole list is rebuilt on each call, so repeated calls do not stack items.
        clearItems()
        // 添加 list 视频列表
        val talkers: List<LiveSpeechTalker>? = info.talkers
        if (talkers != null) {
            val videoTitle = context.getString(R.string.liveSpeech_videoTitle, info.videoNum)
            val videoTitleSpannable = SpannableString(videoTitle)
            // The smaller size runs from character 3 to the end. The formatted string must
            // therefore have at least 3 characters, or setSpan throws.
            videoTitleSpannable.setSpan(
                RelativeSizeSpan(0.80f),
                3,
                videoTitleSpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            addSingleItem(item = TitleInfo(videoTitleSpannable, DensityUtils.dp2px(context, 26f), 0))

            // Each talker adds its talker item or items, then its video grid, then a 10dp spacer.
            talkers.forEach { talker ->
                talker.talker_info.let {
                    if (it != null) {
                        // A single talker is unwrapped so that TalkerBinder draws it. Any other
                        // size, an empty list included, is added as a list for TalkerListBinder.
                        if (it.size == 1) {
                            addSingleItem(item = it.single())
                        } else {
                            addSingleItem(item = it)
                        }
                    }
                }
                talker.talker_video?.let { addVideoGrid(it) }
                addSingleItem(item = DensityUtils.dp2px(context, 10f))
            }

        }

        // 添加 tiktok 列表
        info.video_j?.let {
            // The title is added only when the list is non-empty. The grid call below runs either
            // way.
            if (it.isNotEmpty()) {
                val tikTokTitleSpannable = SpannableString(
                    context.getString(R.string.liveSpeech_tiktokTitle, it.size)
                )
                tikTokTitleSpannable.setSpan(
                    RelativeSizeSpan(0.80f),
                    3,
                    tikTokTitleSpannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                addSingleItem(
                    item = TitleInfo(
                        tikTokTitleSpannable,
                        DensityUtils.dp2px(context, 16f),
                        DensityUtils.dp2px(context, 20f)
                    )
                )
            }
            // Every short video takes one column, and the insets alternate: even positions get the
            // left inset and odd positions the right.
            addListItems(list = it) { position: Int, _: TikTokVideoInfo ->
                LayoutParams(
                    1,
                    if ((position and 1) == 0) leftInsetRect else rightInsetRect
                )
            }
        }
        // A full refresh is signalled because the whole item list was replaced.
        adapter.notifyDataSetChanged()
    }

}
