/*
 * Adds a floating disc window to the audio service. onCreate builds the window only when floating
 * is enabled and overlay drawing is allowed. Clicks on the window are broadcast to the app, and a
 * sticky event stream decides on the main thread whether it is visible. onPlaybackStart shows the
 * disc, and onDestroy removes the subscription and the window.
 */
package com.torleren.services.audio;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.CallSuper;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.IdGetter;
import com.torleren.bean.MediaPlayable;
import com.torleren.bean.event.AudioFloatPointEvent;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.services.ServiceActions;
import com.torleren.util.StickyEventBus;

public abstract class BaseFloatAudioPlayerService<PlayableDetail extends IdGetter & MediaPlayable & Parcelable, Presenter extends AudioPlayerService2.AudioPresenter>
        extends BaseAidlAudioPlayerService<PlayableDetail, Presenter> {
    public static final boolean FLOAT_ENABLED;

    static {
        FLOAT_ENABLED = true;
    }

    public AudioDiscFloatWindow<Presenter> floatWindow;

    public io.reactivex.disposables.Disposable pointSubscription;

    private void onFloatClick(View view) {
        sendBroadcast(new Intent(ServiceActions.FLOAT_CLICK_ACTION).setPackage(AppConstants.PACKAGE_NAME));
    }

    private void onFloatPoint(AudioFloatPointEvent audioFloatPointEvent) throws Exception {
        // The window is visible only when the event reports the foreground and a presenter exists
        // that is playing or ready to play.
        floatWindow.setVisible(audioFloatPointEvent.inForeground && (presenter != null && (presenter.isPlaying() || presenter.isPlayable())));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!FLOAT_ENABLED) {
            return;
        }
        // From API 23 (M), drawing over other apps needs the user's permission. Without it
        // floatWindow stays null, which the null checks in the other methods allow for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this))
            return;
        floatWindow = new AudioDiscFloatWindow<>(this);
        floatWindow.setOnContentClickListener(this::onFloatClick);
        pointSubscription = StickyEventBus.getDefault().observeSticky(AudioFloatPointEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onFloatPoint, RxUtil.defaultErrorConsumer());
    }

    @Override
    public void onDestroy() {
        // The subscription is disposed before the window is dismissed and cleared, so no later
        // event reaches a null floatWindow.
        if (pointSubscription != null)
            pointSubscription.dispose();
        if (floatWindow != null) {
            floatWindow.dismiss();
            floatWindow = null;
        }
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onPlaybackStart(Presenter presenter, PlayableDetail playableDetail, int position, Intent playIntent) {
        if (floatWindow != null) {
            floatWindow.showDisc();
        }
    }
}
