/*
 * Plays a recorded video from the path passed in the intent and offers save, publish, trim and
 * back actions. Publish and trim hand over to the next screen and close this one. Playback state
 * lives in a VideoPlayState handed to the player view, and pausing clears its playing flag unless
 * the window is in multi-window mode. While in multi-window mode, a screen on/off receiver sets
 * the flag instead. That receiver is registered and unregistered as the mode changes, and released
 * on destroy.
 */
package com.torleren.ui.shortVideo.preview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_ugc.R;
import com.torleren.component_ugc.databinding.ActivityShortVideoPreviewBinding;
import com.torleren.ui.uploadVideo.ShortVideoPublishActivity;
import com.torleren.util.kotlin.DateFormatter;
import com.torleren.util.kotlin.ViewBindingKt;
import com.torleren.util.mediaStore.FileExportFragment;
import com.torleren.util.mediaStore.TempFileWriter;
import com.torleren.widget.video.IjkShortVideoPreviewVideoHelpView;

import java.io.File;

public class ShortVideoPreviewActivity extends StatisticsActivity {

    public static final String FILE_PATH = "filePath";
    private static final String LIVE_SUBJECT = "liveSubject";
    private static final String ALLOW_SAVE = "allowSave";
    private LiveSubject liveSubject;
    private IjkShortVideoPreviewVideoHelpView player;
    private String filePath;
    /**
     * Default used when the launching intent carries no allowSave extra.
     */
    private boolean allowSave = true;
    private ScreenStateReceiver screenReceiver;
    /**
     * Shared with the player view; this activity and the screen receiver toggle its playing flag.
     */
    private final VideoPlayState playState = new VideoPlayState(false);

    private void onTrimClick(View view) {
        VdsAgent.lambdaOnClick(view);
        launchAndFinish(ShortVideoTrimActivity.createIntent(this, liveSubject, filePath));
    }

    private void onBackButtonClick(View view) {
        VdsAgent.lambdaOnClick(view);
        onBackPressed();
    }

    public static Intent createIntent(Context context, LiveSubject liveSubject, String filePath, boolean allowSave) {
        Intent intent = new Intent(context, ShortVideoPreviewActivity.class);
        intent.putExtra(LIVE_SUBJECT, liveSubject);
        intent.putExtra(FILE_PATH, filePath);
        intent.putExtra(ALLOW_SAVE, allowSave);
        return intent;
    }

    /**
     * The timestamp, in yyyy-MM-dd_HH-mm-ss form, is used as the export title and, with .mp4
     * appended, as the file name. The export fragment copies the file at filePath, and
     * commitAllowingStateLoss avoids an exception if state was already saved.
     */
    private void exportVideo() {
        String value = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd_HH-mm-ss");
        FileExportFragment exportFragment = FileExportFragment.newInstance(TempFileWriter.class, TempFileWriter.Companion.createArguments(new File(filePath), false), value, "", value + ".mp4");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction added = transaction.add(exportFragment, "FileExportFragment");
        VdsAgent.onFragmentTransactionAdd(transaction, exportFragment, "FileExportFragment", added);
        added.commitAllowingStateLoss();
    }

    private void onExportClick(View view) {
        VdsAgent.lambdaOnClick(view);
        exportVideo();
    }

    private void onPublishClick(View view) {
        VdsAgent.lambdaOnClick(view);
        launchAndFinish(ShortVideoPublishActivity.createIntent(this, liveSubject, filePath));
    }

    /**
     * This screen finishes at once, so FORWARD_RESULT passes the launched screen's result back to
     * whoever started this one.
     */
    private void launchAndFinish(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Static accessor the inner receiver uses to reach this activity's play state.
     */
    public static VideoPlayState getPlayState(ShortVideoPreviewActivity activity) {
        return activity.playState;
    }

    private void readIntentExtras() {
        liveSubject = getIntent().getParcelableExtra(LIVE_SUBJECT);
        filePath = getIntent().getStringExtra(FILE_PATH);
        allowSave = getIntent().getBooleanExtra(ALLOW_SAVE, allowSave);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        // The player is wired up before the listeners, and the same path extra feeds both its info
        // and its start.
        ActivityShortVideoPreviewBinding binding = ViewBindingKt.bindActivity(this, R.layout.activity_short_video_preview, ActivityShortVideoPreviewBinding::bind);
        player = binding.player;
        player.setPlayState(playState);
        player.applyPlayInfo(getIntent().getStringExtra(FILE_PATH));
        player.startPlayer(getIntent().getStringExtra(FILE_PATH), 0);
        binding.ivSave.setEnabled(allowSave);
        // When saving is disallowed the button is disabled and dimmed to 60% opacity.
        binding.ivSave.setAlpha(allowSave ? 1f : 0.6f);
        binding.ivSave.setOnClickListener(this::onExportClick);
        binding.tvPublish.setOnClickListener(this::onPublishClick);
        binding.ivEdit.setOnClickListener(this::onTrimClick);
        binding.ivBack.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void onDestroy() {
        // The player is released first; the receiver is unregistered only if multi-window mode
        // ever created it, and unregistering one that is not registered does nothing.
        player.onDestroy();
        if (screenReceiver != null) {
            ScreenStateReceiver.updateRegistration(screenReceiver, this, false);
        }
        super.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // The receiver is created lazily on the first mode change, registered on entering
        // multi-window mode and unregistered on leaving it.
        if (screenReceiver == null) {
            screenReceiver = new ScreenStateReceiver();
        }
        ScreenStateReceiver.updateRegistration(screenReceiver, this, isInMultiWindowMode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // isInMultiWindowMode() exists only from API 24; below that pausing always stops playback. In
        // multi-window mode, pausing keeps playback going.
        if (Build.VERSION.SDK_INT < 24 || !isInMultiWindowMode()) {
            playState.setInPlaying(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only below API 24 does resuming set the playing flag here, mirroring the unconditional
        // pause in onPause.
        if (Build.VERSION.SDK_INT < 24) {
            playState.setInPlaying(true);
        }
    }

    /**
     * <pre>
     *      配置多窗口模式改变时,去注册广播.
     *      主要针对于配置改变时造成应用暂停.可是这个时候屏幕并不会暗下来(仍然可以和其他窗口交互).
     * </pre>
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        /**
         * Guards against registering twice or unregistering a receiver that is not registered,
         * which Android rejects with an exception.
         */
        private boolean registered = false;

        private ScreenStateReceiver() {
        }

        public static void updateRegistration(ScreenStateReceiver screenStateReceiver, Context context, boolean register) {
            screenStateReceiver.setRegistered(context, register);
        }

        private void setRegistered(Context context, boolean register) {
            if (register == registered) return;
            if (register) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                context.registerReceiver(this, filter);
                registered = true;
            } else {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Screen off clears the shared playing flag and screen on sets it again; any other
            // action is ignored.
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_OFF:
                    getPlayState(ShortVideoPreviewActivity.this).setInPlaying(false);
                    break;
                case Intent.ACTION_SCREEN_ON:
                    getPlayState(ShortVideoPreviewActivity.this).setInPlaying(true);
                    break;
            }
        }
    }
}
