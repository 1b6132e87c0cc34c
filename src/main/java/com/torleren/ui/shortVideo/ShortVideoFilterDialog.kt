package com.torleren.ui.shortVideo

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torleren.bean.PLBuiltinFilter

/**
 * Lists the built-in filters, one per folder under assets/filters; a tap reports the chosen one and closes the list.
 */
class ShortVideoFilterDialog(private val context: Context, private val onFilterSelected: (PLBuiltinFilter) -> Unit) {

    fun show() {
        // A device lists the folders; Robolectric's asset manager lists the files under them ("calm/filter.png").
        val filters = context.assets.list("filters").orEmpty().map { it.substringBefore('/') }.distinct()
                .map { PLBuiltinFilter(it, it) }
        AlertDialog.Builder(context)
                .setItems(filters.map { it.shownName }.toTypedArray()) { dialog, which ->
                    onFilterSelected(filters[which])
                    dialog.dismiss()
                }
                .show()
    }
}
