/*
 * Shows a paged list of comments for one video and lets the user post a new one. The base list
 * fragment drives paging and calls requestListImpl with a page number; the result goes to the
 * comment adapter, and CommentDiffCallback compares old and new lists. onCreate reads the video
 * from the arguments and starts the presenter, which may call enableAddComment to switch the
 * add-comment area between posting and opening the login route. A posted comment triggers
 * requestList(true) to reload.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoComment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.base.component.AppContext2;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoCommentDetail;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.binder.CommentItemListener;
import com.torleren.net.MainScheduler;
import com.torleren.net.NetApi;
import com.torleren.net.ResultMapper;
import com.torleren.ui.videoPlayer.comment.ClickListenerFactory;
import com.torleren.util.AdapterSupplier;
import com.torleren.util.ToastHelper;
import com.torleren.util.diff.CommentDiffCallback;
import com.torleren.util.tracker.PageTracker;
import com.torleren.widget.ListStateView;

import org.jetbrains.annotations.NotNull;

import e.i.b.a.t;
import e.n.a.h_2;

import g.c.q0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 视频评论列表界面
 */
public class VideoCommentFragment extends BaseContentListFragment<VideoCommentDetail> implements VideoCommentView {
    /**
     * Argument key for the video; newInstance writes it and onCreate reads it back.
     */
    public static final String INTENT_VIDEO_DETAIL_INFO = "videoDetailInfo";

    public static VideoCommentFragment newInstance(@NonNull VideoDetailInfo videoDetailInfo) {
        VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(INTENT_VIDEO_DETAIL_INFO, videoDetailInfo);
        videoCommentFragment.setArguments(arguments);
        return videoCommentFragment;
    }

    /**
     * Set in onCreate from the arguments; its id picks which video's comments are loaded and where
     * new comments are sent.
     */
    public VideoDetailInfo mVideoDetailInfo;
    /**
     * Assigned in onViewCreated, so enableAddComment needs the view to exist first.
     */
    public View mAddComment;
    public VideoCommentPresenter mPresenter;
    public NetApi mNetApi;

    /**
     * Assumes the state view is a ListStateView; any other type throws ClassCastException here.
     */
    @Override
    public void configStateView(View sameResView) {
        ((ListStateView) sameResView).enableDefaultRefresh(this);
    }

    @NonNull
    @Override
    public BaseContentListFragment.a_2 config(@NonNull BaseContentListFragment.a_2 builder) {
        return builder.d(10)
                .d(true)
                .b(false)
                .b("setUserVisibleHint")
                .a("onStart");
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public RecyclerView.Adapter createAdapter(@NonNull List<VideoCommentDetail> data) {
        // Registers one listener for VideoCommentDetail items; the delete action only shows a
        // toast.
        h_2 multiTypeAdapter = new h_2(data);
        multiTypeAdapter.a(VideoCommentDetail.class, new CommentItemListener() {
            @Override
            public void onDeleteClick(@NotNull VideoCommentDetail comment) {
                ToastHelper.show(VideoCommentFragment.this, "点击删除");
            }

            @Override
            public void onItemClick(@NotNull VideoCommentDetail comment) {

            }
        });
        return multiTypeAdapter;
    }

    /**
     * Requests the current video's comments by pageNo. Binding to ON_DESTROY ends the stream when
     * this fragment is destroyed, and the main-thread scheduler is applied before onSuccess or
     * onError run.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestListImpl(@Nullable final Integer page, @Nullable final Integer pageSize, int pageNo, @NonNull q0<Boolean> globalLoading, @NonNull Consumer<e.i.b.b.a_2<List<VideoCommentDetail>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        mNetApi.getVideoComments(mVideoDetailInfo.getId(), pageNo)
                .a(MainScheduler.applySchedulers())
                .e(globalLoading)
                .a(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .i(ResultMapper::toListResult)
                .a(AndroidSchedulers.mainThread())
                .a(onSuccess, onError);
    }

    /**
     * Supplies the comment diff callback the base class uses to compare the previous and new
     * lists.
     */
    @NonNull
    @Override
    public t<VideoCommentDetail> getDiffCallback(@NonNull List<VideoCommentDetail> datasOld, @NonNull List<VideoCommentDetail> datasNew) {
        return new CommentDiffCallback(datasOld, datasNew);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before mNetApi and mVideoDetailInfo are set, but start() below
        // runs only after both are assigned.
        mPresenter = new VideoCommentPresenter(this, this);

        mNetApi = AppContext2.getNetApi();
        // Requires the arguments set by newInstance; a fragment created without them gets null
        // from getArguments() here.
        mVideoDetailInfo = getArguments().getParcelable(INTENT_VIDEO_DETAIL_INFO);
        mPresenter.start();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageTracker.setPageName(view, "VideoComment");
        // The add-comment mask starts with the send listener; enableAddComment may later replace
        // it.
        mAddComment = view.findViewById(R.id.include_addCommentMask);

        // Adds a divider decoration; the adapter is passed as a getAdapter method reference rather
        // than as the current instance, and the drawable and dimension resources set the divider's
        // look.
        getRecyclerView().addItemDecoration(new e.g0.a.d_2.a_2(view.getContext())
                        .a(new AdapterSupplier(this::getAdapter))
                        .c(R.drawable.divider_live_forward_talker)
                        .b()
                        .e(R.dimen.main_sortBox_itemDivider)
                        .c()
        );

        mAddComment.setOnClickListener(mSendCommentLis);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_comment, container, false);
    }

    @Override
    public void enableAddComment(boolean enable) {
        // When disabled, tapping routes to "/user/login" through ARouter instead of sending a
        // comment; enabling restores mSendCommentLis.
        mAddComment.setOnClickListener(enable ? mSendCommentLis : v -> ARouter
                .getInstance()
                .build("/user/login").navigation());
    }

    /**
     * Created with the fragment, but reads mNetApi and mVideoDetailInfo only on click, after
     * onCreate has set them. A comment sent for the current video id is followed by
     * requestList(true) on the main thread to reload the list.
     */
    public final View.OnClickListener mSendCommentLis = ClickListenerFactory.create(comment -> mNetApi
            .sendVideoComment(mVideoDetailInfo.getId(), comment)
            .a(MainScheduler.applySchedulers())
            //这里使用ui线程， 因为涉及到页面操作
            .a(AndroidSchedulers.mainThread())
            .d((Consumer<NetResult>) netResult -> requestList(true)));
}
