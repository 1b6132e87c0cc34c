/*
 * Base activity for video detail screens that keeps window layout, screen orientation and playback
 * in step. onCreate parses the intent into the shared videoInfo and a sessionId, calls the
 * subclass's initViews, then builds the installer, play state and presenter in that order, and
 * requests an info refresh on the event bus tagged with the sessionId. The VideoPlayState object
 * is the hub: the attached video fragment receives it, a callback on it turns fullscreen flags
 * into orientation requests or layout changes, and configuration changes write the real
 * orientation back into it. Pause and resume go out as PlayStateEvents keyed by sessionId.
 */
package com.torleren.ui.videoPlayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.event.PlayStateEvent;
import com.torleren.bean.event.RequestRefreshVideoInfoEvent;
import com.torleren.bean.event.VideoShareEvent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.binding.BindingIds;
import com.torleren.common.AppEventBus;
import com.torleren.common.BeanChecks;
import com.torleren.common.ToastHelper;
import com.torleren.common.intent.IntentIdParser;
import com.torleren.component_oldmedia.R;
import com.torleren.core.account.AccountHelper;
import com.torleren.core.back.BackPressInterceptor;
import com.torleren.player.detail.VideoDetailHost;
import com.torleren.player.detail.VideoInstaller;
import com.torleren.player.detail.VideoShareDialog;
import com.torleren.player.detail.state.PlayStateAware;
import com.torleren.screen.ActivityUtils;
import com.torleren.ui.videoPlayer.installer.VideoInstallerHostInterface;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;
import com.torleren.util.ImmersiveHandler;
import com.torleren.util.SimpleLifecycleObserver;

import org.jetbrains.annotations.NotNull;

/**
 * @描述 统一处理视频详情界面共性操作，
 * 1.横竖屏切换
 * 2.视频播放状态（调整窗口大小后，自动切换横竖屏）
 * 3.安装视频Installer
 */
public abstract class BaseVideoDetailOldActivity<VideoInfo extends BaseVideoDetailInfo & Parcelable, Presenter extends BaseVideoDetailPresenter<VideoInfo, ?>> extends StatisticsActivity implements VideoDetailHost<VideoInfo>, VideoInstallerHostInterface<VideoInfo> {
    public static final String DETAIL_TAG = "detail";
    /**
     * Null until onCreate has run parseIntentArgs and initViews, so neither of those may touch it;
     * onNewIntent replaces it with a fresh instance.
     */
    public VideoPlayState playState;

    public ViewGroup playerContainer;
    public VideoInstaller<VideoInfo> installer;
    public Presenter presenter;
    /**
     * 由Host负责，子类不应该直接修改该变量
     */
    public long sessionId;
    /**
     * The session id goes into saved instance state, while the orientation goes into the intent
     * extras in recreate.
     */
    private static final String SESSION_ID_KEY = "sessionId",
            ORIENTATION_KEY = "orientation";

    private final Runnable playStartTask = () -> notifyPlayStart();

    /**
     * 沉浸模式下有用
     */
    private final ImmersiveHandler immersiveHandler = new ImmersiveHandler(this);

    /**
     * Callback for IntentIdParser: writes the parsed id into the shared videoInfo and returns that
     * same object, which is what parseIntentArgs then checks.
     */
    private BaseVideoDetailInfo bindVideoId(Integer v) {
        videoInfo.setId(v);
        return videoInfo;
    }

    @Override
    public void login() {
        ARouter.getInstance().build("/user/loginImpl").navigation();
    }

