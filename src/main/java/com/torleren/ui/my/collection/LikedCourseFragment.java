/*
 * Shows the user's favorited courses as a paged list, with the same flow as the purchased list but
 * a different request and placeholder. fetchPage loads one page of favorites into the base list's
 * callbacks. applyConfig selects the button placeholder, which onPlaceholderCreated casts and
 * fills. buildAdapter binds each Course to a collection binder that opens its detail page with any
 * shared elements the binder passes.
 */
package com.torleren.ui.my.collection;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.ui.course.list.BaseCourseListFragment;
import com.torleren.widget.ListStateButtonView;

import com.sydara.contentlistfragment.library.PageResult;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public class LikedCourseFragment extends BaseCourseListFragment {


    /**
     * Only page goes to the request, and the results reach the base list through onResult and
     * onError.
     */
    @Override
    @SuppressLint("CheckResult")
    public void fetchPage(@Nullable Integer channelId, @Nullable Integer timestamp, int page, @NonNull final Single<Boolean> doOnSubscribe, @NonNull final Consumer<PageResult<List<Course>>> onResult, @NonNull final Consumer<Throwable> onError) {
        // The chain is cut off when doOnSubscribe emits or when the lifecycle-bound event fires,
        // and results come back on the main thread.
        AppServiceLocator.getUserRecordApi().getFavoriteCourses(page)
                .compose(NetResultRxUtil.netResultTransformer())
                .takeUntil(doOnSubscribe)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, onError);
    }

    @Override
    @NonNull
    public BaseContentListOldApiFragment.OldApiListConfig applyConfig(@NonNull BaseContentListOldApiFragment.OldApiListConfig defaultConfig) {
        // The layout set here must be list_state_button_view, because onPlaceholderCreated casts
        // the placeholder to ListStateButtonView.
        return super.applyConfig(defaultConfig).setLoadMoreEnabled(true).setLayoutRes(R.layout.list_state_button_view);
    }

    @Override
    public void onPlaceholderCreated(@NotNull View view) {
        super.onPlaceholderCreated(view);
        final ListStateButtonView listStateView = (ListStateButtonView) view;
        // This single string is the empty-state hint. This widget's setEmptyHint takes no separate
        // button label.
        listStateView.setEmptyHint(0, "您还没有收藏课程，去收藏");
        // Both callbacks are kept in one listener object and attached after it is built.
        final ListStateButtonView.StateViewClickListener stateViewClickListener = new ListStateButtonView.StateViewClickListener() {
            @Override
            public void onAction() {
                // onAction reloads the favorites from the start.
                refresh(true);
            }

            @Override
            public void onRetry() {
                // onRetry opens the course index route and then closes the hosting activity.
                ARouter.getInstance().build("/courseV9/index").navigation();
                requireActivity().finish();
            }
        };
        listStateView.setOnStateViewClickListener(stateViewClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<Course> data) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(data);
        // Each Course row uses the collection binder, and its click handler receives the row's
        // shared-element views.
        adapter.register(Course.class, new MyCollectionCourseBinder() {
            @Override
            public void onItemClick(@NotNull Course course, @Nullable View... sharedElements) {
                // The shared elements from the binder are passed on, so the detail screen can
                // animate from the tapped row.
                openCourseDetail(course, false, sharedElements);
            }
        });
        return adapter;
    }


}
