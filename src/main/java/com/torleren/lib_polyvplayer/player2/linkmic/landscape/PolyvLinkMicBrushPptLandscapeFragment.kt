package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.lib_polyvplayer.databinding.FragmentPolyvBrushPptLandscapeBinding
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicBrushPptFragment

/**
 * Brush panel (landscape layout).
 */
class PolyvLinkMicBrushPptLandscapeFragment : BasePolyvLinkMicBrushPptFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPolyvBrushPptLandscapeBinding.inflate(inflater, container, false).root
}