    /**
     * 视频详情基础框架，不应该直接负责分享弹出的具体实现！
     */
    @Override
    public void onVideoShare(@NonNull VideoShareEvent videoShareEvent) {
        AbsMediaViewFragment<VideoInfo> videoView = installer.videoView;
        // If no video fragment is installed yet, the share request is dropped and no dialog is
        // shown.
        if (videoView == null) return;
        // Captured before pausing, so playback is resumed on dismiss only if it was playing when
        // sharing began.
        boolean needRestore = videoView.isPlaying();
        if (needRestore) {
            AppEventBus.get().post(new PlayStateEvent(sessionId, PlayStateEvent.State.PAUSE));
        }

        VideoShareDialog shareDialog = createShareDialog();
        videoShareEvent.onShow.call(shareDialog);
        shareDialog.setOnDismissListener($shareDialog -> {
            videoShareEvent.onDismiss.call($shareDialog);
            // In landscape the navigation bar is hidden again after the dialog closes, keeping the
            // player immersive.
            if (ActivityUtils.isLandscape(this)) {
                immersiveHandler.hideSystemUi(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            //恢复播放
            if (needRestore) {
                AppEventBus.get().post(new PlayStateEvent(sessionId, PlayStateEvent.State.START));
            }
        });
        shareDialog.show(getSupportFragmentManager(), "VideoShareDialogInterface");
    }

    public abstract VideoShareDialog createShareDialog();

    @Override
    @NotNull
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    @CallSuper
    public void setFullScreenLayout(boolean inFullscreen) {
        // The presenter is updated first; playerContainer must carry ConstraintLayout params or
        // the cast fails.
        presenter.updateLandscapeState(inFullscreen);
        ConstraintLayout.LayoutParams contentLp = (ConstraintLayout.LayoutParams) playerContainer.getLayoutParams();
        // Fullscreen fills the parent and drops the side constraints and ratio. Otherwise both
        // sizes come from constraints pinned to the parent edges, and the ratio "1.7777" sets
        // height from width, so 1080 px wide gives about 607 px tall.
        if (inFullscreen) {
            contentLp.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            contentLp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            contentLp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            contentLp.startToStart = ConstraintLayout.LayoutParams.UNSET;
            contentLp.dimensionRatio = null;
        } else {
            contentLp.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            contentLp.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            contentLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            contentLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            contentLp.dimensionRatio = "1.7777";
        }
        playerContainer.setLayoutParams(contentLp);
        if (inFullscreen) {
            immersiveHandler.hideSystemUi(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @CallSuper
    public void parseIntentArgs(Intent intent, Uri data, @Nullable Bundle savedInstanceState) {
        // Restoring keeps the saved id. A null bundle, as onNewIntent passes, always yields a
        // fresh timestamp.
        this.sessionId = savedInstanceState == null ? System.currentTimeMillis() : savedInstanceState.getLong(SESSION_ID_KEY, System.currentTimeMillis());
        // Picks up the orientation stored by recreate; without that extra, the current requested
        // orientation is kept.
        this.setRequestedOrientation(intent.getIntExtra(ORIENTATION_KEY, getRequestedOrientation()));

        BaseVideoDetailInfo videoDetailInfo = IntentIdParser.parse(this, this::bindVideoId);
        // The parser's result is compared with videoInfo, since bindVideoId hands back that very
        // instance.
        BeanChecks.requireSame(videoInfo, videoDetailInfo);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to AccountHelper after the default handling.
        AccountHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Steps in order: an interceptor may consume the press; landscape only rotates back to
        // portrait; portrait fullscreen is only exited; otherwise the activity finishes.
        if (BackPressInterceptor.intercept(this)) return;

        if (ActivityUtils.isLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (playState.isPortraitFullScreen()) {
                playState.setPortraitFullScreen(false);
            } else {
                super.onBackPressed();
                // Queued through postTask rather than sent at once, so the START event goes out
                // after the back handling has finished.
                postTask(playStartTask);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersiveHandler.refresh();

        boolean isLandscape = ActivityUtils.isLandscape(this);
        // Layout goes fullscreen for either landscape or portrait fullscreen, but only landscape
        // is written to inFullscreen. The callback from attachVideoFragment then sees the
        // orientation already matching and requests no new rotation.
        setFullScreenLayout(playState.isPortraitFullScreen() || isLandscape);
        playState.setInFullscreen(isLandscape);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseIntentArgs(getIntent(), getIntent().getData(), savedInstanceState);
        initViews(savedInstanceState);

        // Looked up after initViews because the subclass's layout supplies the view with this id.
        playerContainer = findViewById(VideoInstaller.playerContainerId);
        installer = createInstaller();
        playState = new VideoPlayState(false);

        // The presenter gets the sessionId parsed above before it starts observing events.
        presenter = createPresenter();
        presenter.setSessionId(sessionId);
        presenter.observeRefreshRequest(videoInfo);
        presenter.observeVideoShare();
        presenter.observePlayStateChanged();

        installer.install(savedInstanceState);
        // Posted only after the presenter's observe calls and the installer setup.
        AppEventBus.get().post(new RequestRefreshVideoInfoEvent(sessionId));

        GotoPlayStoreVideoDetailFragment gotoPlayStoreFragment = new GotoPlayStoreVideoDetailFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(gotoPlayStoreFragment, "GotoPlayStore");
        VdsAgent.onFragmentTransactionAdd(transaction, gotoPlayStoreFragment, "GotoPlayStore", addTransaction);
        // The fragment is added without a container; committing while allowing state loss avoids
        // an exception if state has already been saved.
        addTransaction.commitAllowingStateLoss();
    }

    /**
     * 子类可能因为屏幕切换方向，需要在此处理相关界面！
     *
     * @param inMultiWindowModelOptions true if the Activity is in multi-window mode.
     */
    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindowModelOptions) {
        super.onMultiWindowModeChanged(inMultiWindowModelOptions);
        playState.setInMultiWindowMode(inMultiWindowModelOptions);
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        // videoInfo keeps its instance for the whole activity; only its id is cleared and then
        // reparsed from the new intent.
        videoInfo.setId(0);
        parseIntentArgs(intent, intent.getData(), null);
        // A fresh play state and a new sessionId come before the reinstall and the refresh
        // request, matching the onCreate order.
        playState = new VideoPlayState(false);
        presenter.setSessionId(sessionId);
        installer.reinstall();
        AppEventBus.get().post(new RequestRefreshVideoInfoEvent(sessionId));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the layout in case the orientation or fullscreen state changed while paused.
        setFullScreenLayout(playState.isPortraitFullScreen() || ActivityUtils.isLandscape(this));
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(SESSION_ID_KEY, sessionId);
    }

    @Override
    public void recreate() {
        int orientation = this.getRequestedOrientation();
        // recreate reuses the current intent, so parseIntentArgs reads this extra back in the new
        // instance.
        getIntent().putExtra(ORIENTATION_KEY, orientation);

        installer.onRecreate();
        super.recreate();
    }

    @SuppressLint("CheckResult")
    @Override
    public final void attachVideoFragment(AbsMediaViewFragment<VideoInfo> view) {
        // Only fragments implementing PlayStateAware receive the shared play state.
        if (view instanceof PlayStateAware) {
            ((PlayStateAware) view).setPlayState(playState);
        }
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the two fullscreen flags matter here. In multi-window mode, fullscreen is
                // refused with a toast and inFullscreen is reset to false.
                if (propertyId == BindingIds.inFullscreen || propertyId == BindingIds.portraitFullScreen) {
                    //多窗口时：由于切换横竖屏可能会切换播放状态，导致错乱，所以此处应该恢复播放状态！
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && BaseVideoDetailOldActivity.this.isInMultiWindowMode()) {
                        //多窗口模式下不允许进入全屏！
                        //需要提示一下！
                        ToastHelper.show(BaseVideoDetailOldActivity.this, R.string.multiWindowToggleFullScreen);
                        //恢复窗口模式
                        playState.setInFullscreen(false);
                        return;
                    }
                    // Example: in portrait, inFullscreen turning true is a mismatch, so sensor
                    // landscape is requested; the rotation then reaches onConfigurationChanged,
                    // which applies the fullscreen layout. With no mismatch in portrait, only the
                    // portrait fullscreen layout is toggled.
                    if (ActivityUtils.isLandscape(BaseVideoDetailOldActivity.this) != playState.isInFullscreen()) {
                        //这样简单调整即可，没有横竖屏切换时，重复角度修改！
                        setRequestedOrientation(!playState.isInFullscreen() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else if (!ActivityUtils.isLandscape(BaseVideoDetailOldActivity.this)) {
                        setFullScreenLayout(playState.isPortraitFullScreen());
                    }
                }
            }
        };
        playState.addOnPropertyChangedCallback(callback);
        // Removing the callback on destroy keeps the play state from holding on to this activity.
        getLifecycle().addObserver(new SimpleLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                playState.removeOnPropertyChangedCallback(callback);
            }
        });

        // Subclass hook, called only after the play state wiring is in place.
        onVideoFragmentAttached(view);
    }

    public abstract void initViews(Bundle savedInstanceState);

    public void onVideoFragmentAttached(@NonNull AbsMediaViewFragment<VideoInfo> fragment) {
    }

    @Override
    public void onVideoFullscreenChanged(boolean inFullscreen) {
    }

    /**
     * Field initializers run while the object is being constructed, so createVideoInfo runs before
     * onCreate and before any subclass fields are initialised; implementations must not read those
     * fields.
     */
    public final VideoInfo videoInfo = createVideoInfo();

    @NonNull
    public abstract VideoInfo createVideoInfo();

    @Override
    @NotNull
    public Context getContext() {
        return this;
    }

    @NonNull
    public abstract VideoInstaller<VideoInfo> createInstaller();

    @NonNull
    public abstract Presenter createPresenter();

    private void notifyPlayStart() {
        // Sent from the back press to resume playback for this sessionId.
        AppEventBus.get().post(new PlayStateEvent(sessionId, PlayStateEvent.State.START));
    }
}
