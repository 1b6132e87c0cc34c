/*
 * Shows a topic video's details above its comment list: a header row with like, comment, share and
 * gift controls, then comments loaded page by page through VideoDetailPresenter. newInstance
 * stores sessionId and the video in the arguments, and onCreate copies them into fields that the
 * presenter, header binding and gift dialog then use. onViewCreated builds the list, header and
 * dividers and requests the first page; later refreshes and further pages come through N1, and
 * their results feed updateComments. Comment posts, replies and deletes go through CommentApi,
 * while video and comment likes go through the presenter. Sent gifts become messages on the
 * optional GiftPanel.
 */
package com.torleren.ui.videoPlayer.topicDetail.videoDetail;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.adapter.AdapterWrappers;
import com.app.image.ImageBindingAdapter;
import com.app.module.service.AppServices;
import com.app.net.CommentApi;
import com.app.net.ErrorConsumer;
import com.app.net.RxSchedulers;
import com.app.ui.video.comment.CommentActions;
import com.app.ui.video.comment.gift.GiftPanel;
import com.app.ui.video.topic.detail.CommentListAdapter;
import com.app.ui.video.topic.detail.VideoDetailView;
import com.app.util.AdapterProvider;
import com.app.util.EventDispatcher;
import com.app.util.VideoUpdater;
import com.app.util.binding.BindingInflater;
import com.app.util.support.EventConsumer;
import com.app.util.support.ShareInfo;
import com.sydara.contentlistfragment.library.ContentListInternalOldApiFragment;
import com.sydara.contentlistfragment.library.ContentListRefreshOldApiFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.bean.event.VideoShareEvent;
import com.torleren.bean.message.GiftMessageContent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.bean.userLive.UserLiveGift;
import com.torleren.bean.video.LiveTopicComment;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_ugcplay.R;
import com.torleren.component_ugcplay.databinding.ItemTopicVideoCommentTitleBinding;
import com.torleren.module.UserHolder;
import com.torleren.ui.videoPlayer.topicDetail.TopicVideoGiftDialogFragment;
import com.torleren.widget.ListStateView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.rong.imlib.model.UserInfo;

import j.b.k0;
import j.b.q0;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements VideoDetailView, and the presenter built in onCreate receives this fragment, so
 * presenter results come back through onVideoChanged, syncVideo, onCommentChanged and
 * requireLogin.
 */
public class ListVideoDetailFragment extends ContentListRefreshOldApiFragment implements VideoDetailView {

    /**
     * Argument keys written by newInstance and read back in onCreate; the two must stay identical.
     */
    private static final String SESSION_ID_KEY = "sessionId";
    private static final String VIDEO_DETAIL_KEY = "videoDetail";
    /**
     * Passed with the adapter's cursor to L1 in N1 to work out which page to request next.
     */
    private static final int PAGE_SIZE = 10;

    private final UserHolder userHolder = AppServices.userHolder();
    private final CommentApi commentApi = AppServices.commentApi();
    /**
     * Built once around postComment and shared by the header's comment button and by
     * CommentAdapter, so both open the same comment flow.
     */
    private final View.OnClickListener commentClickListener = CommentActions.clickListener(this::postComment);
    /**
     * Final, so arguments and later updates are merged into this one object with
     * VideoUpdater.update rather than replacing it; the presenter observers, gift dialog and
     * header binding all receive this same reference.
     */
    private final LiveTopicFeedVideo video = new LiveTopicFeedVideo();
    private long sessionId;
    /**
     * Lets the first refresh in N1 use loadComments; every later refresh also reloads the video
     * through refreshVideoInfo.
     */
    private boolean firstLoad = true;
    /**
     * Read only while the header is inflated in onViewCreated, so it must be set before the view
     * is created or it is never called.
     */
    private EventConsumer<View> viewReadyCallback;
    private VideoDetailPresenter presenter;


    private CommentListAdapter commentAdapter;
    private ItemTopicVideoCommentTitleBinding headBinding;
    /**
     * Stays null until setGiftPanelContainer runs; onGiftSent quietly does nothing in that case.
     */
    private GiftPanel giftPanel;

    public void setViewReadyCallback(EventConsumer<View> viewReadyCallback) {
        this.viewReadyCallback = viewReadyCallback;
    }


    public void setGiftPanelContainer(ViewGroup giftPanelContainer) {
        giftPanel = new GiftPanel(giftPanelContainer, 4);
    }

