/*
 * Creates the landscape member fragment by passing 2 to the base class, and stores whether a PPT
 * is present in its arguments.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.os.Bundle
import com.torleren.lib_polyvplayer.player2.linkmic.member.PolyvLinkMicMemberFragment

/**
 * 横屏成员布局
 */
class PolyvLinkMicMemberLandscapeFragment : PolyvLinkMicMemberFragment(2) {

    companion object {

        fun newInstance(hasPpt: Boolean): PolyvLinkMicMemberLandscapeFragment =
            PolyvLinkMicMemberLandscapeFragment().also { fragment ->
                fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                    // Any existing arguments bundle is reused, so entries already in it are kept.
                    putBoolean("hasPpt", hasPpt)
                }
            }
    }

}
