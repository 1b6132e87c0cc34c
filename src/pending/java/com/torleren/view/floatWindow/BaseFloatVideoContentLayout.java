/*
 * Abstract floating-window video panel that inflates a subclass-supplied layout, finds its video
 * view, state label and black cover by id, and leaves the actual player to subclasses. load
 * records the detail and start position, then has a Module convert the detail into player-specific
 * play info on an IO-scheduler thread. On success it stores the result and calls showLoading,
 * which shows the buffering state and then invokes the subclass's startPlayback. Completion and
 * failure reach the rest of the app as broadcasts, not callbacks.
 */
package com.torleren.view.floatWindow;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torleren.R;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.retrofitUtil.RxUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseFloatVideoContentLayout<VideoDetail extends BaseVideoDetailInfo, VideoPlayInfo, VideoView extends View> extends FrameLayout {

    /**
     * Found by id in the constructor, so the layout must contain video_view, video_state and
     * view_black views of the expected types.
     */
    protected final VideoView videoView;
    protected final TextView stateText;
    protected final View blackView;

    protected VideoDetail videoDetail;

    protected VideoPlayInfo playInfo;

    /**
     * Start offset given to load and read by subclasses when playback begins; zero means start at
     * the beginning.
     */
    protected int position;

    public BaseFloatVideoContentLayout(Context context) {
        this(context, null);
    }

    public BaseFloatVideoContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFloatVideoContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs here, inside the base constructor and before any subclass field
        // initializer, so overrides must not depend on instance fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        videoView = findViewById(R.id.video_view);
        stateText = findViewById(R.id.video_state);
        blackView = findViewById(R.id.view_black);
    }

    public void load(VideoDetail videoDetail, int position, Module<VideoDetail, VideoPlayInfo> module) {
        this.position = position;
        this.videoDetail = videoDetail;
        Observable.a(() -> module.covertToPlayInfo(videoDetail))
                .d(Schedulers.io())
                .m()
                .c(3L)
                .a(AndroidSchedulers.a())
                .b(obj -> {
                    // A newer load call replaces videoDetail, so a slower, stale conversion is
                    // dropped by identity comparison instead of overwriting playInfo and
                    // restarting playback.
                    if (BaseFloatVideoContentLayout.this.videoDetail != videoDetail) {
                        return;
                    }
                    BaseFloatVideoContentLayout.this.playInfo = obj;
                    showLoading();
                }, e -> {
                    // The exception message may be null, in which case the ERROR broadcast carries
                    // a null msg extra.
                    notifyError(e.getMessage());
                    RxUtil.errorHandler().call(e);
                });
    }

    public abstract int getDuration();

    @LayoutRes
    protected abstract int getLayoutId();

    protected void showState(@DrawableRes int id, @StringRes int msgId) {
        stateText.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
        stateText.setText(msgId);
        stateText.setVisibility(View.VISIBLE);
    }

    protected abstract void startPlayback();

    /**
     * Final so the order stays fixed: the label shows first, then startPlayback runs with the
     * playInfo and position that load has already set.
     */
    final void showLoading() {
        showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        startPlayback();
    }

    protected final void notifyComplete() {
        getContext().sendBroadcast(new Intent("com.torleren.floatVideoWindow.COMPLETE"));
    }

    protected final void notifyError(String msg) {
        Intent intent = new Intent("com.torleren.floatVideoWindow.ERROR");
        intent.putExtra("msg", msg);
        getContext().sendBroadcast(intent);
    }

    @Keep
    public static abstract class Module<VideoDetail extends BaseVideoDetailInfo, VideoPlayInfo> {
        abstract VideoPlayInfo covertToPlayInfo(VideoDetail videoDetail);
    }

}
