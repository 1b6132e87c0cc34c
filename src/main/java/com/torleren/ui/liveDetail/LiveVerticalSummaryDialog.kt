/*
 * Shows a live item's title, icon, summary text and optional summary image in a full-screen dialog
 * whose content sits in a hideable bottom sheet. onCreate binds the layout, attaches the sheet
 * behavior and its callback, and fills the views from the detail object. Tapping the outside area
 * and the accessibility dismiss action both go through cancel(). When collapseOnCancel is set,
 * cancel() first hides the sheet, and the sheet callback then calls cancel() again, which closes
 * the dialog. onStart puts a hidden sheet back to collapsed so that a dialog shown again is
 * visible.
 */
package com.torleren.ui.liveDetail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveSummaryBinding
import com.torleren.util.kotlin.bindDialogWithBlock
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 视频简介Dialog.
 */
class LiveVerticalSummaryDialog(
    context: Context,
    private val detail: LiveDetailInfo
) : AppCompatDialog(context, R.style.AppTheme_Dialog_BottomDialog_VerticalLiveSummary) {

    /**
     * Stays null until onCreate has run.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null


    private lateinit var binding: DialogLiveSummaryBinding

    /**
     * When true, the first cancel() slides the sheet to hidden instead of closing, and the dialog
     * closes on the cancel() that the hidden state then triggers.
     */
    var collapseOnCancel: Boolean = false

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun cancel() {
        // The hidden check ends the loop: once the callback reports STATE_HIDDEN and calls
        // cancel(), this branch is skipped and super.cancel() runs.
        if (collapseOnCancel && behavior?.state != STATE_HIDDEN) {
            behavior?.state = STATE_HIDDEN
        } else {
            super.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindDialogWithBlock(R.layout.dialog_live_summary, DialogLiveSummaryBinding::bind)
        this.binding = binding

        // Outside taps go through cancel(), so collapseOnCancel applies to them.
        binding.touchOutside.setOnClickListener { cancel() }

        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        this.behavior = behavior
        behavior.addBottomSheetCallback(sheetCallback)
        // The sheet must be hideable, or setting STATE_HIDDEN in cancel() would not be allowed.
        behavior.isHideable = true


        // Exposes a dismiss action to accessibility services and routes it through cancel(), the
        // same path as an outside tap.
        ViewCompat.setAccessibilityDelegate(
            binding.bottomSheet,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                    info.isDismissable = true
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
                        cancel()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            })
        // Returning true consumes touches that reach the sheet itself, so they are not passed on
        // to its parents.
        binding.bottomSheet.setOnTouchListener { _, _ ->
            true
        }
        binding.bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        // An alpha of 51 out of 255 gives a black scrim of about 20 percent.
        binding.root.setBackgroundColor(Color.argb(51, 0, 0, 0))
        // dismiss() skips cancel(), so this button closes at once, without the hide animation or a
        // cancel callback.
        binding.cancelIcon.setOnClickListener { dismiss() }

        binding.titleText.text = detail.title

        // The scroll content's top padding is set to the title's measured height so that it starts
        // below the title. If the title is already laid out, that height can be used now;
        // otherwise the code waits for its first layout.
        if (ViewCompat.isLaidOut(binding.titleText) && !binding.titleText.isLayoutRequested) {
            binding.contentScroll.setPaddingRelative(
                binding.contentScroll.paddingStart,
                binding.titleText.measuredHeight,
                binding.contentScroll.paddingEnd,
                binding.contentScroll.paddingBottom
            )
        } else {
            binding.titleText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself so that the padding is set only once.
                    v.removeOnLayoutChangeListener(this)
                    binding.contentScroll.setPaddingRelative(
                        binding.contentScroll.paddingStart,
                        v.measuredHeight,
                        binding.contentScroll.paddingEnd,
                        binding.contentScroll.paddingBottom
                    )
                }
            })
        }



        binding.header.setImageUrlOrRes(detail.icon, R.drawable.default_head_icon)
        binding.summaryText.text = detail.summary
        // The image view is only made visible when summary_img is non-null and not blank.
        detail.summary_img?.let {
            if (!it.isBlank()) {
                binding.summaryImage.visibility = View.VISIBLE
                binding.summaryImage.setImageUrlOrRes(it, 0)
            }
        }

        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The window fills the whole screen, so the scrim and the outside touch area cover all
            // of it.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

    }

    /**
     * sheet的回调
     */
    private val sheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // STATE_HIDDEN comes either from a drag down or from cancel(), and both cases end in
            // closing the dialog.
            if (newState == STATE_HIDDEN) {
                cancel()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A sheet left hidden by an earlier cancel would otherwise stay off-screen when the dialog
        // starts again.
        if (behavior?.state == STATE_HIDDEN) {
            behavior?.state = STATE_COLLAPSED
        }
    }
}
