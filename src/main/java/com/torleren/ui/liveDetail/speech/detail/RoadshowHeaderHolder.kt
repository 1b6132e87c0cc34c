/*
 * Wires the header section of the speech detail layout. The init block forwards taps on the
 * summary to the caller's listener and fades the header as the app bar offset changes. bindInfo
 * fills the title, time, visit text and summary from a LiveSpeechInfo.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.FractionOffsetChangedListener
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.FragmentLiveSpeechDetailBinding
import kotlin.math.sqrt

internal class RoadshowHeaderHolder(val host: Fragment, val binding: FragmentLiveSpeechDetailBinding, onClickMore: View.OnClickListener) {

    init {
        binding.includeHeader.tvSummary.setOnClickListener(onClickMore)
        binding.appBar.addOnOffsetChangedListener(object : FractionOffsetChangedListener(binding.collapsingToolbarLayout) {
            override fun onExpandedFractionChanged(f: Float) {
                // Alpha is sqrt(1 - f): f = 0 gives 1, f = 0.75 gives 0.5 (where a linear fade
                // would give 0.25), and f = 1 gives 0.
                binding.includeHeader.root.alpha = sqrt((1 - f).toDouble()).toFloat()
            }
        })
    }

    fun bindInfo(info: LiveSpeechInfo) {
        binding.includeHeader.run {
            tvTitle.text = info.title
            // The title text doubles as the transition name, so a matching shared-element
            // transition needs the same title string.
            ViewCompat.setTransitionName(tvTitle, info.title)
            tvTime.text = host.getString(R.string.liveSpeech_talkerAndTime, info.talkerNum, info.start_time)
            tvTimes.text = info.times
            // The times view is hidden when the value is null, empty or only whitespace.
            tvTimes.isVisible = !info.times.isNullOrBlank()
            tvSummary.setCloseText(removeWhitespace(info.summary))
            tvSummary.maxLines = 4
        }
    }

    private fun removeWhitespace(value: String?): String {
        // Removes every whitespace character, so the summary becomes one unbroken line. A null
        // summary becomes an empty string.
        return value?.replace("\t|\r|\n|\\s*".toRegex(), "") ?: ""
    }

}
