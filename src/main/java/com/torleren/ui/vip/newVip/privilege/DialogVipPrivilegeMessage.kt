/*
 * A styled AlertDialog that shows the text passed to its constructor and closes when the back
 * image is tapped. The layout is bound and the text set in onCreate, which runs when the dialog is
 * first shown.
 */
package com.torleren.ui.vip.newVip.privilege

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogVipPrivilegeMessageBinding
import com.torleren.util.kotlin.bindDialogWithBlock

class DialogVipPrivilegeMessage(context: Context, private val content: String) : AlertDialog(context, R.style.AppTheme_Dialog_VipUpdateDialog) {

    private fun onDismissClick(v: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is local, so the views are set up only here and nothing else in the class
        // keeps a reference to them.
        val binding = bindDialogWithBlock(R.layout.dialog_vip_privilege_message, DialogVipPrivilegeMessageBinding::bind)
        binding.backImage.setOnClickListener(::onDismissClick)
        binding.content.text = content
    }
}
