/*
 * Shows the resolution choices for a playing video as a landscape overlay fragment, with one text
 * view per VideoResolutionDefine. The caller must set onResolutionChanged and resolution, and
 * optionally currentResolution, before the fragment is created. onViewCreated reads them to mark
 * the active entry, hide entries with no value and label the entry stored offline. Tapping an
 * entry reports it through the callback and then calls close(), while tapping outside the entries
 * only calls close().
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import density.DensityUtils
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentVideoResolutionSwitchBinding
import com.torleren.util.kotlin.close

internal class VideoResolutionSwitchLandscapeFragment : BaseFragment() {
    /**
     * Receives the chosen define; it must be non-null by onCreate, or the fragment closes itself.
     */
    var onResolutionChanged: ((VideoResolutionDefine) -> Unit)? = null

    private lateinit var viewBinding: FragmentVideoResolutionSwitchBinding
    /**
     * Must be assigned before onViewCreated, which reads it for every entry; otherwise the
     * lateinit access throws.
     */
    lateinit var resolution: VideoResolution

    var currentResolution: VideoResolutionDefine = VideoResolutionDefine.ORIGINAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh instance, such as one the framework rebuilds, starts with this field null, so it
        // closes instead of offering choices that no one receives.
        if (onResolutionChanged == null) {
            close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentVideoResolutionSwitchBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            close()
        }
        viewBinding.contentLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A transparent 10 dp drawable with SHOW_DIVIDER_MIDDLE serves only as even spacing
        // between the entries in contentLayout.
        viewBinding.contentLayout.dividerDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setBounds(0, 0, DensityUtils.dpToPx(requireActivity(), 10f), 0)
            setSize(DensityUtils.dpToPx(requireActivity(), 10f), 0)
        }

        arrayOf(
            VideoResolutionDefine.ORIGINAL to viewBinding.originalResolutionText,
            VideoResolutionDefine.V1080 to viewBinding.resolution1080Text,
            VideoResolutionDefine.V720 to viewBinding.resolution720Text,
            VideoResolutionDefine.V480 to viewBinding.resolution480Text,
        ).forEach { (resolutionDefine, textView) ->
            textView.isActivated = resolutionDefine == currentResolution
            // A define that yields a null or blank string for this resolution is set to GONE, so
            // it takes no space in the row.
            textView.visibility = if (resolutionDefine(resolution).isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Only the entry that matches localOfflineResolutionDefine gets its plain name wrapped
            // in the videoResolution_localOfflineN format; every other entry shows its plain name.
            if (resolution.localOfflineResolutionDefine == resolutionDefine) {
                textView.text = getString(
                    R.string.videoResolution_localOfflineN,
                    getString(resolutionDefine.userVisibleNameRes)
                )
            } else {
                textView.setText(resolutionDefine.userVisibleNameRes)
            }

            textView.setOnClickListener {
                onResolutionChanged?.invoke(resolutionDefine)
                close()
            }
        }
    }
}
