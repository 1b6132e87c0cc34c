/*
 * Detail screen for a LiveTopicFeedVideo. On create it attaches a ListVideoDetailFragment,
 * inflates a bottom comment bar whose click posts a comment, and overlays a gift-panel container
 * on the root CoordinatorLayout. The container is given to the detail fragment both on attach and
 * at the end of onCreate, so restored and new fragments both receive it. A posted comment
 * refreshes the fragment's comment list. Switching to full screen resizes every ancestor of the
 * player up to the AppBarLayout.
 */
package com.torleren.ui.videoPlayer.topicDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_ugcplay.R;
import com.torleren.component_ugcplay.databinding.IncludeUserLiveListAddCommentBinding;
import com.torleren.ui.videoPlayer.BaseContentVideoDetailOldActivity;
import com.torleren.ui.videoPlayer.topicDetail.videoDetail.ListVideoDetailFragment;

import core.app.net.api.AccountManager;
import core.app.util.view.BindingInflater;
import core.app.util.BundleUtils;
import core.app.util.Dimens;
import core.app.rx.RxSchedulers;
import core.app.ui.player.ShareDialog;
import core.app.ui.player.VideoInstaller;
import core.app.ui.player.chat.ClickListeners;
import core.app.ui.player.topic.DetailInstaller;
import core.app.ui.player.topic.TopicDetailView;
import core.app.ui.share.ShareDialogs;
import core.app.window.StatusBars;
import core.app.view.ViewOffsets;

import j.b.k0;
import j.b.s0.d.a;

/**
 * [LiveTopicFeedVideo] 类型的 默认视频详情
 */
public class IjkTopicVideoDetailActivity
        extends BaseContentVideoDetailOldActivity<LiveTopicFeedVideo, TopicVideoDetailPresenter>
        implements TopicDetailView {

    /**
     * Created or restored in initDetailFragment during onCreate, and used for the gift container
     * and for comment refresh.
     */
    public ListVideoDetailFragment detailFragment;

    private IncludeUserLiveListAddCommentBinding commentBinding;
    private ViewGroup commentContainer;

    /**
     * An existing fragment is looked up by tag only when restoring from saved state. The tag must match the one
     * used in replace below.
     */
    private void initDetailFragment(@Nullable Bundle savedInstanceState) {
        // Only on restore can the manager already hold the fragment. On a fresh start the lookup
        // is skipped and a new fragment is added.
        if (savedInstanceState != null) {
            detailFragment = (ListVideoDetailFragment) getSupportFragmentManager()
                    .findFragmentByTag("ListVideoDetailFragment");
        }
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        if (detailFragment == null) {
            detailFragment = ListVideoDetailFragment.newInstance(videoId, video);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_videoDetail_contentContainer, detailFragment,
                            "ListVideoDetailFragment")
                    .commitAllowingStateLoss();
        }
    }


    /**
     * Chained onto the post request, so a delivered result reloads the detail fragment's comments
     * through refreshComments(true).
     */
    private void onCommentSent(NetResult<Void> netResult) throws Exception {
        // 发送成功，刷新评论列表
        detailFragment.refreshComments(true);
    }

    /**
     * Returns the post request for the current video's id to the click handler built in onCreate,
     * with onCommentSent chained through U.
     */
    private k0<NetResult<Void>> sendComment(String comment) {
        return AccountManager.getInstance().postComment(video.getId(), comment)
                .l(RxSchedulers.io())
                .H0(a.c())
                .U(this::onCommentSent);
    }

    public static Intent createIntent(Context context, @NonNull LiveTopicFeedVideo video) {
        Intent intent = new Intent(context, IjkTopicVideoDetailActivity.class);
        // Callers must use createIntent or the same 'detail' key to pass the video.
        intent.putExtra("detail", video);
        return intent;
    }

    @NonNull
    @Override
    public TopicVideoDetailPresenter createPresenter() {
        return new TopicVideoDetailPresenter(this, this);
    }

    @NonNull
    @Override
    public LiveTopicFeedVideo createVideoInfo() {
        return new LiveTopicFeedVideo();
    }

    @Override
    public void setFullScreenLayout(boolean fullScreenLayout) {
        super.setFullScreenLayout(fullScreenLayout);
        // 逐级更新播放器父控件的高度，直到AppBarLayout
        ViewParent parent = playerView.getParent();
        // With full screen set, each ancestor gets MATCH_PARENT; otherwise it gets WRAP_CONTENT.
        // The AppBarLayout itself is resized too, because the break comes after the update.
        while (parent != null) {
            ViewGroup vg = (ViewGroup) parent;
            // 更新高度
            ViewGroup.LayoutParams layoutParams = vg.getLayoutParams();
            layoutParams.height = fullScreenLayout ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            vg.setLayoutParams(layoutParams);

            if (vg instanceof AppBarLayout) {
                // 到达appBar，结束向上寻找过程
                break;
            }
            parent = parent.getParent();
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // This can run inside super.onCreate when a fragment is restored, before commentContainer
        // is built. That is why onCreate sets the container again at its end.
        if (childFragment instanceof ListVideoDetailFragment) {
            ListVideoDetailFragment listVideoDetailFragment = (ListVideoDetailFragment) childFragment;
            // 设置礼物面板容器
            listVideoDetailFragment.setGiftPanelContainer(commentContainer);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 默认加载ListVideoDetailFragment
        initDetailFragment(savedInstanceState);

        tracker.record(this, videoId, video);
        // 创建底部容器
        commentBinding = BindingInflater.inflate(toolbarContainerBottom, R.layout.include_user_live_list_add_comment);
        toolbarContainerBottom.addView(commentBinding.getRoot());

        commentBinding.getRoot()
                .setOnClickListener(ClickListeners.create(this::sendComment));


        // 底部礼物列表容器
        LinearLayout giftUiContainer = new LinearLayout(this);
        ViewCompat.setElevation(giftUiContainer, Dimens.dp(4));
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.div_live_room_gift);
        giftUiContainer.setDividerDrawable(divider);
        giftUiContainer.setGravity(Gravity.TOP);
        giftUiContainer.setOrientation(LinearLayout.VERTICAL);
        giftUiContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // 设置 上偏移
        ViewOffsets.setTopOffset(giftUiContainer,
                StatusBars.getStatusBarHeight(IjkTopicVideoDetailActivity.this) +
                        Dimens.dp(27));

        // 创建礼物容器
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container overlays the root CoordinatorLayout, full width and wrap height. Its top
        // offset is the status bar height plus 27dp, so a 24dp status bar gives 51dp.
        CoordinatorLayout root = findViewById(R.id.v_root);
        root.addView(giftUiContainer, layoutParams);

        // Kept for onAttachFragment and pushed to the fragment now, which covers a fragment
        // attached before this point.
        commentContainer = giftUiContainer;
        detailFragment.setGiftPanelContainer(commentContainer);
    }

    @NonNull
    @Override
    public VideoInstaller<LiveTopicFeedVideo> createInstaller() {
        return new DetailInstaller(this);
    }

    @Override
    @WorkerThread
    public void saveHistory(LiveTopicFeedVideo result) {
        // Runs on a worker thread, so it only copies the result into video and touches no views.
        BundleUtils.saveVideo(video, result);
    }

    @Override
    public ShareDialog createShareDialog() {
        return ShareDialogs.create(video);
    }

    @Override
    @MainThread
    public void onVideoAvailable(LiveTopicFeedVideo video) {

    }
}
