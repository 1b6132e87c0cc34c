/*
 * Portrait counterpart of the landscape link-mic screen: it hands the portrait orientation
 * constant to the shared base class and inflates the portrait layout. After view creation, it
 * fetches the portrait brush/PPT child fragment into the brush container and assigns it to the
 * inherited brushPptFragment field, using the same tag as the landscape screen within its own
 * child fragment manager.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicControllerContractFragment
import com.torleren.util.kotlin.getOrAddFragmentInto

/**
 * 竖屏连麦界面
 */
class PolyvLinkMicControllerPortraitFragment : BasePolyvLinkMicControllerContractFragment(Configuration.ORIENTATION_PORTRAIT) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_polyv_link_mic_controller_portrait, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Call super first so the base class sets up the view before the child fragment is
        // attached; the returned fragment is kept in the base-class field.
        brushPptFragment = childFragmentManager.getOrAddFragmentInto(
            R.id.fl_brush,
            BRUSH_PPT_TAG,
            PolyvLinkMicBrushPptPortraitFragment::class.java,
            false,
            creator = PortraitBrushPptFactory
        )
    }

    companion object {
        const val BRUSH_PPT_TAG = "brushPpt"
        /**
         * Being a named object rather than a lambda, this creator is a single shared instance with
         * no captured state, returning a fresh portrait brush fragment per call.
         */
        private object PortraitBrushPptFactory : () -> PolyvLinkMicBrushPptPortraitFragment {
            override fun invoke(): PolyvLinkMicBrushPptPortraitFragment {
                return PolyvLinkMicBrushPptPortraitFragment()
            }
        }
    }

}
