/*
 * Fills a collapsing page header from either live or speech detail data and ties the header's look
 * to scrolling. The constructor looks up views from the host fragment's view, so it must be built
 * after that view exists. It also shifts the toolbar and header below the system insets and fades
 * the header as the app bar collapses. Both onBind overloads pass their fields to one shared bind.
 * bindTopBarScrolling recolors a rounded header strip once the list scrolls past the height of its
 * first row.
 */
package com.torleren.ui.liveDetail.speech

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.image.glide.GlideApp
import app.common.view.ViewBackground
import app.widget.appbar.collapse.listener.CollapsingOffsetListener
import com.blue.view.CommonShapeTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.FixCollapsingToolbarLayout
import com.torleren.R
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.view.ExpandTextView
import com.torleren.view.applySystemInsetTopMargin
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import java.util.regex.Pattern
import kotlin.math.sqrt

/**
 * 直播，或演讲中的header
 * 背景图、标题、n场·m人 time、简介ExpandTextView
 */
class IncludeLiveSpeechDetailHeaderBinding(private val host: Fragment, onClickMore: View.OnClickListener) {
    private val ivBackground = host.view!!.findViewById<ImageView>(R.id.iv_background)
    private val tvTitle = host.view!!.findViewById<TextView>(R.id.tv_title)
    private val tvTime = host.view!!.findViewById<TextView>(R.id.tv_time)
    private val tvTimes = host.view!!.findViewById<CommonShapeTextView>(R.id.tv_times)
    private val tvSummary = host.view!!.findViewById<ExpandTextView>(R.id.tv_summary)

    init {
        host.view!!.findViewById<Toolbar>(R.id.toolbar).applySystemInsetTopMargin()
        host.view!!.findViewById<View>(R.id.include_header).applySystemInsetTopMargin()

        tvSummary.setOnClickListener(onClickMore)

        // 头部随折叠程度淡出
        host.view!!.findViewById<AppBarLayout>(R.id.header_appbar).addOnOffsetChangedListener(object :
            CollapsingOffsetListener(host.view!!.findViewById<FixCollapsingToolbarLayout>(R.id.collapsingToolbarLayout)) {
            override fun onOffsetChanged(f: Float) {
                // Alpha drops faster near full collapse than a straight line would: an offset
                // fraction f of 0.75 gives sqrt(0.25) = 0.5.
                host.view!!.findViewById<View>(R.id.include_header).alpha = sqrt(1 - f)
            }
        })
    }

    fun onBind(info: LiveDetailInfo) {
        // The speaker count is the size of the talkers list, or null when that list is null.
        bind(
            info.title, info.cover, info.times, info.summary, info.talkers?.size, info.begin_time)
    }

    fun onBind(info: LiveSpeechInfo) {
        bind(
            info.title, info.cover, info.times, info.summary, info.talkerNum, info.start_time)
    }

    private fun bind(
        title: String?, cover: String?, times: String?, summary: String?, talkerNum: Int?, startTime: String?
    ) {
        // header背景图模糊
        GlideApp.with(host).load(cover).transform(BlurTransformation(25, 3),
            ColorFilterTransformation(0x7F000000)).into(ivBackground)
        // The cover URL and the title are used as transition names, so a shared-element transition
        // can match these views by the same strings.
        ViewCompat.setTransitionName(ivBackground, cover)

        tvTitle.text = title
        ViewCompat.setTransitionName(tvTitle, title)

        // talkerNum、times、time、
        tvTime.text = host.getString(R.string.liveSpeech_talkerAndTime, talkerNum, startTime)
        tvTimes.text = times

        // 简介
        tvSummary.maxLines = 4
        // The close text is set only once the view has been laid out, so it runs after the view
        // has a size.
        tvSummary.doOnLayout {
            tvSummary.setCloseText(replaceBlank(summary))
        }
    }

    private fun replaceBlank(value: String?): String {
        // Removes every whitespace character, not just tabs and line breaks, because \\s* also
        // matches spaces: "a b\nc" becomes "abc". A null value gives an empty string.
        return if (value != null) Pattern.compile("\t|\r|\n|\\s*").matcher(value).replaceAll("") else ""
    }

    private fun bindTopBarScrolling(scrollView: RecyclerView, topBarHeight: Int) {
        val vRoundHeader = host.view!!.findViewById<View>(R.id.v_headerRound)
        // mutate gives this view its own drawable, so recoloring it does not change other views
        // that share the same drawable state.
        vRoundHeader.background = vRoundHeader.background.mutate()
        scrollView.addOnScrollListener(ScrollOffsetListener(vRoundHeader, topBarHeight))
    }

    fun bindTopBarScrolling(scrollView: RecyclerView) {
        scrollView.doOnLayout {
            // The first child's measured height becomes the scroll threshold. If there is no child
            // yet, no listener is added.
            scrollView.getChildAt(0)?.let { child ->
                bindTopBarScrolling(scrollView, child.measuredHeight)
            }
        }
    }

    private class ScrollOffsetListener(private val targetView: View, private val topBarHeight: Int) : RecyclerView.OnScrollListener() {

        /**
         * The sum of all vertical scroll deltas since the listener was added, used as the list's
         * scroll position.
         */
        private var scrollOffset: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset += dy
            // 滚过顶部栏高度后变为白色，否则为浅灰色
            ViewBackground.setColor(targetView, if (scrollOffset > topBarHeight) Color.WHITE else 0xFFF7F7F7.toInt())
        }
    }
}
