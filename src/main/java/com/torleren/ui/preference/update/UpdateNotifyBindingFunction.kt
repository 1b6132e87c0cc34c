/*
 * Turns an inflated root view into ActivityUpdateNotifyBinding so that bindActivity can bind the
 * update prompt layout.
 */
package com.torleren.ui.preference.update

import android.view.View
import com.torleren.component_list.databinding.ActivityUpdateNotifyBinding

object UpdateNotifyBindingFunction : (View) -> ActivityUpdateNotifyBinding {
    override fun invoke(p1: View): ActivityUpdateNotifyBinding = ActivityUpdateNotifyBinding.bind(p1)
}
