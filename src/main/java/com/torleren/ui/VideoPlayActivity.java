/*
 * Activity that plays one video URL with a media controller and can switch to fullscreen. The URL
 * and title arrive as intent extras built by createIntent. onCreate starts playback and posts a
 * layout pass that sizes the player box from its width. The playback position is captured in
 * onPause, saved and restored through the instance state, and reapplied by that layout pass. The
 * view callback switches the box between its computed height and fill-parent, toggling the back
 * button and action bar, and the back key leaves fullscreen before finishing.
 */
package com.torleren.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.torleren.base.activity.BaseActivity;
import com.torleren.component_base.R;
import com.torleren.util.LogDispatcher;

public class VideoPlayActivity extends BaseActivity {
    public final String TAG = "VideoPlayActivity";

    public static final String VIDEO_URL_KEY = "video_url";
    public static final String VIDEO_TITLE_KEY = "video_title";

    public UniversalVideoView videoView;
    public UniversalMediaController mediaController;
    public View videoLayout;
    public ImageView backButton;

    public int videoHeight;
    /**
     * Set only by onScaleChange; onBackPressed reads it to leave fullscreen instead of closing.
     */
    public boolean isFullscreen;

    /**
     * Taken from getCurrentPosition in onPause, kept in the saved state, and applied by
     * updateVideoLayoutSize only when it is positive.
     */
    public int seekPosition;
    public String videoUrl = "";
    public String videoTitle = "";

    public final static String SEEK_POSITION_KEY_NAME = "SEEK_POSITION_KEY";

    public static Intent createIntent(Context context, String videoUrl, String videoTitle) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_URL_KEY, videoUrl);
        intent.putExtra(VIDEO_TITLE_KEY, videoTitle);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        // These replace the empty-string defaults with whatever the extras hold, including null
        // when an extra is absent.
        videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
        videoTitle = getIntent().getStringExtra(VIDEO_TITLE_KEY);

        videoLayout = findViewById(R.id.video_layout);
        videoView = findViewById(R.id.videoView);
        mediaController = findViewById(R.id.media_controller);
        backButton = findViewById(R.id.iv_back);

        videoView.setMediaController(mediaController);

        // Sizing needs the view's width, which is 0 before the first layout, so it is deferred
        // with post rather than done here.
        postLayoutUpdate();

        // Playback starts here on the URI; the posted layout update later sets the same URL again
        // as a path and applies any saved seek.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setVideoViewCallback(videoViewCallback);
        videoView.start();

        mediaController.setTitle(videoTitle);

        backButton.setOnClickListener(this::onBackClicked);
    }

    public final void postLayoutUpdate() {
        videoLayout.post(this::updateVideoLayoutSize);
    }

    private void updateVideoLayoutSize() {
        // Height is a fixed 405:720 share of the width; for example, a width of 1080 gives
        // 1080*405/720 = 607.5, truncated to 607. The value is kept so that onScaleChange can
        // restore it after fullscreen.
        videoHeight = (int) (videoLayout.getWidth() * 405f / 720f);
        ViewGroup.LayoutParams lp;
        int width;
        int height;

        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = videoHeight;

        lp = videoLayout.getLayoutParams();
        lp.width = width;
        lp.height = height;
        videoLayout.setLayoutParams(lp);
        videoView.setVideoPath(videoUrl);
        if (seekPosition > 0) {
            videoView.seekTo(seekPosition);
        }
        videoView.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen; only a press outside fullscreen runs the default handling.
        if (isFullscreen) {
            videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    public final void setActionBarShown(boolean shown) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (shown) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public final UniversalVideoView.VideoViewCallback videoViewCallback = new UniversalVideoView.VideoViewCallback() {

        @Override
        public void onScaleChange(boolean isFullscreen) {
            VideoPlayActivity.this.isFullscreen = isFullscreen;

            ViewGroup.LayoutParams lp;
            if (isFullscreen) {
                lp = videoLayout.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayout.setLayoutParams(lp);
                backButton.setVisibility(View.GONE);
            } else {
                lp = videoLayout.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Leaving fullscreen restores the height computed in updateVideoLayoutSize.
                lp.height = videoHeight;
                videoLayout.setLayoutParams(lp);

                backButton.setVisibility(View.VISIBLE);
            }
            // The action bar is shown only outside fullscreen.
            VideoPlayActivity.this.setActionBarShown(!isFullscreen);

        }

        @Override
        public void onBufferingStart(MediaPlayer mediaPlayer) {
            LogDispatcher.debug(TAG, "onBufferingStart UniversalVideoView callback");
        }

        @Override
        public void onBufferingEnd(MediaPlayer mediaPlayer) {
            LogDispatcher.debug(TAG, "onBufferingEnd UniversalVideoView callback");
        }

        @Override
        public void onPause(MediaPlayer mediaPlayer) {

        }

        @Override
        public void onStart(MediaPlayer mediaPlayer) {
            LogDispatcher.debug(TAG, "onStart UniversalVideoView callback");

        }
    };


    @Override
    public void onPause() {
        super.onPause();
        LogDispatcher.debug(TAG, "onPause ");
        // The position is captured only while the video is playing; a paused or stopped video
        // keeps the earlier seekPosition.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            LogDispatcher.debug(TAG, "onPause mSeekPosition=" + seekPosition);
            videoView.pause();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogDispatcher.debug(TAG, "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // The stored value is the one captured in onPause, not the live position logged above.
        outState.putInt(SEEK_POSITION_KEY_NAME, seekPosition);
    }

    @Override
    public void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        // getInt yields 0 when the key is missing, which updateVideoLayoutSize treats as no seek.
        seekPosition = outState.getInt(SEEK_POSITION_KEY_NAME);
        LogDispatcher.debug(TAG, "onRestoreInstanceState Position=" + seekPosition);
    }

}
