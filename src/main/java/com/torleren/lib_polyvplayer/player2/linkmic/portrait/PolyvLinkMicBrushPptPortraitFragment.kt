package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.lib_polyvplayer.databinding.FragmentPolyvBrushPptPortraitBinding
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicBrushPptFragment

/**
 * Brush panel (portrait layout).
 */
class PolyvLinkMicBrushPptPortraitFragment : BasePolyvLinkMicBrushPptFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPolyvBrushPptPortraitBinding.inflate(inflater, container, false).root
}
