/*
 * Shows the paged list of recommended video groups on the home tab and opens a video's detail
 * screen when one is tapped. Loading runs through the ContentListFragment base: loadData picks a
 * page number from how many videos are already held and fetches it through ApiService.
 * recommendObserver then either replaces or appends groups in the shared videos list that the
 * adapter reads. The adapter and item animation are created lazily on the first refresh. The same
 * list is offered to the video detail screen through EventRegistry, and a jump-to-top event
 * scrolls the list back to its start.
 */
package com.torleren.ui.main.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.sydara.contentlistfragment.library.ContentListFragment;
import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.event.MainActivityJumpTopEvent;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.main.MainRecommend;
import com.torleren.bean.main.VideoRecommend;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.module.EventRegistry;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.search.SearchActivity;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.EventBus;
import com.torleren.util.analytics.EventTracker;
import com.torleren.util.scroll.ListScrollHelper;
import com.torleren.util.ToastUtil;
import com.torleren.view.ListStateView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RecommendVideoListFragment extends ContentListFragment {
    /**
     * PAGE_SIZE counts individual videos, not groups; both the page number and the end-of-list
     * check compare nested video totals against it.
     */
    private static final int PAGE_SIZE = 20;

    private ApiService netService;

    private Toolbar toolbar;

    /**
     * Owned by this fragment and handed directly to RecommendAdapter, so every change here has to
     * be followed by notifyDataSetChanged.
     */
    final List<VideoRecommend> videos = new ArrayList<>(PAGE_SIZE);

    ListScrollHelper scrollHelper;

    /**
     * Only type 1 builds an intent; any other type leaves intent null and the tap is ignored.
     */
    RecommendAdapter.ItemListener itemListener = (type, link, info) -> {
        Intent intent = null;
        switch (type) {
            case 1:
                intent = IjkVideoDetailActivity.createIntent(getContext(), info);
                EventTracker.track("EnterVideoDetail_fromIndex");
                break;
            default:
                break;
        }
        // Without the query, startActivity would throw ActivityNotFoundException when no screen
        // resolves the intent.
        if (intent != null) {
            // 只在有能处理该Intent的页面时才跳转
            if (!getContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                startActivity(intent);
            } else {
                ToastUtil.show(R.string.toast_intentUri_unSupported);
            }
        }
    };

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration below answers a detail refresh only once at least one group is loaded,
        // and it builds its Observable from videos at the moment it is asked, so it reflects the
        // latest list.
        netService = EsApplication.getAppComponent().getApiService();
        // 视频详情刷新时提供已加载的视频
        EventRegistry.register(this, (VideoDetailRefreshEvent event) -> !videos.isEmpty(), () ->
                Observable.from(videos)
                        .n(recommend -> Observable.from(recommend.getVideos())));
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_recommend, container, false);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        View search = view.findViewById(R.id.iv_menu_search);
        search.setOnClickListener((v) -> {
            EventTracker.track("EnterSearch_fromIndex");
            startActivity(SearchActivity.createIntent(getContext()));
        });

        com.torleren.ui.main.ListBinder.bind(recyclerView, getRecyclerView());
        // The scroll helper has to exist before the jump-to-top subscription below can fire.
        scrollHelper = new ListScrollHelper(getRecyclerView());

        // 多次点击主界面推荐时跳转到顶部
        EventBus.getInstance().on(MainActivityJumpTopEvent.class)
                .compose(bindToLifecycle())
                .filter(mainActivityJumpEvent -> mainActivityJumpEvent.page == 0)
                .subscribe((ignore) -> scrollHelper.scrollToPosition(0),
                        RxUtil.logError("没有跳转到 RecommendVideoListFragment"));
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this tab becomes visible it reinstalls its own toolbar as the support action
        // bar, undoing the null that MyFragment sets; isVisible() skips calls made before the view
        // exists.
        if (isVisibleToUser && isVisible()) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().d(false);
            }
            // 半透明状态栏
            h.a.c_2.a(getActivity(), 0x33000000);
        }
    }

    @NonNull
    @Override protected ContentListFragment.Config configureRequest(ContentListFragment.Config config) {
        // Automatic loading is off and setUserVisibleHint is named as the trigger, so loading is
        // configured to start from the visibility hint rather than on creation.
        return config.setTriggerMethod("setUserVisibleHint").setAutoLoad(false);
    }

    @Override protected void setupStateView(View stateView) {
        ((ListStateView) stateView).attach(this);
    }

    @Override protected void loadData(boolean replaceData, Observable<Boolean> destroyNotifier) {
        // Load type 2 is load-more and 1 is refresh, matching the branches in recommendObserver;
        // other types load without tracking.
        if (getLoadType() == 2) {
            EventTracker.track("LoadMoreList_fromIndex");
        } else if (getLoadType() == 1) {
            EventTracker.track("RefreshList_fromIndex");
        }

        // A refresh always asks for page 1; otherwise the next page is derived from the videos
        // already held, see pageCount.
        int pageIndex = replaceData ? 1 : pageCount();

        // takeUntil and the lifecycle binding drop the response if the load is cancelled or the
        // view is destroyed first, so the observer does not touch a dead view.
        netService.getRecommend(pageIndex)
                .compose(RxUtil.transform())
                .takeUntil(destroyNotifier)
                .compose(bindUntilEvent(com.j.a.a.c_2.DESTROY_VIEW))
                // 进行前台调度
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendObserver, errorHandler);
    }

    private Action1<NetResult<MainRecommend>> recommendObserver = result -> {
        MainRecommend content = result.getContent();
        List<VideoRecommend> videoRecommends = content.getRecommend();

        // Load types other than 1 and 2 leave the list unchanged but still notify and call
        // onDataLoaded.
        if (getLoadType() == 2) {
            // 加载更多
            videos.addAll(videoRecommends);
            int videoCount = countVideos(videoRecommends);
            // A short page marks the end: groups of 7, 6 and 5 videos total 18, which is under 20,
            // so load more is switched off.
            if (videoCount < PAGE_SIZE) {
                setLoadMoreEnabled(false);
            }
        } else if (getLoadType() == 1) {
            // 刷新
            videos.clear();
            videos.addAll(0, videoRecommends);

            // The adapter is built once, on the first refresh, as an animation wrapper around a
            // RecommendAdapter over videos; later refreshes reuse it, and load more is first
            // enabled here.
            if (getAdapter() == null) {
                setLayoutManager(new LinearLayoutManager(getContext()));
                d.a.b.a.c_2 animationAdapter = new d.a.b.a.c_2(new RecommendAdapter(videos, itemListener));
                animationAdapter.a(true);
                animationAdapter.c(500);
                animationAdapter.a(new OvershootInterpolator(.5f));
                setAdapter(animationAdapter);

                getRecyclerView().setItemAnimator(new d.a.b.b.b_2(new AccelerateInterpolator(1.0f)));
                getRecyclerView().getItemAnimator().b(500);
                setLoadMoreEnabled(true);
            }
        }
        // getAdapter() is null until the first refresh has run, so the notify is guarded.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }

        // Tells the base list the load finished; this runs even when no adapter exists yet.
        onDataLoaded();
    };

    private int pageCount() {
        int count = 0;
        for (VideoRecommend video : videos) {
            count += video.getVideos().size();
        }
        // Integer division gives the next page: 40 videos held gives 40/20+1 = 3, while 39 gives
        // 1+1 = 2.
        return count / PAGE_SIZE + 1;
    }

    /**
     * Sums the nested videos of only the newly received groups, for the end-of-list check.
     */
    private int countVideos(List<VideoRecommend> videoRecommends) {
        int count = 0;
        for (VideoRecommend video : videoRecommends) {
            count += video.getVideos().size();
        }
        return count;
    }

}
