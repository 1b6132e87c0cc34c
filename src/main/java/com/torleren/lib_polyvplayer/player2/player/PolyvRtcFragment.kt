/*
 * A fragment whose whole view is a link-mic renderer SurfaceView bound to the remote video of
 * teacherId. It binds that view again each time the fragment becomes visible.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.kotlin.KeyValueProperty

class PolyvRtcFragment : BaseFragment() {

    var teacherId: String by KeyValueProperty("id")

    private lateinit var surfaceView: SurfaceView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        surfaceView = PolyvLinkMicWrapper.getInstance().createRendererView(requireContext())
        // teacherId must parse as an Int here; otherwise toInt throws NumberFormatException.
        PolyvLinkMicWrapper.getInstance().setupRemoteVideo(surfaceView, 2, teacherId.toInt())
        return surfaceView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible rebinds the surface; hiding leaves the binding untouched.
        if (!hidden) {
            PolyvLinkMicWrapper.getInstance().setupRemoteVideo(surfaceView, 2, teacherId.toInt())
        }
    }
}
