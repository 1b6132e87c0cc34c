/*
 * Shows one sort tab of a live subject's videos: a two-column grid under a header that shows the
 * subject and a time/likes toggle. Each page is fetched by subject id, page number and sort type.
 * The response carries both the topic and its videos. extractVideos refreshes the subject from the
 * topic, and updateTitle pushes it to FeedListActivity before the list receives the videos.
 * Instances must come from newInstance, since onCreate reads subject, tab and sort from the
 * arguments. setClickListener must run before newAdapter, because that is when the header radios
 * take the listener.
 */
package com.torleren.ui.liveTopic.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.LiveTopicContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.liveTopic.LiveSubjectVideoWrapper;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_letmetalk.R;
import com.torleren.component_letmetalk.databinding.ItemLiveTopicFeedHeaderBinding;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sydara.contentlistfragment.library.PageResult;
import com.torleren.adapter.zhy.WrapperAdapterFactory;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.liveTopic.LiveSubjects;
import com.torleren.ui.webview.WebViewActivity;
import com.torleren.util.DensityUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FeedListFragment extends LiveTopicListFragment {

    private static final String SUBJECT_ARG = "liveSubject";
    private static final String TAB_ARG = "currentTab";
    private static final String SORT_ARG = "sortType";

    private LiveSubject subject;

    @IdRes
    private int tabId;

    private String sortType;

    private View.OnClickListener clickListener;


    /**
     * currentTab is the view id of the header radio to mark selected; the values live in the
     * arguments so they survive recreation.
     */
    public static FeedListFragment newInstance(LiveSubject subject, @IdRes int currentTab, String sortType) {
        FeedListFragment fragment = new FeedListFragment();
        Bundle args = new Bundle();
        args.putParcelable(SUBJECT_ARG, subject);
        args.putInt(TAB_ARG, currentTab);
        args.putString(SORT_ARG, sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<LiveTopicFeedVideo> content) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(content);
        adapter.register(LiveTopicFeedVideo.class, new FeedVideoBinder() {
            @Override
            public void onFeedVideoClick(@NotNull LiveTopicFeedVideo item) {
                // A video click opens a web view with the item's title, cover and page.
                startActivity(WebViewActivity.createUrlIntent(requireContext(), item.getTitle(), item.getCover(), item.getPage()));
            }
        });

        // The RecyclerView is the parent only for layout params, and the view is not attached to
        // it; WrapperAdapter inserts the header as item 0 ahead of the videos.
        ItemLiveTopicFeedHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getRecyclerView().getContext()), R.layout.item_live_topic_feed_header, getRecyclerView(), false);
        headerBinding.setSubject(subject);
        // Marks this page's own sort radio, found by the tabId from newInstance.
        headerBinding.tabGroup.findViewById(tabId).setSelected(true);

        // Both radios share the listener from setClickListener; if it was not set yet, they get
        // none.
        headerBinding.timeRadio.setOnClickListener(clickListener);
        headerBinding.likeRadio.setOnClickListener(clickListener);

        WrapperAdapter wrapperAdapter = WrapperAdapterFactory.INSTANCE.wrap(adapter);
        wrapperAdapter.addHeaderView(0, headerBinding.getRoot());

        return wrapperAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), 2);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPage(@Nullable Integer minId, @Nullable Integer maxId, int page, Single<Boolean> executeAction, Consumer<PageResult<List<LiveTopicFeedVideo>>> onNext, Consumer<Throwable> onError) {
        // takeUntil ends the request when executeAction emits, and the lifecycle binding ends it
        // with the fragment. map runs before observeOn, so the subject is updated on the upstream
        // thread. updateTitle runs on the main thread, before onNext sees the list.
        AppServiceLocator.INSTANCE.getCommentApi().subjectVideos(subject.getId(), page, sortType).compose(RxUtil.netResultTransformer()).takeUntil(executeAction)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .map(this::extractVideos)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::updateTitle)
                .subscribe(onNext, onError);
    }

    @NonNull
    @Override
    public LiveTopicContentListOldApiFragment.Options applyConfig(@NonNull LiveTopicContentListOldApiFragment.Options builder) {
        // Keeps the base enabled, refreshable and animated options and only turns prepend off.
        return super.applyConfig(builder).setPrepend(false);
    }

    /**
     * Copies the response's topic into this fragment's subject as a side effect, then passes on
     * only the video list, rewrapped by NetResult.create.
     */
    private NetResult<List<LiveTopicFeedVideo>> extractVideos(NetResult<LiveSubjectVideoWrapper> netResult) throws Exception {
        LiveSubjects.copy(subject, netResult.getContent().getTopic());
        return NetResult.create(netResult.getContent().getVideo());
    }

    private void updateTitle(NetResult<List<LiveTopicFeedVideo>> listNetResult) throws Exception {
        // Skipped while detached; the cast requires the host to be FeedListFragment's
        // FeedListActivity.
        if (getActivity() != null) {
            getActivity().setTitle(subject.getTitle());
            ((FeedListActivity) getActivity()).updateSubject(subject);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what newInstance stored; without those arguments this fails.
        subject = getArguments().getParcelable(SUBJECT_ARG);
        tabId = getArguments().getInt(TAB_ARG);
        sortType = getArguments().getString(SORT_ARG);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        // Adds 12dp to the left and right padding; with clipping off, cards draw and scroll
        // through that padding instead of being cut at its edge.
        int spacing = DensityUtil.dp(12);
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft() + spacing,
                recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight() + spacing,
                recyclerView.getPaddingBottom());
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
