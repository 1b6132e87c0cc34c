/*
 * Handles TextureView surface events for one SohuMediaPlayer and keeps the first SurfaceTexture in
 * mSurfaceTexture. The first availability wraps that texture in a Surface and tells native code.
 * Later availabilities reattach the saved texture and replay a size change. Destruction is skipped
 * while a texture is saved, and mIgnoreSurfaceCreated decides whether the display callback is
 * called.
 */
package com.sohu.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public class SohuMediaPlayer$2 implements TextureView.SurfaceTextureListener {
    public final SohuMediaPlayer player;

    public SohuMediaPlayer$2(SohuMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                          int width, int height) {
        DLog.v("SohuMediaPlayerSDK", "onSurfaceTextureAvailable mIgnoreLocalSurfaceCreated:"
                + player.mIgnoreSurfaceCreated + " width:" + width + " height:" + height);

        // 已保存SurfaceTexture时复用它，而不是重新创建
        if (player.mSurfaceTexture != null) {
            DLog.v("SohuMediaPlayerSDK", " State == 8 in onSurfaceTextureAvailable");
            // The view draws into the saved texture, so the existing mTextureSurface stays valid.
            // The size change is replayed because the new view's dimensions are passed in.
            player.mTextureView.setSurfaceTexture(player.mSurfaceTexture);
            onSurfaceTextureSizeChanged(player.mSurfaceTexture, width, height);
        } else {
            player.mSurfaceTexture = surface;
            player.mTextureSurface = new Surface(surface);
            SohuMediaPlayer.SurfaceCreated(player.playerHandle);

            player.mPlayViewHasBeenCreated = true;

            // A set flag means the player is told the view is ready and the display callback is
            // skipped.
            if (player.mIgnoreSurfaceCreated) {
                player.OnSurfaceViewReady();
            } else {
                player.mIgnoreSurfaceCreated = false;
            }

            if (player.mDisplayCallback != null && !player.mIgnoreSurfaceCreated) {
                DLog.v("SohuMediaPlayerSDK", "mDisplayCallback.textureCreated");
                player.mDisplayCallback.textureCreated(surface);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        DLog.v("SohuMediaPlayerSDK", "onSurfaceTextureDestroyed,playerHandle=" + player.playerHandle);

        if (player.mSurfaceTexture != null) {
            // 保存着SurfaceTexture时不释放，直接跳过销毁流程
            DLog.v("SohuMediaPlayerSDK", " State == 8 in onSurfaceTextureDestoryed");
            // Returning false tells the TextureView not to release the texture, which keeps it
            // available for reattachment.
            return false;
        }

        // Reached only when no texture is saved. The render thread and the native player are told
        // before the callback, and then the Surface reference is dropped.
        if (player.mEnableGLRender && player.mRenderThread != null)
            player.mRenderThread.surfaceDestroyed();

        SohuMediaPlayer.SurfaceDestoryed(player.playerHandle);
        player.mPlayViewHasBeenDefered = false;

        if (player.mDisplayCallback != null && !player.mIgnoreSurfaceCreated) {
            DLog.v("SohuMediaPlayerSDK", "mDisplayCallback.textureDestoryed");
            player.mDisplayCallback.textureDestoryed(surface);
        }

        player.mTextureSurface = null;
        // Also returns false, so this handler never lets the TextureView release a texture.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                            int height) {
        DLog.v("SohuMediaPlayerSDK", "onSurfaceTextureSizeChanged");

        if (player.is_360_vr && player.mEnableGLRender && player.m360Director != null)
            player.m360Director.updateProjection(width, height);

        if (player.mEnableGLRender && player.mRenderThread != null)
            player.mRenderThread.surfaceChanged(width, height);

        if (player.mDisplayCallback != null && !player.mIgnoreSurfaceCreated) {
            DLog.v("SohuMediaPlayerSDK", "mDisplayCallback.textureChanged");
            player.mDisplayCallback.textureChanged(surface, width, height);
        }
    }

    /**
     * Frame updates need no handling.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
