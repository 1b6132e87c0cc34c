/*
 * Hosts the user's works in two pager tabs, published and drafts, and each tab is a
 * BaseOpusFragment subclass. The two subclasses differ only in the item binder they register and
 * the status string they pass to getMyOpus. createIntent opens the screen on the draft tab.
 * onCreate reads the tab index from the intent and falls back to the published tab when the extra
 * is absent. In either tab, tapping an item opens its page in WebViewActivity with its title and
 * cover.
 */
package com.torleren.ui.liveTopic.opus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.base.activity.TabPagerActivity;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_letmetalk.R;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.ui.webview.WebViewActivity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 个人中心-我的作品列表
 */

@Route(
        path = "/letMeTalk/opus",
        extras = 2
)
public class MyOpusActivity extends TabPagerActivity<FragmentPagerAdapter> {
    /**
     * Intent extra key holding the pager index to show first.
     */
    private static final String defaultTabExtra = "defaultTab";

    /**
     * These values double as pager positions in getItem and getPageTitle, so they must stay 0 and
     * 1 to match getCount.
     */
    private static final int publishedTab = 0;
    private static final int unpublishedTab = 1;

    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context, MyOpusActivity.class);
        // Callers that use createIntent land on the drafts tab; any intent without this extra
        // opens tab 0.
        intent.putExtra(defaultTabExtra, unpublishedTab);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra returns publishedTab when the extra is missing, so only intents that set it
        // start on another tab.
        mContent.setCurrentItem(getIntent().getIntExtra(defaultTabExtra, publishedTab));
    }

    @NotNull
    @Override
    public FragmentPagerAdapter createAdapter() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
        // RESUMED and the other stays at STARTED.
        return new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public BaseOpusFragment getItem(int position) {
                // Each call builds a new fragment; position 0 is the published list and position 1
                // is the drafts list.
                switch (position) {
                    case publishedTab:
                        return new PublishedFragment();
                    case unpublishedTab:
                        return new UnpublishedFragment();
                    default:
                        return null;
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the same position mapping as getItem, so tabs and pages line up.
                switch (position) {
                    case publishedTab:
                        return getString(R.string.myOpus_published);
                    case unpublishedTab:
                        return getString(R.string.myOpus_unpublished);
                    default:
                        return super.getPageTitle(position);
                }
            }

            @Override
            public int getCount() {
                // Must equal the number of cases handled in getItem and getPageTitle.
                return 2;
            }
        };
    }

    /**
     * 公开作品列表
     */
    public static class PublishedFragment extends BaseOpusFragment {
        @NonNull
        @Override
        public RecyclerView.Adapter<?> newAdapter(@NonNull List<LiveTopicFeedVideo> items) {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(LiveTopicFeedVideo.class, new PublishedOpusBinder() {
                @Override
                public void onVideoClick(@NotNull LiveTopicFeedVideo liveTopicVideo) {
                    // Opens the work's page in a web view, passing its title and cover along.
                    startActivity(WebViewActivity.createUrlIntent(
                            requireContext(),
                            liveTopicVideo.getTitle(),
                            liveTopicVideo.getCover(),
                            liveTopicVideo.getPage()
                    ));
                }
            });
            return multiTypeAdapter;
        }

        @Override
        public Single<NetResult<List<LiveTopicFeedVideo>>> loadPage(int totalResults) {
            // "publish" selects published works; totalResults is the offset computed by
            // BaseOpusFragment, 0 on refresh.
            return AppServiceLocator.INSTANCE.getCommentApi().getMyOpus("publish", totalResults);
        }
    }

    /**
     * 草稿箱
     */
    public static class UnpublishedFragment extends BaseOpusFragment {
        @NonNull
        @Override
        public RecyclerView.Adapter<?> newAdapter(@NonNull List<LiveTopicFeedVideo> items) {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(LiveTopicFeedVideo.class, new UnpublishedOpusBinder() {
                @Override
                public void onVideoClick(@NotNull LiveTopicFeedVideo liveTopicVideo) {
                    startActivity(WebViewActivity.createUrlIntent(
                            requireContext(),
                            liveTopicVideo.getTitle(),
                            liveTopicVideo.getCover(),
                            liveTopicVideo.getPage()
                    ));
                }
            });
            return multiTypeAdapter;
        }

        @Override
        public Single<NetResult<List<LiveTopicFeedVideo>>> loadPage(int totalResults) {
            // "pending" selects drafts, with the same offset rule as the published tab.
            return AppServiceLocator.INSTANCE.getCommentApi().getMyOpus("pending", totalResults);
        }
    }
}
