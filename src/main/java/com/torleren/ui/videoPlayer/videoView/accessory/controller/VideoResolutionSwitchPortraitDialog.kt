/*
 * Offers the same four resolution choices as a full-width dialog anchored at the bottom, for
 * portrait mode. All inputs come through the constructor, so there is no check for a missing
 * callback. onCreate binds the layout and wires each entry: a tap calls onResolutionChanged and
 * then dismisses, while the cancel text only dismisses. onStart sets the window's background, size
 * and position.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.component_media.R
import com.torleren.component_media.databinding.DialogVideoResolutionSwitchBinding
import com.torleren.util.kotlin.bindDialogWithBlock

internal class VideoResolutionSwitchPortraitDialog(
    context: Context,
    private val resolution: VideoResolution,
    private val currentResolution: VideoResolutionDefine,
    private val onResolutionChanged: (VideoResolutionDefine) -> Unit
) : AppCompatDialog(context) {

    private lateinit var viewBinding: DialogVideoResolutionSwitchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding has to be assigned here, before the loop below reads its text views.
        viewBinding = bindDialogWithBlock(
            this,
            R.layout.dialog_video_resolution_switch,
            DialogVideoResolutionSwitchBinding::bind
        )

        arrayOf(
            VideoResolutionDefine.ORIGINAL to viewBinding.resolutionOriginalText,
            VideoResolutionDefine.V1080 to viewBinding.resolution1080Text,
            VideoResolutionDefine.V720 to viewBinding.resolution720Text,
            VideoResolutionDefine.V480 to viewBinding.resolution480Text,
        ).forEach { (resolutionDefine, textView) ->
            textView.isActivated = resolutionDefine == currentResolution
            // Entries whose define yields a null or blank string for this resolution are GONE, so
            // only choices that have a value remain visible.
            textView.visibility = if (resolutionDefine(resolution).isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The offline entry shows its plain name inside the videoResolution_localOffline
            // format, and the other entries show only the plain name.
            if (resolution.localOfflineResolutionDefine == resolutionDefine) {
                textView.text = context.getString(
                    R.string.videoResolution_localOffline,
                    context.getString(resolutionDefine.userVisibleNameRes)
                )
            } else {
                textView.setText(resolutionDefine.userVisibleNameRes)
            }

            textView.setOnClickListener {
                onResolutionChanged(resolutionDefine)
                dismiss()
            }
        }

        viewBinding.cancelText.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            setBackgroundDrawableResource(R.drawable.bg_dialog_video_speed_choose)
            // The attributes are reassigned so that the match-parent width and bottom gravity take
            // effect on the window each time the dialog starts.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }
}
