/*
 * Hosts a live-list video with a scrolling comment list and its play, like, share, comment and
 * reply actions. Loading starts from onResume on a short delay: startRefreshing asks the presenter
 * for the top comments, and the first result goes through showComments, which builds the player
 * wrapper, the comment adapter and the scroll listeners once. Later loads go through loadComments,
 * which picks first, cached or next-page fetching. Every load ends in showComments or onLoadError,
 * which reset the refresh spinner and decide whether paging stays on. The shared VideoPlayState
 * and sessionId tie this screen to the player fragment and to the pause and start events sent
 * around the share dialog.
 */
package com.torleren.ui.videoPlayer.topicDetail.scrollDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.util.RecyclerViewScrollLoadMoreListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.event.PlayStateEvent;
import com.torleren.bean.event.VideoShareEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveTopicComment;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_ugcplay.R;
import com.torleren.component_ugcplay.databinding.ActivityUserLiveListPlayerBinding;
import com.torleren.ui.videoPlayer.videoView.BaseMediaViewFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.core.service.locator.AccountManager;
import lib.core.util.helper.BindingInflater;
import lib.core.util.helper.VideoRestorer;
import lib.core.util.VideoCopier;
import lib.core.util.EventBus;
import lib.core.util.share.ShareInfoProvider;
import lib.core.data.RxConsumers;
import lib.core.data.RxSchedulers;
import lib.core.data.DataRepository;
import lib.core.ui.video.VideoShareDialog;
import lib.core.ui.video.widget.InputDialogs;
import lib.core.ui.video.topic.detail.VideoCommentAdapter;
import lib.core.ui.video.topic.detail.VideoDetailScrollListener;
import lib.core.ui.video.topic.detail.VideoDetailContract;
import lib.core.ui.share.ShareDialogFactory;
import lib.core.view.ViewVisibilityUtils;

import j.b.k0;
import j.b.x0.g_2;
import j.b.y0.b.a;

import java.util.List;

public class UserLiveListPlayerActivity extends StatisticsActivity implements VideoDetailContract {
	public static final String VIDEO_DETAIL_KEY = "detail";
	private static final String SESSION_ID_KEY = "sessionId";
	private static final String LOG_TAG = "KW_UserLiveListPlayAct";
	/**
	 * Fetched once per activity instance; every comment post, reply and delete goes through it.
	 */
	private final DataRepository dataRepository = AccountManager.getDataRepository();
	@Nullable
	private TopicVideoDetailPresenter detailPresenter;
	@Nullable
	private VideoCommentAdapter commentAdapter;
	private BaseMediaViewFragment<LiveTopicFeedVideo, ?> playerFragment;
	private ActivityUserLiveListPlayerBinding binding;
	/**
	 * Kept as one final instance that other data is copied into, so the binding and the adapter
	 * always hold the same object.
	 */
	private final LiveTopicFeedVideo video = new LiveTopicFeedVideo();
	/**
	 * Makes only the first from-start load use fetchTopComments; later refreshes use
	 * loadVideoWithComments.
	 */
	private boolean firstLoad = true;
	/**
	 * A new timestamp on a fresh start, or the saved value after recreation, so the player and the
	 * play-state events keep one id.
	 */
	private long sessionId;
	/**
	 * Set when another activity starts during playback, and cleared in onResume after playback is
	 * marked as playing again.
	 */
	private boolean resumePlayingPending = false;
	private final VideoPlayState playState = new VideoPlayState(false);
	private RecyclerViewScrollLoadMoreListener scrollLoadMoreListener;
	/**
	 * Shared by every comment load so any failure resets the spinner and the paging state in one
	 * place.
	 */
	private final g_2<Throwable> errorConsumer = throwable -> onLoadError(throwable);
	private final View.OnClickListener commentClickListener = InputDialogs.inputOnClick(this::postComment);

	public static Intent newIntent(Context context, @NonNull LiveTopicFeedVideo video) {
		Intent intent = new Intent(context, UserLiveListPlayerActivity.class);
		intent.putExtra(VIDEO_DETAIL_KEY, video);
		return intent;
	}

