/*
 * Landscape screen for the link-mic feature: it passes the landscape orientation constant to the
 * shared base class and inflates its own landscape layout. Once the view exists, it obtains the
 * landscape brush/PPT child fragment through the child fragment manager into the brush container
 * and stores it in the inherited brushPptFragment field.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicControllerContractFragment
import com.torleren.util.kotlin.getOrAddFragmentInto

/**
 * 横屏连麦界面
 */
class PolyvLinkMicControllerLandscapeFragment : BasePolyvLinkMicControllerContractFragment(Configuration.ORIENTATION_LANDSCAPE) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_polyv_link_mic_controller_landscape, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The super call comes first so the base class finishes its own view setup before the
        // child fragment is wired in; the result replaces whatever brushPptFragment held before.
        brushPptFragment = childFragmentManager.getOrAddFragmentInto(
            R.id.fl_brush,
            BRUSH_PPT_TAG,
            PolyvLinkMicBrushPptLandscapeFragment::class.java,
            false,
            creator = LandscapeBrushPptFactory
        )
    }

    companion object {
        const val BRUSH_PPT_TAG = "brushPpt"
        /**
         * A captureless singleton object serves as the creator, so it holds no reference to this
         * fragment and gives a new landscape brush fragment on each invoke.
         */
        private object LandscapeBrushPptFactory : () -> PolyvLinkMicBrushPptLandscapeFragment {
            override fun invoke(): PolyvLinkMicBrushPptLandscapeFragment {
                return PolyvLinkMicBrushPptLandscapeFragment()
            }
        }
    }

}
