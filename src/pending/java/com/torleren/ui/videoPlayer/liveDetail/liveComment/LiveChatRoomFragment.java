/*
 * Shows a live video's chat messages in a vertical list and lets the user post comments. onCreate
 * builds a LiveChatRoomPresenter from the video detail passed in the arguments and starts it. The
 * presenter sends batches of messages back through onChatInfoResult, which appends them to
 * mChatInfos, the list backing the adapter, and scrolls to the newest. The presenter also calls
 * enableAddComment, which swaps the comment button's listener between sending and a "/user/login"
 * navigation. onChatInfoResult and enableAddComment use views found in onViewCreated, so those
 * callbacks need the view to exist.
 */
package com.torleren.ui.videoPlayer.liveDetail.liveComment;

import a.a.i0;
import a.a.j0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.video.LiveChatInfo;
import com.torleren.bean.video.LiveDetailInfo;

import app.core.module.ui.input.ClickListenerFactory;
import app.core.module.ui.live.chat.LiveChatAdapter;
import app.core.module.ui.live.chat.LiveChatView;
import app.core.util.recycler.ScrollUtils;
import app.core.util.track.PageTracker;

import java.util.ArrayList;
import java.util.List;

public class LiveChatRoomFragment extends BaseFragment implements LiveChatView {
    /**
     * 视频详情信息
     */
    public static final String INTENT_VIDEO_DETAIL_INFO = "videoDetailInfo";
    /**
     * Appended to only. The same list instance is handed to each new adapter, so messages already
     * received survive a rebuilt view.
     */
    public final List<LiveChatInfo> mChatInfos = new ArrayList<>();
    public RecyclerView mRecyclerView;
    public LiveDetailInfo mVideoDetailInfo;
    public LiveChatRoomPresenter mPresenter;
    public View mAddComment;

    /**
     * The detail travels as a Parcelable argument, so the framework restores it when it recreates
     * the fragment.
     */
    public static LiveChatRoomFragment newInstance(LiveDetailInfo videoDetailInfo) {
        final LiveChatRoomFragment fragment = new LiveChatRoomFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_VIDEO_DETAIL_INFO, videoDetailInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void enableAddComment(boolean enable) {
        // Passing false replaces the send listener with one that only calls navigation() for the
        // "/user/login" path.
        mAddComment.setOnClickListener(enable ? mSendCommentLis : v -> {
            VdsAgent.lambdaOnClick(v);
            e.c.a.a.e.a_2.f().a("/user/login").navigation();
        });
    }

    @Override
    public void onChatInfoResult(List<LiveChatInfo> chatInfos) {
        // The old size is read before addAll because it is the first inserted index. With 5
        // messages and 3 new ones, this notifies the range (5, 3) and scrolls to position 7.
        final int size = mChatInfos.size();
        final int add = chatInfos.size();
        mChatInfos.addAll(chatInfos);
        mRecyclerView.getAdapter().notifyItemRangeInserted(size, add);
        ScrollUtils.scrollToPosition(mRecyclerView, mRecyclerView.getAdapter().getItemCount() - 1);
    }

    @Override
    public void onCreate(@j0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new LiveChatRoomPresenter(this, this);
        // getArguments() is only non-null when the fragment was built through newInstance.
        mVideoDetailInfo = getArguments().getParcelable(INTENT_VIDEO_DETAIL_INFO);
        mPresenter.setVideoDetailInfo(mVideoDetailInfo);
        // The presenter starts before any view exists.
        mPresenter.start();
    }

    /**
     * This is built at construction, but the lambda reads mPresenter and mVideoDetailInfo only on
     * click, after onCreate has set them.
     */
    public final View.OnClickListener mSendCommentLis = ClickListenerFactory.create(content -> mPresenter.sendComment(mVideoDetailInfo, content));

    @j0
    @Override
    public View onCreateView(@i0 LayoutInflater inflater, @j0 ViewGroup container, @j0 Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_chat_room, container, false);
    }


    @Override
    public void onViewCreated(@i0 View view, @j0 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageTracker.setPageName(view, "LiveChatRoom");
        mRecyclerView = view.findViewById(R.id.baseList_recyclerView);
        mAddComment = view.findViewById(R.id.include_addCommentMask);
        // Sending is the default until the presenter calls enableAddComment.
        mAddComment.setOnClickListener(mSendCommentLis);
        // A freshly inflated RecyclerView has no adapter. Each new view therefore gets one adapter
        // over the retained mChatInfos.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(new LiveChatAdapter(mChatInfos));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
    }
}
