/*
 * A bottom sheet dialog that offers six fixed playback speeds and highlights the one equal to the
 * speed it was given. Tapping a speed passes it to the callback and closes the dialog; the cancel
 * text only closes it. onCreate binds the layout and wires the clicks, and onStart then styles the
 * window as a full-width panel at the bottom.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.torleren.component_media.R
import com.torleren.component_media.databinding.DialogVideoSpeedChooseBinding
import com.torleren.util.kotlin.bindDialogWithBlock

/**
 * 播放速度选择页面。
 * @property currentSpeed Float 当前播放速度。
 * @property speedListener 选中倍速后的回调。
 */
class VideoSpeedChoosePortraitDialog constructor(
    context: Context,
    private val currentSpeed: Float,
    private val speedListener: (Float) -> Unit
) : AppCompatDialog(context) {

    /**
     * Assigned in onCreate, so reading it earlier throws because it is lateinit.
     */
    private lateinit var viewBinding: DialogVideoSpeedChooseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindDialogWithBlock(
            this,
            R.layout.dialog_video_speed_choose,
            DialogVideoSpeedChooseBinding::bind
        )
        // Each pair links a speed to its text view, so adding a speed needs both a view in the
        // layout and a pair here.
        arrayOf(
            0.5F to viewBinding.speed05Text,
            0.75F to viewBinding.speed075Text,
            1F to viewBinding.speed1Text,
            1.25F to viewBinding.speed125Text,
            1.5F to viewBinding.speed15Text,
            2F to viewBinding.speed2Text
        ).forEach {
            val speed = it.first
            it.second.run {
                // This is an exact float comparison: a currentSpeed of 0.8 matches no entry and
                // nothing is highlighted, while 1.0 highlights only speed1Text.
                isActivated = speed == currentSpeed
                // Each listener captures its own speed value, so a tap reports the speed of the
                // item that was tapped.
                setOnClickListener { onSpeedItemClick(speed, it) }
            }
        }
        viewBinding.cancelText.setOnClickListener { onCloseClick(it) }
    }

    // 底部全宽显示
    override fun onStart() {
        super.onStart()
        // If the window is null, the styling is skipped; reassigning attributes applies the
        // changed width and gravity to the window.
        window?.run {
            setBackgroundDrawableResource(R.drawable.bg_dialog_video_speed_choose)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * 点击倍速事件。
     * @param speed Float
     * @param view View
     */
    private fun VideoSpeedChoosePortraitDialog.onSpeedItemClick(speed: Float, view: View) {
        // The callback runs before dismiss, so the caller receives the speed while the dialog is
        // still showing.
        speedListener(speed)
        this.dismiss()
    }

    /**
     * 关闭点击。
     * @receiver VideoSpeedChoosePortraitDialog
     * @param view View
     */
    private fun VideoSpeedChoosePortraitDialog.onCloseClick(view: View) {
        this.dismiss()
    }
}
