/*
 * Lets the user pick a playback speed from six fixed presets in a landscape overlay fragment and
 * reports the pick through onSpeedChanged. The caller sets onSpeedChanged and speed before
 * creation. onCreate closes the fragment if the callback is missing, and onViewCreated marks the
 * preset equal to speed as activated. Tapping a preset reports it and calls close(), while tapping
 * elsewhere only calls close().
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import density.DensityUtils
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentVideoSpeedChooseBinding
import com.torleren.util.kotlin.close

internal class VideoSpeedChooseLandscapeFragment : BaseFragment() {
    companion object {

        // Preset speeds get a fixed label; normal speed (1x) keeps the given default label.
        fun formatSpeedLabel(
            context: Context,
            speed: Float,
            defaultSpeed: CharSequence?
        ): CharSequence? {
            // The match uses exact float equality, so 1.0f returns defaultSpeed, which may be
            // null, while a value such as 1.1f falls through to the formatted videoPlayer_speed
            // string.
            return when (speed) {
                0.5f -> "0.5x"
                0.75f -> "0.75x"
                1.0f -> defaultSpeed
                1.25f -> "1.25x"
                1.5f -> "1.5x"
                2.0f -> "2.0x"
                else -> context.getString(R.string.videoPlayer_speed, speed)
            }
        }
    }

    var onSpeedChanged: ((Float) -> Unit)? = null

    /**
     * This is compared exactly with each preset, so a speed such as 1.1f leaves no entry
     * activated.
     */
    var speed = 1f
    private lateinit var viewBinding: FragmentVideoSpeedChooseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh or recreated instance has no callback, so it closes rather than show choices
        // that no one receives.
        if (onSpeedChanged == null) {
            close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentVideoSpeedChooseBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            close()
        }

        viewBinding.contentLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A 10 dp transparent drawable gives even spacing between the speed entries.
        viewBinding.contentLayout.dividerDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setBounds(0, 0, DensityUtils.dpToPx(requireActivity(), 10f), 0)
            setSize(DensityUtils.dpToPx(requireActivity(), 10f), 0)
        }

        arrayOf(
            0.5f to viewBinding.tvSpeed05,
            0.75f to viewBinding.tvSpeed075,
            1f to viewBinding.tvSpeed1,
            1.25f to viewBinding.tvSpeed125,
            1.5f to viewBinding.tvSpeed15,
            2f to viewBinding.tvSpeed2
        ).forEach { (s, tv) ->
            tv.isActivated = s == speed
            tv.setOnClickListener {
                onSpeedChanged?.invoke(s)
                close()
            }
        }
    }
}
