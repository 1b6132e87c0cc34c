/*
 * Wraps ItemUpdateNotifyBinding.inflate as a function object that takes the inflater, an optional
 * parent and the attach flag, for code that accepts an inflate function instead of a lambda.
 */
package com.torleren.ui.preference.update

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemUpdateNotifyBinding

object UpdateNotifyItemInflateFunction :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemUpdateNotifyBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ItemUpdateNotifyBinding =
        ItemUpdateNotifyBinding.inflate(layoutInflater, viewGroup, attachToRoot)
}
