/*
 * Shows the user's watch history in a list inside a host activity, whose createFragment returns
 * the nested fragment from newFragment. The fragment configures its base list class and gets
 * ApiService injected in onCreate, which must happen before loadData or a delete uses apiService.
 * loadData passes the offset and a fixed count of 20 to getWatchHistory, runs the request through
 * the shared transformers and hands the result to the base class's onSuccess or onFail callbacks
 * on the main thread. A long press asks for confirmation, then sends a delete request and removes
 * the row from the local list at once, keeping the data list and adapter in step.
 */
package com.torleren.ui;

import android.content.Intent;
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
import com.torleren.adapter.ItemAdapter;
import com.torleren.base.activity.BaseFragmentActivity;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.NetResultHandler;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.DiffCallback;
import com.torleren.util.analytics.EventTracker;
import com.torleren.view.ListStateView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Lists the user's watch history, which can be refreshed by pulling and cleared item by item.
 */
public class WatchHistoryActivity extends BaseFragmentActivity {

    /**
     * Tag for the Log.i call in the delete handler. The static nested fragment can read this
     * private field of its enclosing class.
     */
    private static final String logTag = "KW_WatchHistoryActivity";

    /**
     * The base activity hosts whatever this returns. Routing through newFragment lets a subclass
     * swap in its own fragment without touching this override.
     */
    @Override
    protected
    @NonNull
    android.support.v4.app.Fragment createFragment() {
        return newFragment();
    }

    protected
    @NonNull
    Fragment newFragment() {
        return new Fragment();
    }

    /**
     * Being a static nested class, the fragment holds no reference to the activity and reaches it
     * only through getActivity().
     */
    public static class Fragment extends BaseContentListFragment<VideoDetailInfo> {
        /**
         * This is filled by inject(this) in onCreate and stays null until then.
         */
        @Inject ApiService apiService;

        /**
         * The base class passes raw Lists. They are forwarded unchecked to the typed
         * createDiffCallback, so both lists must hold only VideoDetailInfo items.
         */
        @NonNull
        @Override
        protected DiffUtil.Callback diffCallback(List oldItems, List newItems) {
            return createDiffCallback(oldItems, newItems);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Injection runs after super.onCreate. Without it apiService stays null, and both
            // loadData and the delete handler would throw a NullPointerException.
            EsApplication.getAppComponent().inject(this);
        }

        @Override
        protected
        @NonNull
        Config configure(Config builder) {
            // Pull-to-refresh is on and load-more is off. No page size is set here, because
            // loadData asks for 20 items itself.
            return builder.setStateViewEnabled(true)
                    .setLoadEvent("onStart")
                    .setRefreshEvent("onStart")
                    .setPullRefreshEnabled(true)
                    .setLoadMoreEnabled(false);
        }

        @Override
        protected
        void setupStateView(View stateView) {
            ((ListStateView) stateView).bindFragment(this);
        }

        /**
         * startId and endId are ignored here. Only offset and the fixed count of 20 are passed to
         * getWatchHistory.
         */
        @Override
        protected void loadData(@Nullable final Integer startId, @Nullable final Integer endId, final int offset,
                                final Observable<Boolean> isPullRefresh,
                                Action1<ContentResult<List<VideoDetailInfo>>> onSuccess,
                                Action1<Throwable> onFail) {
            // The chain is bound until DESTROY_VIEW and observed on the main thread because the
            // callbacks touch the list.
            apiService
                    .getWatchHistory(offset, 20)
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
        protected RecyclerView.Adapter createAdapter(List<VideoDetailInfo> data) {
            // Each row is built from the item_main_video layout. The anonymous subclass supplies
            // only the click and long-click behaviour.
            return new ItemAdapter(data, R.layout.item_main_video) {
                @Override
                protected void onItemClick(VideoDetailInfo item) {
                    // The event is recorded before the detail screen starts, so it is logged even
                    // if starting the activity fails.
                    EventTracker.onEvent("EnterVideoDetail_fromMyFavorite");
                    // The whole VideoDetailInfo is passed, not just its id.
                    Intent intent = IjkVideoDetailActivity.newIntent(getActivity(), item);
                    startActivity(intent);
                }

                // Nothing is deleted on the long press itself. Deletion waits for the dialog's
                // positive button, and the cancel button has no listener, so it only dismisses the
                // dialog.
                @Override
                protected boolean onItemLongClick(VideoDetailInfo videoDetailInfo) {
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.deleteConfirmTitle)
                                                                 .setMessage(getString(R.string
                                                                                        .deleteConfirmMessage, videoDetailInfo.getTitle()))
                                                                 .setPositiveButton(R.string.delete, (dialog, which) -> {
                                                                     // The item is logged through its toString before the
                                                                     // request is sent.
                                                                     Log.i(logTag, "\u786e\u8ba4\u5220\u9664 " + videoDetailInfo);
                                                                     // The delete request is not awaited. Success is
                                                                     // ignored and errors go to RxUtil.errorAction.
                                                                     Fragment.this.apiService
                                                                             .deleteWatchHistory(videoDetailInfo.getId())
                                                                             .compose(RxUtil.netTransformer())
                                                                             .compose(Fragment.this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                                                             .b(NetResultHandler.of(Fragment.this.getActivity()))
                                                                             .observeOn(AndroidSchedulers.mainThread())
                                                                             .subscribe(Actions.empty(), RxUtil.errorAction());
                                                                     // The row is removed as soon as the request is
                                                                     // subscribed. indexOf matches by equals on
                                                                     // VideoDetailInfo.
                                                                     int indexOf = Fragment.this.getData().indexOf(videoDetailInfo);
                                                                     // indexOf returns -1 when the item is no longer in
                                                                     // the list, for example after a refresh replaced the
                                                                     // data while the dialog was open. The check skips
                                                                     // removal then, because remove(-1) would throw
                                                                     // IndexOutOfBoundsException.
                                                                     if (indexOf >= 0) {
                                                                         // This removes by index rather than by object,
                                                                         // because the same index is needed for
                                                                         // notifyItemRemoved.
                                                                         Fragment.this.getData().remove(indexOf);
                                                                         // This uses the same index as remove so the adapter
                                                                         // and the data list stay in step.
                                                                         Fragment.this.getRecyclerView().getAdapter().notifyItemRemoved(indexOf);
                                                                     }
                                                                 })
                                                                 .setNegativeButton(android.R.string.cancel, null)
                                                                 .show();
                    // Returning true consumes the long click.
                    return true;
                }
            };
        }

        @Override
        @NonNull
        protected RecyclerView.LayoutManager createLayoutManager() {
            // LinearLayoutManager defaults to a vertical orientation, so the history scrolls as a
            // single vertical column.
            return new LinearLayoutManager(getContext());
        }

        protected
        @NonNull
        ListDiffCallback<VideoDetailInfo> createDiffCallback(
                List<VideoDetailInfo> oldItems, List<VideoDetailInfo> newItems) {
            // The generic DiffCallback compares VideoDetailInfo rows when a refresh replaces the
            // list.
            return new DiffCallback<>(oldItems, newItems);
        }
    }

}
