package com.torleren.ui.liveDetail.speech.detail

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.b_2
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.FragmentLiveSpeechDetailBinding
import kotlin.math.sqrt

/**
 * Binds the header fields and fades the header as the collapsing toolbar moves.
 */
internal class RoadshowHeaderHolder(val host: Fragment, val binding: FragmentLiveSpeechDetailBinding, onClickMore: View.OnClickListener) {

    init {
        binding.header.summary.setOnClickListener(onClickMore)
        binding.appBarLayout.e(object : b_2(binding.collapsingToolbar) {
            override fun c(f: Float) {
                // The square root keeps the header more opaque than a linear fade: 0.75 gives
                // alpha 0.5, 0 gives 1.
                binding.header.root.alpha = sqrt((1 - f).toDouble()).toFloat()
            }
        })
    }

    fun bindInfo(info: LiveSpeechInfo) {
        binding.header.run {
            title.text = info.title
            ViewCompat.setTransitionName(title, info.title)
            talkerAndTime.text = host.getString(R.string.liveSpeech_talkerAndTime, info.talkerNum, info.start_time)
            times.text = info.times
            // Hidden when times is null or blank.
            times.isVisible = !info.times.isNullOrBlank()
            summary.setCloseText(removeWhitespace(info.summary))
            summary.maxLines = 4
        }
    }

    private fun removeWhitespace(value: String?): String {
        // Strips every whitespace character, spaces included: "a b\nc" becomes "abc"; null becomes
        // "".
        return value?.replace("\t|\r|\n|\\s*".toRegex(), "") ?: ""
    }

}
