/*
 * Shows the discovery feed as a paged list. The first load fetches the discovery header data and
 * the first page of videos and pairs them, while later loads request only further video pages. The
 * list's ItemClickHandler is created on the first successful result and is reused after that,
 * receiving the header data and each video page. Its click callbacks open videos, specials,
 * publishers and links and log statistics events. A jump-to-top event scrolls the list back to its
 * first row while this fragment is showing.
 */
package com.torleren.ui.main.discovery.discovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.z;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;
import android.webkit.URLUtil;

import com.sydara.contentlistfragment.library.ContentListFragment;
import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.SpecialInfo;
import com.torleren.bean.event.MainActivityJumpTopEvent;
import com.torleren.bean.main.Ad;
import com.torleren.bean.main.DiscoveryList;
import com.torleren.bean.main.Flash;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.Publisher;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.main.ListBinder;
import com.torleren.ui.publisher.PublisherActivity;
import com.torleren.ui.publisherList.PublisherListActivity;
import com.torleren.ui.special.SpecialListActivity;
import com.torleren.ui.special.SpecialVideoListActivity;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.ui.webView.WebViewActivity;
import com.torleren.util.EventBus;
import com.torleren.util.ToastUtil;
import com.torleren.util.list.ListScrollHelper;
import com.torleren.util.statistics.EventTracker;
import com.torleren.view.ListStateView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class DiscoveryListFragment extends ContentListFragment {
    /**
     * This is read when the fragment is instantiated, so the application instance must already
     * exist by then.
     */
    private ApiService apiService = EsApplication.getInstance().getApiService();

    /**
     * A page that comes back with exactly this many videos is taken as a sign that more may
     * follow. See the c(...) calls below.
     */
    private final int pageSize = 20;

    ListScrollHelper scroller;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListBinder.setup(e, l());
        // The jump-to-top subscription below is the only user of scroller, so scroller is created
        // before that subscription is made.
        scroller = new ListScrollHelper(l());

        // 绑定Jump事件
        EventBus.getInstance().toObservable(MainActivityJumpTopEvent.class)
                .l(event -> event.page == 1 && isVisible() && getUserVisibleHint())
                .a(r())
                .b(event -> scroller.scrollToPosition(0), RxUtil.errorAction("没有跳转到 DiscoveryListFragment"));
    }


    @Override
    @z
    protected ContentListFragment.a_2 a(ContentListFragment.a_2 builder) {
        return builder.d(false).a("setUserVisibleHint");
    }

    @Override
    protected void a(View emptyView) {
        ((ListStateView) emptyView).bind(this);
    }


    @Override
    protected void a(boolean isFirst, Observable<Boolean> putOff) {
        if (isFirst) {
            // The two requests are combined with Pair::create, so the callback sees the header
            // result as pair.first and the first video page, requested at 0, as pair.second.
            // Errors go to c_5.
            Observable.c(apiService.getDiscoveryList().a(RxUtil.applySchedulers()),
                    apiService.getDiscoveryVideoList(0).a(RxUtil.applySchedulers()), Pair::create)
                    .s(putOff)
                    .a(r())
                    .a(AndroidSchedulers.mainThread())
                    .b(pair -> {
                        // On the first result the layout manager and handler are installed. On a
                        // refresh the existing handler is refilled instead of being replaced.
                        ItemClickHandler adapter = (ItemClickHandler) m();
                        if (adapter == null) {
                            a(new LinearLayoutManager(getContext()));
                            adapter = new ItemClickHandler();
                            a(adapter);
                        }
                        // The raw casts assume that the header request carries a DiscoveryList and
                        // that the video request carries a List.
                        adapter.setDiscoveryList((DiscoveryList) ((NetResult) pair.first).getContent());
                        adapter.updateList((List) ((NetResult) pair.second).getContent());
                        adapter.f();
                        f();
                        // With pageSize 20, a first page of 20 videos passes true and a page of 7
                        // passes false.
                        c(((List) ((NetResult) pair.second).getContent()).size() == pageSize);
                    }, c_5);
            // The event is logged when the request starts, whether or not it later succeeds.
            EventTracker.onEvent("RefreshList_fromDiscover");
        } else {
            ItemClickHandler h = (ItemClickHandler) m();
            // A load-more with no handler yet has nothing to extend, so it only calls f() and
            // returns.
            if (h == null) {
                f();
                return;
            }
            int page = h.b();
            apiService.getDiscoveryVideoList(a(page, pageSize))
                    .a(RxUtil.applySchedulers())
                    .s(putOff)
                    .a(r())
                    .a(AndroidSchedulers.mainThread())
                    .b(result -> {
                        h.updateList((List) result.getContent());
                        h.f();
                        f();
                        // The same full-page rule as the first load decides whether more pages are
                        // offered, so a short last page ends paging.
                        c(((List) result.getContent()).size() == pageSize);
                    }, c_5);
            EventTracker.onEvent("LoadMoreList_fromDiscover");
        }
    }

    /**
     * 当点击List中的某一Item时，通过该类响应点击事件
     */
    class ItemClickHandler extends DiscoveryItemListener {

        /**
         * Only the enclosing fragment creates instances, so every handler is tied to a fragment
         * for getContext and startActivity.
         */
        private ItemClickHandler() {
        }

        @Override
        void onFlashClick(Flash flash) {
            if (openUrl(flash.getPage())) {
                EventTracker.onEvent("EnterFlash_fromDiscover");
            }
        }

        @Override
        void onVideoClick(VideoDetailInfo videoDetailInfo) {
            startActivity(IjkVideoDetailActivity.newIntent(getContext(), videoDetailInfo));
        }

        @Override
        void onAdClick(Ad ad) {
            if (openUrl(ad.getPage())) {
                EventTracker.onEvent("EnterAd_fromDiscover");
            }
        }

        @Override
        void onSpecialMoreClick() {
            startActivity(new Intent(getContext(), SpecialListActivity.class));
            EventTracker.onEvent("EnterSpecialMore_fromDiscover");
        }

        @Override
        void onSpecialClick(SpecialInfo specialInfo) {
            startActivity(SpecialVideoListActivity.newIntent(getContext(), specialInfo));
            // The special's id is sent as the sid parameter so that entries can be counted per
            // special.
            EventTracker.onEvent("EnterSpecial_fromDiscover", new String[]{"sid",
                    String.valueOf(specialInfo.getId())});
        }

        @Override
        void onPublisherMoreClick() {
            startActivity(new Intent(getContext(), PublisherListActivity.class));
            EventTracker.onEvent("EnterPublisherMore_fromDiscover");
        }

        @Override
        void onPublisherClick(Publisher publisher) {
            startActivity(PublisherActivity.newIntent(getContext(), publisher));
            EventTracker.onEvent("EnterPublisher_fromDiscover", new String[]{"publisher_id",
                    String.valueOf(publisher.getId()),});
        }

        /**
         * 开屏、广告的链接跳转
         *
         * @param originUri url
         * @return 是否成功响应，用于执行统计
         */
        private boolean openUrl(String originUri) {
            // http and https links open in the in-app web view. Any other string, such as a custom
            // scheme, is parsed as a URI and offered to the system with ACTION_VIEW.
            boolean isWeb = URLUtil.isNetworkUrl(originUri);
            Intent intent;
            if (isWeb) {
                intent = WebViewActivity.newIntent(getContext(), null, originUri);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(originUri));
            }
            // The intent is resolved first because startActivity throws when no installed activity
            // accepts it. In that case a toast is shown and false is returned, so the caller skips
            // its event.
            if (!getContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                startActivity(intent);
                return true;
            }
            ToastUtil.show(R.string.toast_intentUri_unSupported);
            return false;
        }
    }
}