    /**
     * Passes whether any comments exist to I1, so a count of 0 gives false and 3 gives true, and
     * then calls the superclass w1.
     */
    public void updateEmptyState(int count) {
        I1(count > 0);
        super.w1();
    }

    @SuppressLint("CheckResult")
    @Override
    public void N1(boolean isRefresh, q0<Boolean> step) {
        // Three cases: a non-refresh call fetches the next page and appends it, the first refresh
        // loads comments only, and any later refresh reloads the video and its comments together.
        if (!isRefresh) {
            // The page number comes from how far the adapter's cursor has advanced, measured in
            // PAGE_SIZE steps.
            int page = ContentListInternalOldApiFragment.L1(commentAdapter.getCursor(), PAGE_SIZE);
            presenter.requestComments(video, page)
                    .f1(step)
                    .a1(this::onMoreCommentsLoaded, t_3);
        } else {
            if (!firstLoad) {
                presenter.refreshVideoInfo(sessionId, video)
                        .f1(step)
                        .a1(this::onCommentsRefreshed, t_3);
            } else {
                // Cleared before the request starts, so even if this first load fails, the next
                // refresh goes through refreshVideoInfo.
                firstLoad = false;
                presenter.loadComments(video)
                        .f1(step)
                        .a1(this::onCommentsLoaded, t_3);
            }
        }
    }

    private void onMoreCommentsLoaded(NetResult<List<LiveTopicComment>> netResult) throws Exception {
        updateComments(false, netResult.getContent());
    }

    private void onCommentsRefreshed(Pair<LiveTopicFeedVideo, List<LiveTopicComment>> pair) throws Exception {
        // The refreshed video is merged into the shared object before the comments are replaced,
        // so the header and the list reflect the same response.
        VideoUpdater.update(video, pair.first);
        updateComments(true, pair.second);
    }

    private void onCommentsLoaded(NetResult<List<LiveTopicComment>> netResult) throws Exception {
        updateComments(true, netResult.getContent());
    }

    @Override
    public void onVideoChanged(LiveTopicFeedVideo newVideo) {
        VideoUpdater.update(video, newVideo);
        // Rebinding the header only works after onViewCreated has set headBinding; syncVideo,
        // below, updates the data without touching any view.
        headBinding.setFeed(video);
    }

    @Override
    public void syncVideo(LiveTopicFeedVideo newVideo) {
        VideoUpdater.update(video, newVideo);
    }

    private void updateComments(boolean refresh, List<LiveTopicComment> comments) {
        // The refresh flag goes to setComments; only a refresh schedules the delayed load-more
        // check, because appended pages come from scrolling that is already in progress.
        commentAdapter.setComments(refresh, comments);
        K1().notifyDataSetChanged();
        updateEmptyState(comments.size());
        if (refresh) {
            // 延迟 300ms 检查 load more
            scheduleLoadMoreCheck();
        }
    }

    @NonNull
    @Override
    public ContentListRefreshOldApiFragment.a o1(@NonNull ContentListRefreshOldApiFragment.a builder) {
        return builder.i(false).c();
    }

