/*
 * Backs a Boolean TextView property with a paint flag mask: reading tests the mask with hasFlag,
 * and writing sets or clears it and then asks the view to redraw.
 */
package com.torleren.viewModel

import android.widget.TextView
import com.torleren.util.kotlin.hasFlag
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PaintFlagDelegate(private val flags: Int) : ReadWriteProperty<TextView, Boolean> {

    override fun getValue(thisRef: TextView, property: KProperty<*>): Boolean {
        return thisRef.paintFlags.hasFlag(flags)
    }

    override fun setValue(thisRef: TextView, property: KProperty<*>, value: Boolean) {
        thisRef.paintFlags = if (value) {
            thisRef.paintFlags or flags
        } else {
            // Clearing ANDs with the inverted mask so other bits stay, e.g. paintFlags 0x11 with
            // flags 0x10 becomes 0x01.
            thisRef.paintFlags and flags.inv()
        }
        thisRef.invalidate()
    }
}
