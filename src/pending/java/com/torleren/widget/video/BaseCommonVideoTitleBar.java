/*
 * A title bar for video playback that inflates its layout into itself through data binding and
 * wires the back button at construction. bind shows the share icon and, for one detail type, the
 * audio/video switch. Download icon drawables are chosen from the download state, and subclasses
 * supply the download and checkable button bindings. The bound play state triggers a full rebind
 * when its playing property changes. Sharing needs a non-zero detail id and a controller passed in
 * through setMediaController.
 */
package com.torleren.widget.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.event.VideoShareEvent;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;
import com.torleren.component_oldmedia.databinding.VideoPlayTitlebarBinding;
import com.torleren.widget.CheckableImageButton;

import lib.common.account.manager.AccountManager;
import lib.common.activity.ActivityUtils;
import lib.common.bindings.BR;
import lib.common.player.widget.titlebar.MediaControllerApi;
import lib.common.util.EventBus;
import lib.common.util.ToastUtils;
import lib.common.util.binding.BindingInflater;
import lib.common.util.storage.PreferenceStore;

/**
 * 视频播放时候的titleBar
 */
public abstract class BaseCommonVideoTitleBar<VideoDetailInfo extends BaseVideoDetailInfo>
        extends BaseVideoTitleBar<VideoDetailInfo> {
    private static final String logTag = "KW_BaseCoVideoTitleBar";

    /**
     * 用户配置信息
     */
    public final PreferenceStore configStore = AccountManager.getConfigStore();

    /**
     * Created once in the constructor. Every view this class touches is reached through it.
     */
    public final VideoPlayTitlebarBinding binding;
    public VideoPlayInfoResult downloadInfo;

    public BaseCommonVideoTitleBar(Context context) {
        this(context, null);
    }

    public BaseCommonVideoTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCommonVideoTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attach set to true, so the title bar layout becomes a child of this view.
        binding = (VideoPlayTitlebarBinding) BindingInflater.inflate(this, R.layout.video_play_titlebar, true);
        binding.playerBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void bind(long sessionid, LifecycleOwner detachable, VideoDetailInfo detailInfo) {
        super.bind(sessionid, detachable, detailInfo);
        // Only the concrete VideoDetailInfo type makes the audio/video switch visible. For other
        // detail types its visibility stays as the layout sets it.
        if (detailInfo instanceof com.torleren.bean.video.VideoDetailInfo) {
            binding.titleAvSwitch.setVisibility(VISIBLE);
        }
        initDownloadIcon(binding.iconFloat);
        // The share click is bound on every bind, and the icon is then forced visible whatever its
        // layout default.
        bindShareClick(binding.iconShare);
        binding.iconShare.setVisibility(VISIBLE);
    }

    private void initDownloadIcon(ImageView downloadIcon) {
    }

    @Override
    @CallSuper
    public void updateDetail(final VideoDetailInfo detail) {
        // @CallSuper means overrides must call this method so the download button is still bound
        // through the subclass hook.
        ImageView downloadIcon = binding.iconDownload;
        bindDownloadButton(downloadIcon, detail);
    }

    private void onShareClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        // With a detail id of 0, a toast is shown and the method returns before any share event is
        // posted.
        if (getMVideoDetailInfo().getId() == 0) {
            ToastUtils.show(getContext(), R.string.toast_videoDetail_download_waitAddress);
            return;
        }
        EventBus.getDefault().post(new VideoShareEvent(getMSessionId()));
        // Only in landscape is the controller hidden after the event is posted. This reads the
        // field set by setMediaController.
        if (ActivityUtils.isLandscape((Activity) getContext())) {
            mediaController.hide();
        }
    }

    private void onBackClicked(View ignore) {
        VdsAgent.lambdaOnClick(ignore);
        // Back goes through the hosting Activity's own back handling, which requires an Activity
        // context for the cast.
        Context context = getContext();
        ((Activity) context).onBackPressed();
    }

    public void updateDownloadIcon(ImageView downloadIcon, VideoDownloadState videoDownloadState) {
        // SUCCESS maps to the inbox icon, WAITING, STARTED and LOADING to the repeat icon, and
        // null, CANCELLED and FAILURE to the download icon. Any other state leaves the current
        // image unchanged.
        if (videoDownloadState == VideoDownloadState.SUCCESS) {
            downloadIcon.setImageResource(R.drawable.fa_inbox);
        } else if (videoDownloadState == VideoDownloadState.WAITING
                || videoDownloadState == VideoDownloadState.STARTED
                || videoDownloadState == VideoDownloadState.LOADING) {
            downloadIcon.setImageResource(R.drawable.fa_repeat);
        } else if (videoDownloadState == null
                || videoDownloadState == VideoDownloadState.CANCELLED
                || videoDownloadState == VideoDownloadState.FAILURE) {
            downloadIcon.setImageResource(R.drawable.fa_download);
        }
    }

    public abstract void bindDownloadButton(final ImageView downloadIcon, final VideoDetailInfo videoDetailInfo);

    public abstract void bindCheckableButton(final CheckableImageButton customedIcon, final VideoDetailInfo videoDetailInfo);

    @Override
    public void setPlayState(VideoPlayState playState) {
        // The layout's play state variable is set before the callback is added, so the first
        // render already uses this state.
        binding.setVideoPlayState(playState);
        playState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only a change to the playing property forces every binding in the layout to
                // re-evaluate. Other property changes are left to normal binding updates.
                if (i == BR.playing) {
                    binding.invalidateAll();
                }
            }
        });
    }

    //往视频屏幕控制器设置标题
    @Override
    public void setTitle(String title) {
        binding.title.setText(title);
    }

    @Override
    public void setVideoDownloadInfo(VideoPlayInfoResult videoPlayInfoResult) {
        // Only stored here for use elsewhere.
        downloadInfo = videoPlayInfoResult;
    }

    @Override
    public void setMediaController(MediaControllerApi mediaController) {
        // The only place this field is set. Until it is called, onShareClicked cannot hide a
        // controller.
        this.mediaController = mediaController;
    }

    public MediaControllerApi mediaController;

    /**
     * 设置分享按钮
     */
    private void bindShareClick(ImageView iconShare) {
        iconShare.setOnClickListener(this::onShareClicked);
    }
}
