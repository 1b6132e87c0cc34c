/*
 * Base for the Let Me Talk home list: a two-column grid of recommended videos loaded by one
 * request per refresh, with load-more and the footer turned off. The same response fills the list
 * and also fills headerBinding with the topic, the live-section visibility and the banner pages. A
 * subclass must create headerBinding before data arrives. Banner autoplay is re-evaluated on every
 * pause and resume, so it runs only while the fragment is resumed and visible to the user. Old and
 * new lists are compared through a DiffUtil callback.
 */
package com.torleren.ui.liveTopic.letMeTalk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.listing.data.result.ContentResult;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.liveTopic.RecommendTopicWrapper;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.component_letmetalk.R;
import com.torleren.component_letmetalk.databinding.ItemLetMeTalkHeaderBinding;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import com.core.api.manager.AccountManager;
import com.core.helper.DensityHelper;
import com.core.helper.pager.PagerTitleHelper;
import com.core.helper.ui.FragmentVisibility;
import com.core.rx.RxSchedulers;
import com.core.view.ViewPaddingHelper;

import j.b.q0;
import j.b.x0.g_2;

import java.util.List;

import m.v1.f0;

public abstract class BaseLetMeTalkFragment extends BaseContentListOldApiFragment<LiveTopicFeedVideo> {

    /**
     * Created by subclasses while building the adapter; handleRecommendResult uses it without a
     * null check, so it must exist before the first response is handled.
     */
    public ItemLetMeTalkHeaderBinding headerBinding;

    @NonNull
    @Override
    public BaseContentListOldApiFragment.Options configure(@NonNull BaseContentListOldApiFragment.Options builder) {
        // One request returns the whole list, so there are no further pages to load and no footer
        // to show.
        return builder
                .enableRefresh(true).enableLoadMore(false).enableFooter(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateBannerPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBannerPlayback();
    }

    /**
     * The null check covers pause or resume calls that happen before a subclass has created the
     * header.
     */
    private void updateBannerPlayback() {
        if (headerBinding != null) {
            final BGABanner bannerView = headerBinding.bannerView;
            // Autoplay needs both conditions: the fragment is resumed, and FragmentVisibility
            // reports it visible to the user.
            if (isResumed() && FragmentVisibility.isVisibleToUser(this)) {
                bannerView.startAutoPlay();
            } else {
                bannerView.stopAutoPlay();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ListStateView) stateView).setOnStateViewClickListener(new ListStateView.OnStateViewClickListener() {
            @Override
            public void onErrorClick() {
                // Tapping the error state reloads the list through refresh(true).
                refresh(true);
            }

            @Override
            public void onEmptyClick() {
                // Tapping the empty state reloads the same way as the error state.
                refresh(true);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), 2);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(@Nullable Integer pn, @Nullable Integer ps, int totalResults, @NonNull q0<Boolean> loadFav, @NonNull g_2<ContentResult<List<LiveTopicFeedVideo>>> onSuccess, @NonNull g_2<Throwable> onError) {
        // Fetches the recommended topic in one call bound to this fragment's lifecycle and passes
        // each response to handleRecommendResult. The pn, ps and totalResults paging arguments are
        // not used.
        AccountManager.getLetMeTalkApi().getRecommendTopic().f1(loadFav).l(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle()).l(RxSchedulers.applySchedulers()).H0(j.b.s0.d.a.c()).a1(response -> handleRecommendResult(onSuccess, response), onError);
    }

    @NonNull
    @Override
    public DiffUtil.Callback createDiffCallback(@NonNull List<LiveTopicFeedVideo> oldDates, @NonNull List<LiveTopicFeedVideo> newDates) {
        // The diff callback lets the adapter apply item-level changes between the old and new
        // lists on refresh.
        return new IdDiffCallback<>(oldDates, newDates);
    }

    private void handleRecommendResult(@NonNull g_2<ContentResult<List<LiveTopicFeedVideo>>> onSuccess, NetResult<RecommendTopicWrapper> response) throws Exception {
        // The videos go to the list first, then the same response fills the header.
        onSuccess.accept(NetResult.create(response.getContent().getVideo()));

        RecommendTopicWrapper recommendTopicWrapper = response.getContent();
        headerBinding.setTopic(recommendTopicWrapper);

        // 如果没有正在直播的话,暂时隐藏直播布局
        int visibility = recommendTopicWrapper.getLive() == null || recommendTopicWrapper.getLive().isEmpty() ? View.GONE : View.VISIBLE;
        headerBinding.secondTag.getRoot().setVisibility(visibility);
        headerBinding.firstLiving.getRoot().setVisibility(visibility);
        headerBinding.secondLiving.getRoot().setVisibility(visibility);

        // Banner pages come from the flash list of the same response.
        bindBanner(headerBinding.bannerView, response.getContent().getFlash());
    }

    private void bindBanner(BGABanner bannerView, List<LiveSubject> liveSubjectList) {
        // Each subject is shown with the item_let_me_talk_banner_item layout, which
        // LetMeTalkFragment binds in bindBannerItem.
        bannerView.setData(R.layout.item_let_me_talk_banner_item, liveSubjectList, null);

        // Page titles are taken from each subject's title, in list order.
        PagerTitleHelper.setPageTitles(bannerView.getViewPager(), f0.i3(liveSubjectList, LiveSubject::getTitle));

        ViewGroup viewPager = bannerView.getViewPager();
        // Turning off clipping and adding 18dp on each side lets the pager show its pages inset,
        // with the padding area still drawn.
        viewPager.setClipToPadding(false);
        ViewPaddingHelper.setPaddingLeft(viewPager, DensityHelper.dp2px(18));
        ViewPaddingHelper.setPaddingRight(viewPager, DensityHelper.dp2px(18));
    }

}
