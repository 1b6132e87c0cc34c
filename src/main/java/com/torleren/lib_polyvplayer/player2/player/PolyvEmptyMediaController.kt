/*
 * Implements IPolyvMediaController with no UI: each callback only logs its name and arguments
 * through LogDispatcher under TAG. The only state is the player passed to setMediaPlayer(T), which
 * getMediaPlayer returns. isShowing always reports false.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController
import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO
import com.easefun.polyv.businesssdk.model.video.PolyvLiveLinesVO
import com.torleren.util.LogDispatcher

/**
 * 空的播放器控制器
 */
class PolyvEmptyMediaController<T> :
    IPolyvMediaController<T> {

    companion object {
        const val TAG = "KW_EmptyPolyvMediaCon"
    }

    override fun changeToLandscape() {
        LogDispatcher.info(TAG, "changeToLandscape: ")
    }

    override fun changeToPortrait() {
        LogDispatcher.info(TAG, "changeToPortrait: ")
    }

    /**
     * Neither destroy nor release clears the stored player; both only log.
     */
    override fun destroy() {
        LogDispatcher.info(TAG, "destroy: ")
    }

    /**
     * Throws NullPointerException if setMediaPlayer(T) has not been called yet, because the field
     * starts as null.
     */
    override fun getMediaPlayer(): T {
        LogDispatcher.info(TAG, "getMediaPlayer: ")
        return mediaPlayer!!
    }

    override fun hide() {
        LogDispatcher.info(TAG, "hide: ")
    }

    override fun initialBitrate(polyvBitrateVO: PolyvBitrateVO?) {
        LogDispatcher.info(TAG, "initialBitrate: $polyvBitrateVO")
    }

    override fun initialConfig(viewGroup: ViewGroup?) {
        LogDispatcher.info(TAG, "initialConfig: $viewGroup")
    }

    override fun initialLines(list: MutableList<PolyvLiveLinesVO>?) {
        LogDispatcher.info(TAG, "initialLines: $list")
    }

    /**
     * Reports false unconditionally, since show never makes anything visible.
     */
    override fun isShowing(): Boolean {
        LogDispatcher.info(TAG, "isShowing: ")
        return false
    }

    override fun onLongBuffering(s: String?) {
        LogDispatcher.info(TAG, "onLongBuffering: $s")
    }

    override fun onPrepared(mediaPlayer: T) {
        LogDispatcher.info(TAG, "onPrepared: $mediaPlayer")
    }

    override fun release() {
        LogDispatcher.info(TAG, "release: ")
    }

    override fun setAnchorView(view: View?) {
        LogDispatcher.info(TAG, "setAnchorView: $view")
    }

    override fun setEnabled(enabled: Boolean) {
        LogDispatcher.info(TAG, "setEnabled: $enabled")
    }

    /**
     * This overload takes an Android MediaPlayerControl and only logs it. The stored player is set
     * only by the generic overload below.
     */
    override fun setMediaPlayer(mediaPlayerControl: MediaController.MediaPlayerControl?) {
        LogDispatcher.info(TAG, "setMediaPlayer: $mediaPlayerControl")
    }

    override fun setMediaPlayer(player: T) {
        LogDispatcher.info(TAG, "setMediaPlayer: $player")
        mediaPlayer = player
    }

    /**
     * Nullable so the controller can exist before a player is attached. Only setMediaPlayer(T)
     * writes it.
     */
    private var mediaPlayer: T? = null

    override fun setViewBitRate(VBitrate: String?, fullScreen: Int) {
        LogDispatcher.info(TAG, "setViewBitRate: $VBitrate $fullScreen")
    }

    override fun show() {
        LogDispatcher.info(TAG, "show: ")
    }

    override fun show(timeout: Int) {
        LogDispatcher.info(TAG, "show: $timeout")
    }

    override fun showOnce(view: View?) {
        LogDispatcher.info(TAG, "showOnce: $view")
    }

    override fun updateControllerWithCloseSubView() {
        LogDispatcher.info(TAG, "updateControllerWithCloseSubView: ")
    }

}
