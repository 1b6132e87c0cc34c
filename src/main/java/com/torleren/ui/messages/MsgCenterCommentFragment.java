/*
 * Shows the message-center list of comments and replies on the delete-mode base class, which
 * handles paging, selection and bulk deletion. Each item can open its link, open a reply dialog,
 * or be deleted after a long-press confirmation. Replies post through the comment API or the video
 * reply API, depending on the item's method. The adapter is wrapped so a fixed no-more footer
 * follows the items, and transparent 10dp dividers space the rows.
 */
package com.torleren.ui.messages;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.NotifyComment;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RequestBodies;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.DensityUtil;
import com.torleren.util.DividerVisibilityChecker;
import com.torleren.util.LogDispatcher;
import com.torleren.util.WebSettingUtil;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.ui.videoPlayer.chatRoom.CommentSender;
import com.torleren.widget.ListStateView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.torleren.adapter.zhy.WrapperAdapterFactory;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 消息中心-评论&回复
 *
 */
public class MsgCenterCommentFragment extends MsgCenterDeleteModeFragment<NotifyComment> {
    private static final String TAG = "KW_MsgCenterCommentFrag";

    public static MsgCenterCommentFragment newInstance(int publishCount) {
        MsgCenterCommentFragment msgCenterCommentFragment = new MsgCenterCommentFragment();
        Bundle b = new Bundle();
        b.putInt("notifyCount", publishCount);
        msgCenterCommentFragment.setArguments(b);
        return msgCenterCommentFragment;
    }

    @Override
    public void onPlaceholderCreated(@NotNull View placeholder) {
        ((ListStateView) placeholder).setEmptyState(R.drawable.ic_message_centeer_comment_state_empty, R.string.myComments_empty);
    }

    @NonNull
    @Override
    public OldApiListConfig applyConfig(@NonNull OldApiListConfig configuration) {
        // Keeps the base class's configuration and only sets the page size to 20.
        return super.applyConfig(configuration).setPageSize(20);
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteItems(List<NotifyComment> items) {
        // All ids are joined into one request body. Success is ignored and failures go to the
        // default error consumer. The list itself is not touched here; callers remove rows
        // themselves, as the long-press handler below does.
        messageApi.deleteNotifyComments(RequestBodies.joinIds(items, NotifyComment::getId))
                .compose(NetResultRxUtil.netResultTransformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), RxUtil.defaultErrorConsumer());
    }

    @Override
    public Single<NetResult<List<NotifyComment>>> fetchPage(int requestedPage) {
        // Returns the raw Single; the base fetchPage adds result unwrapping, lifecycle binding and
        // the main-thread switch.
        return messageApi.getNotifyComments(requestedPage);
    }

    @NonNull
    @Override
    public BaseDiffCallback<NotifyComment> computeDiff(@NonNull List<NotifyComment> setTo, @NonNull List<NotifyComment> computeFor) {
        return new IdDiffCallback<>(setTo, computeFor);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The divider visibility checker receives getCurrentAdapter as a method reference rather
        // than a fixed adapter instance.
        getRecyclerView().addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(view.getContext())
                        .visibilityProvider(new DividerVisibilityChecker((MsgCenterCommentFragment.this::getCurrentAdapter)))
                        .color(android.graphics.Color.TRANSPARENT)
                        .size(DensityUtil.dp2px(10f)).build()
        );
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<NotifyComment> list) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        adapter.register(NotifyComment.class, new NotifyCommentBinder(deleteMode) {

            @Override
            public void onActionClick(@NotNull NotifyComment item) {
                WebSettingUtil.jumpToPage(requireActivity(), item.getLink());
            }

            @Override
            public void onContentClick(@NotNull NotifyComment item) {
                // Replying only works for the methods topicComment and comment, matched
                // case-insensitively; any other method returns without a dialog. Each lambda posts
                // against the item's video id and quote id.
                Function1<String, Single> replyApi;
                if ("topicComment".equalsIgnoreCase(item.getMethod())) {
                    replyApi = content -> AppServiceLocator.getCommentApi()
                            .postComment(item.getVideo_id(), item.getQuote_id(), content);
                } else if ("comment".equalsIgnoreCase(item.getMethod())) {
                    replyApi = content -> AppServiceLocator.getVideoApi()
                            .addCommentReply(item.getVideo_id(), item.getQuote_id(), content);
                } else return;
                // The dialog gets the commenter's username and a function that turns typed text
                // into the posting Single, unwrapped and observed on the main thread.
                CommentSender.INSTANCE.showCommentDialog(MsgCenterCommentFragment.this.requireContext(), item.getUser().getUsername(),
                        content -> replyApi.invoke(content)
                                .compose(NetResultRxUtil.netResultTransformer())
                                .observeOn(AndroidSchedulers.mainThread()));

            }

            @Override
            public void onItemClicked(@NotNull NotifyComment item) {
                WebSettingUtil.jumpToPage(requireActivity(), item.getLink());
            }

            @Override
            public boolean onItemLongClicked(@NotNull NotifyComment item) {
                new AlertDialog.Builder(MsgCenterCommentFragment.this.requireActivity())
                        .setMessage(R.string.msgCenter_deleteMessage)
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            LogDispatcher.e(TAG, "确认删除 " + item);
                            deleteItems(Collections.singletonList(item));
                            // The row is removed locally as soon as the delete request is started,
                            // without waiting for its result. The item must still be in list,
                            // since the index found drives both the removal and the adapter
                            // notice.
                            int index = list.indexOf(item);
                            list.remove(index);
                            adapter.notifyItemRemoved(index);
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                // Returning true consumes the long press.
                return true;
            }
        });
        WrapperAdapter wrapperAdapter = WrapperAdapterFactory.wrap(adapter);
        // 列表底部的“没有更多”视图
        View emptyView = getLayoutInflater().inflate(R.layout.item_nomore, getRecyclerView(), false);
        emptyView.getLayoutParams().height = DensityUtil.dp2px(54f);
        wrapperAdapter.addFootView(0, emptyView);
        // The wrapper, not the MultiTypeAdapter, goes to the base class so the footer is part of
        // the displayed list.
        return wrapperAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }
}
