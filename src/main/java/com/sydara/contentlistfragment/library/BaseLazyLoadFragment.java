/*
 * A base fragment that owns an optional swipe-refresh view and an optional placeholder view, and
 * loads its data lazily. The config is built once, on first request, by passing newConfig through
 * the subclass's applyConfig. Each onResume calls onVisible, which schedules a load through
 * LazyLoadScheduler the first time and again only when refreshOnResume is set. refresh shows or
 * stops the spinner and then calls the subclass's loadData. The onLoad* hooks stop the spinner and
 * reapply the enabled setting once a load ends.
 */
package com.sydara.contentlistfragment.library;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.base.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 包含swipeRefresh、placeholder的页面基类.
 */
public abstract class BaseLazyLoadFragment<Cfg extends BaseLazyLoadFragment.BaseLazyConfig> extends BaseFragment {

    /**
     * A self-typed builder: each setter casts this to T so that subclass configs can chain their
     * own setters.
     */
    public static class BaseLazyConfig<T extends BaseLazyConfig> {
        /**
         * 下拉刷新是否可用
         */
        public boolean enabled = true;

        /**
         * 再次可视时是否刷新, 默认false.
         */
        public boolean refreshOnResume = false;

        /**
         * 占位布局资源, 默认为{@link LayoutDefaults#stateLayoutRes}
         */
        @LayoutRes
        public int layoutRes = LayoutDefaults.stateLayoutRes;

        /**
         * 下拉刷新是否可用, 默认true.
         */
        public boolean isEnabled() {
            return enabled;
        }

        /**
         * 下拉刷新是否可用
         */
        public final T setEnabled(boolean enabled) {
            this.enabled = enabled;
            return (T) this;
        }

        /**
         * 再次可视时刷新
         */
        public final T setRefreshOnResume() {
            this.refreshOnResume = true;
            return (T) this;
        }

        /**
         * 占位布局资源, 默认为{@link LayoutDefaults#stateLayoutRes}
         */
        public final T setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return (T) this;
        }
    }

    /**
     * This field is null until getConfig() first builds it.
     */
    public Cfg config;

    // 根视图, {@link R.id#baseList_root}
    public ViewGroup rootView;

    // 刷新视图, {@link R.id#baseList_swipe}
    public RefreshView swipeRefresh;

    // 占位View, 由配置的布局创建
    @Nullable
    public StatusView placeholder;

    // 该页面是否被加载过
    public boolean loaded = false;

    // 是否尚未发起过加载
    public boolean pendingFirstLoad = true;

    /**
     * The scheduler is created during construction and bound to this fragment.
     */
    public final LazyLoadScheduler loadHelper = LazyLoadScheduler.create(this);

    /**
     * 状态View
     */
    public interface StatusView {
        void show();

        void hide();

        void showEmpty();

        void showError();
    }

    public static boolean setLoaded(BaseLazyLoadFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
        return loaded;
    }

    /**
     * 加载数据
     *
     * @param refresh 是否为刷新
     */
    public abstract void loadData(boolean refresh);

    /**
     * 设置配置.
     */
    @NonNull
    public abstract Cfg applyConfig(@NonNull Cfg config);

    /**
     * 新建config
     */
    public Cfg newConfig() {
        BaseLazyConfig<?> baseConfig = new BaseLazyConfig<>();
        // The base config is cast to Cfg unchecked. Subclasses with their own config type override
        // this method, as LazyLoadFragment does.
        return (Cfg) baseConfig;
    }

    /**
     * 重加载数据
     */
    public void reload() {
        // reload takes the refresh path, which shows the swipe spinner.
        refresh(true);
    }

    public final Cfg getConfig() {
        // On the first call the config is built via newConfig and then applyConfig; after that the
        // cached instance is returned.
        if (config == null)
            config = applyConfig(newConfig());
        return config;
    }

    public final StatusView createPlaceholder() {
        StatusView statusView = null;
        // A layoutRes of 0 means no placeholder, and null is returned. The inflated root must
        // implement StatusView, or the cast throws. It is inserted at index 0 so it sits beneath
        // rootView's other children. rootView must already be set.
        if (getConfig().layoutRes != 0) {
            final View inflateView = getLayoutInflater().inflate(getConfig().layoutRes, rootView, false);
            statusView = (StatusView) inflateView;
            rootView.addView(inflateView, 0);
            onPlaceholderCreated(inflateView);
        }

        // The enabled flag is applied to swipe-refresh here even when no placeholder is inflated.
        if (swipeRefresh != null)
            swipeRefresh.setEnabled(getConfig().enabled);
        return statusView;
    }

    public void onPlaceholderCreated(@NotNull View placeholder) {
        // override me.
    }

    /**
     * 数据加载失败时执行
     */
    @CallSuper
    public void onLoadError() {
        onLoadFinished();
    }

    /**
     * 数据加载为空时执行
     */
    @CallSuper
    public void onLoadEmpty() {
        onLoadFinished();
    }

    /**
     * 数据加载完成时时执行
     */
    @CallSuper
    public void onLoadFinished() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            // 一次刷新已经完成, 需要重新设置为是否可用
            swipeRefresh.setEnabled(getConfig().enabled);
        }
    }

    /**
     * 加载数据
     * 为刷新时显示{@link #swipeRefresh}的刷新状态, 否则停止刷新状态
     */
    @CallSuper
    public void refresh(boolean refresh) {
        if (swipeRefresh != null) {
            if (refresh) {
                swipeRefresh.setRefreshing(true);
                // When a refresh starts, the content view is made visible in case it was hidden.
                swipeRefresh.getContentView().setVisibility(View.VISIBLE);
            } else {
                swipeRefresh.setRefreshing(false);
            }
        }
        // Any load, whether a refresh or not, clears the first-load marker.
        pendingFirstLoad = false;
        loadData(refresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped with the view, so later calls must tolerate a null
        // swipeRefresh and placeholder.
        swipeRefresh = null;
        placeholder = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    private void onSwipeRefresh() {
        if (getConfig().enabled) {
            refresh(true);
        } else {
            // If refreshing is disabled, the pull gesture is cancelled and the view is disabled
            // again without loading.
            swipeRefresh.setEnabled(false);
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 可视时执行
     */
    public final void onVisible() {
        // The first visibility always schedules a load and marks the page as loaded; later resumes
        // reload only when refreshOnResume is set.
        if (!loaded) {
            // 初次可视
            loaded = true;
            loadHelper.scheduleLoad();
        } else {
            if (getConfig().refreshOnResume && loaded) {
                loadHelper.scheduleLoad();
            }
        }
    }

    /**
     * 更新加载状态的内部类.
     */
    public class LoadedUpdater {
        public void updateLoaded(boolean visible) {
            // The passed visibility value is written straight into loaded through the static
            // helper.
            BaseLazyLoadFragment.setLoaded(BaseLazyLoadFragment.this, visible);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView and swipeRefresh must be looked up before createPlaceholder, which inflates
        // into rootView and enables swipeRefresh.
        rootView = (ViewGroup) view.findViewById(R.id.baseList_root);
        swipeRefresh = (RefreshView) view.findViewById(R.id.baseList_swipe);
        placeholder = createPlaceholder();

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        }
    }
}
