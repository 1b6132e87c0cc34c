/*
 * Sends the activity's key presses first to an attached fragment that implements
 * DlnaConnectionHost, and falls back to the normal activity handling when none consumes them.
 * Fragment lifecycle callbacks set that fragment on attach and clear it on detach.
 */
package com.torleren.ui.videoPlayer

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.installer.DlnaConnectionHost
import com.torleren.ui.videoPlayer.livedata.DetailViewModel

abstract class BaseContentDlnaVolumeVideoDetailActivity<VideoInfo, ViewModel : DetailViewModel<*, VideoInfo>> :
    BaseContentVideoDetailActivity<VideoInfo, ViewModel>() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * Holds one host at a time; a host attached later replaces the earlier one.
     */
    private var volumeController: DlnaConnectionHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With false the callbacks are not recursive, so only fragments of supportFragmentManager
        // itself are seen, not child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentAttached(fm, f, context)
                if (f is DlnaConnectionHost){ // 记录负责处理按键（音量）的 Fragment
                    volumeController = f
                }
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                // Clears only when the recorded instance detaches, so detaching an unrelated
                // fragment keeps the host.
                if (f == volumeController) volumeController = null
            }
        }, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a true result consumes the key. A false result, or a null one because no host is
        // attached, falls through to super.
        return if (volumeController?.onKeyDown(keyCode, event) == true) return true else super.onKeyDown(keyCode, event)
    }
}
