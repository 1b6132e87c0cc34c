/*
 * Fills the collapsing header of the live speech detail screen from either a LiveDetailInfo or a
 * LiveSpeechInfo; both feed the same six values into bindHeader. The constructor wires the summary
 * click and fades the header detail as the app bar collapses. measureTopBar has to be called with
 * the list before the top bar reacts to scrolling. It takes the height of the list's first child
 * as the threshold, waiting for a layout pass if needed, and then tints the top bar once the total
 * scroll passes it.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.FractionOffsetChangedListener
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.FragmentLiveSpeechDetailBinding
import com.torleren.util.glide.GlideApp
import com.torleren.view.ViewTints
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.sqrt
import l.a.a.a.b
import l.a.a.a.d

class IncludeLiveSpeechDetailHeaderBinding(host: Fragment, private val viewBinding: FragmentLiveSpeechDetailBinding, onClickMore: View.OnClickListener) {


    private val hostFragment: Fragment = host


    init {
        viewBinding.headerDetail.summary.setOnClickListener(onClickMore)
        viewBinding.header.addOnOffsetChangedListener(object : FractionOffsetChangedListener(viewBinding.collapsingToolbar) {
            override fun onExpandedFractionChanged(expandedFraction: Float) {
                // The fraction goes through sqrt, so the fade is gentle at first and steep near
                // the end: 0 gives alpha 1, 0.5 gives about 0.71, 0.75 gives 0.5 and 1 gives 0.
                viewBinding.headerDetail.root.alpha = sqrt(1 - expandedFraction)
            }
        })
    }

    /**
     * 头部
     */
    private fun bindHeader(
        title: String?,
        cover: String?,
        times: String?,
        summary: String?,
        talkerNum: Int?,
        startTime: String?,
    ) {
        // Glide.with(fragment) ties the load to the host fragment's lifecycle, and the two
        // transforms run in the order given.
        GlideApp.with(hostFragment)
            .load(cover)
            .transform(b(25, 3), d(0x7F000000))
            .into(viewBinding.cover)
        // The transition name is the cover URL itself, so a shared-element transition only pairs
        // with a view carrying the same string; a null cover leaves the view without a name.
        ViewCompat.setTransitionName(viewBinding.cover, cover)

        with(viewBinding.headerDetail) {
            this.title.text = title
            ViewCompat.setTransitionName(this.title, title)

            // Talker count and start time fill the format arguments in that order, and either may
            // be null depending on which bind method called.
            time.text = hostFragment.getString(R.string.liveSpeech_talkerAndTime, talkerNum, startTime)
            this.times.text = times
            // The summary is shown with all its whitespace stripped, even between words.
            this.summary.setCloseText(removeWhitespace(summary))
            this.summary.maxLines = 4
        }
    }

    private fun bindTopBarScrolling(scrollView: RecyclerView, topBarHeight: Int) {
        with(viewBinding.topBar) {
            // mutate gives this view its own drawable instance, so tinting it does not reach other
            // views sharing the same drawable state.
            background = background.mutate()

            scrollView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Sum of vertical scroll in pixels since this listener was added; it goes up when
                // dy is positive and down when dy is negative.
                var totalDy = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalDy += dy
                    // With a threshold of 300, scrolling by 120 and then 200 gives a total of 320
                    // > 300, so the first colour is used; scrolling back by 50 gives 270, and the
                    // second colour returns.
                    ViewTints.tintBackground(this@with, if (totalDy > topBarHeight) -1 else 0xFFF7F7F7.toInt())
                }
            })
        }
    }

    fun measureTopBar(recyclerView: RecyclerView) {
        // A list that is not laid out yet, or that has a layout pending, has no reliable child
        // heights, so binding waits for the next layout pass.
        if (!ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested) {
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so the scroll tint is bound once rather
                    // than on every later layout.
                    v.removeOnLayoutChangeListener(this)
                    // If there is no child at index 0, nothing is bound and the top bar never
                    // changes with scrolling.
                    recyclerView.getChildAt(0)?.apply {
                        val measuredHeight = measuredHeight
                        bindTopBarScrolling(recyclerView, measuredHeight)
                    }
                }
            })
        } else {
            recyclerView.getChildAt(0)?.apply {
                bindTopBarScrolling(recyclerView, measuredHeight)
            }
        }
    }

    /**
     * 绑定详情信息
     * @param detailInfo 详情数据信息
     */
    fun bindDetail(detailInfo: LiveDetailInfo) {
        // talkers?.size gives null, not 0, when the talker list is missing.
        bindHeader(
            detailInfo.title,
            detailInfo.cover,
            detailInfo.times,
            detailInfo.summary,
            detailInfo.talkers?.size,
            detailInfo.begin_time
        )
    }

    fun bindSpeech(detailInfo: LiveSpeechInfo) {
        bindHeader(
            detailInfo.title,
            detailInfo.cover,
            detailInfo.times,
            detailInfo.summary,
            detailInfo.talkerNum,
            detailInfo.start_time
        )
    }

    /**
     * 去除字符串中的空格、回车、换行符、制表符
     */
    private fun removeWhitespace(str: String?): String = with(str) {
        // \s already covers tab, CR and LF, so every whitespace character is dropped: "a b\n\tc"
        // becomes "abc"; a null input gives "".
        if (this != null) {
            val p: Pattern = Pattern.compile("\t|\r|\n|\\s*")
            val m: Matcher = p.matcher(this)
            m.replaceAll("")
        } else ""
    }

}
