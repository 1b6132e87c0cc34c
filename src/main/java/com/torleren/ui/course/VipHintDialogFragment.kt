/*
 * Shows a VIP prompt dialog anchored to the bottom of the screen. The close button dismisses it,
 * and the VIP button opens the "/vip/vipCenter" route through ARouter. The window is sized once
 * the view has been created.
 */
package com.torleren.ui.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.component_course.R
import com.torleren.component_course.databinding.DialogVipHintBinding
import com.alibaba.android.arouter.launcher.ARouter

internal open class VipHintDialogFragment : AppCompatDialogFragment() {
    init {
        // Called in init so the style is already set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_BottomBuyTicket)
    }

    private lateinit var binding: DialogVipHintBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogVipHintBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvClose.setOnClickListener { dismiss() }
        // Navigating does not dismiss the dialog.
        binding.tvVIP.setOnClickListener { ARouter.getInstance().build("/vip/vipCenter").navigation() }

        // The window is adjusted only when the fragment is shown as a dialog, since otherwise
        // there is no dialog window.
        if (showsDialog && dialog != null) {
            dialog?.window?.apply {
                // Full screen width, height wrapping the content, and gravity at the bottom.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }
        }
    }
}
