/*
 * Describes one wrapper row as a layout resource or a ready view, with a switch that hides it.
 */
package com.torleren.adapter.zhy

import android.view.View

import androidx.annotation.LayoutRes

data class ViewCreator(@LayoutRes val layoutId: Int, val view: View?) {

    /** 是否启用 */
    var enabled = true

    /**
     * enabled is declared in the body, so it is not part of the data-class equals or copy.
     */
    val isValid get() = (layoutId != 0 || view != null) && enabled

}
