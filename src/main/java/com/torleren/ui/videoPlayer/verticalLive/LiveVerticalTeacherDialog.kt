/*
 * Shows a live's icon, title, summary and optional summary image in a full-screen bottom-sheet
 * dialog. The dialog has a cancel action and a home action. Subclasses supply prepareShare, which
 * runs before the home action opens the live's relatedTalker_page through
 * WebSettingUtil.jumpToPage. The dialog then dismisses itself. The extra container binding holds
 * both action texts.
 */
package com.torleren.ui.videoPlayer.verticalLive

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import com.torleren.app.ExtViewBottomSheetDialog
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveVerticalTeacherBinding
import com.torleren.component_live.databinding.DialogLiveVerticalTeacherExtBinding
import com.torleren.util.WebSettingUtil
import com.torleren.viewModel.setImageUrlOrRes

abstract class LiveVerticalTeacherDialog(context: Context, val liveDetail: LiveDetailInfo) :
    ExtViewBottomSheetDialog(context, R.style.AppTheme_Dialog_BottomDialog_VerticalLiveSummary) {

    init {
        // Window features must be requested before content is set, and onCreate sets the content,
        // so this request is made in init.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = bindContentView(R.layout.dialog_live_vertical_teacher, DialogLiveVerticalTeacherBinding::bind)

        val containerBinding = inflateBindingInContainer(DialogLiveVerticalTeacherExtBinding::inflate)
        // The home action is hidden whenever isCancelNotShow returns true.
        containerBinding.homeText.isVisible = !liveDetail.isCancelNotShow()

        binding.header.setImageUrlOrRes(liveDetail.icon, R.drawable.default_head_icon)
        binding.titleText.text = liveDetail.title
        binding.summaryText.text = liveDetail.summary
        // A null, empty or whitespace-only summary_img hides the image view rather than loading
        // nothing into it.
        if (liveDetail.summary_img.isNullOrBlank()) {
            binding.summaryImage.isVisible = false
        } else {
            binding.summaryImage.isVisible = true
            binding.summaryImage.setImageUrlOrRes(liveDetail.summary_img, 0)
        }

        containerBinding.cancelText.setOnClickListener {
            dismiss()
        }
        containerBinding.homeText.setOnClickListener {
            // prepareShare runs before the jump, so a subclass can set up sharing state the opened
            // page relies on.
            prepareShare()
            WebSettingUtil.jumpToPage(context, liveDetail.title, liveDetail.cover, liveDetail.relatedTalker_page)
            dismiss()
        }

        window?.run {
            // These flags, together with the match-parent layout, let the dialog fill the screen
            // and draw its own status bar background.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    abstract fun prepareShare()
}
