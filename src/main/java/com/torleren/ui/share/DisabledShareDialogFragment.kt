/*
 * Share placeholder that shows a "sharing not supported" toast and dismisses itself as soon as it
 * is created.
 */
package com.torleren.ui.share

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.torleren.util.ToastUtil

/**
 * 暂不支持分享对话框
 */
open class DisabledShareDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastUtil.showToast(this, "暂不支持分享")
        dismiss()
    }
}