    @Override
    public void onCommentChanged(LiveTopicComment comment) {
        // The adapter can be null before one is set, so presenter callbacks arriving that early
        // are ignored.
        RecyclerView.Adapter<?> adapter = K1();
        if (adapter == null) {
            return;
        }
        // A comment the adapter no longer finds (index -1) falls back to redrawing the whole list
        // instead of a single row.
        int indexOf = commentAdapter.indexOf(comment);
        if (indexOf >= 0) {
            adapter.notifyItemChanged(indexOf);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requireLogin() {
        ARouter.getInstance().build("/user/loginImpl").navigation();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Runs each time the gift dialog is attached, including when it is restored as a child
        // fragment, so it always holds this fragment's video and gift callback.
        super.onAttachFragment(childFragment);
        if (childFragment instanceof TopicVideoGiftDialogFragment) {
            TopicVideoGiftDialogFragment f = (TopicVideoGiftDialogFragment) childFragment;
            f.video = video;
            f.giftCallback = this::onGiftSent;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance; a missing session id becomes 0.
        sessionId = arguments.getLong(SESSION_ID_KEY, 0);
        VideoUpdater.update(this.video, arguments.getParcelable(VIDEO_DETAIL_KEY));
        presenter = new VideoDetailPresenter(this, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters here: the adapter and header must exist before they are wrapped and set,
        // the adapter must be set before dividers ask K1() for view types, and the first page is
        // requested last so its result finds commentAdapter and headBinding ready.
        super.onViewCreated(view, savedInstanceState);

        // 监听视频详情数据变化
        presenter.observeVideoDetailRefresh(video);

        // 监听视频喜欢的结果
        presenter.observeLikeResults(video);

        // 设置布局管理器
        P1(new LinearLayoutManager(view.getContext()));

        // 评论列表适配器
        commentAdapter = new CommentAdapter();

        // 创建 headView
        headBinding = inflateHeadView(getGiftDialog());

        // 包装评论适配器
        WrapperAdapter adapter = AdapterWrappers.wrap(commentAdapter);

        // 将 headView 加入 header
        adapter.addHeaderView(0, headBinding.getRoot());

        // 设置适配器
        O1(adapter);

        // 为 RecyclerView 加入分割线
        addDividers(D1());

        // 请求第一页数据
        requestFirstPage();
    }

    /**
     * The state view is cast without a check, so the base class must supply a ListStateView here.
     */
    @Override
    public void p1(@NotNull View view) {
        ((ListStateView) view).bind(this);
    }

    @Override
    public void onPageLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPageEndChanged(boolean pageEnd) {

    }

    /**
     * Preferred factory: onCreate depends on both arguments being present.
     */
    public static ListVideoDetailFragment newInstance(long sessionId, LiveTopicFeedVideo video) {
        final ListVideoDetailFragment fragment = new ListVideoDetailFragment();
        // 参数
        Bundle arguments = new Bundle();
        arguments.putLong(SESSION_ID_KEY, sessionId);
        arguments.putParcelable(VIDEO_DETAIL_KEY, video);
        // 设置参数
        fragment.setArguments(arguments);

        return fragment;
    }

    private TopicVideoGiftDialogFragment getGiftDialog() {
        final FragmentManager childFragmentManager = getChildFragmentManager();
        // The same tag is used when the dialog is shown, so a dialog restored after recreation is
        // reused rather than duplicated.
        final Fragment topicVideoGiftDialog = childFragmentManager.findFragmentByTag("UserLiveGiftPanelDialogFragment");
        final TopicVideoGiftDialogFragment topicVideoGiftDialogFragment;
        if (topicVideoGiftDialog == null) {
            topicVideoGiftDialogFragment = TopicVideoGiftDialogFragment.newInstance(video);
        } else if (topicVideoGiftDialog instanceof TopicVideoGiftDialogFragment) {
            topicVideoGiftDialogFragment = (TopicVideoGiftDialogFragment) topicVideoGiftDialog;
        } else {
            topicVideoGiftDialogFragment = TopicVideoGiftDialogFragment.newInstance(video);
            childFragmentManager.beginTransaction().remove(topicVideoGiftDialog).commitAllowingStateLoss();
        }
        return topicVideoGiftDialogFragment;
    }

    @SuppressLint("CheckResult")
    private void requestFirstPage() {
        // Shows the refresh spinner and makes the content visible before the request starts, so
        // the first load looks like a pull-to-refresh.
        k.setRefreshing(true);
        View contentView = k.getContentView();
        contentView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
        Q1(1);
        // Unlike N1, this call goes straight to onFirstPageLoaded with no step observer.
        presenter.loadComments(video).a1(this::onFirstPageLoaded, t_3);
    }

    private ItemTopicVideoCommentTitleBinding inflateHeadView(TopicVideoGiftDialogFragment topicVideoGiftDialog) {
        final ItemTopicVideoCommentTitleBinding headBinding = (ItemTopicVideoCommentTitleBinding) BindingInflater.inflate(D1(), R.layout.item_topic_video_comment_title);

        // The dialog is captured here and the same instance is shown on every click.
        headBinding.actionButton.setOnClickListener(v -> onGiftButtonClick(topicVideoGiftDialog, v));

        // 赋值
        headBinding.setFeed(video);
        headBinding.setClickListener(this::onActionClick);

        if (viewReadyCallback != null) {
            // 按钮布局完成后，通知 viewReadyCallback 一次
            ViewTreeObserver observer = headBinding.actionButton.getViewTreeObserver();
            // The listener removes itself before invoking the callback, so it fires once, after
            // the first layout pass gives the action button its real size and position.
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    headBinding.actionButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    getViewReadyCallback(ListVideoDetailFragment.this).accept(headBinding.actionButton);
                }
            };
            observer.addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        return headBinding;
    }

    private void addDividers(RecyclerView recyclerView) {
        // 为 RecyclerView 加入分割线
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(recyclerView.getContext())
                        .w(new AdapterProvider(() -> K1()))
                        .s().drawableProvider(this::getDividerDrawable)
                        .y()
        );
    }

    private void onFirstPageLoaded(NetResult<List<LiveTopicComment>> netResult) throws Exception {
        // Passes false to setComments, unlike onCommentsLoaded, and then always schedules the
        // load-more check.
        commentAdapter.setComments(false, netResult.getContent());
        K1().notifyDataSetChanged();
        updateEmptyState(netResult.getContent().size());
        // 延迟 300ms 检查 load more
        scheduleLoadMoreCheck();
    }

    /**
     * 延迟 300ms 检查 load more
     */
    private void scheduleLoadMoreCheck() {
        // The 300 ms delay gives the list time to lay out the new rows before checkLoadMore
        // measures what is visible.
        i1(this::checkLoadMore, 300);
    }

    private void onGiftButtonClick(TopicVideoGiftDialogFragment topicVideoGiftDialog, View v) {
        VdsAgent.lambdaOnClick(v);
        // Logged-out users are sent to the login route and the dialog is not shown.
        if (userHolder.getUser() == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation();
            return;
        }
        final FragmentManager childFragmentManager = getChildFragmentManager();
        topicVideoGiftDialog.show(childFragmentManager, "UserLiveGiftPanelDialogFragment");
        VdsAgent.showDialogFragment(topicVideoGiftDialog, childFragmentManager, "UserLiveGiftPanelDialogFragment");
    }

    private void onActionClick(View v) {
        VdsAgent.lambdaOnClick(v);
        final int id = v.getId();
        // Dispatches on view id because the header binding shares one click listener across the
        // comment, like and share controls.
        if (id == R.id.tv_comments) {
            commentClickListener.onClick(v);
        } else if (id == R.id.cb_like) {
            presenter.requestLike(sessionId);
        } else if (id == R.id.tv_share) {
            // The share event carries only the session id and two ShareInfo values; handling is
            // left to whoever listens on EventDispatcher.
            EventDispatcher.getInstance().post(new VideoShareEvent(sessionId, ShareInfo.get(), ShareInfo.get()));
        }
    }

    private Drawable getDividerDrawable(int position, RecyclerView recyclerView) {
        // The first row always gets the regular divider.
        if (position == 0) {
            return ResourcesCompat.getDrawable(recyclerView.getResources(), R.drawable.div_video_detail_item_divider, recyclerView.getContext().getTheme());
        } else {
            // 相邻条目类型相同时显示分割线，否则透明
            final int curViewType = K1().getItemViewType(position);
            final int prevViewType = K1().getItemViewType(position - 1);
            int drawableRes = prevViewType == curViewType ? R.drawable.div_video_detail_item_divider : android.R.color.transparent;
            return ResourcesCompat.getDrawable(recyclerView.getResources(), drawableRes, recyclerView.getContext().getTheme());
        }
    }

    /**
     * These static accessors expose private fields to CommentAdapter and the anonymous layout
     * listener.
     */
    public static EventConsumer<View> getViewReadyCallback(ListVideoDetailFragment listVideoDetailFragment) {
        return listVideoDetailFragment.viewReadyCallback;
    }

    public static View.OnClickListener getCommentClickListener(ListVideoDetailFragment listVideoDetailFragment) {
        return listVideoDetailFragment.commentClickListener;
    }

    public static VideoDetailPresenter getPresenter(ListVideoDetailFragment listVideoDetailFragment) {
        return listVideoDetailFragment.presenter;
    }

    public static LiveTopicFeedVideo getVideo(ListVideoDetailFragment listVideoDetailFragment) {
        return listVideoDetailFragment.video;
    }

    public static CommentApi getCommentApi(ListVideoDetailFragment listVideoDetailFragment) {
        return listVideoDetailFragment.commentApi;
    }

    public static CommentListAdapter getCommentAdapter(ListVideoDetailFragment listVideoDetailFragment) {
        return listVideoDetailFragment.commentAdapter;
    }

    private k0 postComment(String content) {
        // Posts to the current video's id; onCommentPosted is the handler attached at the end of
        // the chain.
        return commentApi.postComment(video.getId(), content)
                .l(RxSchedulers.transformer())
                .H0(j.b.s0.d.a.c())
                .U(this::onCommentPosted);
    }

    private void onCommentPosted(NetResult<?> netResult) throws Exception {
        // An empty counter counts as 0; text that is not a plain number stays as it is.
        String counter = video.getCommentcounter();
        if (TextUtils.isEmpty(counter)) {
            video.setCommentcounter("1");
        } else if (TextUtils.isDigitsOnly(counter)) {
            // Example: "7" becomes "8", while "1.2k" fails isDigitsOnly and is left unchanged.
            video.setCommentcounter(String.valueOf(Integer.parseInt(counter) + 1));
        }
        headBinding.setFeed(video);
        // After the counter is bumped, z1(true) is called so that the list reflects the new
        // comment.
        z1(true);
    }

    private void onGiftSent(UserLiveGift gift, Integer amount) {
        if (giftPanel == null) {
            return;
        }
        User user = userHolder.getUser();
        UserInfo userInfo = null;
        if (user != null) {
            // The avatar URI is left null when the formatted URL is empty; without a logged-in
            // user, the message carries no UserInfo at all.
            String avatar = ImageBindingAdapter.formatUrl(user.getHeadimgurl());
            userInfo = new UserInfo(String.valueOf(user.getUid()), user.getUsername(), !TextUtils.isEmpty(avatar) ? Uri.parse(avatar) : null);
        }
        // Wraps the gift with the chosen amount before it is sent through the panel, so the panel
        // receives the count actually sent.
        UserLiveGift sendGift = new UserLiveGift(gift, amount.intValue());
        GiftMessageContent content = new GiftMessageContent(sendGift);
        content.setUserInfo(userInfo);
        giftPanel.sendMessage(content);
    }

    private void checkLoadMore() {

        // 最后可见的 Item Position
        int findLastCompletelyVisibleItemPosition = ((LinearLayoutManager) D1().getLayoutManager()).findLastVisibleItemPosition();

        // 判断滑到了最后一个 Item Position
        final boolean isLastItemVisible = findLastCompletelyVisibleItemPosition >= K1().getItemCount() - 1;
        if (isLastItemVisible) {
            z1(false);
        }
    }

    /**
     * An inner class, so each adapter is tied to one fragment and sends comment clicks, likes,
     * replies and deletes back to it.
     */
    public class CommentAdapter extends CommentListAdapter {
        @Override
        public View.OnClickListener getClickListener() {
            return ListVideoDetailFragment.getCommentClickListener(ListVideoDetailFragment.this);
        }

        @Override
        public void onLikeClicked(LiveTopicComment comment) {
            ListVideoDetailFragment.getPresenter(ListVideoDetailFragment.this).likeComment(comment);
        }

        @Override
        public void onReplyRequested(LiveTopicComment comment) {
            // Once the reply is sent, onDeleteDone runs and calls z1(true) in the fragment.
            CommentActions.showReplyDialog(requireContext(), comment.getUsername(), content ->
                    commentApi.replyComment(ListVideoDetailFragment.getVideo(ListVideoDetailFragment.this).getId(), comment.getComment_id(), content)
                            .l(RxSchedulers.transformer())
                            .H0(j.b.s0.d.a.c())
                            .U(this::onDeleteDone)
            );
        }

        @Override
        public void onDeleteRequested(LiveTopicComment comment) {
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.videoDetail_deleteCommentMessage)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        // This request is bound to the fragment lifecycle until ON_DESTROY; errors
                        // go to ErrorConsumer and nothing else is done with the result.
                        commentApi.deleteComment(ListVideoDetailFragment.getVideo(ListVideoDetailFragment.this).getId(), comment.getComment_id())
                                .l(RxSchedulers.transformer())
                                .l(AndroidLifecycle.createLifecycleProvider(ListVideoDetailFragment.this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .H0(j.b.s0.d.a.c())
                                .a1(j.b.y0.b.a.h(), ErrorConsumer.create());

                        // The comment is removed locally straight after the request is sent,
                        // without waiting for it to finish, and the list is redrawn only if it was
                        // actually present.
                        if (ListVideoDetailFragment.getCommentAdapter(ListVideoDetailFragment.this).getComments().remove(comment)) {
                            ListVideoDetailFragment.getCommentAdapter(ListVideoDetailFragment.this).notifyDataSetChanged();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        private void onDeleteDone(NetResult<?> result) throws Exception {
            ListVideoDetailFragment.this.z1(true);
        }
    }

}
