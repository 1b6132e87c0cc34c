/*
 * Shows the comments returned by getMyComments as a paged list. The activity only supplies the
 * fragment. The fragment pulls each page by offset and hands the reply to the list library's
 * success and failure callbacks, which diff old and new pages with CommentDiffCallback. A tap on a
 * comment opens its video. A long press asks for confirmation, sends the delete request and drops
 * the row from the shared data list at once. Tapping the empty state finishes the activity.
 */
package com.torleren.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.sydara.contentlistfragment.model.ContentResult;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.torleren.R;
import com.torleren.adapter.VideoCommentAdapter;
import com.torleren.base.activity.BaseFragmentActivity;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.video.VideoCommentDetail;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.NetResultHandler;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.CommentDiffCallback;
import com.torleren.util.StateTextUtil;
import com.torleren.util.analytics.EventTracker;
import com.torleren.view.ListStateView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;

public class MyCommentActivity extends BaseFragmentActivity {

    /**
     * Tag for the Log.i call in the delete handler.
     */
    private static final String logTag = "KW_MyCommentActivity";

    @Override
    protected
    @NonNull
    android.support.v4.app.Fragment createFragment() {
        // Delegates to newFragment, which is protected and can be overridden to host another
        // fragment of this type.
        return newFragment();
    }

    protected
    @NonNull
    Fragment newFragment() {
        return new Fragment();
    }

    public static class Fragment extends BaseContentListFragment<VideoCommentDetail> {
        /**
         * Package-private and set in onCreate, so it is null until the fragment is created;
         * loadData and the delete handler both read it.
         */
        ApiService apiService;

        @NonNull
        @Override
        protected DiffUtil.Callback diffCallback(List oldItems, List newItems) {
            // The base class passes raw lists; they go on to the typed createDiffCallback, so that
            // is the method to override.
            return createDiffCallback(oldItems, newItems);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            apiService = EsApplication.getAppComponent().getApiService();
        }

        @Override
        protected
        @NonNull
        Config configure(Config builder) {
            // Ten items per page with the list state view shown; loading and refreshing are both
            // keyed to the "onStart" event.
            return builder.setPageSize(10)
                          .setStateViewEnabled(true)
                          .setLoadEvent("onStart")
                          .setRefreshEvent("onStart");
        }

        @Override
        protected
        void setupStateView(View stateView) {
            ((ListStateView) stateView).setEmptyState(R.mipmap.state_empty_comments,
                                                      StateTextUtil.build(getContext(), R.string
                                                                   .myComments_emptyTitle, R.string
                                                                   .myComments_empty));
            ((ListStateView) stateView).setOnStateViewClickListener(new ListStateView
                                                                            .OnStateViewClickListener() {
                @Override
                public void onEmptyViewClick() {
                    // With no comments, tapping the empty view logs an analytics event and
                    // finishes the host activity.
                    EventTracker.onEvent("EnterIndex_fromMyFavorite");
                    getActivity().finish();
                }

                // Tapping the error view does nothing here.
                @Override
                public void onErrorViewClick() {

                }
            });
        }

        @Override
        protected void loadData(@Nullable final Integer startId, @Nullable final Integer endId, final int offset,
                                final Observable<Boolean> isPullRefresh,
                                Action1<ContentResult<List<VideoCommentDetail>>> onSuccess,
                                Action1<Throwable> onFail) {
            // Requests one page by offset, binds the chain to DESTROY_VIEW so a reply after the
            // view is gone is not delivered, and reports on the main thread to the base class's
            // onSuccess or onFail.
            apiService
                    .getMyComments(offset)
                          .compose(RxUtil.netTransformer())
                    .s(isPullRefresh)
                          .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                          .b(NetResultHandler.of(getActivity()))
                          //切换到主线程观察
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(onSuccess, onFail);
        }

        @NonNull
        @Override
        protected RecyclerView.Adapter createAdapter(List<VideoCommentDetail> data) {
            // Adapter over the fragment's data list with the my-comment row layout, adding tap and
            // long-press handling.
            return new VideoCommentAdapter(data, R.layout.item_my_comment) {
                @Override
                protected void onItemClick(VideoCommentDetail detail) {
                    EventTracker.onEvent("EnterVideoDetail_fromMyFavorite");
                    // Logs the analytics event, then opens the player detail screen for the
                    // comment's video id.
                    startActivity(IjkVideoDetailActivity.newIntent(getActivity(), detail.getVideo_id()));
                }

                @Override
                protected boolean onItemLongClick(VideoCommentDetail videoCommentDetail) {
                    // A long press never deletes at once: the dialog shows the comment's title,
                    // only the positive button deletes, and cancel just closes it.
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.deleteConfirmTitle)
                                                                 .setMessage(getString(R.string
                                                                                        .deleteConfirmMessage, videoCommentDetail
                                                                                      .getTitle()))
                                                                 .setPositiveButton(R.string.delete, (dialog, which) -> {
                                                                     Log.i(logTag, "\u786e\u8ba4\u5220\u9664 " + videoCommentDetail);
                                                                     // Fires the delete request and ignores its success
                                                                     // value; errors go to RxUtil.errorAction(). The row
                                                                     // below is removed without waiting for this reply,
                                                                     // so the list changes even if the request later
                                                                     // fails.
                                                                     Fragment.this.apiService
                                                                             .deleteComment(videoCommentDetail.getComment_id(), videoCommentDetail.getVideo_id())
                                                                             .compose(RxUtil.netTransformer())
                                                                             .compose(Fragment.this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                                                             .b(NetResultHandler.of(Fragment.this.getActivity()))
                                                                             .observeOn(AndroidSchedulers.mainThread())
                                                                             .subscribe(Actions.empty(), RxUtil.errorAction());
                                                                     // indexOf relies on VideoCommentDetail equality; if
                                                                     // the item is no longer in the data list it returns
                                                                     // -1, and nothing is removed or notified.
                                                                     int indexOf = Fragment.this.getData().indexOf(videoCommentDetail);
                                                                     if (indexOf >= 0) {
                                                                         Fragment.this.getData().remove(indexOf);
                                                                         // Removing from getData() and then notifying the
                                                                         // same index keeps adapter positions in step with
                                                                         // the list; e.g. deleting the third of five rows
                                                                         // removes index 2 and animates only that row.
                                                                         Fragment.this.getRecyclerView().getAdapter().notifyItemRemoved(indexOf);
                                                                     }
                                                                 })
                                                                 .setNegativeButton(android.R.string.cancel, null)
                                                                 .show();
                    // Returning true marks the long click as handled.
                    return true;
                }
            };
        }

        @Override
        @NonNull
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        protected
        @NonNull
        ListDiffCallback<VideoCommentDetail> createDiffCallback(List<VideoCommentDetail> oldItems, List<VideoCommentDetail> newItems) {
            // Typed hook behind diffCallback; CommentDiffCallback decides which old and new rows
            // match.
            return new CommentDiffCallback(oldItems, newItems);
        }
    }
}
