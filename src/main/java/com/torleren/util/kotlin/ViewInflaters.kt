/*
 * Inflates a layout without attaching it, runs setup on the new view, and then adds it to the
 * group.
 */
package com.torleren.util.kotlin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun LayoutInflater.inflateAndAdd(@LayoutRes layoutRes: Int, group: ViewGroup, action: View.() -> Unit): View = inflate(layoutRes, group, false).also {
    it.action()
    group.addView(it)
}
