/*
 * Lists every living topic video in one vertical list, inside the nested Fragment returned by
 * createFragment. l2 fetches a page by number from AccountManager's API and hands results to
 * onNext and errors to onError. V1 supplies a LinearLayoutManager. S1 registers a binder whose
 * clicks open the video page through VideoPageLauncher with the item's title, cover and page.
 * Diffing, refresh and the placeholder come from LiveTopicListFragment.
 */
package com.torleren.ui.liveTopic.video;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.bean.video.LiveTopicFeedVideo;

import app.core.binder.LivingTopicVideoBinder;
import app.core.module.service.AccountManager;
import app.core.rx.RxSchedulers;
import app.core.util.VideoPageLauncher;

import j.b.q0;
import j.b.x0.g_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AllLivingTopicVideoListActivity extends BaseFragmentContentActivity<AllLivingTopicVideoListActivity.Fragment> {

    @NonNull
    @Override
    public Fragment createFragment() {
        return new Fragment();
    }

    /**
     * Named Fragment, so inside this activity the name means this nested class, which is also the
     * activity's type argument.
     */
    public static class Fragment extends LiveTopicListFragment {

        @SuppressLint("CheckResult")
        @Override
        public void l2(@Nullable Integer minId, @Nullable Integer maxId, int page, q0<Boolean> executeAction, g_2<h.j.b.b.a<List<LiveTopicFeedVideo>>> onNext, g_2<Throwable> onError) {
            // Only the page number goes to the API; the request is composed with
            // RxSchedulers.applySchedulers, executeAction and a lifecycle binding before onNext
            // and onError subscribe.
            AccountManager.getApi().getAllLivingTopicVideos(page).l(RxSchedulers.applySchedulers()).f1(executeAction).l(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle()).H0(j.b.s0.d.a.c()).a1(onNext, onError);
        }

        @NonNull
        @Override
        public RecyclerView.LayoutManager V1() {
            return new LinearLayoutManager(requireContext());
        }

        @NonNull
        @Override
        public RecyclerView.Adapter<?> S1(@NonNull List<LiveTopicFeedVideo> content) {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(content);
            multiTypeAdapter.register(LiveTopicFeedVideo.class, new LivingTopicVideoBinder() {
                @Override
                public void onVideoClick(@NotNull LiveTopicFeedVideo content) {
                    VideoPageLauncher.open(requireActivity(), content.getTitle(), content.getCover(), content.getPage());
                }
            });
            return multiTypeAdapter;
        }
    }

}
