/*
 * Loading screen that resolves a video id from the launching intent, fetches the full
 * LiveTopicFeedVideo and forwards to a player screen chosen by its orientation, then closes
 * itself. The dialog_progress layout shows while the request runs. The request is bound until
 * ON_DESTROY, and an error is passed to RxErrors before the activity finishes.
 */
package com.torleren.ui.videoPlayer.topicDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_ugcplay.R;
import com.torleren.ui.videoPlayer.topicDetail.scrollDetail.UserLiveListPlayerActivity;

import core.app.net.api.AccountManager;
import core.app.util.view.VideoIds;
import core.app.util.BundleUtils;
import core.app.rx.RxErrors;
import core.app.rx.RxSchedulers;

import j.b.s0.d.a;

/**
 * 加载视频信息后，依视频方向跳转相应播放页面的代理页面
 */
public class TopicVideoProxyActivity extends StatisticsActivity {
    private static final String TAG = "KW_TopicVideoProxyAct";
    /**
     * Shared between steps: handleIntent fills its id, and the load in onCreate reads that id.
     */
    private final LiveTopicFeedVideo video = new LiveTopicFeedVideo();

    /**
     * Subclasses that override this must call super, or the video id is never set.
     */
    @CallSuper
    public void handleIntent(Intent intent, Uri data, @Nullable Bundle savedInstanceState) {
        // 更新videoId
        BundleUtils.saveVideo(video, VideoIds.create(this, this::setVideoId));
    }

    /**
     * Callback given to VideoIds.create; it stores the id on the shared video and returns that
     * object.
     */
    private LiveTopicFeedVideo setVideoId(Integer id) {
        video.setId(id);
        return video;
    }

    private void onLoadError(Throwable e) throws Exception {
        RxErrors.handle(e);
        // Finishing on failure leaves no bare progress screen behind.
        finish();
    }


    private void onVideoLoaded(NetResult<LiveTopicFeedVideo> result) throws Exception {
        // Orientation 1 opens UserLiveListPlayerActivity; any other value opens
        // IjkTopicVideoDetailActivity.
        LiveTopicFeedVideo content = result.getContent();
        // 依当前视频方向打开相应播放页面
        if (content.getOrientation() == 1) {
            startActivity(UserLiveListPlayerActivity.newIntent(this, content));
        } else {
            startActivity(IjkTopicVideoDetailActivity.createIntent(this, content));
        }

        // Finishing after either start removes the proxy from the back stack.
        finish();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        // Must run before the request, which reads video.getId().
        handleIntent(getIntent(), getIntent().getData(), savedInstanceState);

        // Bound until ON_DESTROY, so a destroyed activity no longer receives onVideoLoaded or
        // onLoadError.
        AccountManager.getInstance()
                .loadVideo(video.getId())
                .l(RxSchedulers.io())// 发起请求
                .l(AndroidLifecycle.createLifecycleProvider(this)
                        .<NetResult<LiveTopicFeedVideo>>bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .H0(a.c())
                .a1(this::onVideoLoaded, this::onLoadError);
    }
}
