/*
 * Shows the recommend tab: a scroll view whose header layout is inflated on a later frame, filled
 * with the main-tab response and ads, and a login hint that slides aside while the user scrolls.
 * The network result and the header inflation can finish in either order. mContentBinding and
 * mHeaderInflatedAction join the two, so a response is applied to the header once the header
 * exists. Banner playback is switched from lifecycle, visibility and scroll callbacks through
 * checkVisibleForBanner. Bindings are nulled in onDestroyView, and the deferred callbacks check
 * them before touching views.
 */
package com.torleren.ui.main.tabMain.recommend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydara.contentlistfragment.library.LazyLoadFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.bean.main.MainTabMainResult;
import com.torleren.bean.result.NetResult;

import app.base.support.util.DataBindingInflater;
import app.base.support.util.FragmentUtils;
import app.base.support.callback.CouponCallback;
import app.base.support.track.PageTracker;
import app.base.support.flash.FlashCache;
import app.base.support.flash.TabType;
import app.base.net.ErrorHandler;
import app.base.net.MainScheduler;
import app.base.context.provider.AppContext2;
import app.base.ui.main.MainJumpTopListener;
import app.base.ui.main.VideoGridDecoration;
import app.base.databinding.TabMainRecommendBinding;
import app.base.databinding.TabMainRecommendContentBinding;
import app.base.ad.AdManager;
import app.base.view.inflate.HeaderInflater;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * 推荐
 */
public class TabMainRecommendFragment extends LazyLoadFragment implements MainJumpTopListener {

    public static final String TAG = "KW_TabMainRecommendFra";

    public TabMainRecommendBinding mBinding;
    /**
     * Header binding; it stays null until the header has inflated, so the response and ad paths
     * must check it or wait through mHeaderInflatedAction.
     */
    public TabMainRecommendContentBinding mContentBinding;
    @SuppressWarnings("FieldCanBeLocal")
    public Runnable mLoginHintResetAction = () -> {
        if (mBinding == null) {
            return;
        }
        mBinding.loginHint.animate().translationX(0)
                .setDuration(300L)
                .start();
    };

