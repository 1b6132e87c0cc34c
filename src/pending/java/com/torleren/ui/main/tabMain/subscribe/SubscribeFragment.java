/*
 * Shows the user's subscribed publishers as a paged list that loads more as it scrolls. loadData
 * asks the subscribe API for the page held in `page`. On success it hands the content to the
 * publisher adapter, moves to the next page and ends the loading state; on failure it reports the
 * error and still ends loading. The adapter is created in onViewCreated, so a successful load
 * relies on the view having been created first. Clicks on the adapter open publisher and video
 * screens or toggle following through the fragment's FollowHelper.
 */
package com.torleren.ui.main.tabMain.subscribe;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.ContentListNewApiFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.publisher.Publisher;
import com.torleren.bean.publisher.SubscribePublisher;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_list.R;
import com.torleren.ui.publisher.list.MySubscribePublisherActivity;
import com.torleren.util.kotlin.RecyclerViewKt;

import com.app.follow.FollowHelper;
import com.app.net.client.AccountManager;
import com.app.rx.RxErrors;
import com.app.rx.RxSchedulers;
import com.app.module.feed.SubscribeListHelper;
import com.app.module.feed.SubscribeView;
import com.app.module.feed.adapter.publisher.PublisherListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class SubscribeFragment extends ContentListNewApiFragment implements SubscribeView {
    /**
     * One helper per fragment instance, reached by both the follow and the unfollow callbacks
     * through getFollowHelper.
     */
    private final FollowHelper followHelper = new FollowHelper();
    private PublisherListAdapter presenterAdapter;

    /**
     * Next page to request, starting at 1; it advances only after a successful result, so a failed
     * load asks for the same page again.
     */
    private int page = 1;

    /**
     * Static accessor through which the anonymous adapter subclass reaches the helper.
     */
    public static FollowHelper getFollowHelper(SubscribeFragment viewCX) {
        return viewCX.followHelper;
    }

    /**
     * Example: after page 1 arrives, page becomes 2, so the next load-more request asks for page
     * 2.
     */
    private void onSubscribeResult(NetResult<SubscribePublisher> result) throws Exception {
        presenterAdapter.setSubscribeData(result.getContent());
        page++;
        finishLoad();
    }

    @Override
    public void loadData(boolean fromStart) {
        // A refresh restarts from the first page; a load-more keeps the stored page number.
        if (fromStart) {
            page = 1;
        }
        // bindToLifecycle disposes the request at the matching lifecycle event, so no result is
        // handled after the fragment's lifecycle ends.
        AccountManager.getSubscribeApi().getSubscribeList(page)
                .compose(RxSchedulers.applySchedulers())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .H0(AndroidSchedulers.mainThread())
                .subscribe(this::onSubscribeResult, throwable -> {
                    RxErrors.errorConsumer().accept(throwable);
                    // Loading is ended on failure as well, so the list's loading indicator does
                    // not stay on.
                    finishLoad();
                });
    }

    @NonNull
    @Override
    public ListConfig configList(@NonNull ListConfig listConfigBuilder) {
        // Turns on load-more with 20 items per page and sets the state view layout.
        return listConfigBuilder
                .stateLayout(0)
                .enableLoadMore(true)
                .stateLayout(R.layout.list_state_view)
                .pageSize(20);
    }

    @Override
    public void onTabReselect() {
        // getView is null before the view exists or after it is destroyed, so a reselect in those
        // states does nothing.
        if (getView() != null) {
            RecyclerViewKt.scrollToTop(getRecyclerView());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list helper is set up on the recycler view before the adapter is built for it.
        SubscribeListHelper.setup(getRecyclerView());

        presenterAdapter = new PublisherListAdapter(getRecyclerView()) {

            @Override
            public void onPublisherClick(@NotNull Publisher data, @NotNull ImageView followView) {
                ARouter.getInstance().build("/publisher/videos").withParcelable("detail", data).navigation();
            }

            @Override
            public void onMoreClick(boolean isSubscribe) {
                startActivity(MySubscribePublisherActivity.createIntent(requireContext(), isSubscribe));
            }

            @Override
            public void onPublisherIconClick(@NotNull Publisher publisher, @NotNull ImageView view) {
                ARouter.getInstance().build("/publisher/videos").withParcelable("detail", publisher).navigation();
            }

            @Override
            public void onVideoClick(@NotNull VideoDetailInfo item) {
                ARouter.getInstance().build("/video/gateway").withParcelable("detail", item).navigation();
            }

            @Override
            public void onFollowClick(@NotNull Publisher data, @NotNull Function0<Unit> callback) {
                // bindUntilEvent(ON_DESTROY) ends the follow request when the fragment is
                // destroyed; the callback is passed through so the row can update once the toggle
                // finishes.
                getFollowHelper(SubscribeFragment.this).toggleFollow(data, AndroidLifecycle.createLifecycleProvider(SubscribeFragment.this).bindUntilEvent(Lifecycle.Event.ON_DESTROY), requireContext(), callback);
            }

            @Override
            public void onUnfollowClick(@NotNull Publisher data, @NotNull Function0<Unit> callback) {
                // Unfollow makes the same toggleFollow call as follow.
                getFollowHelper(SubscribeFragment.this).toggleFollow(data, AndroidLifecycle.createLifecycleProvider(SubscribeFragment.this).bindUntilEvent(Lifecycle.Event.ON_DESTROY), requireContext(), callback);
            }
        };

        getRecyclerView().setBackgroundColor(Color.WHITE);
    }
}
