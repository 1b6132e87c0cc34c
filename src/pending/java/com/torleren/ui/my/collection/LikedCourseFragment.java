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

import eh.q0_2;

import java.util.List;

import mh.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the courses the user has liked, page by page, with a single-label empty state.
 */
public class LikedCourseFragment extends BaseCourseListFragment {


    /**
     * Only page is sent to liked(); channelId and timestamp are ignored. The chain's return value
     * is not kept, hence the CheckResult suppression.
     */
    @Override
    @SuppressLint("CheckResult")
    public void fetchPage(@Nullable Integer channelId, @Nullable Integer timestamp, int page, @NonNull final q0_2<Boolean> doOnSubscribe, @NonNull final g_2<m4.a_2<List<Course>>> onResult, @NonNull final g_2<Throwable> onError) {
        AppServiceLocator.getApiH1().liked(page)
                .l(NetResultRxUtil.netResultTransformer())
                .g1(doOnSubscribe)
                .l(AndroidLifecycle.createLifecycleProvider(this).b())
                .H0(hh.a_2.c())
                .a1(onResult, onError);
    }

    @Override
    @NonNull
    public BaseContentListOldApiFragment.OldApiListConfig buildListConfig(@NonNull BaseContentListOldApiFragment.OldApiListConfig defaultConfig) {
        // onPlaceholderCreated casts the placeholder view to ListStateButtonView, so this layout
        // has to stay in step with that cast.
        return super.buildListConfig(defaultConfig).setLoadMoreEnabled(true).setLayoutRes(R.layout.list_state_button_view);
    }

    @Override
    public void onPlaceholderCreated(@NotNull View view) {
        super.onPlaceholderCreated(view);
        final ListStateButtonView listStateView = (ListStateButtonView) view;
        listStateView.setEmptyHint(0, "您还没有收藏课程，去收藏");
        final ListStateButtonView.StateViewClickListener stateViewClickListener = new ListStateButtonView.StateViewClickListener() {
            @Override
            public void onAction() {
                refresh(true);
            }

            @Override
            public void onRetry() {
                // Opens the course index route and then finishes the host activity, closing this
                // list.
                p0.a_2.j().d("/courseV9/index").navigation();
                requireActivity().finish();
            }
        };
        listStateView.setOnStateViewClickListener(stateViewClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<Course> data) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(data);
        adapter.register(Course.class, new MyCollectionCourseBinder() {
            @Override
            public void onItemClick(@NotNull Course course, @Nullable View... sharedElements) {
                // The shared elements come from the binder and may be null or empty.
                launchCourse(course, false, sharedElements);
            }
        });
        return adapter;
    }


}
