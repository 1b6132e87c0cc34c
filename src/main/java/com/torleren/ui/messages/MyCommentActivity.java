/*
 * Provides, under the route /mine/comment, an activity that hosts one list fragment of the user's
 * own video comments. The fragment pages comments from the user record API ten at a time and
 * refreshes on resume; each row goes through MyCommentBinder, where a tap routes to the video
 * gateway and a long press confirms and deletes the comment. Tapping the placeholder records an
 * analytics event and closes the activity.
 */
package com.torleren.ui.messages;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.video.VideoCommentDetail;
import com.torleren.component_list.R;
import com.torleren.module.EmptyCallback;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.util.diffCallback.VideoCommentDiffCallback;
import com.torleren.util.LogDispatcher;
import com.torleren.widget.ListStateView;

import analytics.Analytics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.PageResult;
import io.reactivex.Single;

import java.util.List;

import io.reactivex.functions.Consumer;


import app.scheduler.Schedulers;


import org.jetbrains.annotations.NotNull;

@Route(path = "/mine/comment", extras = 2)
public class MyCommentActivity extends BaseFragmentContentActivity<MyCommentActivity.Fragment> {
	public static final String TAG = "KW_MyCommentActivity";

	@NonNull
	@Override
	public Fragment createFragment() {
		// Creates the fragment that this activity shows as its content.
		return new Fragment();
	}

	public static class Fragment extends BaseContentListOldApiFragment<VideoCommentDetail> {

		/**
		 * Records the analytics event and finishes the host activity.
		 */
		private void exitToIndex() {
			Analytics.INSTANCE.trackEvent("EnterIndex_fromMyFavorite");
			requireActivity().finish();
		}

		@SuppressLint("CheckResult")
		@Override
		public void fetchPage(@Nullable Integer prevId, @Nullable Integer nextId, int page, @NonNull Single<Boolean> showLoading, @NonNull Consumer<PageResult<List<VideoCommentDetail>>> onSuccess, @NonNull Consumer<Throwable> onError) {
			// Only page is used, while prevId and nextId are ignored; takeUntil ends the request
			// as soon as showLoading emits, the lifecycle binding drops it at ON_DESTROY, and the
			// result reaches onSuccess or onError on the main thread.
			AppServiceLocator.getUserRecordApi().getMyComments(page)
					.compose(NetResultRxUtil.netResultTransformer())
					.takeUntil(showLoading)
					.compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
					.observeOn(Schedulers.mainThread())
					.subscribe(onSuccess, onError);
		}

		@NonNull
		@Override
		public OldApiListConfig applyConfig(@NonNull OldApiListConfig baseConfig) {
			// Ten items per page, DiffUtil updates on, and a reload whenever the fragment resumes.
			return baseConfig.setPageSize(10).setUseDiffUtil(true).setRefreshOnResume();
		}

		@Override
		public void onPlaceholderCreated(@NotNull View placeholder) {
			final ListStateView lsv = (ListStateView) placeholder;
			lsv.setEmptyState(R.mipmap.ic_main_tab_main_tiktok_comment_empty, R.string.myComments_empty);
			// The whole placeholder view is clickable and leads out of this screen.
			lsv.setOnClickListener(v -> exitToIndex());
		}

		@NonNull
		@Override
		public BaseDiffCallback<VideoCommentDetail> computeDiff(@NonNull List<VideoCommentDetail> oldItems, @NonNull List<VideoCommentDetail> newItems) {
			return new VideoCommentDiffCallback(oldItems , newItems);
		}

		@NonNull
		@Override
		public RecyclerView.Adapter<?> buildAdapter(@NonNull List<VideoCommentDetail> items) {
			MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
			//noinspection unchecked
			multiTypeAdapter.register(VideoCommentDetail.class, new MyCommentBinder(AppServiceLocator.getUserHolder()) {
				@Override
				public void onCommentClick(@NotNull VideoCommentDetail votableVideoCommentDetail) {
					// Routes to /video/gateway with the comment's video id under the key id.
					ARouter.getInstance()
							.build("/video/gateway")
							.withInt("id", votableVideoCommentDetail.getVideo_id())
							.navigation();
				}


				@Override
				public boolean onCommentLongClick(@NotNull VideoCommentDetail itemEntity) {
					// The confirmation message is formatted with the item's title.
					new AlertDialog.Builder(Fragment.this.requireContext())
							.setTitle(R.string.deleteConfirmTitle)
							.setMessage(Fragment.this.getString(R.string.deleteConfirmMessage, itemEntity.getTitle()))
							.setPositiveButton(R.string.delete , (dialog, which) -> confirmDelete(itemEntity , dialog, which))
							.setNegativeButton(android.R.string.cancel, null)
							.show();
					return true;
				}

				private void confirmDelete(VideoCommentDetail itemEntity, DialogInterface dialog, int which) {
					LogDispatcher.info(TAG, "确认删除 " + itemEntity);
					// The delete call is enqueued with EmptyCallback, so its outcome is not
					// observed and the row is removed locally at once without waiting for it.
					AppServiceLocator.getVideoApi().deleteComment(itemEntity.getComment_id(), itemEntity.getVideo_id()).enqueue(new EmptyCallback<>());
					// Both helpers return the fragment's item list, so the index found here is the
					// one removed and then reported to the adapter.
					int position = listOfComments(Fragment.this).indexOf(itemEntity);
					listOfCommentsForRemoval(Fragment.this).remove(position);
					getCurrentAdapter().notifyItemRemoved(position);
				}
			});
			return multiTypeAdapter;
		}
		@NonNull
		@Override
		public RecyclerView.LayoutManager createLayoutManager() {
			return new LinearLayoutManager(requireContext());
		}


		/**
		 * Returns getItems() as a raw List; it is the same list listOfComments returns, used here
		 * for removal.
		 */
		public static List listOfCommentsForRemoval(Fragment fragment) {
			return fragment.getItems();
		}

		public static List listOfComments(Fragment fragment) {
			return fragment.getItems();
		}
	}
}