	/**
	 * Runs its body only while playerFragment is null, so the wrapper, adapter, scroll listeners
	 * and divider are built once, on the first comments result.
	 */
	private void initVideoPanel() {
		if (playerFragment == null) {
			View.OnClickListener click = this::onActionClicked;
			final UserLiveListVideoWrapperFragment fragment = UserLiveListVideoWrapperFragment.newInstance(sessionId, video);
			fragment.setPlayerClickListener(click);
			playerFragment = fragment;
			fragment.setPlayState(playState);

			// The adapter receives the player fragment and the shared video, and routes its
			// action, delete, like and reply callbacks back to this activity.
			commentAdapter = new VideoCommentAdapter(getSupportFragmentManager(), playerFragment, video) {
				@Override
				public View.OnClickListener getActionClickListener() {
					return click;
				}

				@Override
				public void onDeleteComment(final LiveTopicComment comment) {
					new AlertDialog.Builder(UserLiveListPlayerActivity.this)
							.setMessage(R.string.videoDetail_deleteCommentMessage)
							.setPositiveButton(R.string.delete, (dialog, which) -> deleteComment(comment, dialog, which))
							.setNegativeButton(android.R.string.cancel, null).show();
				}

				@Override
				public void onLikeComment(LiveTopicComment comment) {
					detailPresenter.toggleCommentLike(UserLiveListPlayerActivity.this, comment);
				}

				@Override
				public void onReplyComment(LiveTopicComment comment) {
					InputDialogs.showReplyInput(UserLiveListPlayerActivity.this, comment.getUsername(), content -> replyToComment(comment, content));
				}

				// The returned chain reloads the list from the start after the reply result
				// arrives.
				private k0 replyToComment(LiveTopicComment comment, String content) {
					return dataRepository.replyComment(UserLiveListPlayerActivity.this.video.getId(), comment.getComment_id(), content)
							.l(RxSchedulers.applySchedulers())
							.H0(j.b.s0.d.a.c())
							.U(this::reloadComments);
				}

				private void reloadComments(NetResult result) throws Exception {
					loadComments(true);
				}

				private void deleteComment(LiveTopicComment comment, DialogInterface dialog, int which) {
					VdsAgent.lambdaOnDialogClick(dialog, which);
					dataRepository.deleteComment(UserLiveListPlayerActivity.this.video.getId(), comment.getComment_id())
							.l(RxSchedulers.applySchedulers())
							.l(AndroidLifecycle.e(UserLiveListPlayerActivity.this).c(Lifecycle.Event.ON_DESTROY))
							.H0(j.b.s0.d.a.c())
							.a1(a.h(), RxConsumers.errorConsumer());
					// The comment leaves the local list right away, without waiting for the delete
					// response; nothing is redrawn if it was already gone.
					if (commentAdapter.getComments().remove(comment)) {
						commentAdapter.notifyDataSetChanged();
					}
				}
			};
			binding.contentList.setAdapter(commentAdapter);

			// Kept in a field so setLoadMoreEnabled can detach and reattach this same listener.
			scrollLoadMoreListener = new RecyclerViewScrollLoadMoreListener(true, 20, 2, this::onLoadMore);
			binding.contentList.addOnScrollListener(scrollLoadMoreListener);
			// Orientation 1 gets the scroll listener that works with the header and player; any
			// other orientation hides the header instead.
			if (video.getOrientation() == 1) {
				binding.contentList.addOnScrollListener(new VideoDetailScrollListener(this, binding, playerFragment, video));
			} else {
				RelativeLayout headerLayout = binding.headerLayout;
				headerLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(headerLayout, View.GONE);
			}
			binding.contentList.addItemDecoration(new HorizontalDividerItemDecoration.a(this)
					.s().o(this::getDividerDrawable)
					.y());
		}
	}

	public final void setLoadMoreEnabled(boolean enabled) {
		// It is removed first, so re-enabling never registers the listener twice.
		binding.contentList.removeOnScrollListener(scrollLoadMoreListener);
		if (enabled && scrollLoadMoreListener != null) {
			binding.contentList.addOnScrollListener(scrollLoadMoreListener);
		}
	}

	@CallSuper
	public void readIntentArguments(Intent intent, Uri uriInfo, @Nullable Bundle savedInstanceState) {
		// For example, a fresh launch at time T gives sessionId T, and after a rotation the saved
		// T is read back and not replaced.
		sessionId = savedInstanceState == null ? System.currentTimeMillis() :
				savedInstanceState.getLong(SESSION_ID_KEY, System.currentTimeMillis());
		VideoCopier.copy(video, VideoRestorer.restore(this, this::provideVideoForId));
	}

	/**
	 * Handed to VideoRestorer as the id-to-video lookup; it writes the id into the shared video
	 * and returns that same instance.
	 */
	private LiveTopicFeedVideo provideVideoForId(Integer integer) {
		video.setId(integer);
		return video;
	}

