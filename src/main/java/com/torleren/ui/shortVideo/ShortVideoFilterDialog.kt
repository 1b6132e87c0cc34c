package com.torleren.ui.shortVideo

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor

/**
 * Lists the editor's built-in filters; a tap reports the chosen one and closes the list.
 */
class ShortVideoFilterDialog(private val context: Context, private val onFilterSelected: (PLBuiltinFilter) -> Unit) {

    fun show() {
        val filters = PLShortVideoEditor.builtinFilters(context)
        AlertDialog.Builder(context)
                .setItems(filters.map { it.name }.toTypedArray()) { dialog, which ->
                    onFilterSelected(filters[which])
                    dialog.dismiss()
                }
                .show()
    }
}
