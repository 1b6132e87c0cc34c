/*
 * Base list screen for live topics. It loads subjects from the comment API, shows them in a
 * vertical RecyclerView through a MultiTypeAdapter and reports taps to onSubjectClicked, which
 * each subclass implements to decide what a tap does. The parent list class calls buildAdapter
 * with the current items, fetchPage for data and computeDiff to compare old and new lists.
 * applyConfig keeps the list enabled but switches off load-more.
 */
package com.torleren.ui.liveTopic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.result.NetResult;
import com.torleren.component_letmetalk.R;
import com.torleren.util.diffCallback.IdDiffCallback;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.retrofitUtil.RxUtil;
import com.sydara.contentlistfragment.library.PageResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 直播主题列表Fragment
 */
public abstract class LiveTopicListFragment extends BaseContentListOldApiFragment<LiveSubject> {

    /**
     * 主题点击回调
     *
     * @param subject  直播主题bean
     * @param viewHost 共享元素
     */
    public abstract void onSubjectClicked(LiveSubject subject, @Nullable View... viewHost);

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<LiveSubject> items) {
        // The adapter wraps the list it is given. The registered binder forwards each tap, with
        // its shared-element views, to the abstract hook, so subclasses never handle the adapter
        // themselves.
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(LiveSubject.class, new LiveSubjectBinder() {
            @Override
            public void onSubjectClick(@NotNull LiveSubject subject, @Nullable View... viewHostList) {
                onSubjectClicked(subject, viewHostList);
            }
        });
        return adapter;
    }

    /**
     * Only the page number is sent with the request. The response's content data is rewrapped with
     * NetResult.create before it reaches accept, so the list receives a plain ContentResult.
     */
    @SuppressLint("CheckResult")
    @Override
    public void fetchPage(@Nullable Integer headUid, @Nullable Integer lastId, int page, @NonNull Single<Boolean> triggerLifecycleEvent, @NonNull Consumer<PageResult<List<LiveSubject>>> accept, @NonNull Consumer<Throwable> errorAccept) {
        // The subscription ends when triggerLifecycleEvent emits or when this fragment's lifecycle
        // ends. Results and errors are observed on the Android main thread before accept or
        // errorAccept runs.
        AppServiceLocator.INSTANCE.getCommentApi().liveSubjects(page)
                .takeUntil(triggerLifecycleEvent)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .compose(RxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> accept.accept(NetResult.create(result.getContent().getData())), errorAccept);
    }

    @NonNull
    @Override
    public BaseContentListOldApiFragment.OldApiListConfig applyConfig(@NonNull BaseContentListOldApiFragment.OldApiListConfig fragmentCreator) {
        // The list stays enabled, but loading further pages at the end of the list is turned off.
        return fragmentCreator.setEnabled(true).setLoadMoreEnabled(false);
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public DiffUtil.Callback computeDiff(@NonNull List<LiveSubject> oldData, @NonNull List<LiveSubject> newData) {
        // When the list is replaced, old and new rows are compared through IdDiffCallback.
        return new IdDiffCallback<>(oldData, newData);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pixel size of the liveTopic_margin dimension fills both spacing arguments of
        // SpacingDecoration.apply.
        final int margin = getResources().getDimensionPixelSize(R.dimen.liveTopic_margin);
        SpacingDecoration.apply(getRecyclerView(), margin, margin);
    }
}
