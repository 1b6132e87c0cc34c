/*
 * Builds the portrait link-mic member fragment; its factory keeps any existing arguments and adds
 * the hasPpt flag under the key the portrait parent also uses.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.os.Bundle
import com.torleren.lib_polyvplayer.player2.linkmic.member.PolyvLinkMicMemberFragment

class PolyvLinkMicMemberPortraitFragment : PolyvLinkMicMemberFragment(1) {

    companion object {

        fun newInstance(hasPpt: Boolean) = PolyvLinkMicMemberPortraitFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putBoolean("hasPpt", hasPpt)
            }
        }
    }
}