	@SuppressLint("CheckResult")
	public void loadComments(boolean fromStart) {
		// 1: loading from the start, 2: loading more
		if (scrollLoadMoreListener != null) {
			scrollLoadMoreListener.f(fromStart ? 1 : 2);
		}

		if (!fromStart) {
			// Pull-to-refresh stays off while a next page loads, and showComments or onLoadError
			// turns it back on.
			binding.refreshLayout.setEnabled(false);
		}
		if (!fromStart) {
			TopicVideoDetailPresenter presenter = detailPresenter;
			// The adapter's page key picks the page that follows the comments already shown.
			presenter.fetchComments(video, commentAdapter.getPageKey()).a1(this::onMoreCommentsLoaded, errorConsumer);
		} else {
			if (!firstLoad) {
				detailPresenter.loadVideoWithComments(video).a1(this::onCachedCommentsLoaded, errorConsumer);
			} else {
				firstLoad = false;
				detailPresenter.fetchTopComments(video).a1(this::onFirstCommentsLoaded, errorConsumer);
			}
		}
	}

	private void onFirstCommentsLoaded(NetResult result) throws Exception {
		showComments(true, (List<LiveTopicComment>) result.getContent());
	}

	private void onCachedCommentsLoaded(Pair pair) throws Exception {
		showComments(true, (List<LiveTopicComment>) pair.second);
	}

	@SuppressLint("CheckResult")
	public void loadVideoDetail() {
		if (scrollLoadMoreListener != null) {
			scrollLoadMoreListener.f(1);
		}
		detailPresenter.fetchTopComments(video).a1(this::onVideoDetailLoaded, errorConsumer);
	}

	private void onVideoDetailLoaded(NetResult result) throws Exception {
		showComments(true, (List<LiveTopicComment>) result.getContent());
	}

	/**
	 * Calls initVideoPanel first because the adapter and scroll listener do not exist before the
	 * first result.
	 */
	public void showComments(boolean fromStart, List<LiveTopicComment> items) {
		initVideoPanel();
		VideoCommentAdapter commentAdapter = UserLiveListPlayerActivity.this.commentAdapter;
		commentAdapter.setComments(fromStart, items);
		commentAdapter.notifyDataSetChanged();
		scrollLoadMoreListener.f(0);
		binding.refreshLayout.setRefreshing(false);
		binding.refreshLayout.setEnabled(true);
		// An empty result, even a next page with 0 items, detaches the load-more listener and ends
		// paging.
		setLoadMoreEnabled(!items.isEmpty());
	}

	private void onMoreCommentsLoaded(NetResult result) throws Exception {
		showComments(false, (List<LiveTopicComment>) result.getContent());
	}

	private void onLoadError(Throwable throwable) throws Exception {
		binding.refreshLayout.setRefreshing(false);
		binding.refreshLayout.setEnabled(true);
		if (scrollLoadMoreListener != null) {
			scrollLoadMoreListener.f(0);
		}
		// Paging is turned back on after a failure so scrolling can try the load again.
		setLoadMoreEnabled(true);
	}

	private Drawable getDividerDrawable(int position, RecyclerView parent) {
		// Compares each row's view type with the next row's type.
		int currentType = commentAdapter.getItemViewType(position);
		int nextValue = commentAdapter.getItemViewType(position + 1);
		int id;
		// For example, two rows of the same type get the divider, a type-2 row followed by another
		// type also gets it, and a type-1 row followed by a type-2 row gets a transparent gap.
		if (currentType == nextValue) {
			id = R.drawable.div_video_detail_item_divider;
		} else if (currentType == 2) {
			id = R.drawable.div_video_detail_item_divider;
		} else {
			id = android.R.color.transparent;
		}
		return ResourcesCompat.getDrawable(parent.getResources(), id, parent.getContext().getTheme());
	}

	/**
	 * Dispatches on the clicked view id; ids other than the three listed are ignored.
	 */
	private void onActionClicked(View v) {
		VdsAgent.lambdaOnClick(v);
		int vId = v.getId();
		if (vId == R.id.tv_comments) {
			commentClickListener.onClick(v);
		} else if (vId == R.id.cb_like) {
			detailPresenter.toggleFavorite(this, video);
		} else if (vId == R.id.tv_share) {
			showShare(new VideoShareEvent(
					sessionId,
					ShareInfoProvider.create(),
					ShareInfoProvider.create())
			);
		}
	}

