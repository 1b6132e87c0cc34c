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

import app.core.adapter.WrapperAdapters;
import app.core.binder.FeedVideoBinder;
import app.core.bindings.BindingIds;
import app.core.module.service.AccountManager;
import app.core.rx.RxSchedulers;
import app.core.util.BeanCopier;
import app.core.util.DensityUtils;
import app.core.util.VideoPageLauncher;
import app.core.util.binding.BindingInflater;

import j.b.q0;
import j.b.x0.g_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One sorted list of a subject's videos, shown in a two-column grid under a header that shows the
 * subject and the sort radios.
 */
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
     * currentTab must be the id of a view inside the header's tabGroup, because that view is
     * marked selected when the adapter is built.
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
    public RecyclerView.Adapter<?> S1(@NonNull List<LiveTopicFeedVideo> content) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(content);
        adapter.register(LiveTopicFeedVideo.class, new FeedVideoBinder() {
            @Override
            public void onFeedVideoClick(@NotNull LiveTopicFeedVideo item) {
                VideoPageLauncher.open(getContext(), item.getTitle(), item.getCover(), item.getPage());
            }
        });

        // The header is inflated against the RecyclerView and added at position 0 through a
        // wrapper. Wrapper positions are therefore one ahead of content positions.
        ItemLiveTopicFeedHeaderBinding headerBinding = BindingInflater.inflate(D1(), R.layout.item_live_topic_feed_header);
        headerBinding.setVariable(BindingIds.liveSubject, subject);
        headerBinding.tabGroup.findViewById(tabId).setSelected(true);

        // setClickListener must be called before the adapter is built; otherwise both radios get a
        // null listener.
        headerBinding.timeRadio.setOnClickListener(clickListener);
        headerBinding.likeRadio.setOnClickListener(clickListener);

        WrapperAdapter wrapperAdapter = WrapperAdapters.wrap(adapter);
        wrapperAdapter.addHeaderView(0, headerBinding.getRoot());

        return wrapperAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager V1() {
        return new GridLayoutManager(requireContext(), 2);
    }

    @SuppressLint("CheckResult")
    @Override
    public void l2(@Nullable Integer minId, @Nullable Integer maxId, int page, q0<Boolean> executeAction, g_2<h.j.b.b.a<List<LiveTopicFeedVideo>>> onNext, g_2<Throwable> onError) {
        // Each server answer carries both the topic and its videos. extractVideos copies the topic
        // into subject and passes on only the video list, and updateTitle then pushes the
        // refreshed subject to the host activity.
        AccountManager.getApi().getSubjectVideos(subject.getId(), page, sortType).l(RxSchedulers.applySchedulers()).f1(executeAction)
                .l(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .s0(this::extractVideos)
                .H0(j.b.s0.d.a.c())
                .U(this::updateTitle)
                .a1(onNext, onError);
    }

    @NonNull
    @Override
    public LiveTopicContentListOldApiFragment.a o1(@NonNull LiveTopicContentListOldApiFragment.a builder) {
        return super.o1(builder).n(false);
    }

    private NetResult extractVideos(NetResult<LiveSubjectVideoWrapper> netResult) throws Exception {
        // The content and its topic must be non-null. The topic is copied into this fragment's
        // subject instance.
        BeanCopier.copy(subject, netResult.getContent().getTopic());
        return NetResult.create(netResult.getContent().getVideo());
    }

    private void updateTitle(NetResult<List<LiveTopicFeedVideo>> listNetResult) throws Exception {
        if (getActivity() != null) {
            // Assumes the host is a FeedListActivity. The update is skipped while the fragment is
            // detached.
            getActivity().setTitle(subject.getTitle());
            ((FeedListActivity) getActivity()).updateSubject(subject);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required. Subject, tab id and sort type all come from newInstance.
        subject = getArguments().getParcelable(SUBJECT_ARG);
        tabId = getArguments().getInt(TAB_ARG);
        sortType = getArguments().getString(SORT_ARG);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = D1();
        // Adds 12 dp to the left and right padding and turns clipping off so items can draw into
        // that padding. At density 3, for example, that is 36 px per side.
        int spacing = DensityUtils.dp2px(12.0F);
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
