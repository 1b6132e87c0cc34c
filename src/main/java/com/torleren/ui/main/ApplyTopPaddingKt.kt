package com.torleren.ui.main

import android.view.ViewGroup

/**
 * Pads this list's top by the main screen's header height (see [ListOffsetUtil.applyTopPadding]).
 */
fun ViewGroup.applyTopPadding() = ListOffsetUtil.applyTopPadding(this)