	@Override
	public void showShare(VideoShareEvent event) {
		// Whether the video was playing is read before the pause event, so dismissing the dialog
		// restarts playback only when the dialog itself paused it.
		boolean playing = playerFragment.isPlaying();
		if (playing) {
			EventBus.get().post(new PlayStateEvent(sessionId, PlayStateEvent.State.PAUSE));
		}
		final VideoShareDialog shareDialog = createShareDialog();
		event.onShow.a(shareDialog);
		shareDialog.setOnDismissListener(dialogInterface -> onShareDismissed(event, playing, dialogInterface));
		shareDialog.show(getSupportFragmentManager(), "VideoShareDialogInterface");
	}

	public VideoShareDialog createShareDialog() {
		return ShareDialogFactory.create(video);
	}

	private void onShareDismissed(VideoShareEvent event, boolean playing, DialogInterface dialogInterface) {
		event.onDismiss.a(dialogInterface);
		if (playing) {
			EventBus.get().post(new PlayStateEvent(sessionId, PlayStateEvent.State.START));
		}
	}

	private void onLoadMore(RecyclerView recyclerView) {
		loadComments(false);
	}

	private void onRefresh() {
		loadComments(true);
	}

	private void startRefreshing() {
		binding.refreshLayout.setRefreshing(true);
		loadVideoDetail();
	}

	@Override
	public void onLikeChanged(boolean newLike) {
	}

	@Override
	public void onFollowChanged(boolean newFollow) {
	}

	@Override
	public void updateVideo(LiveTopicFeedVideo video) {
		// Copies into the existing instance instead of replacing it, then rebinds so the layout
		// shows the new values.
		VideoCopier.copy(this.video, video);
		binding.setFeedVideo(this.video);
		binding.invalidateAll();
	}

	@Override
	public void updateComment(LiveTopicComment comment) {
		// A comment the adapter no longer holds falls back to a full redraw.
		int index = commentAdapter.indexOf(comment);
		if (index >= 0) {
			commentAdapter.notifyItemChanged(index);
		} else {
			commentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void refreshComments(boolean backToTop) {
		commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void navigateToLogin() {
		h.c.b.a.e.a.i().c("/user/loginImpl").navigation();
	}

	/**
	 * After the post result arrives, the list reloads from the start so the new comment appears.
	 */
	private k0 postComment(String commentContent) {
		DataRepository dataRepository = UserLiveListPlayerActivity.this.dataRepository;
		return dataRepository.addComment(this.video.getId(), commentContent)
				.l(RxSchedulers.applySchedulers())
				.H0(j.b.s0.d.a.c())
				.U(this::onCommentPosted);
	}

	private void onCommentPosted(NetResult result) throws Exception {
		loadComments(true);
	}

	private void onBackClicked(View view) {
		VdsAgent.lambdaOnClick(view);
		finish();
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Gives the shared playState to a wrapper attached through the fragment manager, including
		// one restored after recreation, when playerFragment has not been set yet.
		if (fragment instanceof UserLiveListVideoWrapperFragment) {
			((UserLiveListVideoWrapperFragment) fragment).setPlayState(playState);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the layout is inflated so the video and sessionId are ready when the binding
		// first shows them.
		readIntentArguments(getIntent(), getIntent().getData(), savedInstanceState);
		binding = (ActivityUserLiveListPlayerBinding) BindingInflater.setContentView(this, R.layout.activity_user_live_list_player);
		// The presenter is created here, before any load, because every load method uses it
		// without a null check.
		detailPresenter = new TopicVideoDetailPresenter(this, this);
		binding.setFeedVideo(video);
		binding.refreshLayout.setOnRefreshListener(this::onRefresh);
		binding.exitButton.setOnClickListener(this::onBackClicked);
		binding.addCommentInclude.getRoot().setOnClickListener(commentClickListener);
		detailPresenter.observeUserLogin();
		ViewVisibilityUtils.apply(binding.headerLayout);
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong(SESSION_ID_KEY, sessionId);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs only until the player panel exists; waits 300 ms, then shows the spinner and loads
		// the top comments.
		if (playerFragment == null) {
			runDelayed(this::startRefreshing, 300L);
		}
		// Restores playback that was running when startActivityForResult sent the user away.
		if (resumePlayingPending) {
			playState.setInPlaying(true);
			resumePlayingPending = false;
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		// Marks playback to resume on return only if it was playing when the other activity
		// started.
		if (playState.isInPlaying()) {
			resumePlayingPending = true;
		}
	}
}
