/*
 * Acts as a LivePlayerControl that forwards each call to a fragment in the given FragmentManager
 * that implements the same interface. Until one is found, it falls back to NoOpLivePlayerControl.
 * As a FragmentLifecycleCallbacks it clears the cached fragment when that fragment is detached, so
 * the next call searches again. These callbacks only fire once the object is registered with a
 * FragmentManager.
 */
package com.torleren.ui.videoPlayer.liveDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import player.LivePlayerControl

class PolyvHomeProtocolDelegate(val fragmentManager: FragmentManager) : FragmentManager.FragmentLifecycleCallbacks(), LivePlayerControl {

    var delegate: LivePlayerControl = NoOpLivePlayerControl

    /** Resolves the first fragment implementing [LivePlayerControl] and caches it until it is detached. */
    fun currentDelegate(): LivePlayerControl {
        // The NoOp object doubles as the "nothing cached" marker, so while no player fragment
        // exists the fragment list is scanned again on every call.
        if (delegate is NoOpLivePlayerControl) {
            delegate = (fragmentManager.fragments.firstOrNull { it is LivePlayerControl } as? LivePlayerControl) ?: NoOpLivePlayerControl
        }
        return delegate
    }

    override fun getVideoView() = currentDelegate().getVideoView()

    override fun getChatManager() = currentDelegate().getChatManager()

    override fun getContainerView() = currentDelegate().getContainerView()

    override fun seekTo(time: Int) {
        currentDelegate().seekTo(time)
    }

    override fun setLiveTitle(title: CharSequence?) {
        currentDelegate().setLiveTitle(title)
    }

    override fun isPlaying() = currentDelegate().isPlaying()

    override fun setFullScreen(fullScreen: Boolean) {
        currentDelegate().setFullScreen(fullScreen)
    }

    override fun setMuted(muted: Boolean) {
        currentDelegate().setMuted(muted)
    }

    override fun getOverlayContainer() = currentDelegate().getOverlayContainer()

    override fun getSessionId() = currentDelegate().getSessionId()

    override fun setLayoutMode(layoutMode: Int) {
        currentDelegate().setLayoutMode(layoutMode)
    }

    override fun isPlayerReady() = currentDelegate().isPlayerReady()

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        // This is an identity check. If nothing is cached, currentDelegate may resolve one first.
        // Detaching any other fragment leaves the cache as it is.
        if (f === currentDelegate()) {
            delegate = NoOpLivePlayerControl
        }
    }
}
