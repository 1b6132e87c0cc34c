/*
 * Shows the signed-in user's purchased courses as a paged list. fetchPage asks the user-record API
 * for one page and hands the result or error to the callbacks the base list supplies. applyConfig
 * picks the placeholder layout that onPlaceholderCreated later casts and fills. buildAdapter shows
 * each Course with a binder that opens its detail page, and onViewCreated ties the floating action
 * button to the list's scrolling.
 */
package com.torleren.ui.my.bought;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.FabTabPagerUtil;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.ui.course.list.BaseCourseListFragment;
import com.torleren.widget.ListStateTextButtonView;
import com.sydara.contentlistfragment.library.PageResult;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;


import java.util.List;


import org.jetbrains.annotations.NotNull;

public class BoughtCourseFragment extends BaseCourseListFragment {

    /**
     * 浮动按键
     */
    public FloatingActionButton fab;

    /**
     * Only page is sent to the server, and the callbacks are invoked from the subscription rather
     * than returned, so the base list drives the paging.
     */
    @Override
    @SuppressLint("CheckResult")
    public void fetchPage(@Nullable Integer channelId, @Nullable Integer timestamp, int page, @NonNull final Single<Boolean> doOnSubscribe, @NonNull final Consumer<PageResult<List<Course>>> onResult, @NonNull final Consumer<Throwable> onError) {
        // The chain ends early once doOnSubscribe emits or the fragment's lifecycle ends, and
        // observeOn makes onResult and onError run on the main thread.
        AppServiceLocator.getUserRecordApi().getBoughtCourses(page)
                .compose(NetResultRxUtil.netResultTransformer())
                .takeUntil(doOnSubscribe)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, onError);
    }

    @Override
    @NonNull
    public BaseContentListOldApiFragment.OldApiListConfig applyConfig(@NonNull BaseContentListOldApiFragment.OldApiListConfig defaultConfig) {
        // Load-more is turned on for the purchased list, and the text-button placeholder layout is
        // chosen, which the cast in onPlaceholderCreated depends on.
        return super.applyConfig(defaultConfig).setLoadMoreEnabled(true).setLayoutRes(R.layout.list_state_text_view);
    }

    @Override
    public void onPlaceholderCreated(@NotNull View view) {
        // The super call goes first so the base setup is done before the empty hint and click
        // listener are set.
        super.onPlaceholderCreated(view);
        // The cast holds only because applyConfig set list_state_text_view as the placeholder
        // layout.
        final ListStateTextButtonView listStateTextButtonView = (ListStateTextButtonView) view;
        // Sets the hint text and button label shown when no purchased courses come back.
        listStateTextButtonView.setEmptyHint(0, "您还没有已购课程", "去看课程");
        listStateTextButtonView.setOnStateViewClickListener(new ListStateTextButtonView.StateViewClickListener() {
            @Override
            public void onAction() {
                // onAction reloads the list from the start through refresh(true).
                refresh(true);
            }

            @Override
            public void onRetry() {
                // onRetry opens the course index route and then finishes the hosting activity, so
                // the user does not come back to this screen.
                ARouter.getInstance().build("/courseV9/index").navigation();
                requireActivity().finish();
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getRecyclerView is read after super.onViewCreated, when the list view has been set up,
        // so the FAB can follow its scrolling.
        FabTabPagerUtil.bindScrollToFab(getRecyclerView(), fab);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<Course> data) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(data);
        // Each Course row uses the purchased-course binder, and only its bean click is handled
        // here.
        adapter.register(Course.class, new BoughtCourseBinder() {
            @Override
            public void onBeanClick(@NotNull Course course) {
                // The detail page opens with false and an empty shared-element array, so no
                // transition views are passed.
                openCourseDetail(course, false, new View[0]);
            }
        });
        return adapter;
    }


}
