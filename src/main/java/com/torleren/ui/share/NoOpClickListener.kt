/*
 * Dialog click listener whose onClick ignores every button click.
 */
package com.torleren.ui.share

import android.content.DialogInterface

internal class NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no-op
    }

}
