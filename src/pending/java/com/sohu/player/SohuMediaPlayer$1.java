/*
 * Passes SurfaceView lifecycle events for one SohuMediaPlayer on to its GL render thread, then the
 * native player, then an optional display callback. It updates the player's surface flags, and the
 * ignore flags decide whether the display callback sees an event.
 */
package com.sohu.player;

import android.view.SurfaceHolder;

/**
 * SurfaceHolder回调处理
 */
public class SohuMediaPlayer$1 implements SurfaceHolder.Callback {

    public final SohuMediaPlayer player;

    public SohuMediaPlayer$1(SohuMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        DLog.v("SohuMediaPlayerSDK", "surfaceChanged");
        // The surface is resized to its layout first. The 360 projection is updated only when VR
        // is on, GL rendering is enabled and a director exists.
        holder.setSizeFromLayout();
        if (player.is_360_vr && player.mEnableGLRender && player.m360Director != null)
            player.m360Director.updateProjection(width, height);

        if (player.mEnableGLRender && player.mRenderThread != null)
            player.mRenderThread.surfaceChanged(width, height);

        if (player.mDisplayCallback != null)
            player.mDisplayCallback.surfaceChanged(holder, format, width, height);


    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        DLog.v("SohuMediaPlayerSDK", "surfaceCreated mIgnoreLocalSurfaceCreated:" + player.mIgnoreSurfaceCreated);

        if (player.mEnableGLRender && player.mRenderThread != null)
            player.mRenderThread.surfaceCreated();

        SohuMediaPlayer.SurfaceCreated(player.playerHandle);
        player.mPlayViewHasBeenCreated = true;

        // When mIgnoreSurfaceCreated is set, the player is told the view is ready and the display
        // callback below is skipped. The else branch leaves the flag false.
        if (player.mIgnoreSurfaceCreated) {
            player.OnSurfaceViewReady();
        } else {
            player.mIgnoreSurfaceCreated = false;
        }

        if (player.mDisplayCallback != null && !player.mIgnoreSurfaceCreated) {
            DLog.v("SohuMediaPlayerSDK", "mDisplayCallback.surfaceCreated,playerHandle=" + player.playerHandle);
            player.mDisplayCallback.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        DLog.v("SohuMediaPlayerSDK", "surfaceDestroyed,playerHandle=" + player.playerHandle);

        if (player.mEnableGLRender && player.mRenderThread != null)
            player.mRenderThread.surfaceDestroyed();

        SohuMediaPlayer.SurfaceDestoryed(player.playerHandle);

        player.mPlayViewHasBeenDefered = false;

        // mIgnoreSurfaceDestory suppresses one forwarded destroy. Whenever the callback is not
        // called, because the flag blocked it or no callback is set, the else branch clears the
        // flag so the next destroy is forwarded.
        if (player.mDisplayCallback != null && !player.mIgnoreSurfaceDestory) {
            DLog.v("SohuMediaPlayerSDK", "mDisplayCallback.surfaceDestoryed,playerHandle=" + player.playerHandle);
            player.mDisplayCallback.surfaceDestoryed(holder);
        } else {
            player.mIgnoreSurfaceDestory = false;
        }
    }
}