    /**
     * Latest scroll offset, read by checkVisibleForBanner.
     */
    public int mScrollY = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_main_recommend, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner controller while mContentBinding still reaches it, then drops both
        // bindings so callbacks that check them do nothing.
        if (mContentBinding != null)
            mContentBinding.banner.getController().release();
        mBinding = null;
        mContentBinding = null;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Runs after a result is applied and undoes what the error path shows and hides.
        mBinding.stateInclude.stateView.hide();
        mBinding.headerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibleForBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleForBanner();
    }

    private void checkVisibleForBanner() {
        if (mContentBinding != null) {
            View view = mContentBinding.banner.getRoot();
            // Playback is on only if the fragment is user-visible, the banner is shown, and
            // mScrollY is at most the banner's height; with a 400 px banner, 350 keeps it on and
            // 450 turns it off.
            mContentBinding.banner.getController().setVisible(FragmentUtils.isUserVisible(this) && view.isShown() && (mScrollY <= view.getMeasuredHeight()));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a local so the later callbacks can compare it with mBinding and notice a
        // recreated view.
        TabMainRecommendBinding binding = DataBindingInflater.inflate(view, this);
        mBinding = binding;
        binding.setFragment(this);
        TabMainRecommendBindingKt.initViewListener(this, binding);
        PageTracker.track(view, "recommend");

        VideoGridDecoration.apply(binding.scrollView);

        Choreographer.getInstance().postFrameCallback(time -> {
            long st = SystemClock.currentThreadTimeMillis();
            new HeaderInflater(view.getContext()).inflate(R.layout.include_main_tab_main_recommend, binding.headerContainer, headerView -> {
                // Discards the header if the fragment is gone or the view was replaced since this
                // frame callback was posted.
                if (isDestroyed() || getContext() == null || binding != mBinding)
                    return;
                String cost = "onViewCreated: 首页载入头部布局耗时 " + (SystemClock.currentThreadTimeMillis() - st);
                TabMainRecommendContentBinding contentBinding = DataBindingInflater.inflate(headerView, this);
                // Set before the pending action is checked, so a response arriving after this
                // point is applied directly instead of being queued.
                mContentBinding = contentBinding;
                binding.headerContainer.addView(contentBinding.getRoot());
                TabMainRecommendBindingKt.recommendBinding(this, contentBinding);
                contentBinding.getRoot().setVisibility(View.GONE);
                //加载完成回调
                CouponCallback<TabMainRecommendContentBinding> action;
                // The action is read and cleared in one step so it runs only once.
                if ((action = mHeaderInflatedAction) != null) {
                    mHeaderInflatedAction = null;
                    //补偿到下一个frame
                    Choreographer.getInstance().postFrameCallback(f -> action.onInflated(contentBinding));
                }
            });
        });

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            mScrollY = scrollY;

            checkVisibleForBanner();

            if (binding.loginHint.getVisibility() == View.VISIBLE) {
                removeCallbacks(mLoginHintResetAction); //滚动时推迟登录提示的复位
                // The hint moves right by the scroll distance while its offset is below its width;
                // for example, with width 200 and offset 0, a scroll from 100 to 160 gives an
                // offset of 60.
                float translationX = binding.loginHint.getTranslationX();
                if (translationX < binding.loginHint.getMeasuredWidth()) {
                    binding.loginHint.setTranslationX(translationX + Math.abs(scrollY - oldScrollY));
                }
                postDelayed(mLoginHintResetAction, 300); //停止滚动300ms后复位登录提示
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibleForBanner();
    }

    @Override
    public void requestJumpTop() {
        if (mBinding != null) {
            mBinding.scrollView.setScrollY(0);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestListImpl(boolean fault) {
        AppContext2.getNetApi().getMainTabMain()
                .a(MainScheduler.mainThread())
                .a(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .a(AndroidSchedulers.mainThread())
                .a((Consumer<? super NetResult<MainTabMainResult>>) res -> {
                    MainTabMainResult renderObj = res.getContent();
                    // The flash data is cached even when the header is not ready yet.
                    FlashCache.save(requireContext(), TabType.RECOMMEND, renderObj.getFlash());
                    TabMainRecommendContentBinding contentBinding = mContentBinding;
                    // Without a header, the result waits as the pending action; a newer response
                    // replaces an older pending one, so only the latest is applied.
                    if (contentBinding != null) {
                        TabMainRecommendBindingKt.onLoadMainResult(this, contentBinding, renderObj);
                        onLoad();
                        loadAd();
                    } else {
                        mHeaderInflatedAction = m -> {
                            TabMainRecommendBindingKt.onLoadMainResult(this, m, renderObj);
                            onLoad();
                            loadAd();
                        };
                    }
                }, error -> {
                    ErrorHandler.handle(error);
                    // The refresh spinner is stopped and the error state shown; onLoad reverses
                    // the state view and header container after the next success.
                    SwipeRefreshLayout refresh = mRefresh;
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    if (mBinding != null) {
                        mBinding.stateInclude.stateView.onNetworkError();
                        mBinding.headerContainer.setVisibility(View.GONE);
                    }
                });
    }


    private void loadAd() {
        // Ads for the two listed ids go to the header if it still exists; the callback returns
        // Unit.INSTANCE as a Kotlin function type.
        AdManager.getInstance().loadAds(new int[]{
                        1004097,
                        1004102
                },
                list -> {
                    TabMainRecommendContentBinding k = mContentBinding;
                    if (k != null) {
                        TabMainRecommendBindingKt.onLoadAd(this, k, list);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Pending work for the header binding; it is set only by requestListImpl and taken by the
     * header callback.
     */
    public CouponCallback<TabMainRecommendContentBinding> mHeaderInflatedAction;

    @NonNull
    @Override
    public LazyLoadFragment.a_2 config(@NonNull LazyLoadFragment.a_2 c) {
        return c.a(0)
                .b("setUserVisibleHint")
                .a(true);
    }

}
